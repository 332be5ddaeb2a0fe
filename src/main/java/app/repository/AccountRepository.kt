/*
 * Wraps each account and payment endpoint in its own NetworkBoundResource, so screens get one
 * LiveData of Resource2 per request. Every public method builds a fresh anonymous resource with
 * three parts: createCall sends the request with the session token, saveCallResult writes the
 * reply into one private MutableLiveData field, and loadFromDb returns that same field instead of
 * reading any database. The fields live as long as the repository instance, so a field still holds
 * the last reply when a later resource reads it through loadFromDb. Two methods share the payments
 * form field and two others share the Stripe data field. Replies typed as JsonElement are narrowed
 * to JsonObject, and any other shape becomes null.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telrotro.app.models.Account
import com.telrotro.app.models.AccountReplenishmentDefault
import com.telrotro.app.models.PaymentMethod2
import com.telrotro.app.models.SubAccount
import com.telrotro.app.models.Transaction
import com.telrotro.app.pojo.AccountCreditParams
import com.telrotro.app.pojo.CbordParams
import com.telrotro.app.pojo.DefaultPaymentMethodParams
import com.telrotro.app.pojo.DefaultReplenishmentParams
import com.telrotro.app.pojo.EmailAccountTransactionParams
import com.telrotro.app.pojo.PaymentMethodParams
import com.telrotro.app.pojo.StripeIntentParams
import com.telrotro.app.pojo.StripeKeyData
import com.telrotro.app.pojo.StripeKeyParams
import com.telrotro.app.pojo.TouchNetParams
import com.telrotro.app.pojo.TransactParams
import com.telrotro.app.pojo.UserMembershipAddParams
import com.telrotro.app.pojo.UserMembershipGroup
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import config.SocketConfig
import app.managers.WebSocketManager
import moe.banana.jsonapi2.Document
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import okhttp3.Headers
import app.resources2.AppSession
import app.util.AppUtils
import java.io.IOException
import java.util.TimeZone

/**
 * Runs account and payment requests and keeps the latest result of each as LiveData.
 */
class AccountRepository {

    /**
     * Holds the list of Account objects from getAccountTransactions. Each reply replaces it whole,
     * including with null.
     */
    private val transactions: MutableLiveData<List<Account>?> = MutableLiveData()

    private val account: MutableLiveData<Account?> = MutableLiveData()
    private val linkedAccount: MutableLiveData<Account?> = MutableLiveData()
    /**
     * Written only by getSubAccount, with the reply stored as received.
     */
    private val subAccount: MutableLiveData<SubAccount?> = MutableLiveData()

    /**
     * Written only by getAccountPaymentMethods after JSON:API parsing. A parse failure leaves the
     * previous list in place.
     */
    private val paymentMethods: MutableLiveData<List<PaymentMethod2>?> = MutableLiveData()

    /**
     * Shared by getAccountPaymentsForm and getPayeezyPaymentsForm, so whichever reply was saved
     * last is what both resources see through loadFromDb.
     */
    private val paymentsForm: MutableLiveData<String?> = MutableLiveData()

    private val addCredit: MutableLiveData<Transaction?> = MutableLiveData()
    /**
     * Filled by addCreditPlacetoPay, and set to null when that reply is not a JSON object.
     */
    private val addCreditPlanetoPay: MutableLiveData<JsonObject?> = MutableLiveData()

    private val atrium: MutableLiveData<String?> = MutableLiveData()

    private val addPaymentMethod: MutableLiveData<PaymentMethod2?> = MutableLiveData()
    /**
     * Kept apart from addPaymentMethod's field, so adding a method and making one the default
     * never overwrite each other's result.
     */
    private val setPaymentMethodDefault: MutableLiveData<PaymentMethod2?> = MutableLiveData()
    private val removePaymentMethod: MutableLiveData<JsonObject?> = MutableLiveData()

    private val replenishmentDefaults: MutableLiveData<AccountReplenishmentDefault?> = MutableLiveData()
    /**
     * Reading and setting replenishment defaults use separate fields, so a successful set does not
     * change the value that getReplenishmentDefaults exposes.
     */
    private val setReplenishmentDefaults: MutableLiveData<AccountReplenishmentDefault?> = MutableLiveData()

