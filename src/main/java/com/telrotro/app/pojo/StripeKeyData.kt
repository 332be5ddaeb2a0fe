/*
 * Holds a Stripe client secret together with an ephemeral key string.
 */
package com.telrotro.app.pojo

data class StripeKeyData(
    val clientSecret: String,
    val ephemeralKey: String
)
