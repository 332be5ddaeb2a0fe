/*
 * Fetches campaign statistics and the minimum app version over the network and exposes each as
 * observable Resource data. Each method wraps a NetworkBoundResource whose call carries the token
 * from Constants.getToken. The result it saves goes into a field of this repository, and that same
 * field is its source, so observers read back what the last response stored.
 */
package com.telrotro.app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telrotro.app.Constants
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.AppModule
import com.telrotro.app.api.NetworkBoundResource
import com.telrotro.app.api.Resource
import com.telrotro.app.models.Application
import com.telrotro.app.pojo.CampaignParams
import com.google.gson.JsonObject
import okhttp3.Headers

class ApplicationsRepository {

    /**
     * Shared by every getMinAppVersion call on this instance; each response replaces the previous
     * value.
     */
    internal val minAppVersionData = MutableLiveData<Application>()
    internal val campaignsStatsData = MutableLiveData<JsonObject>()

    /**
     * Calls for different campaignIds all write to campaignsStatsData, so the latest response
     * overwrites earlier ones.
     */
    fun campaignsStats(context: Context, campaignId: String, campaignParams: CampaignParams): LiveData<Resource<JsonObject>> {
        return object : NetworkBoundResource<JsonObject, JsonObject>(context) {

            override fun createCall(): LiveData<ApiResponse<JsonObject>> {
                return AppModule.service.campaignsStats(Constants.getToken(context), campaignId, campaignParams)
            }

            override fun loadSourceLiveData(): LiveData<JsonObject> {
                return campaignsStatsData
            }

            override fun saveCallResult(headers: Headers?, item: JsonObject?) {
                // LiveData.setValue must run on the main thread; a null item clears the stored
                // value.
                campaignsStatsData.value = item
            }
        }.asLiveData()
    }

    fun getMinAppVersion(context: Context): LiveData<Resource<Application>> {
        return object : NetworkBoundResource<Application, Application>(context) {

            override fun createCall(): LiveData<ApiResponse<Application>> {
                return AppModule.service.getMinAppVersion(Constants.getToken(context))
            }

            override fun loadSourceLiveData(): LiveData<Application> {
                return minAppVersionData
            }

            override fun saveCallResult(headers: Headers?, item: Application?) {
                minAppVersionData.value = item
            }
        }.asLiveData()
    }
}
