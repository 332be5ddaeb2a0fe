/*
 * Holds a phone number's parts plus userId, which is wrapped twice, as user and createdBy; the
 * number type is always PHONE_MOBILE.
 */
package com.telrotro.app.pojo

data class PhoneNumberParams(
    val internationalCode: String,
    val areaCode: String,
    val contactNumber: String,
    val userId: String
) {
    private val phoneNumberType = PhoneNumberType("PHONE_MOBILE")
    private val user = User(userId)
    private val createdBy = CreatedBy(userId)

    private class PhoneNumberType(private val id: String)
    private class CreatedBy(private val id: String)
    private class User(private val id: String)
}
