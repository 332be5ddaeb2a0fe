package com.telrotro.app.activities

import java.io.Serializable

/**
 * What a card-entry screen needs: the account the card is for and the gateway's public key.
 */
data class StripePaymentParams(val accountId: String, val publicKey: String) : Serializable
