/*
 * Sends NFC mobile-payment, user-certificate and push-registration requests and exposes each JSON
 * reply as LiveData wrapped in Resource2. Each method builds a NetworkBoundResource whose
 * createCall posts a params object with the session token, whose saveCallResult stores the raw
 * JSON in one of this class's MutableLiveData fields, and whose loadFromDb returns that field.
 * Nothing is parsed or cached in AppSession here; callers read the JSON themselves.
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
import com.telrotro.app.pojo.MobilePaymentParams
import com.telrotro.app.pojo.PushNotificationParams
import com.telrotro.app.pojo.UserCertParams
import com.google.gson.JsonElement
import okhttp3.Headers

class NfcPaymentRepository() {

    /**
     * Each holder keeps only the latest reply for its request type on this instance, so a second
     * call replaces the first.
     */
    private val pushNotificationResult = MutableLiveData<JsonElement>()

    private val nfcPaymentResult = MutableLiveData<JsonElement>()

    private val userCertResult = MutableLiveData<JsonElement>()

    private val mobilePaymentResult = MutableLiveData<JsonElement>()

    fun fetchMobilePayment(
        context: Context,
        mobilePaymentToken: String,
        geoId: String,
        userAccountId: String,
        roomId: String
    ): LiveData<Resource2<JsonElement>> {

        return object : NetworkBoundResource<JsonElement, JsonElement>(context) {

            override fun createCall(): LiveData<ApiResponse<JsonElement>> {
                // The four ids go into one MobilePaymentParams body; the trailing true is passed
                // through unchanged as the last argument.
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

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                mobilePaymentResult.value = item
            }

            override fun loadFromDb(): LiveData<JsonElement> {
                return mobilePaymentResult
            }

        }.asLiveData()
    }

    /**
     * The public key is sent exactly as given, already Base64 text; no encoding happens here.
     */
    fun fetchUserCert(context: Context, publicKeyBase64: String): LiveData<Resource2<JsonElement>> {
        return object : NetworkBoundResource<JsonElement, JsonElement>(context) {

            override fun createCall(): LiveData<ApiResponse<JsonElement>> {
                return ApiHolder.service.getNfcUserCert(
                    AppSession.getToken(null),
                    UserCertParams(publicKeyBase64),
                    true
                )
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                userCertResult.value = item
            }

            override fun loadFromDb(): LiveData<JsonElement> {
                return userCertResult
            }
        }.asLiveData()

    }


    fun registerPush(context: Context, token: String, userId: String): LiveData<Resource2<JsonElement>> {
        return object : NetworkBoundResource<JsonElement, JsonElement>(context) {

            override fun createCall(): LiveData<ApiResponse<JsonElement>> {
                // Besides token and userId, every registration built here carries the same two
                // fixed string literals.
                return ApiHolder.service.registerPushNotification(
                    AppSession.getToken(null),
                    PushNotificationParams(token, userId, "CUSTOMER_APP_ANDROID", "ANDROID")
                )
            }

            override fun loadFromDb(): LiveData<JsonElement> {
                return pushNotificationResult
            }

            /**
             * The reply overwrites pushNotificationResult even when item is null.
             */
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                pushNotificationResult.value = item
            }
        }.asLiveData()

    }

}
