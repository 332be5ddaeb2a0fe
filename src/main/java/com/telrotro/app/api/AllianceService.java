/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. Retrofit
 * builds an implementation that turns each method call into one request, built from that method's
 * annotations. Each method returns LiveData wrapping an ApiResponse, so callers observe the result
 * instead of blocking; that return type relies on a matching call adapter on the Retrofit
 * instance. The interface holds no state, so every authenticated call passes the session token
 * itself as the alliancels-auth-token header; only login, registration, password reset and the SMS
 * country list go without it. Relative paths resolve against the base URL, argument values fill
 * the braces, and @Query values are appended after any fixed query already written into a path.
 */
package com.telrotro.app.api;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.Account;
import com.telrotro.app.models.AccountReplenishmentDefault;
import com.telrotro.app.models.CampaignPromotion;
import com.telrotro.app.models.CountryListResponse;
import com.telrotro.app.models.MachineCommand;
import com.telrotro.app.models.MachineCycle;
import com.telrotro.app.models.MachineRewards;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.Subscription;
import com.telrotro.app.models.Transaction;
import com.telrotro.app.models.User;
import com.telrotro.app.models.Application2;
import com.telrotro.app.pojo.AccountCreditParams;
import com.telrotro.app.pojo.AccountReplenishParams;
import com.telrotro.app.pojo.CampaignParams;
import com.telrotro.app.pojo.CbordParams;
import com.telrotro.app.pojo.ChangePasswordParams;
import com.telrotro.app.pojo.CustomerGeoBoundaryParams;
import com.telrotro.app.pojo.DefaultPaymentMethodParams;
import com.telrotro.app.pojo.DefaultReplenishmentParams;
import com.telrotro.app.pojo.EmailAccountTransactionParams;
import com.telrotro.app.pojo.ForceLogoutParams;
import com.telrotro.app.pojo.GetPriceParams;
import com.telrotro.app.pojo.LoginParams;
import com.telrotro.app.pojo.MailboxNotificationParams;
import com.telrotro.app.pojo.MobilePaymentParams;
import com.telrotro.app.pojo.PaymentMethodParams;
import com.telrotro.app.pojo.PhoneNumberCodeParams;
import com.telrotro.app.pojo.PhoneNumberParams;
import com.telrotro.app.pojo.PhoneNumberWithVerifyParams;
import com.telrotro.app.pojo.PromoCodeParams;
import com.telrotro.app.pojo.PushNotificationParams;
import com.telrotro.app.pojo.RegisterCustomerParams;
import com.telrotro.app.pojo.RemoteVendParams;
import com.telrotro.app.pojo.RemoveCustomerGeoBoundaryParams;
import com.telrotro.app.pojo.ResetPasswordParams;
import com.telrotro.app.pojo.SetCycleParams;
import com.telrotro.app.pojo.StripeIntentParams;
import com.telrotro.app.pojo.StripeKeyData;
import com.telrotro.app.pojo.StripeKeyParams;
import com.telrotro.app.pojo.SubscriptionParams;
import com.telrotro.app.pojo.TouchNetParams;
import com.telrotro.app.pojo.TransactParams;
import com.telrotro.app.pojo.UserCertParams;
import com.telrotro.app.pojo.UserMachineParams;
import com.telrotro.app.pojo.UserMembershipAddParams;
import com.telrotro.app.pojo.UserProfileParams;
import com.telrotro.app.pojo.VerifyEmailParams;
import com.telrotro.app.pojo.VtmSessionParams;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Several methods share one path and differ only by HTTP method, query key or parameters. The type
 * argument of ApiResponse decides how each reply body is read, so two methods can send the same
 * request yet yield different types.
 */
public interface AllianceService {

    /**
     * The include=all query is part of the relative URL, so it is sent on every call; userId is
     * URL-encoded into its path segment.
     */
    @GET("users/{userId}?include=all")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<User>> getUser(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId);

    /**
     * Same path as getUserRoomMachines further down, but with no roomId query, so the request is
     * never narrowed to a room; each list element is read as a User.
     */
    @GET("users/{userId}/machines")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<User>>> getUserMachines(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId);

