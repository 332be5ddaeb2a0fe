/*
 * Carries an optional id, status, machine id and type describing a machine command reply.
 */
package com.telrotro.app.models

data class MachineCommandResponse(
    val id: String?,
    val status: String?,
    val machineId: String? = null,
    val type: String? = null
)
