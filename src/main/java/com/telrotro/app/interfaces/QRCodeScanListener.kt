/*
 * Callbacks to switch to manual code entry or request camera permission.
 */
package com.telrotro.app.interfaces

interface QRCodeScanListener {
    fun onManualInput()
    fun onRequestCameraPermission()
}
