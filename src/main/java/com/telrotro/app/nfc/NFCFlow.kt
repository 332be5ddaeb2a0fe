/*
 * Base for NFC flows that talk to one tag over a secured channel. begin() checks for a
 * certificate, a tag and a flow already in progress, then runs an AlsTransferTask handshake on a
 * new thread. On success the subclass's startFlow() runs directly on that thread; on failure the
 * error is posted through handler to flowListener.tagStatus. Subclasses then build frames with
 * generateBytesForMessage and send them with sendBytes, which runs each exchange on a fresh thread
 * and posts the parsed result back through handler. The no-argument Handler() binds to the Looper
 * of the thread calling begin(), so that thread needs a Looper.
 */
package com.telrotro.app.nfc

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.ProtobufsDatabaseInstance
import com.google.protobuf.Message
import com.google.protobuf.MessageLite
import java.io.ByteArrayOutputStream

/**
 * Acts as its own LifecycleOwner so observers can be tied to the flow.
 */
abstract class NFCFlow internal constructor(
    val flowListener: NFCFlowListener,
    val context: Context
) :
    LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Its presence means a flow is running; begin() throws while it is set, and sendBytes sends
     * through it.
     */
    var transferTask: AlsTransferTask? = null
    var exchangeThread: Thread? = null
    /**
     * Null until begin() runs, and every post goes through ?., so results that arrive earlier are
     * dropped.
     */
    internal var handler: Handler? = null

    /**
     * Marks the registry STARTED on every call before returning it, so observers see the flow as
     * started.
     */
    override fun getLifecycle(): Lifecycle {
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        return lifecycleRegistry
    }

    /**
     * Checks run in order, certificate then running flow then tag, and each failure throws an
     * Exception with its own message.
     */
    @Throws(Exception::class)
    fun begin() {
        if (!NFCManager.hasMobileCert()) {
            throw Exception("No NFC certificate found.")
        } else if (transferTask != null) {
            throw Exception("Flow already in progress.")
        }
        val mTag = NFCManager.getMTag()
        if (mTag == null) {
            throw Exception("No NFC tag.")
        } else {
            NFCManager.logNFC("NFC FLow", "Setup Flow")

            val exchanger = ST25DVExchanger(mTag)
            // This callback runs on the exchange thread; only the failure branch moves to
            // handler's thread.
            transferTask = AlsTransferTask(exchanger, NFCManager.getSecurityProvider(),
                { success, flowError ->
                    if (success) {
                        NFCManager.logNFC("NFC FLow", "Begin Flow")
                        startFlow()
                    } else {
                        handler?.post(Runnable {
                            NFCManager.logNFC("Handshake", flowError)
                            flowListener.tagStatus(
                                tagError,
                                "Exchange error: $flowError"
                            )
                        })
                    }
                    exchangeThread = null
                })

            // handler is assigned before the thread starts, so a fast handshake failure can still
            // post its error.
            exchangeThread = Thread(transferTask)
            handler = Handler()
            exchangeThread?.start()
        }
    }

    /**
     * Looks up the message by id and serializes its protobuf body if one exists; otherwise null is
     * passed to NFCMessage.buildMessage as the body.
     */
    internal fun generateBytesForMessage(messageId: Int): ByteArray? {
        val message: ProtobufsMessageData? =
            ProtobufsDatabaseInstance.getInstance().getMessage(messageId)
        val protobufMessage: MessageLite? = message?.getProtobufGeneratedMessage()

        val messageBytes: ByteArray?
        if (protobufMessage != null) {
            val stream = ByteArrayOutputStream()
            protobufMessage.writeTo(stream)
            messageBytes = stream.toByteArray()
            stream.close()
        } else {
            messageBytes = null
        }
        return NFCMessage.buildMessage(messageId, messageBytes)
    }

    /**
     * onSuccess and onError run on handler's thread. onSuccess receives the raw response and the
     * database entry for the reply's id, filled with the decoded protobuf, or null if no entry
     * exists.
     */
    internal fun sendBytes(
        bytes: ByteArray,
        onSuccess: (ByteArray?, ProtobufsMessageData?) -> Unit,
        onError: (String) -> Unit
    ) {
        // Without a tag, the error goes to flowStatus and neither onSuccess nor onError is called.
        if (NFCManager.getMTag() == null) {
            flowListener.flowStatus(flowError, "No NFC tag found.")
        } else {
            try {
                NFCManager.logNFC("Exchanging Bytes")

                // The surrounding try only covers creating and starting the thread; errors during
                // the exchange arrive through the callback instead.
                Thread(Runnable {
                    transferTask?.exchangeBytes(bytes)
                    { xSuccess: Boolean, response: ByteArray?, flowError: String? ->
                        // Post result back through the flow's handler
                        handler?.post(Runnable {
                            if (xSuccess && response != null) {
                                try {
                                    val nfcMsg = NFCMessage.parseFrom(response)
                                    val message =
                                        ProtobufsDatabaseInstance.getInstance()
                                            .getMessage(nfcMsg.id)
                                    if (message != null) {
                                        val pbuffObject = nfcMsg.datastreamObject
                                        // as? leaves the stored message null when the decoded
                                        // object is not a protobuf Message.
                                        message.setProtobufGeneratedMessage(pbuffObject as? Message)
                                    }
                                    onSuccess(response, message)
                                } catch (e: Exception) {
                                    NFCManager.logNFC(
                                        "Exchange response",
                                        "Error while parsing response. " + e.message
                                    )
                                    onError("Error parsing response from control.")
                                }
                            } else {
                                NFCManager.logNFC(
                                    "Xchange response error",
                                    "success: " + xSuccess + ", null response: " + (response == null)
                                )
                                onError("Exchange failure: $flowError")
                            }
                        })
                        // Runs on the exchange thread right after the result is queued, not after
                        // onSuccess or onError has run.
                        exchangeThread = null
                    }
                }).also { exchangeThread = it }.start()
            } catch (e: Exception) {
                flowListener.flowStatus(flowError, e.message)
                NFCManager.logNFC("Exchange message", "Exception: " + e.message)
            }
        }
    }

    internal abstract fun startFlow()

    @Throws(Exception::class)
    internal fun testError() {
        NFCManager.logNFC("TEST ERROR", "throwing debug Exception")
        throw Exception("TEST DEBUG EXCEPTION")
    }

    /**
     * Errors use code 0 and positive states use code 10, in both tag and flow status.
     */
    companion object {
        /**
         * Fail to authenticate or exchange data
         */
        val tagError: NFCTagStatus = NFCTagStatus(0, "Error")

        /**
         * Tag is ready for data transfer
         */
        val tagReady: NFCTagStatus = NFCTagStatus(10, "Ready")

        /**
         * flow error
         */
        val flowError: NFCFlowStatus = NFCFlowStatus(0, "Error")

        /**
         * flow success
         */
        val flowSuccess: NFCFlowStatus = NFCFlowStatus(10, "Success")
    }
}
