/*
 * Callbacks to pay with rewards or account balance, or close the selection.
 */
package com.telrotro.app.interfaces

interface PaymentSelectionListener {
    fun onSQRewardsPay()
    fun onAccountBalancePay()
    fun onClose()
}
