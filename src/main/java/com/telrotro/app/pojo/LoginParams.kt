/*
 * Login fields where email and the three phone parts are nullable, and the phone parts stay
 * mutable.
 */
package com.telrotro.app.pojo

data class LoginParams(
        val email: String?,
        var telecomInternationalCode: String?,
        var telecomAreaCode: String?,
        var telecomContactNumber: String?,
        val password: String,
        val littleDuck: String
)
