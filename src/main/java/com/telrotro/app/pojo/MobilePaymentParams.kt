/*
 * Immutable data class holding the four strings for a mobile payment.
 */
package com.telrotro.app.pojo

data class MobilePaymentParams(
    val mobilePaymentToken: String,
    val geoBoundaryId: String,
    val userAccountId: String,
    val roomId: String
)