    /**
     * POST on the same path that getUserMachines reads; the UserMachineParams body is serialized
     * by the configured converter, and the reply is read as a single User.
     */
    @Headers("Content-Type: application/json")
    @POST("users/{userId}/machines")
    LiveData<ApiResponse<User>> assignUserMachine(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Body UserMachineParams params);

    /**
     * The sub-accounts include is fixed here, while getAccountTransactions below hits the same
     * path and takes include from its caller.
     */
    @GET("users/{userId}/accounts?include=sub-accounts")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<Account>>> getUserAccounts(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId);

    /**
     * Reads one account with its sub-accounts; updateAccount near the end writes this same
     * resource with a PUT.
     */
    @GET("accounts/{accountId}?include=sub-accounts")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<Account>> getAccount(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId);

    @GET("users/{userId}/accounts")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<Account>>> getAccountTransactions(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Query("organizationId") String organizationId, @Query("geoBoundaryId") String geoBoundaryId, @Query("include") String include);

    /**
     * The reply is kept as a plain String rather than mapped to PaymentMethod2, so any parsing is
     * left to the caller.
     */
    @GET("accounts/{accountId}/paymentMethods")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<String>> getAccountPaymentMethods(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId);

    /**
     * The optional arguments are boxed types, so each null is dropped from the URL. Example:
     * isOneTime true, amount 500 and the rest null give ?isOneTime=true&amount=500. This GET
     * declares a text/html Content-Type even though it sends no body.
     */
    @GET("accounts/{accountId}/paymentsForm")
    @Headers("Content-Type: text/html")
    LiveData<ApiResponse<String>> getAccountPaymentsForm(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Query("deviceType") String deviceType, @Query("isOneTime") Boolean isOneTime, @Query("amount") Integer amount, @Query("geoBoundaryId") String geoBoundaryId, @Query("connectionToken") String connectionToken);

    /**
     * Takes no token, so it can run before login; raw=true is fixed in the path.
     */
    @GET("sms/enabled-countries?raw=true")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<CountryListResponse>> getSMSCountryCodes();

    /**
     * Balance read for one account, scoped by an optional geoBoundaryId query; the reply is mapped
     * to SubAccount.
     */
    @GET("accounts/{accountId}/balance")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<SubAccount>> getSubAccount(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Query("geoBoundaryId") String geoBoundaryId);

    /**
     * Posts the credit request and maps the reply to a Transaction; addCreditPlacetoPay below
     * sends an identical request.
     */
    @Headers("Content-Type: application/json")
    @POST("accounts/{accountId}/addCredit")
    LiveData<ApiResponse<Transaction>> addCredit(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body AccountCreditParams params);

    /**
     * Same method, path and body as addCredit; only the reply handling differs, kept as an untyped
     * JsonElement so the caller inspects its shape itself.
     */
    @Headers("Content-Type: application/json")
    @POST("accounts/{accountId}/addCredit")
    LiveData<ApiResponse<JsonElement>> addCreditPlacetoPay(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body AccountCreditParams params);

    /**
     * This link call, connectTouchNetAccount and linkCbordAccount each post their own params type
     * under accounts/{accountId}/<provider>/link and return raw JSON rather than a model.
     */
    @Headers("Content-Type: application/json")
    @POST("accounts/{accountId}/transact/link")
    LiveData<ApiResponse<JsonElement>> linkTransactAccount(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body TransactParams params);

    @Headers("Content-Type: application/json")
    @POST("accounts/{accountId}/touchnet/link")
    LiveData<ApiResponse<JsonElement>> connectTouchNetAccount(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body TouchNetParams params);

    /**
     * The second argument, though named accountId, fills the {vtmId} segment; connectionToken is
     * appended as a query next to the JSON body and is omitted when null.
     */
    @Headers("Content-Type: application/json")
    @POST("vtm/{vtmId}/session")
    LiveData<ApiResponse<JsonElement>> createVtmSession(@Header("alliancels-auth-token") String authToken, @Path("vtmId") String accountId, @Body VtmSessionParams params, @Query("connectionToken") String connectionToken);

