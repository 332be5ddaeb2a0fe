/*
 * Carries a verification code and the id stored as its updater reference.
 */
package com.telrotro.app.pojo

data class VerifyEmailParams(
    val code: String,
    val updatedById: String) {
    private val updatedBy = VerifyUpdaterRef(updatedById)

    inner class VerifyUpdaterRef(val id: String)
}
