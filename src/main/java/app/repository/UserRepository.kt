/*
 * Reads and changes a user's profile, accounts, promo redemptions, email verification and account
 * deletion through the API service, each exposed as LiveData of Resource2. Every method returns an
 * anonymous NetworkBoundResource whose createCall builds the request with
 * AppSession.getToken(null) and the given arguments. Its saveCallResult stores the response in a
 * MutableLiveData field that the same object's loadFromDb returns. Fields belong to the repository
 * instance, so calling a method again replaces the value left by its previous call.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources2.AppSession
import com.telrotro.app.models.Account
import com.telrotro.app.models.CampaignPromotion
import com.telrotro.app.models.User
import com.telrotro.app.pojo.PhoneParams
import com.telrotro.app.pojo.PromoCodeParams
import com.telrotro.app.pojo.UserProfileParams
import com.telrotro.app.pojo.VerifyEmailParams
import com.google.gson.JsonElement
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import okhttp3.Headers

class UserRepository {
    /**
     * Filled only by fetchUser; updateUserProfile writes updatedUser instead, so a profile update
     * does not change what fetchUser's source emits.
     */
    private val user = MutableLiveData<User?>()
    private val userAccounts = MutableLiveData<List<Account>?>()

    private val updatedUser = MutableLiveData<User?>()
    /**
     * The three JsonElement holders are shared across methods below: requestAccountDeletion writes
     * verifyEmailResult and verifyEmail writes accountDeletionResult, so each name holds the other
     * method's result.
     */
    private val accountDeletionResult = MutableLiveData<JsonElement?>()
    private val resendVerifyEmailResult = MutableLiveData<JsonElement?>()
    private val promoCodeResult = MutableLiveData<CampaignPromotion?>()
    private val verifyEmailResult = MutableLiveData<JsonElement?>()

    // MARK: - Fetch data
    fun fetchUser(context: Context, userId: String): LiveData<Resource2<User?>> {
        return object : NetworkBoundResource<User?,User?>(context) {
            override fun loadFromDb(): LiveData<User?> {
                return user
            }

            override fun createCall(): LiveData<ApiResponse<User?>> {
                // The token is read inside createCall, so it is the one current when the request
                // is built, not when fetchUser was called.
                return ApiHolder.service.getUser(AppSession.getToken(null), userId)
            }

            override fun saveCallResult(headers: Headers?, item: User?) {
                user.value = item
            }

        }.asLiveData()
    }

    fun fetchUserAccounts(context: Context, userId: String): LiveData<Resource2<List<Account>?>> {
        return object : NetworkBoundResource<List<Account>?, List<Account>?>(context) {

            override fun loadFromDb(): LiveData<List<Account>?> {
                return userAccounts
            }

            override fun createCall(): LiveData<ApiResponse<List<Account>?>> {
                return ApiHolder.service.getUserAccounts(AppSession.getToken(null), userId)
            }

            override fun saveCallResult(headers: Headers?, item: List<Account>?) {
                // A null item sets userAccounts to null rather than to an empty list, so observers
                // of this source must tell null and empty apart.
                userAccounts.value = item
            }

        }.asLiveData()
    }

    // MARK: - Insert data
    fun redeemPromoCode(context: Context, userId: String, promoCode: String, roomId:String): LiveData<Resource2<CampaignPromotion?>> {
        return object : NetworkBoundResource<CampaignPromotion?, CampaignPromotion?>(context) {

            override fun loadFromDb(): LiveData<CampaignPromotion?> {
                return promoCodeResult
            }

            override fun createCall(): LiveData<ApiResponse<CampaignPromotion?>> {
                // All three values go into the request body unchecked and untrimmed, so an empty
                // promoCode is sent as is.
                return ApiHolder.service.redeemPromoCode(AppSession.getToken(null), PromoCodeParams(userId, promoCode, roomId))
            }

            override fun saveCallResult(headers: Headers?, item: CampaignPromotion?) {
                promoCodeResult.value = item
            }

        }.asLiveData()
    }

    // MARK: - Update data
    fun updateUserProfile(context: Context, userId: String, firstName: String, lastName: String, email: String?,
                          universalOptOutSms: Boolean, universalOptOutEmail:Boolean,
                          phoneCountryCode: String, phoneAreaCode: String, phoneNumber: String?, locale: String): LiveData<Resource2<User?>> {
        return object : NetworkBoundResource<User?, User?>(context) {

            override fun loadFromDb(): LiveData<User?> {
                return updatedUser
            }

            override fun createCall(): LiveData<ApiResponse<User?>> {
                val emptyPhone = PhoneParams( null, null, null) ;
                // A null phoneNumber replaces the whole phone with three nulls and drops both
                // codes: phoneCountryCode "1", phoneAreaCode "555" and phoneNumber null send
                // PhoneParams(null, null, null). An empty phoneNumber is not null, so it is sent
                // together with both codes.
                val phone = if (phoneNumber != null) PhoneParams(phoneCountryCode, phoneAreaCode, phoneNumber) else emptyPhone;
                // userId is sent both as a path argument and inside UserProfileParams, and a null
                // email is passed through unchanged.
                return ApiHolder.service.updateUserProfile(AppSession.getToken(null), userId,
                    UserProfileParams( userId, firstName, lastName,
                        email, universalOptOutSms, universalOptOutEmail, phone,
                        locale))
            }

            override fun saveCallResult(headers: Headers?, item: User?) {
                updatedUser.value = item
            }

        }.asLiveData()
    }

    // MARK: - Delete data
    fun requestAccountDeletion(context: Context, userId: String): LiveData<Resource2<JsonElement?>> {
        return object : NetworkBoundResource<JsonElement?, JsonElement?>(context) {

            override fun loadFromDb(): LiveData<JsonElement?> {
                // Because verifyEmail uses accountDeletionResult, these two methods never share a
                // holder, so a result of one never shows up in the other's source.
                return verifyEmailResult;
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.requestAccountDeletion(AppSession.getToken(null), userId)
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                verifyEmailResult.value = item;
            }

        }.asLiveData()
    }


    fun verifyEmail(context: Context, userId: String, code: String): LiveData<Resource2<JsonElement?>> {
        return object : NetworkBoundResource<JsonElement?, JsonElement?>(context) {

            override fun loadFromDb(): LiveData<JsonElement?> {
                return accountDeletionResult
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                // VerifyEmailParams takes the code before the user id, the reverse of this
                // method's parameter order, and userId is also sent as a path argument.
                return ApiHolder.service.verifyEmail(AppSession.getToken(null), userId,
                    VerifyEmailParams(code, userId))
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                accountDeletionResult.value = item
            }

        }.asLiveData()
    }

    fun resendVerifyEmail(context: Context, userId: String): LiveData<Resource2<JsonElement?>> {
        return object : NetworkBoundResource<JsonElement?, JsonElement?>(context) {

            override fun loadFromDb(): LiveData<JsonElement?> {
                return resendVerifyEmailResult
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                // Only the token and userId are sent; the response is kept as a raw JsonElement in
                // resendVerifyEmailResult and is not parsed here.
                return ApiHolder.service.resendVerifyEmail(AppSession.getToken(null), userId)
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                resendVerifyEmailResult.value = item
            }

        }.asLiveData()
    }

}
