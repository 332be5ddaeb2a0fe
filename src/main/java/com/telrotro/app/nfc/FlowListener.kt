package com.telrotro.app.nfc

import org.json.JSONObject
import status.FlowStatus
import status.TagStatus

/**
 * Receives status updates and errors from NfcExchangeFlow.
 */
interface FlowListener {
    fun flowStatus(status: FlowStatus, error: String? = null, data: JSONObject? = null)
    fun tagStatus(status: TagStatus, error: String? = null, data: Any? = null)
}
