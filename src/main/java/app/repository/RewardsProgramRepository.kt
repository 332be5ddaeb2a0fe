/*
 * Fetches rewards programs either by geo boundary or by machine, each through its own anonymous
 * NetworkBoundResource exposed as LiveData of a Resource. The two paths mirror each other:
 * createCall calls ApiHolder.service with the session token and the id, saveCallResult stores the
 * response in a repository field, and loadFromDb returns that field. Each path has its own field,
 * so a machine lookup never replaces a geo-boundary result. Two lookups of the same kind do share
 * one field, however, and the later response overwrites the earlier one.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2 as Resource
import com.telrotro.app.api.ApiHolder
import app.resources2.AppSession
import com.telrotro.app.models.MachineRewards
import com.telrotro.app.models.RewardsProgram
import okhttp3.Headers

class RewardsProgramRepository {

    private val geoBoundaryPrograms = MutableLiveData<RewardsProgram>()
    private val machinePrograms = MutableLiveData<MachineRewards>()

    fun getRewardsProgramsByGeoBoundary(context: Context, geoBoundaryId: String): LiveData<Resource<RewardsProgram>>  {
        return RewardsProgramsByGeoBoundaryResource(context, this, geoBoundaryId).asLiveData()
    }

    private fun RewardsProgramsByGeoBoundaryResource(
        context: Context,
        repo: RewardsProgramRepository,
        geoBoundaryId: String
    ) = object : NetworkBoundResource<RewardsProgram, RewardsProgram>(context) {

        override fun createCall(): LiveData<ApiResponse<RewardsProgram>> {
            return ApiHolder.service.getRewardsProgramsByGeoBoundaryId(AppSession.getToken(null), geoBoundaryId)
        }

        override fun loadFromDb(): LiveData<RewardsProgram> {
            return repo.geoBoundaryPrograms
        }

        override fun saveCallResult(headers: Headers?, item: RewardsProgram?) {
            repo.geoBoundaryPrograms.setValue(item)
        }
    }

    fun getRewardsProgramsByMachine(context: Context, machineId: String): LiveData<Resource<MachineRewards>>  {
        return RewardsProgramsByMachineResource(context, this, machineId).asLiveData()
    }

    /**
     * This path yields MachineRewards, a different type from the geo-boundary path, which is why
     * it needs its own field.
     */
    private fun RewardsProgramsByMachineResource(
        context: Context,
        repo: RewardsProgramRepository,
        machineId: String
    ) = object : NetworkBoundResource<MachineRewards, MachineRewards>(context) {

        override fun createCall(): LiveData<ApiResponse<MachineRewards>> {
            return ApiHolder.service.getRewardsProgramsByMachineId(AppSession.getToken(null), machineId)
        }

        override fun loadFromDb(): LiveData<MachineRewards> {
            return repo.machinePrograms
        }

        override fun saveCallResult(headers: Headers?, item: MachineRewards?) {
            // setValue must be called on the main thread, and a null item replaces any earlier
            // machine result.
            repo.machinePrograms.setValue(item)
        }
    }
}
