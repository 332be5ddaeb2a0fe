/*
 * Carries a user's id, first and last name together; equality compares all three fields.
 */
package com.telrotro.app.pojo

data class UserParams(
    val id: String,
    val firstName: String,
    val lastName: String
)