    @DELETE("accounts/{accountId}/auxFunds")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonElement>> unlinkAuxFundsAccount(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId);

    @Headers("Content-Type: application/json")
    @POST("accounts/{accountId}/cbord/link")
    LiveData<ApiResponse<JsonElement>>  linkCbordAccount(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body CbordParams params);

    /**
     * POST on the same path that getAccountPaymentMethods reads with GET; the reply is mapped to a
     * single PaymentMethod2.
     */
    @Headers("Content-Type: application/json")
    @POST("accounts/{accountId}/paymentMethods")
    LiveData<ApiResponse<PaymentMethod2>> addPaymentMethod(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body PaymentMethodParams params);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path part of the
     * base URL; hasBody is left false, so no body is sent.
     */
    @HTTP(method = "DELETE", path = "/paymentMethods/{paymentMethodId}")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonObject>> removePaymentMethod(@Header("alliancels-auth-token") String authToken, @Path("paymentMethodId") String paymentMethodId);

    /**
     * Written without a leading slash, so unlike removePaymentMethod this resolves under the base
     * URL's path; the body selects the default setting.
     */
    @Headers("Content-Type: application/json")
    @PUT("paymentMethods/{paymentMethodId}")
    LiveData<ApiResponse<PaymentMethod2>> setPaymentMethodDefault(@Header("alliancels-auth-token") String authToken, @Path("paymentMethodId") String paymentMethodId, @Body DefaultPaymentMethodParams params);

    /**
     * Both lookup keys are optional queries, so a caller may send machineNumber, machineId or
     * both; a null one is left out of the URL.
     */
    @GET("rooms/{roomId}/machinesMobile")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<Machine>> getRoomMachine(@Header("alliancels-auth-token") String authToken, @Path("roomId") String roomId, @Query("machineNumber") String machineNumber, @Query("machineId") String machineId);

    /**
     * Unlike getRoomMachine this uses the plain machines path, takes no lookup query and reads a
     * list.
     */
    @GET("rooms/{roomId}/machines")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<Machine>>> getRoomMachines(@Header("alliancels-auth-token") String authToken, @Path("roomId") String roomId);

    @GET("organizations/{organizationId}/users/{userId}/groups?raw=true")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonArray>> getUserMembershipGroups(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Path("organizationId") String organizationId);

    /**
     * The group to join travels in the UserMembershipAddParams body; only the organization is in
     * the path.
     */
    @Headers("Content-Type: application/json")
    @POST("organizations/{organizationId}/groups/join?raw=true")
    LiveData<ApiResponse<JsonElement>> joinUserMembershipGroup(@Header("alliancels-auth-token") String authToken, @Path("organizationId") String organizationId, @Body UserMembershipAddParams params);

    @GET("organizations/{organizationId}/groups?raw=true")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonArray>> getCommunityGroups(@Header("alliancels-auth-token") String authToken, @Path("organizationId") String organizationId);

    /**
     * The int groupId becomes text through its string form, e.g. 12 gives .../groups/12?raw=true;
     * Java ints cannot be null, so this segment is always filled.
     */
    @DELETE("organizations/{organizationId}/users/{userId}/groups/{groupId}?raw=true")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonElement>> removeUserMembershipGroup(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Path("organizationId") String organizationId, @Path("groupId") int groupId);

    @GET("geoBoundaries/{geoBoundaryId}")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<Organization>> getGeoBoundary(@Header("alliancels-auth-token") String authToken, @Path("geoBoundaryId") String geoBoundaryId);

    /**
     * With a null organizationId the query is dropped and the request carries no filter at all.
     */
    @GET("accountCreditValues")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonElement>> getAccountCreditValues(@Header("alliancels-auth-token") String authToken, @Query("organizationId") String organizationId);

    //Notifications
    @GET("users/{userId}/mailboxNotifications")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<MailboxNotification>>> getMailboxNotifications(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Query("roomId") String roomId, @Query("isPreview") boolean isPreview, @Query("isRead") boolean isRead);

