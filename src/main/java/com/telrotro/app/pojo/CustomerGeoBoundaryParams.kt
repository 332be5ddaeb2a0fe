/*
 * Holds a customer id and a creator id alongside an id and optional QR code; init wraps customerId
 * in a one-element holder list and createdById in a holder object.
 */
package com.telrotro.app.pojo

data class CustomerGeoBoundaryParams internal constructor(
        private val id: String,
        private val qrCode: String?,
        val customerId: String,
        val createdById: String
) {
    /**
     * This list and createdBy sit in the class body, so the data class leaves them out of equals,
     * hashCode, toString and copy.
     */
    private val customers = ArrayList<CustomerHolder>(1)

    private val createdBy: CreatedByHolder

    init {
        customers.add(CustomerHolder(customerId))
        createdBy = CreatedByHolder(createdById)
    }

    private class CustomerHolder(private val id: String)

    private class CreatedByHolder(private val id: String)
}
