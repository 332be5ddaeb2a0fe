/*
 * Runs a mobile payment vend over NFC. It asks the machine for its control serial number, then
 * either replays a payment message already stored for that machine, or requests a payment token
 * from the machine and has the repository turn it into a payment message, which it sends to vend.
 * Progress and failures go to the flow listener as statuses, with charging, charged and vending
 * stages in between. Payment messages are kept per machine in a file-backed map with a try count
 * that starts at 4 and drops on each send. The entry is removed once the machine accepts or the
 * count reaches zero. Each map operation reloads and rewrites the whole file, so steps see each
 * other's changes only through that file.
 */
package com.telrotro.app.nfc

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.telrotro.app.api.Resource
import com.telrotro.app.api.Status
import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData
import com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber
import com.telrotro.app.nfc.generated.protobufs.ErrorResponse
import com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken
import com.telrotro.app.nfc.generated.protobufsDatabase.AcceptedResponseMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.ControlSerialNumberMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.ControlSerialNumberRequestMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.MobilePaymentTokenMessageData
import com.telrotro.app.nfc.generated.protobufsDatabase.MobilePaymentTokenRequestMessageData
import com.telrotro.app.repository.DevicesRepository
import com.telrotro.app.utilities.GeneralUtils
import com.google.gson.JsonObject
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * accountId, geoboundaryId and roomId are used only in the repository call that produces the
 * payment message, together with the machine's hex-encoded token reply.
 */
