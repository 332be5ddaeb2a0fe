/*
 * Holds a numeric status code and its name, with a readable toString.
 */
package com.telrotro.app.nfc

data class NFCFlowStatus(
       val code: Int,
       val name: String
) {
    override fun toString(): String {
        return "NFCFlowStatus(code=$code, name=$name)"
    }
}
