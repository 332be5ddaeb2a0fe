/*
 * Collects profile fields with opt-out flags and a nested phone object; the profile id also fills
 * the private updater reference.
 */
package com.telrotro.app.pojo

data class UserProfileParams(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val universalOptOutSms: Boolean,
    val universalOptOutEmail: Boolean,
    val phone: PhoneParams,
    val locale: String) {

    private val updatedBy = ProfileUpdaterRef(id)

    private inner class ProfileUpdaterRef(val id: String)
}