public class NFCFlowMobilePayment(flowListener: NFCFlowListener, context: Context, val accountId: String, geoboundaryId: String, val roomId: String)
    : NFCFlow(flowListener, context) {

    val geoBoundaryId: String = geoboundaryId
    val deviceRepo = DevicesRepository()
    /**
     * Holds the per-machine payment messages in app-private storage and is shared by every map
     * method.
     */
    val mapFile: File = File(context.filesDir, "map")
    /**
     * Serial number from the latest control reply, set before any token lookup so
     * clearLastMachineToken can drop that machine's entry; it stays null until a reply arrives.
     */
    var lastMachineId: Int? = null
    /**
     * Needed because the flow is passed as the lifecycle owner when observing the repository's
     * LiveData; it returns the base value unchanged.
     */
    override val lifecycle: Lifecycle
        get() {
            return super.lifecycle
        }

    companion object {

        /**
         * The listener gets charging while the repository request loads, charged when it succeeds,
         * and vending just before a payment message is sent.
         */
        private val chargingStatus = NFCFlowStatus(50, "Charging")
        private val chargedStatus = NFCFlowStatus(60, "Charged")
        private val vendingStatus = NFCFlowStatus(70, "Vending")
        /**
         * Key under which handleRetryableError puts the remaining try count in the JSON given to
         * the listener.
         */
        private val retriesKey = "retries"

        public fun getFlowCharging(): NFCFlowStatus {
            return chargingStatus
        }

        public fun getFlowCharged(): NFCFlowStatus {
            return chargedStatus
        }

        public fun getFlowVending(): NFCFlowStatus {
            return vendingStatus
        }

        public fun getRETRIES(): String {
            return retriesKey
        }
    }


    /**
     * True only when a serial is known and the map held an entry for it; false before any control
     * reply or when nothing was stored.
     */
    public fun clearLastMachineToken(): Boolean {
        val machineId = lastMachineId
        return if (machineId != null) {
            clearToken(machineId)
        } else {
            false
        }
    }


    /**
     * Returns the stored hex message and remaining tries, or null when the map has no entry for
     * the machine.
     */
    private fun readStoredToken(controlSerialNumber: Int): Pair<String, Int>? {
        NFCManager.logNFC("Checking Token")
        val map = loadTokenMap()
        val values = map[controlSerialNumber] ?: return null
        return Pair(
            values[NFCManager.PAY_KEY] as String,
            values[NFCManager.PAY_TRIES_REMAINING_KEY] as Int
        )
    }

    /**
     * Rewrites the file even when nothing was removed; the result tells whether an entry existed.
     */
    private fun clearToken(controlSerialNumber: Int): Boolean {
        NFCManager.logNFC("Clearing Token for machine: $controlSerialNumber")
        val map = loadTokenMap()
        val values = map.remove(controlSerialNumber)
        saveTokenMap(map)
        return values != null
    }

    /**
     * Requires an existing entry, since the lookup is force-unwrapped; callers reach it only after
     * storeToken or after a stored token was found. Example: an entry holding 4 is saved as 3 and
     * 3 is returned.
     */
    private fun decrementRetries(controlSerialNumber: Int): Int {
        NFCManager.logNFC("Storing Token", "Decrementing retries")
        val map = loadTokenMap()
        val values = map[controlSerialNumber]
        val newRetries = (values!![NFCManager.PAY_TRIES_REMAINING_KEY] as Int) - 1
        values.put(NFCManager.PAY_TRIES_REMAINING_KEY, newRetries)
        map[controlSerialNumber] = values
        saveTokenMap(map)
        return newRetries
    }

    private fun handleRetryableError(controlSerialNumber: Int, error: String) {
        // When the entry is gone, for example after the last try cleared it, 0 is reported.
        val retries = readRetries(controlSerialNumber) ?: 0
        NFCManager.logNFC("Retryable Error", "$retries tries left")
        flowListener.flowStatus(flowError, error,
            JSONObject().put(retriesKey, retries))
    }

    private fun readRetries(controlSerialNumber: Int): Int? {
        NFCManager.logNFC("Storing Token", "Reading retries")
        val map = loadTokenMap()
        val values = map[controlSerialNumber] ?: return null
        return values[NFCManager.PAY_TRIES_REMAINING_KEY] as Int
    }

    /**
     * Called only when no stored message exists for the machine; send errors go straight to the
     * listener without touching the map.
     */
    private fun requestMobilePayment(controlSerialNumber: Int) {
        NFCManager.logNFC("MobilePaymentFlow", "No existing MobilePaymentMessage found.")
        val mptRequestBytes = generateBytesForMessage(MobilePaymentTokenRequestMessageData().id)
            ?: return flowListener.flowStatus(flowError, "Null message bytes.")

        sendBytes(mptRequestBytes, { bytes, messageData ->
            onMobilePaymentResponse(controlSerialNumber, bytes, messageData) }, { error ->
            flowListener.flowStatus(flowError, error)
        })
    }

    private fun onMobilePaymentResponse(controlSerialNumber: Int, bytes: ByteArray, messageData: ProtobufsMessageData?) {
        val mobilePaymentToken = messageData as MobilePaymentTokenMessageData
        val token = mobilePaymentToken.protobufGeneratedMessage as MobilePaymentToken.mobilePaymentToken
        val value = token.vendValue
        // Vends only when the machine allows it and the value is positive; a vendValue of 0 goes
        // to the else branch even when vendingAllowed is true.
        if (token.vendingAllowed && (value > 0)) {
            // The raw reply bytes, not the parsed token, are hex-encoded and sent as machine info.
            val machineInfo = GeneralUtils.encodeHexString(bytes)!!
            val paymentTokenLiveData = deviceRepo.getMobilePaymentTokenSignature(context, machineInfo, geoBoundaryId, accountId, roomId)
            // Each emission of the LiveData runs handleMpmStatus, typically LOADING first, then
            // SUCCESS or ERROR.
            paymentTokenLiveData.observe(this, androidx.lifecycle.Observer { result ->
                handleMpmStatus(controlSerialNumber, result)
            })
        } else {
            // The flow counts a refusal as success only if an entry for this machine existed and
            // was dropped; otherwise it reports the machine as not vendable.
            val cleared = clearToken(controlSerialNumber)
            if (cleared) {
                flowListener.flowStatus(flowSuccess)
            } else {
                flowListener.flowStatus(flowError, "Machine not vendable.")
            }
        }
    }

    /**
     * A null resource is reported as an API error, and statuses other than LOADING, SUCCESS and
     * ERROR are ignored.
     */
    private fun handleMpmStatus(controlSerialNumber: Int, resource: Resource<*>?) {
        if (resource != null) {
            when (resource.status) {
                Status.LOADING -> {
                    NFCManager.logNFC("Requesting MPM", "Loading...")
                    flowListener.flowStatus(getFlowCharging())
                }
                Status.SUCCESS -> {
                    NFCManager.logNFC("Requesting MPM", "...got MPM.")
                    // Charged is reported before the body is checked, so the listener sees it even
                    // when the body then yields an error or cannot be parsed.
                    flowListener.flowStatus(getFlowCharged())
                    val jsonObject = resource.data as JsonObject?
                    if (jsonObject != null) {
                        // A body with an error field ends the flow with that text, and nothing is
                        // stored.
                        if (jsonObject.has("error")) {
                            val error = jsonObject.get("error").asString
                            flowListener.flowStatus(flowError, error)
                            return
                        } else {
                            val mobilePaymentMessage =
                                GeneralUtils.decodeHexString(jsonObject.get("mobilePayment").asString)!!
                            // Stored with fresh tries before the first send, so a failed vend can
                            // replay it on the next start without another repository request.
                            storeToken(controlSerialNumber, mobilePaymentMessage)
                            try {
                                sendPaymentMessage(controlSerialNumber, mobilePaymentMessage)
                                return
                            } catch (e: Exception) {
                                // Without a handler the error falls through to the parse failure below.
                                if (handler?.post {
                                        handleMpmError(controlSerialNumber, e)
                                    } != null) {
                                    return
                                }
                            }
                        }
                    }
                    // Also reached when the body itself is null.
                    flowListener.flowStatus(
                        flowError,
                        "User was charged but mobile couldn't parse response."
                    )
                }
                Status.ERROR -> {
                    NFCManager.logNFC("MPT API", "Error")
                    flowListener.flowStatus(flowError, "API call for Mobile Payment failed.")
                }
                else -> {}
            }
        } else {
            flowListener.flowStatus(flowError, "MP API Error")
        }
    }

    private fun handleMpmError(controlSerialNumber: Int, e: Exception) {
        val message = e.message
        handleRetryableError(controlSerialNumber,
            message ?: "Error processing mobile payment message")
    }

    /**
     * Counts the attempt before sending; when that brings the count to zero the entry is removed
     * at once. Example: a stored entry goes 4 to 3, 2, 1, then 0 and is cleared, so the fourth
     * send is its last and a later start requests a new token.
     */
    private fun sendPaymentMessage(controlSerialNumber: Int, mobilePaymentMessage: ByteArray) {
        val retriesLeft = decrementRetries(controlSerialNumber)
        if (retriesLeft == 0) {
            clearToken(controlSerialNumber)
        }

        NFCManager.logNFC("Process MPM", "Sending MPM...")
        // Vending status goes through the handler, so without one it is skipped while the bytes
        // are still sent.
        handler?.post { notifyVending(this) }
        sendBytes(mobilePaymentMessage, { bytes, messageData ->
            onVendResponse(controlSerialNumber, bytes, messageData) }, { error ->
            handleRetryableError(controlSerialNumber, "Error occurred during vend: $error")
        })
    }

    /**
     * Only an accepted reply clears the entry and ends in success; an error response or any other
     * reply leaves any remaining tries stored for a later start.
     */
    private fun onVendResponse(controlSerialNumber: Int, bytes: ByteArray, messageData: ProtobufsMessageData?) {
        if (messageData is AcceptedResponseMessageData) {
            clearToken(controlSerialNumber)
            flowListener.flowStatus(flowSuccess)
        } else if (messageData?.protobufGeneratedMessage is ErrorResponse.errorResponse) {
            val errorResponse =
                messageData?.protobufGeneratedMessage as ErrorResponse.errorResponse
            val errorText = errorResponse.failureCode
            val debugText = errorResponse.debugInfo
            handleRetryableError(controlSerialNumber, "Vending failed: $errorText, $debugText")
        } else {
            handleRetryableError(controlSerialNumber, "Vending machine failed.")
        }
    }

    private fun notifyVending(mobilePaymentFlow: NFCFlowMobilePayment) {
        mobilePaymentFlow.flowListener.flowStatus(vendingStatus)
    }

    /**
     * Reads a Java-serialized map from serial to JSON text and parses each value. Any failure,
     * such as a missing file on first use or one unparsable value, yields an empty map and so
     * discards every entry.
     */
    private fun loadTokenMap(): MutableMap<Int, JSONObject> {
        return try {
            val ios = ObjectInputStream(FileInputStream(mapFile))
            val map: MutableMap<Int, String> = ios.readObject() as MutableMap<Int, String>
            ios.close()

            val toReturn: MutableMap<Int, JSONObject> = HashMap()
            for ((key, value) in map) {
                toReturn[key] = JSONObject(value)
            }

            toReturn
        } catch (e: Exception) {
            HashMap()
        }
    }

    /**
     * Overwrites any earlier entry for the machine, resetting its tries.
     */
    private fun storeToken(controlSerialNumber: Int, token: ByteArray) {
        NFCManager.logNFC("Storing Token", "Storing new message")
        val map = loadTokenMap()
        // Each entry holds the hex message under PAY_KEY and the tries remaining under
        // PAY_TRIES_REMAINING_KEY.
        val values = JSONObject()
            .put(NFCManager.PAY_KEY, GeneralUtils.encodeHexString(token))
            .put(NFCManager.PAY_TRIES_REMAINING_KEY, 4)

        map[controlSerialNumber] = values
        saveTokenMap(map)
    }

    /**
     * Turns entries back into JSON text so the serialized map holds only strings; loadTokenMap
     * reverses this.
     */
    private fun saveTokenMap(map: Map<Int, JSONObject>) {
        val toStore: MutableMap<Int, String> = HashMap()
        for ((key, value) in map) {
            toStore[key] = value.toString()
        }

        // Opening without append replaces the file, so each save writes the whole map; write
        // errors propagate to the caller.
        val ois = ObjectOutputStream(FileOutputStream(mapFile, false))
        ois.writeObject(toStore)
        ois.flush()
        ois.close()
    }

    /**
     * Entry point; every later step is chained from the machine's reply to this serial number
     * request, and a send failure is reported only through the handler.
     */
    override fun startFlow() {
        val controlRequestBytes = generateBytesForMessage(ControlSerialNumberRequestMessageData().id)
            ?:
            return flowListener.flowStatus(flowError, "Null message bytes.")
        NFCManager.logNFC("Machine ID", "sending bytes")
        sendBytes(controlRequestBytes, { bytes, messageData ->
            onControlSerialResponse(bytes, messageData) }, {
            handler?.post {
                handleMachineInfoError()
            }
        })
    }

    private fun onControlSerialResponse(bytes: ByteArray, messageData: ProtobufsMessageData?) {
        val controlSerialNumberMessageData = messageData as ControlSerialNumberMessageData
        val controlSerialNumber = (controlSerialNumberMessageData.protobufGeneratedMessage as ControlSerialNumber.controlSerialNumber)
            .controlSerialNumber
        NFCManager.logNFC("Machine ID", "got control $controlSerialNumber")
        // Set before the lookup, so the serial is kept even if replaying the stored message fails.
        lastMachineId = controlSerialNumber
        val token = readStoredToken(controlSerialNumber)?.first
        if (token != null) {
            NFCManager.logNFC("MobilePaymentFlow", "Using existing MobilePaymentMessage")
            try {
                // Failures while decoding, counting or sending are posted as retryable errors that
                // report the remaining tries.
                sendPaymentMessage(controlSerialNumber, GeneralUtils.decodeHexString(token))
            } catch (e: Exception) {
                handler?.post {
                    handleControlError(controlSerialNumber, e)
                }
            }
        } else {
            requestMobilePayment(controlSerialNumber)
        }
    }

    private fun handleControlError(controlSerialNumber: Int, e: Exception) {
        val message = e.message
        handleRetryableError(controlSerialNumber,
            message ?: "Exception processing mobile payment message")
    }

    /**
     * Raised before any serial is known, so no try count is attached.
     */
    private fun handleMachineInfoError() {
        flowListener.flowStatus(flowError, "Error getting machine info.")
    }
}