    /**
     * Overload that sends only roomId; the overload above always adds isPreview and isRead,
     * because primitive booleans cannot be null, e.g. false and true give
     * &isPreview=false&isRead=true.
     */
    @GET("users/{userId}/mailboxNotifications")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<MailboxNotification>>> getMailboxNotifications(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Query("roomId") String roomId);

    /**
     * Same path keyed by geoBoundaryId instead of roomId; isRead is a primitive, so it is always
     * sent.
     */
    @GET("users/{userId}/mailboxNotifications")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<MailboxNotification>>> getMailboxNotificationsForGeoBoundary(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Query("geoBoundaryId") String geoBoundaryId, @Query("isRead") boolean isRead);

    /**
     * This GET, the PUT and the DELETE below all address one notification by the same path.
     */
    @GET("mailboxNotifications/{mailboxNotificationId}")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<MailboxNotification>> getMailboxNotification(@Header("alliancels-auth-token") String authToken, @Path("mailboxNotificationId") String mailboxNotificationId);

    /**
     * The MailboxNotificationParams body carries the new status; the reply is read back as the
     * updated notification.
     */
    @Headers("Content-Type: application/json")
    @PUT("mailboxNotifications/{mailboxNotificationId}")
    LiveData<ApiResponse<MailboxNotification>> setMailboxNotificationStatus(@Header("alliancels-auth-token") String authToken, @Path("mailboxNotificationId") String mailboxNotificationId, @Body MailboxNotificationParams params);

    /**
     * The DELETE reply is still mapped to a MailboxNotification rather than left raw.
     */
    @DELETE("mailboxNotifications/{mailboxNotificationId}")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<MailboxNotification>> deleteMailboxNotification(@Header("alliancels-auth-token") String authToken, @Path("mailboxNotificationId") String mailboxNotificationId);

    /**
     * Returns the form as a String; userAccountId goes in the query, not in the path.
     */
    @GET("payeezy/form")
    @Headers("Content-Type: text/html")
    LiveData<ApiResponse<String>> getPayeezyPaymentsForm(@Header("alliancels-auth-token") String authToken, @Query("userAccountId") String userAccountId);

    //GEO BOUNDARY
    @GET("geoBoundaries")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<Organization>> getGeoBoundaryByLocationNumber(@Header("alliancels-auth-token") String authToken, @Query("locationNumber") String locationNumber);

    /**
     * Same path as getGeoBoundaryByLocationNumber above; the argument, though named
     * locationNumber, is sent under the valueCenterId query key.
     */
    @GET("geoBoundaries")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<Organization>> getGeoBoundaryByValueCenterId(@Header("alliancels-auth-token") String authToken, @Query("valueCenterId") String locationNumber);

    /**
     * Reads one room by id; the reply is mapped to Room.
     */
    @GET("rooms/{roomId}")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<Room>> getRoomByRoomId(@Header("alliancels-auth-token") String authToken, @Path("roomId") String roomId);

    //GEO BOUNDARY REPLENISHMENTS
    @GET("accounts/{accountId}/replenishmentDefaults")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<AccountReplenishmentDefault>> getReplenishmentDefaults(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Query("geoBoundaryId") String geoBoundaryId);

    /**
     * PUT counterpart of getReplenishmentDefaults on the same path; unlike that GET it takes no
     * geoBoundaryId query, only the params body.
     */
    @Headers("Content-Type: application/json")
    @PUT("accounts/{accountId}/replenishmentDefaults")
    LiveData<ApiResponse<AccountReplenishmentDefault>> setReplenishmentDefaults(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body DefaultReplenishmentParams params);

    //REMOTE VEND
    @Headers("Content-Type: application/json")
    @POST("machines/{machineId}/remoteVend")
    LiveData<ApiResponse<MachineCommand>> remoteVend(@Header("alliancels-auth-token") String authToken, @Path("machineId") String machineId, @Body RemoteVendParams params);

