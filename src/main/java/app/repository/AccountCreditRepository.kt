/*
 * Fetches an organization's account credit values and exposes them as LiveData wrapped in
 * Resource2. An anonymous NetworkBoundResource sends the request in createCall, writes the JSON
 * reply into this repository's MutableLiveData in saveCallResult, and returns that same holder
 * from loadFromDb, so loadFromDb reads back whatever the last successful call stored.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import app.resources2.AppSession
import com.google.gson.JsonElement
import okhttp3.Headers

class AccountCreditRepository() {

    /**
     * Shared by every call on this instance, so a later loadCreditValues for another organization
     * replaces the value stored for an earlier one.
     */
    private val creditValues = MutableLiveData<JsonElement>()

    fun loadCreditValues(context: Context, organizationId: String): LiveData<Resource2<JsonElement>> {
        return object : NetworkBoundResource<JsonElement, JsonElement>(context) {

            override fun createCall(): LiveData<ApiResponse<JsonElement>> {
                return ApiHolder.service.getAccountCreditValues(
                    AppSession.getToken(null),
                    organizationId
                )
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                creditValues.value = item
            }

            override fun loadFromDb(): LiveData<JsonElement> {
                return creditValues
            }

        }.asLiveData()
    }

}
