package app.repository

import android.content.Context
import androidx.lifecycle.E_2
import androidx.lifecycle.LiveData
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import app.resources2.AppSession
import com.telrotro.app.pojo.MobilePaymentParams
import com.telrotro.app.pojo.PushNotificationParams
import com.telrotro.app.pojo.UserCertParams
import com.google.gson.m_2
import okhttp3.f_2

class NfcPaymentRepository() {

    /**
     * One holder per endpoint: concurrent calls to the same method overwrite each other's cached
     * result, while results from different methods stay separate.
     */
    private val pushNotificationResult = E_2<m_2>()

    private val nfcPaymentResult = E_2<m_2>()

    private val userCertResult = E_2<m_2>()

    private val mobilePaymentResult = E_2<m_2>()

    fun fetchMobilePayment(
        context: Context,
        mobilePaymentToken: String,
        geoId: String,
        userAccountId: String,
        roomId: String
    ): LiveData<Resource2<m_2>> {

        return object : NetworkBoundResource<m_2, m_2>(context) {

            override fun createSource(): LiveData<ApiResponse<m_2>> {
                return ApiHolder.service.getNfcMobilePayment(
                    AppSession.getToken(null),
                    MobilePaymentParams(
                        mobilePaymentToken,
                        geoId,
                        userAccountId,
                        roomId
                    ),
                    true
                )
            }

            override fun saveCallResult(headers: f_2?, item: m_2?) {
                mobilePaymentResult.value = item
            }

            override fun loadFromDb(): LiveData<m_2> {
                return mobilePaymentResult
            }

        }.asLiveData()
    }

    /**
     * publicKeyBase64 is sent unchanged inside UserCertParams; no encoding or validation happens
     * here.
     */
    fun fetchUserCert(context: Context, publicKeyBase64: String): LiveData<Resource2<m_2>> {
        return object : NetworkBoundResource<m_2, m_2>(context) {

            override fun createSource(): LiveData<ApiResponse<m_2>> {
                return ApiHolder.service.getNfcUserCert(
                    AppSession.getToken(null),
                    UserCertParams(publicKeyBase64),
                    true
                )
            }

            override fun saveCallResult(headers: f_2?, item: m_2?) {
                userCertResult.value = item
            }

            override fun loadFromDb(): LiveData<m_2> {
                return userCertResult
            }
        }.asLiveData()

    }


    fun registerPush(context: Context, token: String, userId: String): LiveData<Resource2<m_2>> {
        return object : NetworkBoundResource<m_2, m_2>(context) {

            override fun createSource(): LiveData<ApiResponse<m_2>> {
                return ApiHolder.service.registerPushNotification(
                    AppSession.getToken(null),
                    PushNotificationParams(token, userId, "CUSTOMER_APP_ANDROID", "ANDROID")
                )
            }

            override fun loadFromDb(): LiveData<m_2> {
                return pushNotificationResult
            }

            override fun saveCallResult(headers: f_2?, item: m_2?) {
                pushNotificationResult.value = item
            }
        }.asLiveData()

    }

}
