/*
 * Runs a secure NFC exchange against the current tag. startFlow checks for credentials and a tag,
 * builds a SecureSessionTask and runs it on a background thread, then hands control to the
 * subclass through onFlowBegin once the task succeeds. Subclasses frame messages with
 * getMessageBytes and send them with exchangeBytes. exchangeBytes reuses the same task on a new
 * thread and posts results through the handler created in startFlow, so startFlow must run first.
 */
package com.telrotro.app.nfc

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.protobuf.Message
import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.ProtobufsDatabaseInstance
import java.io.ByteArrayOutputStream

abstract class NfcExchangeFlow(val listener: FlowListener, val context: Context) :
    LifecycleOwner {

    private var exchanger: SecureSessionTask? = null
    var thread: Thread? = null
    var handler: Handler? = null
        private set

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Forces the registry to STARTED on every read, so observers attached to this owner are
     * treated as active.
     */
    override fun getLifecycle(): Lifecycle {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        return lifecycleRegistry
    }

    @Throws(Exception::class)
    fun startFlow() {
        // Do we have certs?
        if (!NfcCredentialManager.hasCredentials()) throw Exception("No NFC certificate found.")
        // Only one flow per instance: the task stored below marks a flow as started.
        if (exchanger != null) throw Exception("Flow already in progress.")

        val tag = NfcCredentialManager.currentTag ?: throw Exception("No NFC tag.")

        NfcCredentialManager.logNfc("NFC FLow", "Setup Flow")
        val exchanger = ST25DVExchanger(tag)
        val session = NfcCredentialManager.loadCredentials()
        val task = SecureSessionTask(
            exchanger,
            session
        ) { success: Boolean, role: String? ->
            if (success) {
                NfcCredentialManager.logNfc("NFC FLow", "Begin Flow")
                onFlowBegin()
            } else {
                // Failure is posted through the handler, so the listener runs on the thread that
                // called startFlow.
                handler?.post {
                    NfcCredentialManager.logNfc("Handshake", role)
                    listener.tagStatus(errorTagStatus, "Exchange error: $role")
                }
            }

            thread = null
        }
        this.exchanger = task

        thread = Thread(task)
        // Created on the calling thread, which therefore needs a Looper. It is set before the
        // thread starts so the callbacks find it set.
        handler = Handler()
        thread?.start()
    }

    abstract fun onFlowBegin()

    /**
     * Serializes the protobuf registered under messageId and wraps it with that id through
     * NfcMessage.buildFrame. If the database has no message or no generated protobuf for the id, a
     * null payload goes to buildFrame.
     */
    fun getMessageBytes(messageId: Int): ByteArray? {
        var request = ProtobufsDatabaseInstance.getInstance().getMessage(messageId)?.getProtobufGeneratedMessage()
        var out: ByteArrayOutputStream? = null
        if (request != null) {
            out = ByteArrayOutputStream()
            request.writeTo(out)
        }
        val message = out?.toByteArray()
        out?.close()
        return NfcMessage.buildFrame(messageId, message)
    }

    fun exchangeBytes(
        message: ByteArray,
        onExchangeComplete: (ByteArray?, ProtobufsMessageData?) -> Unit,
        onError: (String) -> Unit
    ) {
        // Check that we have tag.
        if (NfcCredentialManager.currentTag == null) {
            listener.flowStatus(errorStatus, "No NFC tag found.")
            return
        }

        try {
            NfcCredentialManager.logNfc("Exchanging Bytes")
            // If startFlow has not stored a task, the ?. call skips the exchange and neither
            // callback runs.
            thread = Thread {
                exchanger?.exchangeEncryptedMessage(message) { success, response, error ->
                    handler?.post {
                        if (success && response != null) {
                            try {
                                val msg = NfcMessage.parseMessage(response)
                                // The reply's messageId selects the database entry that receives
                                // the parsed payload. onExchangeComplete gets the raw response
                                // together with that entry, or null if the id is unknown.
                                val message = ProtobufsDatabaseInstance.getInstance().getMessage(msg.messageId)
                                if (message != null) {
                                    // A payload that is not a Message is passed as null to
                                    // setProtobufGeneratedMessage.
                                    message.setProtobufGeneratedMessage(msg.payload as? Message)
                                }
                                onExchangeComplete(response, message)
                            } catch (err: Exception) {
                                NfcCredentialManager.logNfc("Exchange response", "Error while parsing response. ${err.message}")
                                onError("Error parsing response from control.")
                            }
                        } else {
                            NfcCredentialManager.logNfc("Xchange response error", "success: $success, null response: ${response == null}")
                            onError("Exchange failure: $error")
                        }
                    }

                    thread = null
                }
            }
            thread!!.start()
        } catch (e: Exception) {
            listener.flowStatus(errorStatus, e.message)
            NfcCredentialManager.logNfc("Exchange message", "Exception: ${e.message}")
        }
    }

    companion object {
        /**
         * Code 0 marks the error states and 10 the success and ready states.
         */
        val errorStatus: NFCFlowStatus = NFCFlowStatus(0, "Error")
        val successStatus: NFCFlowStatus = NFCFlowStatus(10, "Success")
        val errorTagStatus: NFCTagStatus = NFCTagStatus(0, "Error")
        val readyTagStatus: NFCTagStatus = NFCTagStatus(10, "Ready")
    }
}
