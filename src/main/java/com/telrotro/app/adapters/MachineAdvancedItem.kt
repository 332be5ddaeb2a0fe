/*
 * Holds one option row with an id, labels, a TYPE_ code and optional data, plus mutable flags for
 * selection, inclusion, name or description overrides and enablement.
 */
package com.telrotro.app.adapters

class MachineAdvancedItem(var id: String, var name: String, var subtitle: String, var type: Int, var data: Any? = null) {
    var isSelected: Boolean = false
    var isIncluded: Boolean = false
    var hasNameOverride: Boolean = false
    var hasDescriptionOverride: Boolean = false
    var isEnabled = true

    companion object {

        val TYPE_UNKNOWN = -1
        val TYPE_BUNDLE = 1
        val TYPE_MODIFIER = 2
        val TYPE_EXTRA = 3
    }
}
