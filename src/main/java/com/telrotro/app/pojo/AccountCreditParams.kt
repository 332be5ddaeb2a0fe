/*
 * Collects the inputs for an account credit and wraps the account, geo boundary, creator and
 * payment method ids in private one-field objects built at construction; data-class equality,
 * hashing and toString use only the constructor values.
 */
package com.telrotro.app.pojo

data class AccountCreditParams(val userAccountId: String, val amount: Int,
    val paymentMethodId: String? = "",
    val stripeToken: String = "",
    val paymentIntent: String? = null,
    val isStripe3DSCompatible: Boolean? = null,
    val returnUrl: String? = null,
    val solvilixToken: String? = null,
    val geoBoundaryId : String, val userId : String,
    private val cvv: String? = null,
    val description : String,
    val deviceInfo: String? = null,
    val connectionToken: String? = null)
{

    /**
     * Starts with a null 3DS flag and is replaced in init only when the constructor flag is
     * non-null.
     */
    private var flags = Flags()

    private class Flags(private val isStripe3DSCompatible: Boolean? = null){
    }

    private var paymentMethod: PaymentMethod2? = null

    /**
     * The id wrappers are built once from constructor values and never change afterwards.
     */
    private val geoBoundary : GeoBoundary = GeoBoundary(geoBoundaryId)

    private val userAccount : UserAccount = UserAccount(userAccountId)

    private val createdBy : CreatedBy = CreatedBy(userId)

    init {
        // Because paymentMethodId defaults to an empty string rather than null, the wrapper is
        // created unless null is passed explicitly.
        if(paymentMethodId != null){
            paymentMethod = PaymentMethod2(paymentMethodId)
        }
        if(isStripe3DSCompatible != null){
            flags = Flags(isStripe3DSCompatible)
        }
    }

    private class UserAccount(private val id : String){

    }

    private class GeoBoundary(private val id : String){

    }

    private class CreatedBy(private val id : String){

    }

    private class PaymentMethod2(private val id : String){

    }
}
