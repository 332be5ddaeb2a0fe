/*
 * Exception that SecureSessionTask catches when NfcMessage.parseMessage rejects response data.
 */
package com.telrotro.app.nfc

class MessageDataException(msg: String?) : Exception(msg)
