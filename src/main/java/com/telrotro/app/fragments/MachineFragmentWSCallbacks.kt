/*
 * Callback objects, each a Kotlin function type, that act on a MachineFragmentWS. They recheck
 * funds after a status arrives, compare a fetched price with the fragment's remaining vend before
 * paying, forward cycle and modifier updates, or do nothing. Each holds only the state passed to
 * its constructor and calls the fragment's public or internal members.
 */
package com.telrotro.app.fragments

import com.telrotro.app.R
import com.telrotro.app.models.MachineCycle
import com.telrotro.app.models.SelectedModifier
import com.telrotro.app.models.firebase.MachineCurrentStatus
import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.views.MessageDialog

import moe.banana.jsonapi2.Resource

private class StatusCheckCallback(
    private val status: MachineCurrentStatus,
    private val fragment: MachineFragmentWS
) : () -> Unit {
    override fun invoke() {
        // The loading dialog is kept open only while the machine is AVAILABLE; funds are rechecked
        // in every case.
        if (status.statusId != "AVAILABLE") {
            LoadingDialog.kill()
        }

        fragment.checkAvailableFunds()
    }
}

private class RemoteVendPriceCallback(
    private val fragment: MachineFragmentWS,
    private val addCredit: Boolean
) : (Long?) -> Unit {
    override fun invoke(p1: Long?) {
        processRemoteVendPrice(p1)
    }

    fun processRemoteVendPrice(it: Long?) {
        // Nothing happens unless both the price and the fragment's remaining vend are positive.
        if (it != null && it > 0 && fragment.remainingVend > 0) {
            val remaining = fragment.remainingVend.toLong()
            // Price plus top-off vend times the dryer multiplier, with 0 top-off when no status is
            // cached: 300 + 50 × 2 = 400. A remaining vend of 400 pays, while 350 shows the
            // price-changed dialog.
            val currentMax = it + (fragment.machineViewModel.currentMachineStatus?.topOffVend ?: 0) * fragment.machineViewModel.dryerTimeMultiplier

            if (remaining == currentMax) {
                // Cleared before paying, so a repeat delivery of the same price finds 0 and does
                // nothing.
                fragment.remainingVend = 0
                fragment.payOrAddCredit(addCredit)
            } else {
                LoadingDialog.kill()

                val dialog = MessageDialog
                        .newInstance(
                                fragment.getString(R.string.error),
                                fragment.getString(R.string.machine_price_changed),
                                fragment.getString(android.R.string.ok))

                dialog.safeShow(fragment.activity, "REMAINING_VEND")
            }
        }
    }
}

private class CycleUpdateCallback(
    private val fragment: MachineFragmentWS,
    private val cycle: MachineCycle
) : (String) -> Unit {
    override fun invoke(old: String) {
        fragment.onCycleUpdate(cycle.id)
    }
}

private class ModifierUpdateCallback(
    private val resource: Resource,
    private val fragment: MachineFragmentWS
) : (String) -> Unit {
    override fun invoke(fbVendingMachineId: String) {
        // Only the id is set; the new SelectedModifier's other fields keep their default values.
        val modifier = SelectedModifier()
        modifier.id = resource.id.toInt()
        fragment.onModifierUpdate(modifier)
    }
}

private object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}

private object NoOpStringCallbackTwo : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
