/*
 * Lists a user's subscriptions and adds a new one for a room's machine with either an email or a
 * phone contact, all through the API service. Each method returns an anonymous
 * NetworkBoundResource whose saveCallResult stores the response in the MutableLiveData that its
 * loadFromDb returns. The two add methods call the same addWashAlert endpoint. They differ only in
 * which contact argument they fill and which holder keeps the result.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources2.AppSession
import com.telrotro.app.models.Subscription
import com.telrotro.app.pojo.SubscriptionParams
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import okhttp3.Headers

class WashAlertRepository {
    /**
     * Holds only the result of addWashAlertByPhone; email additions go to newWashAlert, so a phone
     * addition and an email addition on the same instance do not overwrite each other.
     */
    private val washAlert = MutableLiveData<Subscription?>()
    private val washAlertList = MutableLiveData<List<Subscription>?>()
    private val newWashAlert = MutableLiveData<Subscription?>()

    // MARK: - Fetch data
    fun fetchWashAlertList(context: Context, userId: String): LiveData<Resource2<List<Subscription>?>> {
        return object : NetworkBoundResource<List<Subscription>?, List<Subscription>?>(context) {

            override fun loadFromDb(): LiveData<List<Subscription>?> {
                return washAlertList
            }

            override fun createCall(): LiveData<ApiResponse<List<Subscription>?>> {
                return ApiHolder.service.getWashAlertList(AppSession.getToken(null), userId)
            }

            override fun saveCallResult(headers: Headers?, item: List<Subscription>?) {
                // Replaced as a whole on each fetch; a newly added subscription appears here only
                // after fetchWashAlertList runs again.
                washAlertList.value = item
            }

        }.asLiveData()
    }

    // MARK: - Insert data
    fun addWashAlertByEmail(context: Context, userId: String, email: String, roomId: String, machineId: String): LiveData<Resource2<Subscription?>> {
        return object : NetworkBoundResource<Subscription?, Subscription?>(context) {

            override fun loadFromDb(): LiveData<Subscription?> {
                return newWashAlert
            }

            override fun createCall(): LiveData<ApiResponse<Subscription?>> {
                // The email goes in the third argument with null in the second;
                // addWashAlertByPhone does the reverse, so each request fills exactly one of the
                // two contact arguments.
                return ApiHolder.service.addWashAlert(AppSession.getToken(null), SubscriptionParams(userId, null, email, roomId, machineId))
            }

            override fun saveCallResult(headers: Headers?, item: Subscription?) {
                newWashAlert.value = item
            }

        }.asLiveData()
    }

    fun addWashAlertByPhone(context: Context, userId: String, phone: String, roomId: String, machineId: String): LiveData<Resource2<Subscription?>> {
        return object : NetworkBoundResource<Subscription?, Subscription?>(context) {

            override fun loadFromDb(): LiveData<Subscription?> {
                return washAlert
            }

            override fun createCall(): LiveData<ApiResponse<Subscription?>> {
                return ApiHolder.service.addWashAlert(AppSession.getToken(null), SubscriptionParams(userId, phone, null, roomId, machineId))
            }

            override fun saveCallResult(headers: Headers?, item: Subscription?) {
                washAlert.value = item
            }

        }.asLiveData()
    }

}