    //REMOTE TOPOFF
    @Headers("Content-Type: application/json")
    @POST("machines/{machineId}/remoteTopoff")
    LiveData<ApiResponse<MachineCommand>> remoteTopoff(@Header("alliancels-auth-token") String authToken, @Path("machineId") String machineId, @Body RemoteVendParams params);

    //GET PRICE
    @Headers("Content-Type: application/json")
    @POST("machines/{machineId}/getPrice")
    LiveData<ApiResponse<MachineCommand>> getPrice(@Header("alliancels-auth-token") String authToken, @Path("machineId") String machineId, @Body GetPriceParams params);

    //REWARDS PROGRAMS
    @GET("rewardsPrograms")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<RewardsProgram>> getRewardsProgramsByGeoBoundaryId(@Header("alliancels-auth-token") String authToken, @Query("geoBoundaryId") String geoBoundaryId);

    /**
     * Same path as getRewardsProgramsByGeoBoundaryId above, filtered by organizationId instead of
     * geoBoundaryId.
     */
    @GET("rewardsPrograms")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<Machine>>> getRewardsProgram(@Header("alliancels-auth-token") String authToken, @Query("organizationId") String organizationId);

    /**
     * Takes no path or query values, only the token.
     */
    @GET("pointsExpirationIntervals")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<Machine>>> getPointsExpirationIntervals(@Header("alliancels-auth-token") String authToken);

    /**
     * Rewards are looked up per machine here, while the two calls above filter by geoBoundaryId or
     * organizationId.
     */
    @GET("machines/{machineId}/rewards")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<MachineRewards>> getRewardsProgramsByMachineId(@Header("alliancels-auth-token") String authToken, @Path("machineId") String machineId);

    @HTTP(hasBody = true, method = "DELETE", path = "/devices")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonObject>> removePushNotification(@Header("alliancels-auth-token") String authToken, @Body PushNotificationParams params);

    /**
     * Builds the same DELETE /devices request as removePushNotification; whatever separates the
     * two calls lies only in the PushNotificationParams the caller fills.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "/devices")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonObject>> removeAllPushNotifications(@Header("alliancels-auth-token") String authToken, @Body PushNotificationParams params);

    /**
     * Registration posts to devices without a leading slash, so it resolves under the base URL's
     * path, unlike the two DELETE calls above.
     */
    @Headers("Content-Type: application/json")
    @POST("devices")
    LiveData<ApiResponse<JsonElement>> registerPushNotification(@Header("alliancels-auth-token") String authToken, @Body PushNotificationParams params);

    //PHONE NUMBERS
    @GET("users/{userId}/phoneNumbers")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<PhoneNumber>>> getUserPhoneNumbers(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId);

    /**
     * No user id is in the path; the number is created from the PhoneNumberParams body alone, the
     * same params type updatePhoneNumber uses.
     */
    @Headers("Content-Type: application/json")
    @POST("phoneNumbers")
    LiveData<ApiResponse<PhoneNumber>> addPhoneNumber(@Header("alliancels-auth-token") String authToken, @Body PhoneNumberParams params);

    /**
     * PUT replaces the number named in the path with the values in the body.
     */
    @Headers("Content-Type: application/json")
    @PUT("phoneNumbers/{phoneNumberId}")
    LiveData<ApiResponse<PhoneNumber>> updatePhoneNumber(@Header("alliancels-auth-token") String authToken, @Path("phoneNumberId") String phoneNumberId, @Body PhoneNumberParams params);

    /**
     * Leading slash, so the path resolves from the host root; no body is sent.
     */
    @HTTP(method = "DELETE", path = "/phoneNumbers/{phoneNumberId}")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<JsonObject>> removePhoneNumber(@Header("alliancels-auth-token") String authToken, @Path("phoneNumberId") String phoneNumberId);

    //USER
    @GET("users/{userId}/machines")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<User>>> getUserRoomMachines(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Query("roomId") String roomId);

