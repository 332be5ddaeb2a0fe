/*
 * Fetches campaign statistics and the minimum app version from ApiHolder.service, each through an
 * anonymous NetworkBoundResource that sends the session token from AppSession. Each saveCallResult
 * writes the reply into a repository-held MutableLiveData, and loadFromDb returns that same field.
 * Because the fields outlive single calls, the last successful reply stays visible to later
 * callers until a new one replaces it.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import app.resources2.AppSession
import com.telrotro.app.models.Application2
import com.telrotro.app.pojo.CampaignParams
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Headers

class NotificationRepository {

    private val minAppVersionData = MutableLiveData<Application2>()
    private val campaignStatsData = MutableLiveData<JsonObject>()

    fun fetchCampaignStats(
        context: Context,
        campaignId: String,
        campaignParams: CampaignParams
    ): LiveData<Resource2<JsonObject>> {
        return object : NetworkBoundResource<JsonObject, JsonElement>(context) {
            override fun createCall(): LiveData<ApiResponse<JsonElement>> {
                return ApiHolder.service.campaignsStats(
                    AppSession.getToken(context),
                    campaignId,
                    campaignParams
                )
            }

            override fun loadFromDb(): LiveData<JsonObject> {
                return campaignStatsData
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                // A reply that is not a JSON object, or a null item, stores null, because as?
                // returns null instead of throwing.
                campaignStatsData.value = item as? JsonObject
            }
        }.asLiveData()
    }

    fun fetchMinAppVersion(context: Context): LiveData<Resource2<Application2>> {
        return object : NetworkBoundResource<Application2, Application2>(context) {

            override fun createCall(): LiveData<ApiResponse<Application2>> {
                return ApiHolder.service.getMinAppVersion(
                    AppSession.getToken(context))
            }

            override fun loadFromDb(): LiveData<Application2> {
                return minAppVersionData
            }

            /**
             * Response headers are ignored here, and no token is saved, unlike login and
             * registration.
             */
            override fun saveCallResult(headers: Headers?, item: Application2?) {
                minAppVersionData.value = item
            }

        }.asLiveData()
    }
}
