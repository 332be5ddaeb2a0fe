/*
 * Carries customer sign-up details, plus a locale captured when the object is built.
 */
package com.telrotro.app.pojo

import java.util.Locale

data class RegisterCustomerParams(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    var telecomInternationalCode: String?,
    var telecomAreaCode: String?,
    var telecomContactNumber: String?,
    val universalOptOutSms: Boolean,
    val universalOptOutEmail: Boolean,
    val littleDuck: String
) {
    /**
     * Default locale upper-cased, e.g. en_US becomes EN_US; fixed at construction and left out of
     * equality.
     */
    private val locale = Locale.getDefault().toString().toUpperCase()
}
