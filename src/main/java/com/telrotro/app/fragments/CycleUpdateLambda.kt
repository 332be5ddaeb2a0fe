/*
 * Ignores its string argument and reports the captured cycle's id to the fragment's cycle update.
 */
package com.telrotro.app.fragments

import com.telrotro.app.models.MachineCycle

internal class CycleUpdateLambda(val fragment: MachineFragment, val cycle: MachineCycle) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.onCycleUpdate(cycle.id)
    }
}
