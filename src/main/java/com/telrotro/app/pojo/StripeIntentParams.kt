/*
 * Data holder for an integer amount and a list of payment method types.
 */
package com.telrotro.app.pojo

data class StripeIntentParams(
    val amount: Int,
    val paymentMethodTypes: List<String>
)
