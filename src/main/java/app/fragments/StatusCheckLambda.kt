/*
 * Closes the loading dialog unless the stored status id is "AVAILABLE", then asks MachineFragment
 * to check funds in either case.
 */
package app.fragments

import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus

class StatusCheckLambda(
    private val machineStatus: MachineStatus,
    private val machineFragment: MachineFragment,
) : () -> Unit {
    override fun invoke() {
        if (machineStatus.statusId != "AVAILABLE") {
            LoadingDialog.kill()
        }
        machineFragment.checkFunds()
    }
}
