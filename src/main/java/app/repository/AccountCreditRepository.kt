package app.repository

import android.content.Context
import androidx.lifecycle.E_2
import androidx.lifecycle.LiveData
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import app.resources2.AppSession
import com.google.gson.m_2
import okhttp3.f_2

/**
 * Each call builds a new resource but shares one creditValues holder, so every LiveData returned
 * from loadCreditValues sees the latest response from any organization.
 */
class AccountCreditRepository() {

    private val creditValues = E_2<m_2>()

    fun loadCreditValues(context: Context, organizationId: String): LiveData<Resource2<m_2>> {
        return object : NetworkBoundResource<m_2, m_2>(context) {

            override fun createSource(): LiveData<ApiResponse<m_2>> {
                return ApiHolder.service.getAccountCreditValues(
                    AppSession.getToken(null),
                    organizationId
                )
            }

            override fun saveCallResult(headers: f_2?, item: m_2?) {
                // A null response body is stored as-is, so observers get null rather than the
                // previous value.
                creditValues.value = item
            }

            override fun loadFromDb(): LiveData<m_2> {
                return creditValues
            }

        }.asLiveData()
    }

}