    private val joinedGroup: MutableLiveData<UserMembershipGroup?> = MutableLiveData()
    private val removeMembershipGroup: MutableLiveData<JsonObject?> = MutableLiveData()
    /**
     * Replaced only when the membership reply is non-null, so a null reply keeps the previous
     * array.
     */
    private val membershipGroups: MutableLiveData<Array<UserMembershipGroup>?> = MutableLiveData()

    private val communityGroups: MutableLiveData<JsonArray?> = MutableLiveData()

    private val emailTransaction: MutableLiveData<JsonObject?> = MutableLiveData()

    private val connectAccount: MutableLiveData<JsonObject?> = MutableLiveData()

    private val linkCbordAccount: MutableLiveData<JsonObject?> = MutableLiveData()
    private val linkTransactAccount: MutableLiveData<JsonObject?> = MutableLiveData()

    private val unlinkAuxFundsAccount: MutableLiveData<JsonObject?> = MutableLiveData()

    /**
     * Shared by getStripePaymentIntent and getStripeKeys. Whichever of the two saved last decides
     * what both resources read back.
     */
    private val stripeConfig: MutableLiveData<StripeKeyData?> = MutableLiveData()

    private val qrShortcode: MutableLiveData<JsonObject?> = MutableLiveData()

    /**
     * The call returns the body as a plain String, and saveCallResult parses it itself with the
     * Moshi adapter for Document before storing the list.
     */
    fun getAccountPaymentMethods(context: Context, accountId: String): LiveData<Resource2<List<PaymentMethod2>?>> {
        return object : NetworkBoundResource<List<PaymentMethod2>?, String?>(context) {

            override fun saveCallResult(headers: Headers?, item: String?) {
                // A null body stores null. The cast to List<PaymentMethod2> is unchecked, so
                // element types are only checked when a reader uses them.
                try {
                    // The response is a JSON:API document; its array form is the payment method list
                    paymentMethods.value = (if (item != null) ApiHolder.moshi.adapter(Document::class.java).fromJson(item)?.asArrayDocument() else null) as List<PaymentMethod2>?
                } catch (e: IOException) {
                    // Only this label is reported. The exception is not passed on, and the field
                    // keeps its earlier value.
                    AppUtils.reportError("fromJson(List<PyamentMethod>)")
                }
            }

            override fun loadFromDb(): LiveData<List<PaymentMethod2>?> {
                // Returns the in-memory field, so the cached list lasts only as long as this
                // repository object.
                return paymentMethods
            }

            override fun createCall(): LiveData<ApiResponse<String?>> {
                // The session token is read inside createCall, so it reflects the session at the
                // moment the request is built, not when the method was called.
                return ApiHolder.service.getAccountPaymentMethods(AppSession.getToken(null), accountId)
            }
        }.asLiveData()
    }

    /**
     * Requests the account's payments form as a string. isOneTime, amount and geoBoundaryId may
     * each be null and are passed through unchanged, next to the fixed platform value "android".
     */
    fun getAccountPaymentsForm(context: Context, accountId: String, isOneTime: Boolean?, amount: Int?, geoBoundaryId: String?): LiveData<Resource2<String?>> {
        return object : NetworkBoundResource<String?, String?>(context) {
            override fun saveCallResult(headers: Headers?, item: String?) {
                // Writes the shared paymentsForm field, the same one that getPayeezyPaymentsForm
                // fills.
                paymentsForm.value = item
            }

            override fun loadFromDb(): LiveData<String?> {
                return paymentsForm
            }

            override fun createCall(): LiveData<ApiResponse<String?>> {
                val api = ApiHolder.service
                // The web socket token is sent only when this flow uses the socket
                var socketId: String? = null
                // When the flag is off, socketId stays null and the request carries no connection
                // token.
                if (SocketConfig.isPaymentsFormSocketEnabled()) {
                    socketId = WebSocketManager.getInstance().getConnectionToken()
                }
                return api.getAccountPaymentsForm(AppSession.getToken(null), accountId, "android", isOneTime, amount, geoBoundaryId, socketId)
            }
        }.asLiveData()
    }

