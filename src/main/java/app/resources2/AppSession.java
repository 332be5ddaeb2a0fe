/*
 * Holds process-wide session state in static fields and mirrors part of it to a private
 * SharedPreferences file named by StringRes.preferencesName. The token, user id and push token are
 * cached in memory; each is read from preferences only while its cached value is empty, and the
 * save methods write both memory and disk. The organization, gateway, currency and rewards maps
 * are created on first put, so their getters return null before that. setProfileFromUser rebuilds
 * the geo boundary entry list from the user's mailbox notifications. clearSession wipes
 * credentials and most per-user state, but not everything.
 */
package app.resources2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.CustomerGeoBoundary;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.GeoBoundaryUnreadMailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.PaymentGateway;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;
import com.telrotro.app.pojo.GeoBoundaryData;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public class AppSession {

    /**
     * Cached bearer token, filled by saveToken or lazily by getToken from the "TOKEN" key.
     */
    private static String token;
    private static String userId;
    private static User profile;
    private static String unusedStringA;
    private static String unusedStringB;

    /**
     * Starts as "unknown", and clearSession puts it back to that value.
     */
    private static String lastStatus = "unknown";
    /**
     * Keyed by organization id; null until the first putOrgPaymentGateway and again after
     * clearOrganization.
     */
    private static androidx.collection.ArrayMap<String, PaymentGateway> orgPaymentGateways;
    private static androidx.collection.ArrayMap<String, RewardsProgram> rewardsPrograms;
    private static androidx.collection.ArrayMap<String, Currency2> orgCurrencies;
    private static androidx.collection.ArrayMap<String, Organization> organizations;
    /**
     * Null means unset. getCurrentOrganizationId replaces it with the empty string on first read.
     */
    private static String currentOrganizationId;
    /**
     * Stays null until setPaymentCards or addPaymentCard, so readers must handle null as well as
     * an empty list.
     */
    private static List<PaymentMethod2> paymentCards;

    private static SubAccount currentSubAccount;
    private static com.telrotro.app.models.Account currentAccount;
    private static String fcmToken;

    /**
     * Filled once from the "LANGUAGE_DATA" preference by the first translate call, and not
     * reloaded while it holds any entry.
     */
    private static HashMap<String, String> languageItems = new HashMap<>();
    /**
     * Keyed by cycle id. No method here removes entries, and neither clear method resets it.
     */
    private static androidx.collection.ArrayMap<String, int[]> cycleTimings = new androidx.collection.ArrayMap<>();

    private static Room currentRoom;

    /**
     * Rebuilt by setProfileFromUser. getGeoBoundaryEntries returns this same list, so callers see
     * later changes and can alter it.
     */
    private static ArrayList<GeoBoundaryData> geoBoundaryEntries = new ArrayList<>();
    /**
     * Filled by assignOrganization, with one entry per boundary id in each tree passed to it.
     */
    private static HashMap<String, GeoBoundary> geoBoundaries = new HashMap<>();

    /**
     * Returns the cached push token. Only when it is null or empty and a context is given does it
     * read "FB_TOKEN", which defaults to "". An empty stored value stays empty, so each later call
     * reads preferences again. With a null context and nothing cached, it returns the cached null
     * or "".
     */
    public static String getFcmToken(Context context) {

        if (TextUtils.isEmpty(fcmToken) && context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            fcmToken = mPrefs.getString("FB_TOKEN", "");
        }

        return fcmToken;
    }

    /**
     * The map is created lazily, so it stays null until the first put and after clearOrganization.
     */
    public static void putOrgPaymentGateway(String organizationId, PaymentGateway gateway) {

        if (orgPaymentGateways == null) {
            orgPaymentGateways = new androidx.collection.ArrayMap<>();
        }
        orgPaymentGateways.put(organizationId, gateway);
    }

    /**
     * Returns null both when the map does not exist yet and when the id has no entry. The inner
     * null check gives the same result as returning the map lookup directly.
     */
    public static PaymentGateway getOrgPaymentGateway(String organizationId) {

        if (orgPaymentGateways != null) {
            PaymentGateway gateway = orgPaymentGateways.get(organizationId);

            if (gateway != null) {
                return gateway;
            }
        }
        return null;
    }

    /**
     * Keyed by the organization's id, which is what every caller passes.
     */
    public static void putOrgCurrency(String organizationId, Currency2 currency) {

        if (orgCurrencies == null) {
            orgCurrencies = new androidx.collection.ArrayMap<>();
        }
        orgCurrencies.put(organizationId, currency);
    }

    public static Currency2 getOrgCurrency(String organizationId) {

        if (orgCurrencies != null) {
            return orgCurrencies.get(organizationId);
        }
        return null;
    }

    /**
     * Keyed by geo boundary id, not organization id. clearOrganization keeps these entries, while
     * clearSession empties the map.
     */
    public static void putRewardsProgram(String geoBoundaryId, RewardsProgram rewardsProgram) {

        if (rewardsPrograms == null) {
            rewardsPrograms = new androidx.collection.ArrayMap<>();
        }
        rewardsPrograms.put(geoBoundaryId, rewardsProgram);
    }

    public static RewardsProgram getRewardsProgram(String geoBoundaryId) {

        if (rewardsPrograms != null) {
            return rewardsPrograms.get(geoBoundaryId);
        }
        return null;
    }

    /**
     * Keyed by the organization's own id; a null organization throws here.
     */
    public static void putOrganization(Organization organization) {

        if (organizations == null) {
            organizations = new androidx.collection.ArrayMap<>();
        }

        organizations.put(organization.getId(), organization);
    }

    public static Organization getOrganization(String id) {

        if (organizations != null) {
            return organizations.get(id);
        }
        return null;
    }

    /**
     * Drops the current organization id together with the organization, payment gateway and
     * currency maps, so every lookup through them returns null until new puts arrive; rewards programs and
     * timings are kept.
     */
    public static void clearOrganization() {

        currentOrganizationId = null;
        organizations = null;
        orgPaymentGateways = null;
        orgCurrencies = null;
    }

    public static void setCurrentOrganizationId(String id) {
        currentOrganizationId = id;
    }

    /**
     * Never returns null: an unset current organization id becomes the empty string, which is
     * also the key used by getCurrentOrganization.
     */
    public static String getCurrentOrganizationId() {

        if (currentOrganizationId == null) {
            currentOrganizationId = "";
        }
        return currentOrganizationId;
    }

    /**
     * When no current id has been set, the lookup uses the empty-string key. It then finds an
     * organization only if one was stored under an empty id.
     */
    public static Organization getCurrentOrganization() {

        if (organizations != null) {
            return organizations.get(getCurrentOrganizationId());
        }
        return null;
    }

    /**
     * The user must not be null. The first loop builds a count per boundary id from the mailbox
     * notifications, and the second loop marks each customer boundary. For example, a notification
     * with count 3 covering g1 and g2 gives {g1:3, g2:3}. A customer boundary g1 is then flagged
     * unread, and g3, which has no count, is not.
     */
    public static void setProfileFromUser(User user) {

        profile = user;

        // The list is cleared first, so each call replaces the entries instead of appending to
        // those from the previous user.
        geoBoundaryEntries.clear();
        // unread mailbox count per geo boundary id
        Map<String, Integer> geoBoundariesUnreadMailbox = new HashMap<>();

        if (user.getMailboxNotifications() != null) {

            for (GeoBoundaryUnreadMailboxNotification notification : user.getMailboxNotifications()) {

                List<GeoBoundary> geoBoundaries = notification.getGeoBoundaries();

                if (geoBoundaries != null && !geoBoundaries.isEmpty()) {

                    for (GeoBoundary boundary : geoBoundaries) {
                        // When two notifications name the same boundary id, the later one's count
                        // overwrites the earlier one.
                        geoBoundariesUnreadMailbox.put(boundary.getId(), notification.getCount());
                    }
                }
            }
        }

        // profile is the user just assigned, so this reads the same object as the parameter.
        List<CustomerGeoBoundary> customerGeoBoundaries = profile.getCustomerGeoBoundaries();

        if (customerGeoBoundaries != null) {

            for (CustomerGeoBoundary data : customerGeoBoundaries) {

                // Each customer boundary must have a non-null geo boundary, or this line throws.
                Integer val = geoBoundariesUnreadMailbox.get(data.getGeoBoundary().getId());

                // A missing id or a count of 0 or less both mean no unread mail.
                boolean hasUnread = val != null && val > 0;

                geoBoundaryEntries.add(new GeoBoundaryData(
                        data.getGeoBoundary().getId(),
                        data.getGeoBoundaryName(),
                        hasUnread
                ));
            }
        }
    }

    public static User getProfile() {
        return profile;
    }

    /**
     * All three values must be non-empty, so a device with no stored push token counts as logged
     * out. Each getter may read preferences when its cached value is empty.
     */
    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context)) && !TextUtils.isEmpty(getUserId(context)) && !TextUtils.isEmpty(getFcmToken(context));
    }

    public static String getToken(Context context) {

        // The preferences are read only while the cached token is empty. Once a value is cached,
        // later preference changes are not seen until memory is cleared.
        if (TextUtils.isEmpty(token) && context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            token = mPrefs.getString("TOKEN", "");
        }
        return token;
    }

    /**
     * Updates memory before disk. apply() writes in the background, so a getToken call made right
     * away still returns the new value from memory. The context must not be null.
     */
    public static void saveToken(Context context, String token) {

        AppSession.token = token;

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("TOKEN", token);
        editor.apply();
    }

    /**
     * Same lazy pattern as getToken, using the "USER_ID" key.
     */
    public static String getUserId(Context context) {

        if (TextUtils.isEmpty(userId) && context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            userId = mPrefs.getString("USER_ID", "");
        }
        return userId;
    }

    public static void saveUserId(Context context, String userId) {

        AppSession.userId = userId;

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("USER_ID", userId);
        editor.apply();
    }

    /**
     * Removes the stored credentials and push-token keys, resets in-memory state and signs out of
     * Firebase. Organizations, payment gateways, org currencies, payment cards, timings, language data and
     * the last geo boundary id are not reset here.
     */
    public static void clearSession(Context context) {

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("TOKEN", null);
        editor.putString("USER_ID", null);
        editor.putString("FCM_TOKEN_REGISTERED", null);
        editor.putString("FB_TOKEN", null);
        editor.apply();

        token = null;
        userId = null;
        profile = null;
        unusedStringA = null;
        unusedStringB = null;

        lastStatus = "unknown";

        currentOrganizationId = null;
        currentSubAccount = null;
        currentAccount = null;
        fcmToken = null;

        if (rewardsPrograms != null) {
            rewardsPrograms.clear();
        }

        if (geoBoundaryEntries != null) {
            geoBoundaryEntries.clear();
        }

        if (geoBoundaries != null) {
            geoBoundaries.clear();
        }

        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Scans the entries in list order and returns the first name whose id matches, or null. Every
     * entry must have a non-null id.
     */
    public static String getGeoBoundaryEntryName(String id) {

        for (GeoBoundaryData data : geoBoundaryEntries) {

            if (data.getGeoBoundaryId().equals(id)) {
                return data.getGeoBoundaryName();
            }
        }
        return null;
    }

    public static ArrayList<GeoBoundaryData> getGeoBoundaryEntries() {
        return geoBoundaryEntries;
    }

    /**
     * Removes only the first entry whose id matches, and returns whether one was found.
     */
    public static boolean removeGeoBoundaryEntry(String id) {

        for (GeoBoundaryData data : geoBoundaryEntries) {

            if (data.getGeoBoundaryId().equals(id)) {
                geoBoundaryEntries.remove(data);
                // Returning right after the removal ends the for-each loop before it advances over
                // the changed list, which would otherwise throw ConcurrentModificationException.
                return true;
            }
        }
        return false;
    }

    /**
     * When the cache is empty, this parses the stored JSON object into key/value pairs first. For
     * example, {"hello":"Hola"} makes translate(ctx, "hello", "Hello") return "Hola", while an
     * unknown key returns defaultValue. When the stored data is empty or fails to parse, the cache
     * stays empty and the next call tries again, so the context must be non-null whenever the
     * cache is empty.
     */
    public static String translate(Context context, String key, String defaultValue) {

        if (languageItems.isEmpty()) {

            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            String data = mPrefs.getString("LANGUAGE_DATA", "");
            if (!TextUtils.isEmpty(data)) {

                try {

                    JSONObject object = new JSONObject(data);
                    Iterator<String> iterator = object.keys();
                    while (iterator.hasNext()) {

                        String k = iterator.next();
                        languageItems.put(k, object.getString(k));
                    }
                } catch (JSONException e) {
                    // The exception is logged, not rethrown. Keys stored before the failure remain
                    // in the cache.
                    logging.Logger.logException(e, "setLanguageItems");
                }
            }
        }
        if (languageItems.containsKey(key)) {
            return languageItems.get(key);
        }

        return defaultValue;
    }

    /**
     * Reads the Settings.Secure.ANDROID_ID value through the context's content resolver.
     */
    public static String getAndroidId(Context context) {

        return android.provider.Settings.Secure.getString(
                context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Removes only this id. Child boundaries registered by assignOrganization stay in the map.
     */
    public static void removeGeoBoundary(String id) {
        geoBoundaries.remove(id);
    }

    /**
     * Walks the tree depth-first, handling the children before the node itself. Every node gets
     * the organization id and is stored by its id, and a later call replaces any boundary stored
     * under the same id. Recursion depth equals the depth of the tree.
     */
    public static void assignOrganization(GeoBoundary geoBoundary, String organizationId) {

        List<GeoBoundary> boundaries = geoBoundary.getGeoBoundaries();

        if (boundaries != null) {

            for (GeoBoundary geoBoundaryChild : boundaries) {
                assignOrganization(geoBoundaryChild, organizationId);
            }
        }
        geoBoundary.setOrganizationId(organizationId);

        geoBoundaries.put(geoBoundary.getId(), geoBoundary);
    }

    public static GeoBoundary getGeoBoundary(String geoId) {
        return geoBoundaries.get(geoId);
    }

    public static void setCurrentRoom(Room room) {
        currentRoom = room;
    }

    public static void setCurrentSubAccount(SubAccount currentSubAccount) {
        AppSession.currentSubAccount = currentSubAccount;
    }

    public static SubAccount getCurrentSubAccount() {
        return currentSubAccount;
    }

    public static void setCurrentAccount(com.telrotro.app.models.Account currentAccount) {
        AppSession.currentAccount = currentAccount;
    }

    public static com.telrotro.app.models.Account getCurrentAccount() {
        return currentAccount;
    }

    /**
     * Writes "FB_TOKEN", the same key that getFcmToken reads, and updates the cache first so reads
     * right after this call see the new token.
     */
    public static void setFcmToken(Context context, String token) {

        fcmToken = token;

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("FB_TOKEN", token);
        editor.apply();
    }

    public static void setLastStatus(String lastStatus) {
        AppSession.lastStatus = lastStatus;
    }

    public static String getLastStatus() {
        return lastStatus;
    }

    /**
     * Maps a raw status to a localized label, and several raw values share one label. For example,
     * "PARTIAL_VEND" gives the available label, while an unmatched status such as "FOO" is
     * returned as is. The status must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    public static String getStatusLabel(Context context, String status) {

        switch (status) {

            case "RESERVED":
            case "READY_TO_START":
                return context.getString(StringRes.statusInUse);

            case "COMPLETE":
                return context.getString(StringRes.statusComplete);

            case "UNAVAILABLE":
            case "UNKNOWN":
            case "NETWORK_ERROR":
                return context.getString(StringRes.statusUnavailable);

            case "ERROR":
                return context.getString(StringRes.statusError);

            case "OUT_OF_ORDER":
                return context.getString(StringRes.statusOutOfOrder);

            case "AVAILABLE":
            case "PARTIAL_VEND":
                return context.getString(StringRes.statusAvailable);

            case "IN_USE":
            case "LUCKY_CYCLE":
            case "DOOR_OPEN":
                return context.getString(StringRes.statusInUse);
        }
        return status;
    }

    /**
     * Appends without checking for an existing entry with the same id, so duplicates are possible.
     */
    public static void addGeoBoundaryEntry(String id, String name, boolean hasUnread) {
        geoBoundaryEntries.add(new GeoBoundaryData(
                id,
                name,
                hasUnread
        ));
    }

    /**
     * Stored under its own key, apart from "FB_TOKEN". clearSession removes both keys.
     */
    public static void saveFcmTokenRegistered(Context context, String token) {

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("FCM_TOKEN_REGISTERED", token);
        editor.apply();
    }

    public static String getRegisteredFcmToken(Context context) {

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        // Returns "" when nothing is stored, never null.
        return mPrefs.getString("FCM_TOKEN_REGISTERED", "");
    }

    /**
     * Does nothing when the context is null.
     */
    public static void resetCycleCount(Context context) {

        if (context != null) {

            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putInt("COUNT_CYCLE_COMPLETED", 0);
            mEditor.apply();
        }
    }

    /**
     * Returns the new count of completed cycles. For example, a stored count of 4 with an
     * unchanged version code gives 5, while a different stored version gives 1. A null context
     * returns 0 and writes nothing.
     */
    public static int incrementCycleCount(Context context) {

        int cycleCount = 0;

        if (context != null) {

            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            cycleCount = mPrefs.getInt("COUNT_CYCLE_COMPLETED", 0) + 1;

            int saveVer = mPrefs.getInt("RATING_APP_VER", 0);
            int currentVer = AppUtils.getVersionCode(context);

            // the count starts over after an app update
            if (saveVer != currentVer) {
                cycleCount = 1;
            }

            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putInt("COUNT_CYCLE_COMPLETED", cycleCount);
            // Saving the current version means the next call only restarts the count after a
            // further update.
            mEditor.putInt("RATING_APP_VER", currentVer);
            mEditor.apply();
        }

        return cycleCount;
    }

    /**
     * Picks the first card flagged default, or else the first card in the list. Returns null when
     * the list is null or empty.
     */
    public static PaymentMethod2 getDefaultPaymentCard() {

        if (paymentCards != null && !paymentCards.isEmpty()) {

            for (PaymentMethod2 pm : paymentCards) {

                if (pm.isDefault()) {
                    return pm;
                }
            }

            return paymentCards.get(0);
        }
        return null;
    }

    /**
     * Changes only the in-memory profile and persists nothing, and does nothing when no profile is
     * set. The two booleans are passed unchanged to the opt-out setters.
     */
    public static void updateProfile(final String firstName, final String lastName,
                                     final boolean optForSMSMarketing, final boolean optForEmailMarketing,
                                     final String activePreferredLocale) {

        if (profile != null) {

            profile.setFirstName(firstName);
            profile.setLastName(lastName);
            profile.setUniversalOptOutSms(optForSMSMarketing);
            profile.setUniversalOptOutEmail(optForEmailMarketing);
            profile.setLocale(activePreferredLocale);
        }
    }

    public static void putTimings(String cycleId, int[] timings) {

        cycleTimings.put(cycleId, timings);
    }

    public static int[] getTimings(String cycleId) {
        return cycleTimings.get(cycleId);
    }

    /**
     * Persists the id; it is not cached in memory. The context must be non-null here, unlike in
     * the getter.
     */
    public static void setLastGeoBoundaryId(Context context, String id) {

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString("LAST_GEO_BOUNDARY_ID", id);
        editor.apply();
    }

    public static String getLastGeoBoundaryId(Context context) {

        if (context != null) {
            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            // Returns null when no id has been stored.
            return mPrefs.getString("LAST_GEO_BOUNDARY_ID", null);
        }
        return null;
    }

    /**
     * Adds a session to the persisted set of pending payments. A session already in the set
     * changes nothing, and no write happens.
     */
    public static void addPendingPayment(Context context, String session) {

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        // work on a copy; the set returned by SharedPreferences must not be modified
        HashSet<String> sessions = new HashSet<>(mPrefs.getStringSet("PENDING_PAYMENT", new HashSet<>()));
        if (sessions != null) {
            boolean added = sessions.add(session);

            if (added) {
                SharedPreferences.Editor mEditor = mPrefs.edit();
                mEditor.putStringSet("PENDING_PAYMENT", sessions);
                mEditor.apply();
            }
        }
    }

    /**
     * Returns true only when the session was in the set and the reduced set was written back.
     */
    public static boolean removePendingPayment(Context context, String session) {

        SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
        // work on a copy; the set returned by SharedPreferences must not be modified
        HashSet<String> sessions = new HashSet<>(mPrefs.getStringSet("PENDING_PAYMENT", new HashSet<>()));
        if (sessions != null) {
            boolean removed = sessions.remove(session);

            if (removed) {
                SharedPreferences.Editor mEditor = mPrefs.edit();
                mEditor.putStringSet("PENDING_PAYMENT", sessions);
                mEditor.apply();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no set is stored or the context is null. Unlike the add and remove
     * methods, this does not copy the set, so callers should only read it.
     */
    public static HashSet<String> getPendingPayments(Context context) {

        if (context != null) {

            SharedPreferences mPrefs = context.getSharedPreferences(context.getString(StringRes.preferencesName), Context.MODE_PRIVATE);
            return (HashSet<String>) mPrefs.getStringSet("PENDING_PAYMENT", null);
        }
        return null;
    }

    public static List<PaymentMethod2> getPaymentCards() {
        return paymentCards;
    }

    public static void setPaymentCards(List<PaymentMethod2> paymentCards) {
        AppSession.paymentCards = paymentCards;
    }

    /**
     * A null card is ignored. The loop stops at the first card with the same last four digits and
     * expiry month and year, and removes it. Cards checked before that point lose their default
     * flag. The new card is then appended at the end of the list.
     */
    public static void addPaymentCard(PaymentMethod2 paymentCard) {

        if (paymentCard != null) {

            if (paymentCards == null) {
                paymentCards = new ArrayList<>();
            }

            for (PaymentMethod2 ciPaymentMethod2 : paymentCards) {

                if (ciPaymentMethod2.getLastFour().equals(paymentCard.getLastFour()) &&
                        ciPaymentMethod2.getExpMonth().equals(paymentCard.getExpMonth()) &&
                        ciPaymentMethod2.getExpYear().equals(paymentCard.getExpYear())) {

                    paymentCards.remove(ciPaymentMethod2);
                    break;
                } else if (ciPaymentMethod2.isDefault()) {
                    ciPaymentMethod2.setDefault(false);
                }
            }

            paymentCards.add(paymentCard);
        }
    }

    /**
     * Keeps at most the first number in the list. A null or empty list leaves the profile with
     * none, and nothing happens when no profile is set.
     */
    public static void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {

        if (profile != null) {

            profile.removePhoneNumber();

            if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                profile.addPhoneNumber(phoneNumbers.get(0));
            }
        }
    }
}
