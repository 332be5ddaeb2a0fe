/*
 * Runs with a machine's current status: closes the loading dialog unless the status id is
 * AVAILABLE, then always rechecks available funds.
 */
package com.telrotro.app.fragments

import com.telrotro.app.models.firebase.MachineCurrentStatus
import com.telrotro.app.views.LoadingDialog

internal class CurrentStatusLambda(private val status: MachineCurrentStatus, private val fragment: MachineFragment) : () -> Unit {
    override fun invoke() {
        if (status.statusId != "AVAILABLE") {
            LoadingDialog.kill()
        }
        fragment.checkAvailableFunds()
    }
}
