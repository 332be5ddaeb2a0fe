/*
 * Sets up and then uses a secured NFC session over an ST25DVExchanger. run performs the handshake:
 * it sends the token from SecureNfcSession.startHandshake, parses the reply as an NfcMessage and
 * reports the validation outcome through onReadyListener. exchangeEncryptedMessage encrypts a
 * payload, exchanges it and decrypts a Segments reply, reporting through the callback it is given.
 * For the exception types caught here, failures are reported as text to the listener or callback
 * and logged through NfcCredentialManager rather than thrown.
 */
package com.telrotro.app.nfc

import logging.Logger
import app.ids.EnvelopeProto
import app.ids.FailureProto.Failure
import app.ids.SessionProto.SessionToken

class SecureSessionTask(private val exchanger: ST25DVExchanger,
                        private val securityProvider: SecureNfcSession,
                        private var onReadyListener: (Boolean, String?) -> Unit
) : Runnable {

    /**
     * Sends exchanger progress text to Logger with an "EXCHANGE:" prefix; performHandshake
     * installs it.
     */
    class ExchangeMessageLogger : ST25DVExchanger.MessageLogger {
        override fun log(s: String?) {
            Logger.i("EXCHANGE: $s")
        }
    }

    /**
     * Holds the callback of the latest exchangeEncryptedMessage call; each call replaces it, and
     * results are dropped while it is null.
     */
    private var transferCallback: ((Boolean, ByteArray?, String?) -> Unit)? = null

    /**
     * Logs under "Setup" only when a message is given; success reports pass none.
     */
    private fun notifyReady(success: Boolean, logMessage: String? = null) {
        logMessage?.let { NfcCredentialManager.logNfc("Setup", it)}
        onReadyListener(success, logMessage)
    }

    private fun notifyTransferResult(success: Boolean, result: ByteArray?, logMessage: String? = null) {
        logMessage?.let { NfcCredentialManager.logNfc("Transfer", it)}
        transferCallback?.invoke(success, result, logMessage)
    }

    /*
     * Exchange an encrypted message via NFC with a remote endpoint.
     */
    fun exchangeEncryptedMessage(bytes: ByteArray, onFinished: (Boolean, ByteArray?, String?) -> Unit) {
        // Stored before any other work, so every early return below reports to this call's
        // onFinished.
        transferCallback = onFinished
        val encrypted = securityProvider.encrypt(bytes)
        val encryptedMessage = NfcMessage.encryptedFrame(encrypted)
        // A null frame ends the call with a failure before anything is sent.
        if (encryptedMessage == null) {
            notifyTransferResult(false, null, "Unexpected null message")
            return
        }

        var messageFrame: NfcMessage? = null
        val responseMessage: ByteArray?
        try {
            Logger.i("Attempting to exchange encrypted messages.")
            responseMessage = exchanger.exchange(encryptedMessage)
        } catch (e: ST25DVExchanger.ExchangeException) {
            notifyTransferResult(false, null, "Message exchange failed: $e")
            return
        }

        try {
            Logger.i("Attempting to parse response message.")
            messageFrame = NfcMessage.parseMessage(responseMessage)
        } catch (e: MessageDataException) {
            notifyTransferResult(false, null,  "Failed to decode message response. $e")
            return
        }

        val messagePayload = messageFrame.payload

        // Only a Segments payload is decrypted, and a null decrypt result is reported as a
        // failure. Any other payload reports its class name, which becomes "null" when there is no
        // payload.
        if (messagePayload is EnvelopeProto.Segments) {
            val decrypted = securityProvider.decrypt(messagePayload)
            decrypted?.let {
                notifyTransferResult(true, it)
                return
            }
            notifyTransferResult(false, null, "Message decrypted failed.")
            return
        }

        notifyTransferResult(false, null, "Unexpected response message 3: "
                + messagePayload?.javaClass?.name)
    }

    private fun performHandshake() {

        // Because the logger is installed here, exchanges made after the handshake also log
        // through Logger.
        exchanger.logger = ExchangeMessageLogger()
        var handshakeResponseData: ByteArray? = null
        val token = securityProvider.startHandshake()

        val handshakeRequest = NfcMessage.handshakeFrame(token)
        if (handshakeRequest == null) {
            notifyReady(false, "Failed to send handshake.")
            return
        }

        try {
            Logger.i("Attempting handshake.")
            handshakeResponseData = exchanger.exchange(handshakeRequest)
        } catch (e: ST25DVExchanger.ExchangeException) {
            notifyReady(false, "Failed to send handshake. ${e.message}")
            return
        }

        val messageFrame: NfcMessage
        try {
            Logger.i("Parsing handshake response.")
            // handshakeResponseData is always set by this point, since a failed exchange returns
            // above.
            messageFrame = NfcMessage.parseMessage(handshakeResponseData!!)
        } catch (e: MessageDataException) {
            notifyReady(false, e.toString())
            return
        } catch (e: Exception) {
            notifyReady(false, "Unknown error.")
            return
        }

        val messagePayload = messageFrame.payload

        // Payload checks run in order. A SessionToken is validated, and only SUCCESS reports
        // ready. Otherwise, a missing payload reports the message id as four hex digits (id 26
        // gives "001A"), a Failure reports its code value, and anything else reports its class
        // name.
        if (messagePayload is SessionToken) {
            securityProvider.validateHandshakeResponse(messagePayload).let {
                if (it == SecureNfcSession.ValidationResult.SUCCESS) {
                    notifyReady(true)
                    return
                }
                notifyReady(false, "Unverified handshake: $it")
                return
            }
        }

        if (messagePayload == null) {
            notifyReady(false, "Unexpected response message 1: "
                    + String.format("%04X", messageFrame.messageId))
            return
        }

        if (messagePayload is Failure) {
            notifyReady(false, "Unexpected response message 3: " + messagePayload.failureCodeValue)
            return
        }

        notifyReady(false, "Unexpected response message 2: " + messagePayload.javaClass.name)
    }

    /**
     * The Runnable work is only the handshake; encrypted exchanges are started separately through
     * exchangeEncryptedMessage.
     */
    override fun run() {
        performHandshake()
    }
}
