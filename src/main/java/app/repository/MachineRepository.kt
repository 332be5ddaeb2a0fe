package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources2.AppSession
import com.telrotro.app.models.MachineCommand
import com.telrotro.app.models.MachineCycle
import com.telrotro.app.models.SelectedCycle
import com.telrotro.app.models.SelectedModifier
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
import logging.Logger
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2 as Resource
import okhttp3.Headers
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus

/**
 * Holds one MutableLiveData per kind of REST request and per Firebase watch. Each fetch method
 * builds a fresh resource, but that resource writes into and reads from the shared field for its
 * kind, so a newer call's result replaces the older one for every observer of that field.
 */
class MachineRepository {

    /**
     * Written by UserRoomMachinesResource.saveCallResult and returned from its loadFromDb. Every
     * fetchUserRoomMachines call, whatever its user or room, lands here.
     */
    private val userRoomMachines: MutableLiveData<List<User>> = MutableLiveData()
    private val assignedMachine: MutableLiveData<User> = MutableLiveData()
    private val price: MutableLiveData<MachineCommand> = MutableLiveData()
    private val vend: MutableLiveData<MachineCommand> = MutableLiveData()
    private val topoff: MutableLiveData<MachineCommand> = MutableLiveData()
    private val cycles: MutableLiveData<MachineCycle> = MutableLiveData()
    /**
     * Receives the response of setCycles, kept apart from the cycle list held in cycles.
     */
    private val setCyclesResult: MutableLiveData<MachineCommand> = MutableLiveData()
    private val machineStatus: MutableLiveData<MachineStatus> = MutableLiveData()
    /**
     * Remembers where the current machine-status listener is registered, so watchMachineStatus can
     * detach it before attaching a new one. Both fields stay null until the first call.
     */
    private var machineStatusRef: DatabaseReference? = null
    private var machineStatusListener: ValueEventListener? = null
    /**
     * Shared by every watchRemainingVend call. The 0 written at the start of each call doubles as
     * a marker meaning no value has been read yet.
     */
    private val remainingVend: MutableLiveData<Long> = MutableLiveData()

    /**
     * The machine list is requested for this user and room through the shared userRoomMachines
     * field.
     */
    fun fetchUserRoomMachines(context: Context, userId: String, roomId: String): LiveData<Resource<List<User>>> {
        return UserRoomMachinesResource(context, userId, roomId).asLiveData()
    }

    /**
     * A new AssignMachineResource is created per call; its createCall sends both ids in
     * UserMachineParams.
     */
    fun assignMachine(context: Context, userId: String, machineId: String): LiveData<Resource<User>> {
        return AssignMachineResource(context, userId, machineId).asLiveData()
    }

    /**
     * createdById is sent inside GetPriceParams together with a fixed command name.
     */
    fun fetchPrice(context: Context, machineId: String, createdById: String): LiveData<Resource<MachineCommand>> {
        return PriceResource(context, machineId, createdById).asLiveData()
    }

    fun fetchCycles(context: Context, machineId: String): LiveData<Resource<MachineCycle>> {
        return CyclesResource(context, machineId).asLiveData()
    }

    /**
     * Vend and topoff build identical RemoteVendParams; they differ only in the service method
     * called and the field the result is saved to.
     */
    fun remoteVend(context: Context, machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean): LiveData<Resource<MachineCommand>> {
        return RemoteVendResource(context, machineId, vendAmount, userAccountId, useRewardsCredit).asLiveData()
    }

    fun remoteTopoff(context: Context, machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean): LiveData<Resource<MachineCommand>> {
        return RemoteTopoffResource(context, machineId, vendAmount, userAccountId, useRewardsCredit).asLiveData()
    }