    /**
     * Lists transactions for a user within an organization and geo boundary. The reply is already
     * typed as a list of Account and is stored without conversion.
     */
    fun getAccountTransactions(context: Context, userId: String, organizationId: String, geoBoundaryId: String): LiveData<Resource2<List<Account>?>> {
        return object : NetworkBoundResource<List<Account>?, List<Account>?>(context) {

            override fun saveCallResult(headers: Headers?, item: List<Account>?) {
                transactions.value = item
            }

            override fun loadFromDb(): LiveData<List<Account>?> {
                return transactions
            }

            override fun createCall(): LiveData<ApiResponse<List<Account>?>> {
                // The fixed string "account-transactions" is passed as the last argument, after
                // the token and the three ids.
                return ApiHolder.service.getAccountTransactions(AppSession.getToken(null), userId, organizationId, geoBoundaryId, "account-transactions")
            }
        }.asLiveData()
    }

    /**
     * Fetches a string for the account and keeps it in atrium without parsing.
     */
    fun getAtrium(context: Context, accountId: String): LiveData<Resource2<String?>> {
        return object : NetworkBoundResource<String?, String?>(context) {
            override fun saveCallResult(headers: Headers?, item: String?) {
                atrium.value = item
            }

            override fun loadFromDb(): LiveData<String?> {
                return atrium
            }

            override fun createCall(): LiveData<ApiResponse<String?>> {
                return ApiHolder.service.getAtrium(AppSession.getToken(null), accountId)
            }
        }.asLiveData()
    }

    /**
     * The community groups array is stored raw. Unlike membership groups, its elements are not
     * turned into model objects.
     */
    fun getCommunityGroups(context: Context, orgId: String): LiveData<Resource2<JsonArray?>> {
        return object : NetworkBoundResource<JsonArray?, JsonArray?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonArray?) {
                communityGroups.value = item
            }

            override fun loadFromDb(): LiveData<JsonArray?> {
                return communityGroups
            }