    /**
     * Reads the cycles for one machine; setCycles below posts the selection back to the same
     * machine.
     */
    @GET("machines/{machineId}/cycles")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<MachineCycle>> getCycles(@Header("alliancels-auth-token") String authToken, @Path("machineId") String machineId);

    /**
     * Like remoteVend, remoteTopoff and getPrice, this machine command replies with a
     * MachineCommand.
     */
    @Headers("Content-Type: application/json")
    @POST("machines/{machineId}/setCycleSelections")
    LiveData<ApiResponse<MachineCommand>> setCycles(@Header("alliancels-auth-token") String authToken, @Path("machineId") String machineId, @Body SetCycleParams params);

    /**
     * PUT on the same users/{userId} resource that getUser reads.
     */
    @Headers("Content-Type: application/json")
    @PUT("users/{userId}")
    LiveData<ApiResponse<User>> updateUserProfile(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Body UserProfileParams params);

    //WASH ALERTS
    @GET("users/{userId}/subscriptions?eventTypeLookupKey=WASH_ALERT")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<List<Subscription>>> getWashAlertList(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId);

    /**
     * The subscription template id is fixed in the path, so every wash alert is created under that
     * one template regardless of the body; getWashAlertList above lists them through its fixed
     * eventTypeLookupKey query.
     */
    @Headers("Content-Type: application/json")
    @POST("subscriptionTemplates/96/subscriptions")
    LiveData<ApiResponse<Subscription>> addWashAlert(@Header("alliancels-auth-token") String authToken, @Body SubscriptionParams params);

    //VERIFY
    @Headers("Content-Type: application/json")
    @POST("users/{userId}/phone/verify")
    LiveData<ApiResponse<JsonElement>> addPhoneNumberAndVerify(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Body PhoneNumberWithVerifyParams params);

    /**
     * Posts the VerifyEmailParams body for the user in the path; the reply is kept as raw JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("users/{userId}/verifyEmail")
    LiveData<ApiResponse<JsonElement>> verifyEmail(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Body VerifyEmailParams params);

    @Headers("Content-Type: application/json")
    @POST("users/{userId}/verifyEmail/resend")
    LiveData<ApiResponse<JsonElement>> resendVerifyEmail(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId);

    /**
     * Shares its path with addPhoneNumberAndVerify, but uses PUT with PhoneNumberCodeParams where
     * that call uses POST with PhoneNumberWithVerifyParams.
     */
    @Headers("Content-Type: application/json")
    @PUT("users/{userId}/phone/verify")
    LiveData<ApiResponse<JsonElement>> verifyPhoneNumber(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId, @Body PhoneNumberCodeParams params);

    //SIGNUP/LOGIN
    @Headers("Content-Type: application/json")
    @POST("auth/login")
    LiveData<ApiResponse<User>> login(@Body LoginParams params);

    /**
     * Like login above, this sends no token and reads the reply as a User.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/register")
    LiveData<ApiResponse<User>> registerCustomer(@Body RegisterCustomerParams params);

    /**
     * Sends no token; appType is a query that is dropped from the URL when null.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/resetPassword")
    LiveData<ApiResponse<JsonElement>> resetPassword(@Query("appType") String appType, @Body ResetPasswordParams params);

    /**
     * Unlike the other auth calls this one requires the token and returns the User.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/changePassword")
    LiveData<ApiResponse<User>> changePassword(@Header("alliancels-auth-token") String authToken, @Body ChangePasswordParams params);

    /**
     * The code to redeem travels in the PUT body; the reply is mapped to a CampaignPromotion.
     */
    @Headers("Content-Type: application/json")
    @PUT("promotionCodes/redeem")
    LiveData<ApiResponse<CampaignPromotion>> redeemPromoCode(@Header("alliancels-auth-token") String authToken, @Body PromoCodeParams params);

    // Geo Boundary Customers
    @Headers("Content-Type: application/json")
    @PUT("geoBoundaries/{geoBoundaryId}/customers")
    LiveData<ApiResponse<List<Account>>> addCustomerGeoBoundary(@Header("alliancels-auth-token") String authToken, @Path("geoBoundaryId") String geoBoundaryId, @Body CustomerGeoBoundaryParams params);

