package app.fragments

import dialogs.AlertDialogFragment
import dialogs.LoadingDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.resources2.StringRes

/**
 * One-shot LiveData observer: it detaches itself on the first COMPLETED or FAILED value and
 * ignores others.
 */
class RoomStatusObserver internal constructor(
    private val statusData: LiveData<String>,
    private val fragment: MachineFragment2,
    private val commandId: String,
    private val retry: Boolean
) : Observer<String> {
    override fun onChanged(statusGetPrice: String) {
        if (statusGetPrice == "COMPLETED") {
            statusData.removeObserver(this)

            fragment.machineViewModel.setCommandId(commandId)

            // Payment starts only if the balance is positive, price3 is positive and the numbers
            // match; a null or zero balance does nothing and leaves the dialog shown.
            fragment.machineViewModel.getVendBalance(fragment.machine.id, fragment.room.id) { roomCycles ->
                if (roomCycles != null
                    && roomCycles > 0
                    && fragment.price3 > 0
                ) {
                    // the expected amount must equal the balance plus the top-off vends
                    if (fragment.price3.toLong() == roomCycles + ((fragment.machineViewModel.machineStatusModel?.topOffVend ?: 0) * fragment.machineViewModel.timeMultiplier)){
                        // Price is cleared before payment so the machine balance, not a new
                        // charge, covers the vend.
                        fragment.price = 0
                        fragment.startPayment(retry)
                    } else {
                        LoadingDialog.dismiss()
                        AlertDialogFragment.newInstance(
                            fragment.getString(StringRes.ERROR_TITLE),
                            fragment.getString(StringRes.REMAINING_VEND_MISMATCH),
                            fragment.getString(android.R.string.ok)
                        ).show(fragment.activity, "REMAINING_VEND")
                    }
                }
            }
        } else if (statusGetPrice == "FAILED") {
            statusData.removeObserver(this)
            fragment.machineViewModel.setCommandId(commandId)
            LoadingDialog.dismiss()
            AlertDialogFragment.newInstance(
                fragment.getString(StringRes.ERROR_TITLE),
                fragment.getString(StringRes.PAYMENT_FAILED),
                fragment.getString(android.R.string.ok)
            ).show(fragment.activity, "PAY_MACHINE")
        }
    }
}
