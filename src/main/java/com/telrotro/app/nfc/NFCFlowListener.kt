/*
 * Callbacks through which a flow reports tag and flow status to its host.
 */
package com.telrotro.app.nfc

import org.json.JSONObject

interface NFCFlowListener {
    fun tagStatus(status: NFCTagStatus, error: String? = null, data: Any? = null)

    fun flowStatus(status: NFCFlowStatus, error: String? = null, data: JSONObject? = null)
}
