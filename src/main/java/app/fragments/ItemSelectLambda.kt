/*
 * String callback that ignores its argument and reports the stored cycle's id to
 * MachineFragment.onCycleUpdate.
 */
package app.fragments

import com.telrotro.app.models.Cycle

class ItemSelectLambda(private val machineFragment: MachineFragment,
                       private val cycle: Cycle) : (String) -> Unit {
    override fun invoke(it: String) {
        machineFragment.onCycleUpdate(cycle.id)
    }
}