    fun watchRemainingVend(machineId: String): LiveData<Long> {
        // Reset to 0 so that only the first value read after this call is published.
        remainingVend.value = (0)
        Logger.log("Firebase machineCurrentStatuses/$machineId/remainingVend")
        // This is a one-shot read, so later changes to remainingVend on the server are not
        // observed.
        FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("machineCurrentStatuses/${machineId}/remainingVend")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                // On cancellation nothing is posted, so observers keep seeing the 0 written above.
                override fun onCancelled(databaseError: DatabaseError) {}

                // Example: the call sets 0, then the snapshot holds 5, the guard sees 0L and 5 is
                // posted. If the node is missing, no value is posted and the 0 stays.
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists()) {
                        Logger.log("Firebase getMachineRemainingVend %s", dataSnapshot.toString())
                        val current = remainingVend.value
                        if (current != null && current == 0L) {
                            // The cast accepts the Long that Firebase uses for whole numbers, or
                            // null.
                            remainingVend.postValue(dataSnapshot.value as Long?)
                        }
                    }
                }
            })

        return remainingVend
    }

    /**
     * A new MutableLiveData is made for each call, so separate guids never share a stream. This
     * method and getSecondaryCommandStatus behave the same.
     */
    fun getCommandStatus(guid: String): LiveData<String> {
        return listenCommandStatus(guid, MutableLiveData())
    }

    fun getSecondaryCommandStatus(guid: String): LiveData<String> {
        return listenCommandStatus(guid, MutableLiveData())
    }

    /**
     * The listener stays registered after the first value. Every call adds another one, which
     * posts into the LiveData passed in, returned to the caller as that command's status stream.
     */
    fun listenCommandStatus(guid: String, liveStatus: MutableLiveData<String>): LiveData<String> {
        Logger.log("Firebase commands/$guid/status")
        // One CommandStatusListener is attached per call. The code shown never removes it.
        FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("commands/${guid}/status")
            .addValueEventListener(CommandStatusListener(liveStatus))
        return liveStatus
    }

    fun setCycles(context: Context, machineId: String, params: SetCycleParams): LiveData<Resource<MachineCommand>> {
        return SetCyclesResource(context, machineId, params).asLiveData()
    }

    /**
     * Only one machine is watched at a time. All callers share machineStatus, so switching to
     * another machineId also retargets observers that were watching the previous one. The last
     * posted status stays visible until the new machine's data arrives.
     */
    fun watchMachineStatus(machineId: String): LiveData<MachineStatus> {
        Logger.log("Firebase machineCurrentStatuses/%s", machineId)
        // On the first call both fields are null and nothing is removed.
        machineStatusListener?.let { machineStatusRef?.removeEventListener(it) }
        machineStatusRef = FirebaseDatabase.getInstance("https://realtime-db.example/").getReference("machineCurrentStatuses/${machineId}")
        // addValueEventListener returns the listener it was given, so the field keeps exactly the
        // object that removeEventListener needs later.
        machineStatusListener = machineStatusRef?.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {}

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.exists()) {
                        Logger.log("Firebase getMachineCurrentStatus %s", dataSnapshot.toString())
                        // The whole node is mapped first. The selectedCycle and selectedModifier
                        // children are then read again from their own snapshots and assigned over
                        // the mapped values.
                        val machineStatus = dataSnapshot.getValue(MachineStatus::class.java)
                        if (dataSnapshot.hasChild("selectedCycle")) {
                            val selectedCycle = dataSnapshot.child("selectedCycle").getValue(SelectedCycle::class.java)
                            // If getValue produced null, the safe calls skip every assignment and
                            // null is posted.
                            machineStatus?.selectedCycle = selectedCycle
                        }
                        if (dataSnapshot.hasChild("selectedModifier")) {
                            val modifierSnapshot = dataSnapshot.child("selectedModifier")

                            val selectedModifier = modifierSnapshot.getValue(SelectedModifier::class.java)
                            if (modifierSnapshot.hasChild("mods")) {
                                // The child's raw value is cast to a list of strings and replaces
                                // whatever the mapper put in mods. extras below is handled the
                                // same way.
                                val mods = modifierSnapshot.child("mods").value as ArrayList<String>
                                selectedModifier?.mods = mods
                            }
                            if (modifierSnapshot.hasChild("extras")) {
                                val extras = modifierSnapshot.child("extras").value as ArrayList<String>
                                selectedModifier?.extras = extras
                            }

                            machineStatus?.selectedModifier = selectedModifier
                        }

                        // The qualified label is needed because the local val machineStatus
                        // shadows the repository field of the same name.
                        this@MachineRepository.machineStatus.postValue(machineStatus)
                    }
                }

            })

        // The same LiveData is returned on every call, even before the first snapshot arrives.
        return machineStatus
    }

    /**
     * Each resource is an object built by a member function, so saveCallResult and loadFromDb reach
     * the repository's shared LiveData, and createCall already sees the arguments when the base
     * constructor starts the fetch. Each resource saves into and reads from that same object.
     */
    fun UserRoomMachinesResource(context: Context, userId: String, roomId: String) = object : NetworkBoundResource<List<User>, List<User>>(context) {

        override fun createCall(): LiveData<ApiResponse<List<User>>> {
            // The token is read when createCall runs, not when the resource is created.
            return ApiHolder.service.getUserRoomMachines(AppSession.getToken(null), userId, roomId)
        }

        override fun saveCallResult(headers: Headers?, item: List<User>?) {
            // setValue, unlike postValue, must run on the main thread, so saveCallResult has to be
            // invoked there.
            userRoomMachines.setValue(item)
        }

        override fun loadFromDb(): LiveData<List<User>> {
            return userRoomMachines
        }

    }

    fun AssignMachineResource(context: Context, userId: String, machineId: String) = object : NetworkBoundResource<User, User>(context) {

        override fun createCall(): LiveData<ApiResponse<User>> {
            // userId is sent twice, once as its own argument and again inside UserMachineParams
            // along with machineId.
            return ApiHolder.service.assignUserMachine(AppSession.getToken(null), userId, UserMachineParams(userId, machineId))
        }

        override fun loadFromDb(): LiveData<User> {
            return assignedMachine
        }

        override fun saveCallResult(headers: Headers?, item: User?) {
            assignedMachine.value = item        }

    }

    fun PriceResource(context: Context, machineId: String, createdById: String) = object : NetworkBoundResource<MachineCommand, MachineCommand>(context) {

        override fun createCall(): LiveData<ApiResponse<MachineCommand>> {
            return ApiHolder.service.getPrice(AppSession.getToken(null), machineId, GetPriceParams(createdById, "GET_PRICE"))
        }

        override fun loadFromDb(): LiveData<MachineCommand> {
            return price
        }

        override fun saveCallResult(headers: Headers?, item: MachineCommand?) {
            price.value = item
        }

    }

    /**
     * Cycle definitions for one machine are fetched and stored in cycles. Fetching another machine
     * replaces them.
     */
    fun CyclesResource(context: Context, machineId: String) = object : NetworkBoundResource<MachineCycle, MachineCycle>(context) {

        override fun createCall(): LiveData<ApiResponse<MachineCycle>> {
            return ApiHolder.service.getCycles(AppSession.getToken(null), machineId)
        }

        override fun loadFromDb(): LiveData<MachineCycle> {
            return cycles
        }

        override fun saveCallResult(headers: Headers?, item: MachineCycle?) {
            cycles.value = item
        }

    }

    fun RemoteVendResource(context: Context, machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean) = object : NetworkBoundResource<MachineCommand, MachineCommand>(context) {

        override fun createCall(): LiveData<ApiResponse<MachineCommand>> {
            // The third RemoteVendParams argument is always null for both vend and topoff.
            val params = RemoteVendParams(vendAmount, userAccountId, null, useRewardsCredit)

            return ApiHolder.service.remoteVend(AppSession.getToken(null), machineId, params)
        }

        override fun loadFromDb(): LiveData<MachineCommand> {
            return vend
        }

        override fun saveCallResult(headers: Headers?, item: MachineCommand?) {
            vend.value = item
        }

    }

    /**
     * Same request shape as RemoteVendResource, but it calls remoteTopoff and stores the result in
     * topoff, so vend and topoff results never overwrite each other.
     */
    fun RemoteTopoffResource(context: Context, machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean) = object : NetworkBoundResource<MachineCommand, MachineCommand>(context) {

        override fun createCall(): LiveData<ApiResponse<MachineCommand>> {
            val params = RemoteVendParams(vendAmount, userAccountId, null, useRewardsCredit)

            return ApiHolder.service.remoteTopoff(AppSession.getToken(null), machineId, params)
        }

        override fun loadFromDb(): LiveData<MachineCommand> {
            return topoff
        }

        override fun saveCallResult(headers: Headers?, item: MachineCommand?) {
            topoff.value = item
        }

    }

    /**
     * A nested class rather than an inner one: it keeps no reference to the repository, only the
     * LiveData it posts into.
     */
    class CommandStatusListener(private val liveStatus: MutableLiveData<String>) : ValueEventListener {

        /**
         * Fires for the first value and again on every later change to the status node. Each
         * existing status string is posted as it comes.
         */
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.exists()) {
                Logger.log("Firebase getCommandStatus %s", dataSnapshot.toString())
                // If the stored value is null, null is posted.
                val commandStatus = dataSnapshot.getValue(String::class.java)
                liveStatus.postValue(commandStatus)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            // Cancellation is turned into the string FAILED, so observers get a status value
            // instead of no update.
            liveStatus.postValue("FAILED")
        }

    }

    /**
     * The caller's SetCycleParams is sent unchanged, and the command result goes to
     * setCyclesResult.
     */
    fun SetCyclesResource(context: Context, machineId: String, params: SetCycleParams) = object : NetworkBoundResource<MachineCommand, MachineCommand>(context) {

        override fun createCall(): LiveData<ApiResponse<MachineCommand>> {
            return ApiHolder.service.setCycles(AppSession.getToken(null), machineId, params)
        }

        override fun loadFromDb(): LiveData<MachineCommand> {
            return setCyclesResult
        }

        override fun saveCallResult(headers: Headers?, item: MachineCommand?) {
            setCyclesResult.value = item
        }

    }
}
