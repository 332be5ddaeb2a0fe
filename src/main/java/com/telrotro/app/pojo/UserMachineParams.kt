/*
 * Pairs a user id and a machine id, reusing the user id as the creator reference.
 */
package com.telrotro.app.pojo

data class UserMachineParams(
    val userId: String,
    val machineId: String) {
    private val createdBy = CreatorRef(userId)

    private inner class CreatorRef(val id: String)
}
