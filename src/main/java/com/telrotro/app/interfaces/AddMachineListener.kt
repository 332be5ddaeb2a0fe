/*
 * Callbacks for QR scanning, moving to the next step, or cancelling machine setup.
 */
package com.telrotro.app.interfaces

interface AddMachineListener {
    fun onScanQRCode()
    fun onNext()
    fun onCancel()
}
