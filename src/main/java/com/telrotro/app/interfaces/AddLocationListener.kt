/*
 * Callbacks for QR scanning, search, confirm and cancel while adding a location.
 */
package com.telrotro.app.interfaces

interface AddLocationListener {
    fun onScanQRCode()
    fun onSearch()
    fun onConfirm()
    fun onCancel()
}
