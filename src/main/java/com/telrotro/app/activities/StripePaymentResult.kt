package com.telrotro.app.activities

import java.io.Serializable

/**
 * The card the Stripe screen tokenized, handed back under "RESULT_KEY".
 */
data class StripePaymentResult(val accountId: String, val brand: String?, val token: String) : Serializable
