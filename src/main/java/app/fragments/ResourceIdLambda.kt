/*
 * String callback that ignores its argument and sends MachineFragment a SelectedModifier whose id
 * is the resource id parsed with toInt.
 */
package app.fragments

import com.telrotro.app.models.SelectedModifier
import moe.banana.jsonapi2.Resource

class ResourceIdLambda(private val resource: Resource,
                       private val machineFragment: MachineFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        machineFragment.onModifierUpdate(SelectedModifier().also { selection -> selection.id = resource.id.toInt() })
    }
}
