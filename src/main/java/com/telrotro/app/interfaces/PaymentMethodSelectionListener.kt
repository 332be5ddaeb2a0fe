/*
 * Callbacks to choose kiosk or credit payment, or close the selection.
 */
package com.telrotro.app.interfaces

interface PaymentMethodSelectionListener {
    fun onUseKiosk()
    fun onCreditPay()
    fun onClose()
}
