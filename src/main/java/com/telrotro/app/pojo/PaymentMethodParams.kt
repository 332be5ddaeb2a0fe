/*
 * Holds payment-method input and derives private wrapped fields from it; as body properties these
 * are left out of the data class's equals, hashCode, toString and copy.
 */
package com.telrotro.app.pojo

data class PaymentMethodParams(
    val userId: String?,
    val accountId: String,
    val creditCardCryptogram: String?,
    val isDefault: Boolean?,
    val financing: String?,
    val paymentNonce: String?,
    val zipCode: String?
) {
    private val userAccount = accountId.let { UserAccount(it) }
    /**
     * Null when userId is null, whereas userAccount above always wraps accountId.
     */
    private val createdBy = userId?.let { CreatedBy(it) }
    /**
     * Fixed at "1" for every instance, unlike the method type below.
     */
    private val paymentType = PaymentType("1")
    // Missing or "credit" financing maps to method type "1", any other financing to "2"
    private val paymentMethodType = if (financing == null || (CREDIT.equals(
            financing,
            ignoreCase = true
        ))
    ) PaymentMethodType("1") else PaymentMethodType("2")
    private class PaymentType(private val id: String)
    private class PaymentMethodType(private val id: String)
    private class CreatedBy(private val id: String)
    private class UserAccount(private val id: String)

    companion object {
        private const val CREDIT = "credit"
    }

}
