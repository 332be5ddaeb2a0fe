/*
 * Holds a tag status code and its name, with a readable toString.
 */
package com.telrotro.app.nfc

data class NFCTagStatus(
        val code: Int,
        val name: String
) {
    override fun toString(): String {
        return "NFCTagStatus(code=$code, name=$name)"
    }
}
