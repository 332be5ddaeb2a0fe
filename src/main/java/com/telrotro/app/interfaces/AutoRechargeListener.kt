/*
 * Callbacks for picking a payment method, confirming or cancelling auto-recharge.
 */
package com.telrotro.app.interfaces

interface AutoRechargeListener {
    fun onPaymentMethod()
    fun onConfirm()
    fun onCancel()
}