            override fun createCall(): LiveData<ApiResponse<JsonArray?>> {
                return ApiHolder.service.getCommunityGroups(AppSession.getToken(null), orgId)
            }
        }.asLiveData()
    }

    /**
     * Follows the same flow as getAccountPaymentsForm but uses another endpoint and sends no
     * socket token. Because the two share paymentsForm, running both leaves whichever reply was
     * saved last.
     */
    fun getPayeezyPaymentsForm(context: Context, accountId: String): LiveData<Resource2<String?>> {
        return object : NetworkBoundResource<String?, String?>(context) {
            override fun saveCallResult(headers: Headers?, item: String?) {
                paymentsForm.value = item
            }

            override fun loadFromDb(): LiveData<String?> {
                return paymentsForm
            }

            override fun createCall(): LiveData<ApiResponse<String?>> {
                return ApiHolder.service.getPayeezyPaymentsForm(AppSession.getToken(null), accountId)
            }
        }.asLiveData()
    }

    /**
     * Reads the replenishment defaults for an account and geo boundary into replenishmentDefaults.
     * setReplenishmentDefaults never writes this field.
     */
    fun getReplenishmentDefaults(context: Context, accountId: String, geoBoundaryId: String): LiveData<Resource2<AccountReplenishmentDefault?>> {
        return object : NetworkBoundResource<AccountReplenishmentDefault?, AccountReplenishmentDefault?>(context) {
            override fun saveCallResult(headers: Headers?, item: AccountReplenishmentDefault?) {
                replenishmentDefaults.value = item
            }

            override fun loadFromDb(): LiveData<AccountReplenishmentDefault?> {
                return replenishmentDefaults
            }

            override fun createCall(): LiveData<ApiResponse<AccountReplenishmentDefault?>> {
                return ApiHolder.service.getReplenishmentDefaults(AppSession.getToken(null), accountId, geoBoundaryId)
            }
        }.asLiveData()
    }

    /**
     * Sends the amount and the list of payment method types together in one StripeIntentParams
     * body. The reply overwrites stripeConfig, which getStripeKeys also writes.
     */
    fun getStripePaymentIntent(context: Context, amount: Int, types: List<String>): LiveData<Resource2<StripeKeyData?>> {
        return object : NetworkBoundResource<StripeKeyData?, StripeKeyData?>(context) {
            override fun saveCallResult(headers: Headers?, item: StripeKeyData?) {
                stripeConfig.value = item
            }

            override fun loadFromDb(): LiveData<StripeKeyData?> {
                return stripeConfig
            }

            override fun createCall(): LiveData<ApiResponse<StripeKeyData?>> {
                return ApiHolder.service.getStripePaymentIntent(AppSession.getToken(null), StripeIntentParams(amount, types))
            }
        }.asLiveData()
    }

    /**
     * Sends the user nonce wrapped in StripeKeyParams and stores the returned StripeKeyData in the
     * field shared with getStripePaymentIntent.
     */
    fun getStripeKeys(context: Context, userNonce: String): LiveData<Resource2<StripeKeyData?>> {
        return object : NetworkBoundResource<StripeKeyData?, StripeKeyData?>(context) {
            override fun saveCallResult(headers: Headers?, item: StripeKeyData?) {
                stripeConfig.value = item
            }

            override fun loadFromDb(): LiveData<StripeKeyData?> {
                return stripeConfig
            }

            override fun createCall(): LiveData<ApiResponse<StripeKeyData?>> {
                return ApiHolder.service.getStripeKeys(AppSession.getToken(null), StripeKeyParams(userNonce))
            }
        }.asLiveData()
    }

    /**
     * Fetches the sub account for an account and geo boundary and stores it as received.
     */
    fun getSubAccount(context: Context, accountId: String, geoBoundaryId: String): LiveData<Resource2<SubAccount?>> {
        return object : NetworkBoundResource<SubAccount?, SubAccount?>(context) {
            override fun saveCallResult(headers: Headers?, item: SubAccount?) {
                subAccount.value = item
            }

            override fun loadFromDb(): LiveData<SubAccount?> {
                return subAccount
            }

            override fun createCall(): LiveData<ApiResponse<SubAccount?>> {
                return ApiHolder.service.getSubAccount(AppSession.getToken(null), accountId, geoBoundaryId)
            }
        }.asLiveData()
    }

    /**
     * The endpoint returns a raw JsonArray, which saveCallResult turns into an array of
     * UserMembershipGroup. That is why the resource's result type differs from the call's type.
     */
    fun getUserMembershipGroups(context: Context, userId: String, orgId: String): LiveData<Resource2<Array<UserMembershipGroup>?>> {
        return object : NetworkBoundResource<Array<UserMembershipGroup>?, JsonArray?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonArray?) {
                // Every element must be a JSON object, because the hard cast throws
                // ClassCastException otherwise. A reply of three objects gives an array of three
                // groups in the same order.
                if (item != null) {
                    membershipGroups.value = item.map {
                        UserMembershipGroup.fromJson(it as JsonObject)
                    }.toTypedArray()
                }
            }

            override fun loadFromDb(): LiveData<Array<UserMembershipGroup>?> {
                return membershipGroups
            }

            override fun createCall(): LiveData<ApiResponse<JsonArray?>> {
                return ApiHolder.service.getUserMembershipGroups(AppSession.getToken(null), userId, orgId)
            }
        }.asLiveData()
    }

    /**
     * Takes no id, so the user is identified only through the session token.
     */
    fun getUserShortcodeForQrPayment(context: Context): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                // A reply that is not an object, such as an array or JSON null, is stored as null
                // instead of raising an error.
                qrShortcode.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return qrShortcode
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.getUserShortcodeForQrPayment(AppSession.getToken(null))
            }
        }.asLiveData()
    }

    /**
     * Sends the username and password in a TouchNetParams body for the given account. The reply
     * object goes into connectAccount.
     */
    fun connectTouchNetAccount(context: Context, accountId: String, username: String, password: String): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                connectAccount.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return connectAccount
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.connectTouchNetAccount(AppSession.getToken(null), accountId, TouchNetParams(username, password))
            }
        }.asLiveData()
    }

    /**
     * Sends the transaction id with the device's default time zone id, for example "Europe/Paris",
     * wrapped in EmailAccountTransactionParams.
     */
    fun emailAccountTransaction(context: Context, accountTransactionId: String): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                emailTransaction.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return emailTransaction
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.emailAccountTransaction(AppSession.getToken(null), accountTransactionId, EmailAccountTransactionParams(TimeZone.getDefault().id))
            }
        }.asLiveData()
    }

    /**
     * Builds UserMembershipAddParams from groupName and userId, while orgId is passed as its own
     * argument.
     */
    fun joinUserMembershipGroup(context: Context, userId: String, orgId: String, groupName: String): LiveData<Resource2<UserMembershipGroup?>> {
        return object : NetworkBoundResource<UserMembershipGroup?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                if (item != null) {
                    // asJsonObject throws IllegalStateException if the reply is not an object. A
                    // null reply leaves joinedGroup unchanged.
                    joinedGroup.value = UserMembershipGroup.fromJson(item.asJsonObject)
                }
            }

            override fun loadFromDb(): LiveData<UserMembershipGroup?> {
                return joinedGroup
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.joinUserMembershipGroup(AppSession.getToken(null), orgId, UserMembershipAddParams(groupName, userId))
            }
        }.asLiveData()
    }

    /**
     * Wraps the token in CbordParams for the given account. A reply that is not an object stores
     * null.
     */
    fun linkCbordAccount(context: Context, accountId: String, token: String): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                linkCbordAccount.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return linkCbordAccount
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.linkCbordAccount(AppSession.getToken(null), accountId, CbordParams(token))
            }
        }.asLiveData()
    }

    /**
     * The xml string is wrapped unchanged in TransactParams and sent with the account id.
     */
    fun linkTransactAccount(context: Context, accountId: String, xml: String): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                linkTransactAccount.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return linkTransactAccount
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.linkTransactAccount(AppSession.getToken(null), accountId, TransactParams(xml))
            }
        }.asLiveData()
    }

    /**
     * The call is typed as JsonObject directly, unlike most JSON replies in this class, so
     * saveCallResult stores the reply without a cast.
     */
    fun removePaymentMethod(context: Context, paymentMethodId: String): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonObject?>(context) {

            override fun saveCallResult(headers: Headers?, item: JsonObject?) {
                removePaymentMethod.value = item
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return removePaymentMethod
            }

            override fun createCall(): LiveData<ApiResponse<JsonObject?>> {
                return ApiHolder.service.removePaymentMethod(AppSession.getToken(null), paymentMethodId)
            }
        }.asLiveData()
    }

    /**
     * groupId is an Int here, while userId and orgId are strings. The reply is narrowed to
     * JsonObject like the other JSON replies.
     */
    fun removeUserMembershipGroup(context: Context, userId: String, orgId: String, groupId: Int): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                removeMembershipGroup.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return removeMembershipGroup
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.removeUserMembershipGroup(AppSession.getToken(null), userId, orgId, groupId)
            }
        }.asLiveData()
    }

    /**
     * The caller builds DefaultPaymentMethodParams. The returned method goes into its own field,
     * not into paymentMethods, so the fetched list stays as it was until it is fetched again.
     */
    fun setPaymentMethodDefault(context: Context, paymentMethodId: String, defaultPaymentMethodParams: DefaultPaymentMethodParams): LiveData<Resource2<PaymentMethod2?>> {
        return object : NetworkBoundResource<PaymentMethod2?, PaymentMethod2?>(context) {
            override fun saveCallResult(headers: Headers?, item: PaymentMethod2?) {
                setPaymentMethodDefault.value = item
            }

            override fun loadFromDb(): LiveData<PaymentMethod2?> {
                return setPaymentMethodDefault
            }

            override fun createCall(): LiveData<ApiResponse<PaymentMethod2?>> {
                return ApiHolder.service.setPaymentMethodDefault(AppSession.getToken(null), paymentMethodId, defaultPaymentMethodParams)
            }
        }.asLiveData()
    }

    /**
     * The result goes into its own field, so the field that getReplenishmentDefaults reads keeps
     * the old defaults until they are fetched again.
     */
    fun setReplenishmentDefaults(context: Context, accountId: String, params: DefaultReplenishmentParams): LiveData<Resource2<AccountReplenishmentDefault?>> {
        return object : NetworkBoundResource<AccountReplenishmentDefault?, AccountReplenishmentDefault?>(context) {
            override fun saveCallResult(headers: Headers?, item: AccountReplenishmentDefault?) {
                setReplenishmentDefaults.value = item
            }

            override fun loadFromDb(): LiveData<AccountReplenishmentDefault?> {
                return setReplenishmentDefaults
            }

            override fun createCall(): LiveData<ApiResponse<AccountReplenishmentDefault?>> {
                return ApiHolder.service.setReplenishmentDefaults(AppSession.getToken(null), accountId, params)
            }
        }.asLiveData()
    }

    /**
     * Unlinks the account by id alone. A reply that is not an object stores null.
     */
    fun unlinkAuxFundsAccount(context: Context, accountId: String): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                unlinkAuxFundsAccount.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return unlinkAuxFundsAccount
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.unlinkAuxFundsAccount(AppSession.getToken(null), accountId)
            }
        }.asLiveData()
    }

    /**
     * Posts a credit request for the account. stripeToken is required, while the payment method,
     * intent, 3DS flag, return URL, solvilix token, CVV and device info may each be null.
     */
    fun addCredit(
            context: Context,
            accountId: String,
            amount: Int,
            paymentMethodId: String?,
            stripeToken: String,
            stripePaymentIntent: String?,
            isStripe3DSCompatible: Boolean?,
            returnUrl: String?,
            solvilixToken: String?,
            geoBoundaryId: String,
            userId: String,
            userAccountId: String,
            cvv: String?,
            deviceInfo: String?): LiveData<Resource2<Transaction?>> {
        return object : NetworkBoundResource<Transaction?, Transaction?>(context) {
            override fun saveCallResult(headers: Headers?, item: Transaction?) {
                addCredit.value = item
            }

            override fun loadFromDb(): LiveData<Transaction?> {
                return addCredit
            }

            override fun createCall(): LiveData<ApiResponse<Transaction?>> {
                // The positional AccountCreditParams puts userAccountId first and fixes the
                // description to "add credit". Thirteen arguments are given, so the trailing
                // socket slot keeps its default.
                return ApiHolder.service.addCredit(AppSession.getToken(null), accountId, AccountCreditParams(userAccountId, amount, paymentMethodId, stripeToken, stripePaymentIntent, isStripe3DSCompatible, returnUrl, solvilixToken, geoBoundaryId, userId, cvv, "add credit", deviceInfo))
            }
        }.asLiveData()
    }

    /**
     * Uses the same request shape as addCredit for a flow that needs only a payment method id.
     */
    fun addCreditPlacetoPay(
            context: Context,
            accountId: String,
            amount: Int,
            paymentMethodId: String,
            geoBoundaryId: String,
            userId: String,
            userAccountId: String): LiveData<Resource2<JsonObject?>> {
        return object : NetworkBoundResource<JsonObject?, JsonElement?>(context) {
            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                addCreditPlanetoPay.value = item as? JsonObject
            }

            override fun loadFromDb(): LiveData<JsonObject?> {
                return addCreditPlanetoPay
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                // The web socket token is sent only when this flow uses the socket
                var socketId: String? = null
                if (SocketConfig.isPlaceToPaySocketEnabled()) {
                    socketId = WebSocketManager.getInstance().getConnectionToken()
                }
                // The Stripe token goes out as an empty string and the other card, redirect and
                // device fields as null. The final argument carries the socket token, which is
                // null when the flag is off; this is the only AccountCreditParams here that fills
                // that slot.
                return ApiHolder.service.addCreditPlacetoPay(AppSession.getToken(null), accountId, AccountCreditParams(userAccountId, amount, paymentMethodId, "", null, null, null, null, geoBoundaryId, userId, null, "add credit", null, socketId))
            }
        }.asLiveData()
    }

    /**
     * The caller builds PaymentMethodParams. The created method goes into addPaymentMethod and is
     * not appended to the paymentMethods list.
     */
    fun addPaymentMethod(context: Context, accountId: String, paymentMethodParams: PaymentMethodParams): LiveData<Resource2<PaymentMethod2?>> {
        return object : NetworkBoundResource<PaymentMethod2?, PaymentMethod2?>(context) {
            override fun saveCallResult(headers: Headers?, item: PaymentMethod2?) {
                addPaymentMethod.value = item
            }

            override fun loadFromDb(): LiveData<PaymentMethod2?> {
                return addPaymentMethod
            }

            override fun createCall(): LiveData<ApiResponse<PaymentMethod2?>> {
                return ApiHolder.service.addPaymentMethod(AppSession.getToken(null), accountId, paymentMethodParams)
            }
        }.asLiveData()
    }
}
