/*
 * Phone parts as nullable strings, so any of them may be absent.
 */
package com.telrotro.app.pojo

data class PhoneParams(
    val telecomInternationalCode: String?,
    val telecomAreaCode: String?,
    val telecomContactNumber: String?
)
