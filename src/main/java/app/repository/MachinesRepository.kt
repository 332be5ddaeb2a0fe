/*
 * Wraps machine-related REST calls and live status feeds for the UI. Each REST method builds an
 * anonymous NetworkBoundResource. Its createCall sends the request through ApiHolder.service with
 * the session token. Its saveCallResult writes the reply into one of this instance's
 * MutableLiveData fields, and its loadFromDb hands that same field back, so repeated calls of one
 * method share and overwrite a single holder. Machine status and remaining-vend updates are
 * forwarded from StatusObserverManager to plain callbacks. Command status comes from Firebase
 * Realtime Database listeners that stay registered in activeListeners until stopCommandStatus is
 * called with the same guid.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import logging.Logger
import app.managers.StatusObserverManager
import app.managers.WebSocketManager
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import app.resources2.AppSession
import app.utils.AlwaysFunctions
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
import com.telrotro.app.models.MachineCommand
import com.telrotro.app.models.MachineCycle
import com.telrotro.app.models.User
import com.telrotro.app.pojo.GetPriceParams
import com.telrotro.app.pojo.RemoteVendParams
import com.telrotro.app.pojo.SetCycleParams
import com.telrotro.app.pojo.UserMachineParams
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import okhttp3.Headers

class MachinesRepository {

    private val userMachinesLiveData = MutableLiveData<List<User>>()
    private val assignedMachineLiveData = MutableLiveData<User>()
    private val priceLiveData = MutableLiveData<MachineCommand>()
    private val remoteVendLiveData = MutableLiveData<MachineCommand>()
    private val vendLiveData = MutableLiveData<MachineCommand>()
    private val cyclesLiveData = MutableLiveData<MachineCycle>()
    private val setCyclesLiveData = MutableLiveData<MachineCommand>()
    /**
     * Keyed by command guid; keeps each Firebase reference together with its listener so
     * stopCommandStatus can detach it. Registering the same guid again replaces the stored pair,
     * so only the newest pair can later be removed through this map.
     */
    private val activeListeners = mutableMapOf<String, FirebaseListenerInfo>()

    fun assignMachine(context: Context, userId: String, machineId: String): LiveData<Resource2<User>> {
        return object :
            NetworkBoundResource<User, User>(context) {
            override fun loadFromDb(): LiveData<User> {
                return assignedMachineLiveData
            }

            override fun createCall(): LiveData<ApiResponse<User>> {
                val authToken = AppSession.getToken(null)
                val userMachineParams = UserMachineParams(userId, machineId)
                // userId is passed twice: once as the path argument and once inside the
                // UserMachineParams body.
                return ApiHolder.service.assignUserMachine(authToken, userId, userMachineParams)
            }

            override fun saveCallResult(headers: Headers?, item: User?) {
                // setValue, unlike postValue, must run on the main thread. A null item clears the
                // held value, and the response headers are ignored.
                assignedMachineLiveData.setValue(item)
            }
        }.asLiveData()
    }

    fun watchMachineStatus(machineId: String, roomId: String, callback: (MachineStatus) -> Unit) {
        Logger.log("WebSocket machineCurrentStatuses/%s", machineId)
        // The tag string differs from the one watchRemainingVend passes, so the two registrations
        // carry distinct identifiers.
        StatusObserverManager.getInstance()
            .listenMachineStatus(machineId, roomId, "MachinesRepositoryWS") { machineStatus: MachineStatus -> callback(machineStatus) }
    }

    fun watchRemainingVend(machineId: String, roomId: String, callback: (Long) -> Unit) {
        Logger.log("WebSocket machineCurrentStatuses/$machineId/remainingVend")
        // Receives the full status and forwards only remainingVend, widened with toLong().
        StatusObserverManager.getInstance()
            .listenMachineStatus(machineId, roomId, "MachinesRepository_RemainingVend") { machineStatus: MachineStatus -> callback(machineStatus.remainingVend.toLong()) }
    }

    /**
     * Each call returns a new MutableLiveData, so two watchers of one guid get separate streams.
     * watchCancelCommandStatus behaves the same way.
     */
    fun watchCommandStatus(guid: String): LiveData<String> {
        return observeCommandStatus(guid, MutableLiveData())
    }

    fun watchCancelCommandStatus(guid: String): LiveData<String> {
        return observeCommandStatus(guid, MutableLiveData())
    }

    /**
     * Each guid posts into the passed-in LiveData, which is returned to the caller as that
     * command's status stream.
     */
    private fun observeCommandStatus(guid: String, liveStatus: MutableLiveData<String>): LiveData<String> {
        Logger.log("Firebase commands/$guid/status")
        val db = FirebaseDatabase.getInstance("https://command-status.example/")
        // The path is built from the guid, for example guid abc listens on commands/abc/status.
        val ref = db.getReference("commands/$guid/status")
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A snapshot for a missing node posts nothing, so observers keep whatever value
                // they last received.
                if (dataSnapshot.exists()) {
                    Logger.log("Firebase getCommandStatus %s", dataSnapshot.toString())
                    val status = dataSnapshot.getValue(
                        String::class.java
                    )
                    // postValue may be called from any thread and delivers on the main thread.
                    // Several quick updates can be merged, so observers may see only the latest
                    // status.
                    liveStatus.postValue(status)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                // A cancelled listener reports the literal status FAILED into the same stream the
                // real statuses use.
                liveStatus.postValue("FAILED")
            }
        }
        ref.addValueEventListener(listener)
        // Recorded after the listener is attached, so stopCommandStatus can find it by guid.
        activeListeners[guid]=FirebaseListenerInfo(ref, listener)
        return liveStatus
    }

    fun stopCommandStatus(guid: String) {
        // remove returns null for an unknown or already stopped guid, which makes the call a
        // no-op. Otherwise the listener is detached from the exact reference it was added to.
        activeListeners.remove(guid)?.let {
            Logger.log("Removing Firebase listener for command $guid")
            it.reference.removeEventListener(it.listener)
        }
    }

    fun fetchPrice(context: Context, machineId: String, createdById: String): LiveData<Resource2<MachineCommand>> {
        return object :
            NetworkBoundResource<MachineCommand, MachineCommand>(context) {
            override fun loadFromDb(): LiveData<MachineCommand> {
                return priceLiveData
            }

            override fun createCall(): LiveData<ApiResponse<MachineCommand>> {
                // The WebSocket connection token is read when the request is built and sent only
                // when websockets are enabled. Otherwise the params carry null.
                val connectionToken = if (AlwaysFunctions.isWebSocketEnabled()) WebSocketManager.getInstance().getConnectionToken() else null
                return ApiHolder.service.getPrice(
                    AppSession.getToken(null),
                    machineId,
                    GetPriceParams(createdById, "GET_PRICE", connectionToken)
                )
            }

            override fun saveCallResult(headers: Headers?, item: MachineCommand?) {
                priceLiveData.setValue(item)
            }
        }.asLiveData()
    }

    fun remoteVend(context: Context, machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean): LiveData<Resource2<MachineCommand>> {
        return object :
            NetworkBoundResource<MachineCommand, MachineCommand>(context) {
            override fun loadFromDb(): LiveData<MachineCommand> {
                return remoteVendLiveData
            }

            override fun createCall(): LiveData<ApiResponse<MachineCommand>> {
                val connectionToken = if (AlwaysFunctions.isWebSocketEnabled()) WebSocketManager.getInstance().getConnectionToken() else null
                // Named arguments set useRewardsCredit and connectionToken; the connection token
                // follows the same enabled-or-null rule as fetchPrice.
                val remoteVendParams = RemoteVendParams(vendAmount, userAccountId, useRewardsCredit = useRewardsCredit, connectionToken = connectionToken)
                return ApiHolder.service.remoteVend(AppSession.getToken(null), machineId, remoteVendParams)
            }

            override fun saveCallResult(headers: Headers?, item: MachineCommand?) {
                remoteVendLiveData.setValue(item)
            }
        }.asLiveData()
    }

    fun setCycles(context: Context, machineId: String, params: SetCycleParams): LiveData<Resource2<MachineCommand>> {
        return object :
            NetworkBoundResource<MachineCommand, MachineCommand>(context) {
            override fun loadFromDb(): LiveData<MachineCommand> {
                return setCyclesLiveData
            }

            override fun createCall(): LiveData<ApiResponse<MachineCommand>> {
                val connectionToken = if (AlwaysFunctions.isWebSocketEnabled()) WebSocketManager.getInstance().getConnectionToken() else null
                // copy leaves the caller's params object unchanged and overrides any
                // connectionToken it held, even with null when websockets are off.
                val params2 = params.copy(connectionToken = connectionToken)
                return ApiHolder.service.setCycles(
                    AppSession.getToken(null), machineId,
                    params2
                )
            }

            override fun saveCallResult(headers: Headers?, item: MachineCommand?) {
                setCyclesLiveData.setValue(item)
            }
        }.asLiveData()
    }

    fun fetchCycles(context: Context, machineId: String): LiveData<Resource2<MachineCycle>> {
        return object :
            NetworkBoundResource<MachineCycle, MachineCycle>(context) {
            override fun loadFromDb(): LiveData<MachineCycle> {
                return cyclesLiveData
            }

            override fun createCall(): LiveData<ApiResponse<MachineCycle>> {
                // Unlike the command calls, this read sends no connection token.
                return ApiHolder.service.getCycles(AppSession.getToken(null), machineId)
            }

            override fun saveCallResult(headers: Headers?, item: MachineCycle?) {
                cyclesLiveData.setValue(item)
            }
        }.asLiveData()
    }

    /**
     * Pairs a listener with the reference it was registered on, because removeEventListener must
     * be called on that same reference.
     */
    private data class FirebaseListenerInfo(
        val reference: DatabaseReference,
        val listener: ValueEventListener,
    )

    companion object
}
