/*
 * Callback contract for reporting flow and tag status, with optional error text and data.
 */
package com.telrotro.app.nfc

import org.json.JSONObject

interface FlowListener {
    fun flowStatus(status: NFCFlowStatus, error: String? = null, data: JSONObject? = null)
    fun tagStatus(status: NFCTagStatus, error: String? = null, data: Any? = null)
}
