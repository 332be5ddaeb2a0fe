/*
 * Data class carrying a single user nonce string; equality compares that string.
 */
package com.telrotro.app.pojo

data class StripeKeyParams(
    val userNonce: String
)
