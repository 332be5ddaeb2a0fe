/*
 * Runs a secured exchange with an NFC tag through an ST25DVExchanger: a handshake first, then
 * encrypted payload transfers. run() performs the handshake on the thread that executes the task
 * and reports once through onReadyListener. exchangeBytes encrypts a payload, sends it, and parses
 * and decrypts the reply, reporting through the callback it was given. Both paths serialize, call
 * exchange, parse the reply with NFCMessage.parseFrom and branch on the type of datastreamObject.
 * Every failure they catch is logged under "Setup" or "Transfer" and reported once, and the method
 * then returns.
 */
package com.telrotro.app.nfc

import com.telrotro.app.nfc.generated.protobufs.EncryptedMessage
import com.telrotro.app.nfc.generated.protobufs.ErrorResponse
import com.telrotro.app.nfc.generated.protobufs.HandshakeReplyMessage
import com.telrotro.app.nfc.generated.protobufs.HandshakeRequestMessage
import timber.log.Timber

/**
 * Both listeners are called on the thread that runs the exchange, not on any UI thread.
 */
class AlsTransferTask(private val exchanger: ST25DVExchanger, private val securityProvider: SecurityProvider, private var onReadyListener: (success: Boolean, error: String?) -> Unit) : Runnable {
    /**
     * Replaced on every exchangeBytes call, so only the latest caller receives a result; while it
     * is null, reportTransfer drops results.
     */
    private var finishedListener: ((success: Boolean, response: ByteArray?, flowError: String?) -> Unit)? = null

    /**
     * Logs only when there is an error text, but always calls the listener, so success is reported
     * as (true, null).
     */
    private fun reportReady(success: Boolean, flowError: String? = null) {
        flowError?.let { NFCManager.logNFC("Setup", flowError) }
        onReadyListener(success, flowError)
    }

    private fun reportTransfer(success: Boolean, response: ByteArray?, flowError: String? = null) {
        flowError?.let { NFCManager.logNFC("Transfer", flowError) }
        finishedListener?.let { it(success, response, flowError) }
    }

    /**
     * Works synchronously on the caller's thread. On each path that does not throw, onFinished is
     * called exactly once.
     */
    fun exchangeBytes(bytes: ByteArray, onFinished: (success: Boolean, response: ByteArray?, flowError: String?) -> Unit) {
        finishedListener = onFinished

        val message: EncryptedMessage.encryptedMessage? = securityProvider.createEncryptedMessage(bytes)
        val rawBytes: ByteArray? = NFCMessage.serializeEncryptedMessage(message)
        // A null frame ends the transfer before anything is sent to the tag.
        if (rawBytes == null) {
            reportTransfer(false, null, "Unexpected null message")
            return
        }
        val response: ByteArray?
        try {
            Timber.w("Attempting to exchange encrypted messages.")
            response = exchanger.exchange(rawBytes)
        } catch (e: ST25DVExchanger.ExchangeException) {
            reportTransfer(false, null, "Message exchange failed: $e")
            return
        }

        val responseMsgObject: Any?
        try {
            Timber.w("Attempting to parse response message.")
            // Only MessageDataException is caught here; any other parsing exception propagates to
            // the caller of exchangeBytes.
            val responseMsg: NFCMessage = NFCMessage.parseFrom(response)
            responseMsgObject = responseMsg.datastreamObject
        } catch (e: MessageDataException) {
            reportTransfer(false, null, "Failed to decode message response. $e")
            return
        }
        // Only an encrypted reply is accepted, and a failed decryption (null bytes) counts as a
        // failed transfer.
        if (responseMsgObject is EncryptedMessage.encryptedMessage) {
            val decodeBytes: ByteArray? = securityProvider.decodeEncryptedMessage(responseMsgObject)
            if (decodeBytes == null) {
                reportTransfer(false, null, "Message decrypted failed.")
                return
            }
            reportTransfer(true, decodeBytes)
            return
        }

        // Covers any other reply type; a null datastreamObject yields the text "null" after the
        // prefix.
        reportTransfer(false, null, "Unexpected response message 3: " + responseMsgObject?.javaClass?.name)
    }

    override fun run() {
        runHandshake()
    }

    fun runHandshake() {
        // Sends the exchanger's internal log lines to Timber with an "EXCHANGE:" prefix; the
        // logger is set again on every handshake.
        exchanger.setL(object : ST25DVExchanger.logger {
            override fun print(s: String?) {
                Timber.w("EXCHANGE: $s")
            }
        })

        val message: HandshakeRequestMessage.handshakeRequestMessage? = securityProvider.getHandshakeRequest()
        val rawBytes: ByteArray? = NFCMessage.serializeHandshakeRequestMsg(message)
        if (rawBytes == null) {
            reportReady(false, "Failed to send handshake.")
            return
        }
        val response: ByteArray?
        try {
            Timber.w("Attempting handshake.")
            response = exchanger.exchange(rawBytes)
        } catch (e: ST25DVExchanger.ExchangeException) {
            reportReady(false, "Failed to send handshake. " + e.message)
            return
        }

        val responseMessage: NFCMessage
        try {
            Timber.w("Parsing handshake response.")
            // The broad catch below turns any other parsing failure into a generic "Unknown
            // error." report.
            responseMessage = NFCMessage.parseFrom(response!!)
        }
        catch (e: MessageDataException) {
            reportReady(false, e.toString())
            return
        }
        catch (e: Exception) {
            reportReady(false, "Unknown error.")
            return
        }

        // There are four outcomes: a validated handshake reply succeeds; a reply that fails
        // validation, an ErrorResponse reported by its failureCodeValue, or any other type
        // reported by class name all fail.
        val responseMsgObject = responseMessage.datastreamObject
        if (responseMsgObject is HandshakeReplyMessage.handshakeReplyMessage) {
            val handshakeResult = securityProvider.validateHandshakeResponse(responseMsgObject)
            if (handshakeResult == SecurityProvider.HandshakeResult.SUCCESS) {
                reportReady(true)
                return
            } else {
                reportReady(false, "Unverified handshake: " + handshakeResult)
                return
            }
        } else if (responseMsgObject != null) {
            if (responseMsgObject is ErrorResponse.errorResponse) {
                reportReady(false, "Unexpected response message 3: " + responseMsgObject.failureCodeValue)
                return
            }
            reportReady(false, "Unexpected response message 2: " + responseMsgObject.javaClass.name)
            return
        } else {
            // Reached when no object was decoded; the message id is shown as four hex digits, e.g.
            // id 26 prints "001A".
            reportReady(false, "Unexpected response message 1: " + String.format("%04X", responseMessage.id))
            return
        }
    }
}
