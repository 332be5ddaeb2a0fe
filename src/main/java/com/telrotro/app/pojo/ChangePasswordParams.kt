/*
 * Carries a user id with the current and new password for a password change.
 */
package com.telrotro.app.pojo

data class ChangePasswordParams(val userId : String, val currentPassword : String, val newPassword : String)
