/*
 * Bundles a payment method ID with a stripeID as one immutable value, compared by content.
 */
package com.telrotro.app.pojo

data class StripeTokenData(
  val paymentMethodID: String,
  val stripeID: String
)
