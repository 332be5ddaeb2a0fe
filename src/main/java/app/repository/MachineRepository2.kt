/*
 * Fetches one machine of a room, or all machines of a room, from the API service and exposes each
 * as LiveData of Resource2. Each method returns an anonymous NetworkBoundResource. Its
 * saveCallResult writes the response into the same MutableLiveData that its loadFromDb returns, so
 * the stored result is what that source emits. These holders live as long as the repository
 * instance, and repeated calls of the same method share them.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources2.AppSession
import com.telrotro.app.models.Machine
import com.telrotro.app.models.Room
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import okhttp3.Headers

class MachineRepository2 {
    private val machine = MutableLiveData<Room>()
    /**
     * Holds the last machine saved by fetchMachine; a later call on the same instance for another
     * machine replaces it.
     */
    private val selectedMachine = MutableLiveData<Machine?>()
    private val roomMachines = MutableLiveData<List<Machine>?>()
    private val machineStatusMap = MutableLiveData<androidx.collection.ArrayMap<String, com.telrotro.app.models.firebase.PaymentSession?>>()

    // MARK: - Fetch data
    fun fetchMachine(context: Context, roomId: String, machineNumber: String, machineId: String): LiveData<Resource2<Machine?>> {
        return object : NetworkBoundResource<Machine?, Machine?>(context) {

            override fun loadFromDb(): LiveData<Machine?> {
                return selectedMachine
            }

            override fun createCall(): LiveData<ApiResponse<Machine?>> {
                // Empty identifiers are sent as null
                val machineNumberStr = if(machineNumber.isNotEmpty()) machineNumber else null
                val machineIdStr = if(machineId.isNotEmpty()) machineId else null
                // For example, machineNumber "" and machineId "m1" send null for the number and
                // "m1" for the id, while roomId is passed exactly as given.
                return ApiHolder.service.getRoomMachine(AppSession.getToken(null), roomId, machineNumberStr, machineIdStr)
            }

            override fun saveCallResult(headers: Headers?, item: Machine?) {
                // Uses setValue, so this override has to be invoked on the main thread.
                selectedMachine.value = item
            }

        }.asLiveData()
    }

    fun fetchRoomMachines(context: Context, roomId: String): LiveData<Resource2<List<Machine>?>> {
        return object : NetworkBoundResource<List<Machine>?, List<Machine>?>(context) {

            override fun loadFromDb(): LiveData<List<Machine>?> {
                return roomMachines
            }

            override fun createCall(): LiveData<ApiResponse<List<Machine>?>> {
                return ApiHolder.service.getRoomMachines(AppSession.getToken(null), roomId)
            }

            override fun saveCallResult(headers: Headers?, item: List<Machine>?) {
                roomMachines.value = item
            }

        }.asLiveData()
    }
}
