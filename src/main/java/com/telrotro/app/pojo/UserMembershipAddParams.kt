/*
 * Carries a name and a user id for adding a membership.
 */
package com.telrotro.app.pojo

data class UserMembershipAddParams(
    val name: String,
    val userId: String)
