/*
 * Password-reset input: a nullable email and three mutable, nullable phone-number parts.
 */
package com.telrotro.app.pojo

data class ResetPasswordParams(
    val email: String?,
    var telecomInternationalCode: String?,
    var telecomAreaCode: String?,
    var telecomContactNumber: String?
)
