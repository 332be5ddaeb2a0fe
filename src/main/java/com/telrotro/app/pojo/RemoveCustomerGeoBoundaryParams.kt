/*
 * Carries a geo-boundary removal request, regrouping its ids into a one-entry customer list and an
 * updater object.
 */
package com.telrotro.app.pojo

data class RemoveCustomerGeoBoundaryParams(
    val id: String,
    val userId: String,
    val updatedById: String
) {
    /**
     * An initial capacity of one fits the single entry added below.
     */
    private val customers: ArrayList<Customer> = ArrayList<Customer>(1)
        .apply {
            add(Customer(userId))
        }

    private val updatedBy = UpdatedBy(updatedById)

    private inner class Customer(
        private val id: String
    )

    private inner class UpdatedBy(
        private val id: String
    )
}
