/*
 * Sends account requests (login, registration, password change and password reset) to
 * ApiHolder.service and keeps each result in a MutableLiveData owned by the repository. Every
 * method builds an anonymous NetworkBoundResource and returns its asLiveData(). Its createCall
 * issues the request, its saveCallResult writes the response into a field, and its loadFromDb
 * hands that same field back to the base class. Login and registration share one field, and both
 * store the auth token from the response headers, so each overwrites the other's result.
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
import app.util.AppUtils
import com.telrotro.app.models.User
import com.telrotro.app.pojo.ChangePasswordParams
import com.telrotro.app.pojo.LoginParams
import com.telrotro.app.pojo.RegisterCustomerParams
import com.telrotro.app.pojo.ResetPasswordParams
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Headers

class BalanceRepository {

    /**
     * Shared by login and register, so it holds whichever of them succeeded last. It lives as long
     * as the repository, so a stored user stays visible across calls until the next success
     * replaces it.
     */
    private val loginData = MutableLiveData<User>()
    private val resetPasswordData = MutableLiveData<JsonObject>()
    private val changePasswordData = MutableLiveData<User>()

    fun login(context: Context,
              email: String?,
              phoneInt: String?,
              phoneArea: String?,
              phoneNumber: String?,
              password: String,
              deviceToken: String): LiveData<Resource2<User>> {

        return object : NetworkBoundResource<User, User>(context) {

            override fun createCall(): LiveData<ApiResponse<User>> {
                return ApiHolder.service.login(
                    LoginParams(email, phoneInt, phoneArea, phoneNumber, password, deviceToken)
                )
            }

            override fun loadFromDb(): LiveData<User> {
                return loginData
            }

            override fun saveCallResult(headers: Headers?, item: User?) {
                // OkHttp header lookup ignores case and returns null when the header is absent,
                // and a null headers also yields null, so saveToken can receive null here.
                AppSession.saveToken(context, headers?.get("alliancels-auth-token"))
                // Assigning value is LiveData's setValue, which throws off the main thread, so the
                // base class must call saveCallResult on the main thread.
                loginData.value = item
            }
        }.asLiveData()
    }

    fun changePassword(context: Context,
                       userId: String,
                       currentPassword: String,
                       newPassword: String): LiveData<Resource2<User>> {

        return object : NetworkBoundResource<User, User>(context) {

            override fun createCall(): LiveData<ApiResponse<User>> {
                return ApiHolder.service.changePassword(
                    AppSession.getToken(null),
                    ChangePasswordParams(userId, currentPassword, newPassword)
                )
            }

            override fun loadFromDb(): LiveData<User> {
                return changePasswordData
            }

            override fun saveCallResult(headers: Headers?, item: User?) {
                changePasswordData.value = item
            }
        }.asLiveData()
    }

    fun register(context: Context,
                 firstName: String,
                 lastName: String,
                 email: String,
                 countryNameCode: String,
                 countryCode: String,
                 phone: String?,
                 password: String,
                 universalOptOutSms: Boolean,
                 universalOptOutEmail: Boolean,
                 deviceToken: String): LiveData<Resource2<User>> {

        return object : NetworkBoundResource<User, User>(context) {

            override fun createCall(): LiveData<ApiResponse<User>> {
                // The country code, area and number that are sent come from splitting phone using
                // countryNameCode. The destructured countryCode, not the parameter of that name,
                // is what goes into the request.
                val (
                    countryCode, area, number
                ) = AppUtils.splitPhoneNumber(phone, countryNameCode)

                return ApiHolder.service.registerCustomer(
                    RegisterCustomerParams(
                        firstName,
                        lastName,
                        email,
                        password,
                        countryCode,
                        area,
                        number,
                        universalOptOutSms,
                        universalOptOutEmail,
                        deviceToken
                    )
                )
            }

            override fun loadFromDb(): LiveData<User> {
                return loginData
            }

            override fun saveCallResult(headers: Headers?, item: User?) {
                // Same token handling as login, and it writes into loginData, so a registration
                // result replaces any user stored by login.
                AppSession.saveToken(context, headers?.get("alliancels-auth-token"))
                loginData.value = item
            }
        }.asLiveData()
    }

    fun resetPassword(context: Context,
                      email: String?,
                      phoneInt: String?,
                      phoneArea: String?,
                      phoneNumber: String?)
            : LiveData<Resource2<JsonObject>> {

        // The response arrives as a generic JsonElement but is exposed as a JsonObject, and the
        // narrowing happens in saveCallResult.
        return object : NetworkBoundResource<JsonObject, JsonElement>(context) {

            override fun createCall(): LiveData<ApiResponse<JsonElement>> {
                return ApiHolder.service.resetPassword(
                    "CUSTOMER_APP_ANDROID",
                    ResetPasswordParams(email, phoneInt, phoneArea, phoneNumber)
                )
            }

            override fun loadFromDb(): LiveData<JsonObject> {
                return resetPasswordData
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                // as? yields null for a JSON array, a primitive, JsonNull or a null item, so any
                // reply that is not an object leaves resetPasswordData holding null.
                resetPasswordData.value = item as? JsonObject
            }
        }.asLiveData()
    }
}
