/*
 * Data class pairing a country code with a phone number string.
 */
package com.telrotro.app.pojo

data class PhoneNumberWithVerifyParams(val countryCode: String, val phoneNumber: String)