    @Headers("Content-Type: application/json")
    @HTTP(method = "DELETE", path = "/geoBoundaries/{geoBoundaryId}/customers", hasBody = true)
    LiveData<ApiResponse<JsonElement>> removeCustomerGeoBoundary(@Header("alliancels-auth-token") String authToken, @Path("geoBoundaryId") String geoBoundaryId, @Body RemoveCustomerGeoBoundaryParams params);


    /**
     * This and getStripePaymentIntent both post to stripe/intents and read a StripeKeyData; only
     * the path's last segment and the params type differ.
     */
    @Headers("Content-Type: application/json")
    @POST("stripe/intents/setup")
    LiveData<ApiResponse<StripeKeyData>> getStripeKeys(@Header("alliancels-auth-token") String authToken, @Body StripeKeyParams params);

    @Headers("Content-Type: application/json")
    @POST("stripe/intents/payment")
    LiveData<ApiResponse<StripeKeyData>> getStripePaymentIntent(@Header("alliancels-auth-token") String authToken, @Body StripeIntentParams params);

    /**
     * The reply is kept as a plain String, not mapped to a model.
     */
    @GET("accounts/{accountId}/atrium")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<String>> getAtrium(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId);

    /**
     * raw is a primitive boolean, so it is always appended as raw=true or raw=false next to the
     * JSON body; getNfcUserCert below does the same.
     */
    @Headers("Content-Type: application/json")
    @POST("nfc/vend")
    LiveData<ApiResponse<JsonElement>> getNfcMobilePayment(@Header("alliancels-auth-token") String authToken, @Body MobilePaymentParams params, @Query("raw") boolean raw);

    @Headers("Content-Type: application/json")
    @POST("nfc/cert")
    LiveData<ApiResponse<JsonElement>> getNfcUserCert(@Header("alliancels-auth-token") String authToken, @Body UserCertParams params, @Query("raw") boolean raw);

    /**
     * The argument named transactionId fills the {accountTransactionId} segment.
     */
    @Headers("Content-Type: application/json")
    @POST("accountTransactions/{accountTransactionId}/email")
    LiveData<ApiResponse<JsonElement>> emailAccountTransaction(@Header("alliancels-auth-token") String authToken, @Path("accountTransactionId") String transactionId, @Body EmailAccountTransactionParams params);

    @Headers("Content-Type: application/json")
    @GET("users/shortcode")
    LiveData<ApiResponse<JsonElement>> getUserShortcodeForQrPayment(@Header("alliancels-auth-token") String authToken);

    //Force logout app
    @Headers("Content-Type: application/json")
    @POST("devices/logout")
    LiveData<ApiResponse<JsonElement>> setForceLogout(@Header("alliancels-auth-token") String authToken, @Body ForceLogoutParams params);

    //Application Store
    @GET("applications/CUSTOMER_APP_ANDROID")
    @Headers("Content-Type: application/json")
    LiveData<ApiResponse<Application2>> getMinAppVersion(@Header("alliancels-auth-token") String authToken);

    @Headers("Content-Type: application/json")
    @POST("users/{userId}/requestDeletion")
    LiveData<ApiResponse<JsonElement>> requestAccountDeletion(@Header("alliancels-auth-token") String authToken, @Path("userId") String userId);

    /**
     * PUT on the same accounts/{accountId} resource that getAccount reads, sending
     * AccountReplenishParams as the body.
     */
    @Headers("Content-Type: application/json")
    @PUT("accounts/{accountId}")
    LiveData<ApiResponse<Account>> updateAccount(@Header("alliancels-auth-token") String authToken, @Path("accountId") String accountId, @Body AccountReplenishParams params);

    //Campaigns
    @Headers("Content-Type: application/json")
    @POST("campaigns/{campaignId}/stats")
    LiveData<ApiResponse<JsonElement>> campaignsStats(@Header("alliancels-auth-token") String authToken, @Path("campaignId") String campaignId, @Body CampaignParams params);

}
