/*
 * Shows a titled dialog with a scroll wheel over the given strings and passes the chosen string to
 * the callback when OK is pressed. The wheel is built once in init and set as the dialog's view on
 * show.
 */
package com.telrotro.app.views

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.NumberPicker

import com.telrotro.app.R

class Picker(private val context: Context, private val title: String, items: List<String>, private val callback: (String) -> Unit) {

    private val numberPicker = NumberPicker(context)

    init {
        numberPicker.minValue = 0
        // Indexes run from 0 to count minus one, so three items give 0 to 2.
        numberPicker.maxValue = items.count() - 1
        numberPicker.displayedValues = items.toTypedArray()
        // The wheel stops at the first and last items instead of looping.
        numberPicker.wrapSelectorWheel = false
    }

    private fun confirmSelection(dialog: DialogInterface, which: Int) {
        // The wheel's value is an index, so it is mapped back to its label.
        val selectedValue = numberPicker.displayedValues[numberPicker.value]
        callback(selectedValue)
    }

    /**
     * Cancel passes nothing to the callback.
     */
    private fun onCancel(dialog: DialogInterface, which: Int) {

    }

    fun show() {
        AlertDialog.Builder(numberPicker.context)
                .setTitle(title)
                .setView(numberPicker)
                .setPositiveButton(context.getString(R.string.zxing_button_ok)) { dialog, which ->
                    confirmSelection(dialog, which)
                }
                .setNegativeButton(context.getString(R.string.cancel)) { dialog, which ->
                    onCancel(dialog, which)
                }
                .show()
    }
}
