/*
 * Runs an NFC purchase against a vending machine. It reads the machine's control serial number,
 * then does one of two things: it resends a payment message already stored for that machine, or it
 * gets a token from the machine, trades it through NfcPaymentRepository for a payment message and
 * sends that. Every outcome reaches the caller through listener.flowStatus. Payment messages are
 * kept per machine id in a Java-serialized map in the app's files directory, each with a retry
 * counter. Every read or change loads the whole map, and every change writes the whole map back.
 */
package com.telrotro.app.nfc

import com.telrotro.app.nfc.generated.protobufsDatabase.AcceptedResponseMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.ControlSerialNumberMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.ControlSerialNumberRequestMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.MobilePaymentTokenMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.MobilePaymentTokenRequestMessageData
import app.ids.ControlSerialNumberProto.ControlSerialNumber
import app.ids.FailureProto.Failure
import app.ids.VendingAllowedProto.VendingAllowed
import app.repository.NfcPaymentRepository
import app.util.AppUtils
import android.content.Context
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.json.JSONObject
import app.data.AssignStatus

/**
 * accountId, geoboundaryId and roomId are used only as arguments to fetchMobilePayment when a new
 * payment message is requested.
 */
class VendingPaymentFlow(flowListener: FlowListener, context: Context, val accountId: String, val geoboundaryId: String, val roomId: String) :
    NfcExchangeFlow(flowListener, context) {
    val mobilePaymentRepository = NfcPaymentRepository()
    /**
     * Holds a HashMap<Int, String> whose values are JSON text with a hex payment message under
     * paymentMethodKey and a retry count under rtpmKey.
     */
    private val tokenFile = File(context.filesDir, "map")

    /**
     * Null until onFlowBegin reads the serial number or setControlId is called; clearCurrentToken
     * returns false while it is null.
     */
    private var controlId: Int? = null

    fun clearCurrentToken() = controlId?.let { clearToken(it) } ?: false
    /**
     * Returns true only if an entry existed for this machine; the file is rewritten even when
     * nothing was removed.
     */
    private fun clearToken(controlId: Int): Boolean {
        NfcCredentialManager.logNfc("Clearing Token for machine: $controlId")
        val tokens = loadTokens()
        val removed = tokens.remove(controlId)
        saveTokens(tokens)
        return removed != null
    }

    /**
     * Requires a stored entry for controlId, since the !! throws otherwise; sendVend's callers
     * catch that and report it as a retryable error.
     */
    private fun decrementRetries(controlId: Int): Int {
        NfcCredentialManager.logNfc("Storing Token", "Decrementing retries")
        val tokens = loadTokens()
        val tokenObj = tokens[controlId]!!
        val newTries = (tokenObj[NfcCredentialManager.rtpmKey] as Int) - 1
        tokenObj.put(NfcCredentialManager.rtpmKey, newTries)
        tokens[controlId] = tokenObj
        saveTokens(tokens)
        return newTries
    }

    private fun handleRetryableError(controlId: Int, error: String) {
        val tries = getRetries(controlId)
        NfcCredentialManager.logNfc("Retryable Error", "$tries tries left")
        // The remaining count rides along in the status extras under retriesKey; it reads 0 once
        // the token has been dropped.
        listener.flowStatus(errorStatus, error, JSONObject().put(retriesKey, tries))
    }

    private fun getRetries(controlId: Int): Int {
        NfcCredentialManager.logNfc("Storing Token", "Reading retries")
        // A missing entry yields 0 rather than an error.
        return loadTokens()[controlId]?.let { it[NfcCredentialManager.rtpmKey] as Int } ?: 0
    }

    private fun startMobilePaymentFlow(controlId: Int) {
        NfcCredentialManager.logNfc("MobilePaymentFlow", "No existing MobilePaymentMessage found.")
        getMessageBytes(MobilePaymentTokenRequestMessageData().id)?.let {
            exchangeBytes(it, { responseBytes, lastMessage ->
                val vendingAllowed = (lastMessage as MobilePaymentTokenMessageData).protobufGeneratedMessage as VendingAllowed

                val vendValue = vendingAllowed.vendValue
                // A machine that refuses to vend, or offers a value of 0 or less, never triggers
                // the server call, so the user is not charged.
                if (vendingAllowed.vendingAllowed && vendValue > 0) {
                    val hexMessage = AppUtils.bytesToHex(responseBytes)
                    // The observer can fire several times: LOADING reports chargingState, and
                    // SUCCESS then reports chargedState before the response body is parsed.
                    mobilePaymentRepository.fetchMobilePayment(context, hexMessage!!, geoboundaryId, accountId, roomId)
                        .observe(this) { flowResult ->
                            when(flowResult?.status) {
                                AssignStatus.SUCCESS -> {
                                    NfcCredentialManager.logNfc("Requesting MPM", "...got MPM.")
                                    listener.flowStatus(chargedState)
                                    // A null body still reports an error saying the user was
                                    // charged, because chargedState has already been sent.
                                    val jsonObject = (flowResult.data as JsonObject?)
                                    jsonObject?.let {
                                        val response: String
                                        // An "error" field in a successful response is passed
                                        // straight to the listener, and nothing is stored.
                                        if(jsonObject.has("error")) {
                                            response = jsonObject.get("error").asString
                                            listener.flowStatus(errorStatus, response)
                                        } else {
                                            response = jsonObject.get("mobilePayment").asString
                                            val mpm = AppUtils.hexToBytes(response)!!
                                            // The token is saved before sending, so a failed or
                                            // interrupted vend can be retried from storage on the
                                            // next onFlowBegin.
                                            storeToken(controlId, mpm)
                                            try {
                                                sendVend(controlId, mpm)
                                            } catch (e: Exception) {
                                                // Report the failure on the handler's thread
                                                handler?.let { handler ->
                                                    handler.post {
                                                        // If handler is null, the exception is dropped
                                                        // without any status.
                                                        handleRetryableError(controlId, e.message ?: "Error processing mobile payment message")
                                                    }
                                                }
                                            }

                                        }
                                    } ?: listener.flowStatus(errorStatus, "User was charged but mobile couldn't parse response.")
                                }
                                AssignStatus.ERROR -> {
                                    NfcCredentialManager.logNfc("MPT API", "Error")
                                    listener.flowStatus(errorStatus, "API call for Mobile Payment failed.")
                                }
                                AssignStatus.LOADING -> {
                                    NfcCredentialManager.logNfc("Requesting MPM", "Loading...")
                                    listener.flowStatus(chargingState)
                                }
                                null -> listener.flowStatus(errorStatus, "MP API Error")
                            }
                        }

                } else {
                    // Machine is not vendable anyway
                    if(clearToken(controlId))
                        // Removing a leftover stored token counts as success; with nothing to
                        // remove, the flow ends as not vendable.
                        listener.flowStatus(successStatus)
                    else
                        listener.flowStatus(errorStatus, "Machine not vendable.")
                }

            }, { error ->
                listener.flowStatus(errorStatus, error)
            })
        } ?: run { listener.flowStatus(errorStatus, "Null message bytes.") }
    }

    /**
     * Example: storeToken sets 4 retries. Successive sends leave 3, 2 and 1, and the fourth send
     * leaves 0, so the token is cleared before that last message goes out. At most four sends use
     * one stored message.
     */
    private fun sendVend(controlId: Int, paymentBytes: ByteArray) {
        // Count this attempt against the stored retries before sending; once none
        // are left the token is dropped.
        //
        // If the mobile payment message is successful, we clear the token.

        if (decrementRetries(controlId) == 0)
            clearToken(controlId)

        NfcCredentialManager.logNfc("Process MPM", "Sending MPM...")
        // Notify vending on the handler's thread.
        handler?.post {
            // vendingState is reported only when a handler exists.
            notifyVendingState()
        }

        exchangeBytes(paymentBytes, { _, lastMessage ->
            if (lastMessage is AcceptedResponseMessageData) {
                // An accepted vend removes the token, so the same message is never replayed.
                clearToken(controlId)
                listener.flowStatus(successStatus)
            } else if (lastMessage?.getProtobufGeneratedMessage() is Failure) {
                val failure = lastMessage?.getProtobufGeneratedMessage() as Failure
                // The token stays stored if retries remain, and the next tap resends it.
                handleRetryableError(controlId, "Vending failed: ${failure.failureCode}, ${failure.debugInfo}")
            } else
                handleRetryableError(controlId, "Vending machine failed.")
        }, { error ->
            handleRetryableError(controlId, "Error occurred during vend: $error")
        })
    }

    private fun notifyVendingState() {
        listener.flowStatus(vendingState)
    }

    override fun onFlowBegin() {
        getMessageBytes(ControlSerialNumberRequestMessageData().id)?.let {
            NfcCredentialManager.logNfc("Machine ID", "sending bytes")
            exchangeBytes(it, { responseBytes, lastMessage ->
                val serialNumber = ((lastMessage as ControlSerialNumberMessageData).protobufGeneratedMessage as ControlSerialNumber).controlSerialNumber
                NfcCredentialManager.logNfc("Machine ID", "got control $serialNumber")
                // Recorded before any further exchange, so clearCurrentToken can target this
                // machine even if the later steps fail.
                controlId = serialNumber
                val storedMessage = getStoredToken(serialNumber)?.first
                if (storedMessage != null) {
                    NfcCredentialManager.logNfc("MobilePaymentFlow", "Using existing MobilePaymentMessage")
                    try {
                        // The stored hex string is converted back to bytes; any exception from
                        // conversion or sending is posted as a retryable error.
                        val mpmBytes = AppUtils.hexToBytes(storedMessage)
                        sendVend(serialNumber, mpmBytes)
                    } catch (e: Exception) {
                        handler?.post {
                            handleRetryableError(serialNumber, e.message ?: "Exception processing mobile payment message")
                        }

                    }
                } else {
                    // No stored message for this machine, so a new one must be bought.
                    startMobilePaymentFlow(serialNumber)
                }
            }, {
                handler?.post {
                    listener.flowStatus(errorStatus, "Error getting machine info.")
                }
            })
        } ?: run { listener.flowStatus(errorStatus, "Null message bytes.") }
    }

    /**
     * Lets the caller choose which machine's token clearCurrentToken removes; passing null makes
     * it a no-op.
     */
    fun setControlId(id: Int?) {
        controlId = id
    }
    
    private fun loadTokens(): MutableMap<Int, JSONObject> {
        // A missing, unreadable or differently typed file lands in the empty catch and yields an
        // empty map. A read failure therefore looks the same as having no tokens, and the next
        // save replaces the file.
        try {
            val ois = ObjectInputStream(FileInputStream(tokenFile))
            val `object` = ois.readObject() as MutableMap<Int, String>
            ois.close()

            // Deserialize
            val result = hashMapOf<Int, JSONObject>()
            for((k,v) in `object`) {
                // Each value is parsed back from the JSON text written by saveTokens.
                result[k] = JSONObject(v)
            }
            return result
        } catch (ex: Exception) {

        }
        return hashMapOf()
    }

    private fun storeToken(controlId: Int, payment: ByteArray) {
        NfcCredentialManager.logNfc("Storing Token", "Storing new message")
        val tokens = loadTokens()

        // Store a retry counter next to the token
        val tokenObj = JSONObject()
            .put(NfcCredentialManager.paymentMethodKey, AppUtils.bytesToHex(payment))
            .put(NfcCredentialManager.rtpmKey, 4)

        // Replaces any existing entry for this machine, which resets its retries to 4.
        tokens[controlId] = tokenObj
        saveTokens(tokens)
    }

    private fun saveTokens(tokens: Map<Int, JSONObject>) {
        // Serialize
        val toSerialize = hashMapOf<Int,String>()
        for((k,v) in tokens) {
            toSerialize[k] = v.toString()
        }

        // append is false, so the whole file is overwritten with the full map each time.
        val oos = ObjectOutputStream(FileOutputStream( tokenFile, false))
        oos.writeObject(toSerialize)
        oos.flush()
        oos.close()
    }

    private fun getStoredToken(controlId: Int): Pair<String, Int>? {
        NfcCredentialManager.logNfc("Checking Token")
        val tokens = loadTokens()
        val tokenObj = tokens[controlId] ?: return null

        // Both casts assume the layout written by storeToken; an entry missing either key throws
        // here.
        val message = tokenObj[NfcCredentialManager.paymentMethodKey] as String
        val retries = tokenObj[NfcCredentialManager.rtpmKey] as Int
        return Pair(message, retries)
    }

    companion object {
        /**
         * During a fresh purchase these are reported in order: chargingState while the server call
         * loads, chargedState on its success, then vendingState when the message is sent.
         */
        val chargingState = NFCFlowStatus(50, "Charging")
        val chargedState = NFCFlowStatus(60, "Charged")
        val vendingState = NFCFlowStatus(70, "Vending")

        /**
         * Key in the extras JSONObject that handleRetryableError passes with errorStatus.
         */
        val retriesKey = "retries"
    }
}
