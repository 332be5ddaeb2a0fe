/*
 * Drives the main activity's settings, profile, password, mailbox, web page and student-funds
 * screens under Robolectric and checks both what is shown and what the backend store holds
 * afterwards. Each test calls start() to sign the seeded user in, then opens screens through the
 * drawer, through showFragment or through taps on rows. It waits with Looper.until instead of
 * fixed delays, and reads or edits the store through Backend.store(). The helpers share the
 * activity field, and shown() reads the fragment in the container, so start() must run before any
 * other helper. Room screens read their organization and sub-account from AppSession, which
 * selectRoom() fills before a room screen is opened.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.activities.AuthActivity;
import com.telrotro.app.activities.SplashActivity;
import com.telrotro.app.api.ApiHolder;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import app.resources2.AppSession;
import app.resources2.ViewIds;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** The account and room settings screens, opened where the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own instance of
     * this rule; its baseUrl() is the address that the sso page URLs below are built on.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    /**
     * Used for string resources and the files directory, so expected texts come from the same
     * resources the screens use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Reassigned in the mailbox test when the activity is rebuilt from saved state; later helpers
     * then work on the new activity.
     */
    private MainActivity activity;

    /** The seeded user with a saved session: the splash fetches the user and starts the main screen. */
    private void start() throws Exception {
        // "1001" is the seeded user's id, which the store assertions below look up under "users".
        activity = Screens.startSignedIn(context, "1001");
    }

    private Fragment shown() {
        // Returns null while the container is empty; the waits put a type check (isInstance or
        // instanceof, both false for null) before shown().getView(), so they do not throw during a
        // transition.
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    private <T> T read(Class<T> model, String type, String id) throws Exception {
        // Serializes the stored document to a JSON string and parses it with the same Moshi
        // instance the app's API holder uses, so the model comes out as the app would build it
        // from a response.
        return ApiHolder.INSTANCE.getMoshi().adapter(model).fromJson(Backend.store().document(type, id, true).toString());
    }

    /** The room's location as the room screens leave it in the session (organization, its sub-account). */
    private Room selectRoom() throws Exception {
        // The ids 6001, 4101 and 9001 must match seeded documents; openSettings passes the same
        // organization id, 6001, as an argument.
        Organization organization = read(Organization.class, "organizations", "6001");
        AppSession.setCurrentOrganizationId(organization.getId());
        AppSession.putOrganization(organization);
        AppSession.putOrgPaymentGateway(organization.getId(), organization.getPaymentGateway());
        AppSession.putOrgCurrency(organization.getId(), organization.getCurrency());
        // The sub-account is put in the session as a parsed snapshot; tests that change the stored
        // sub-account call this setter again to refresh it.
        AppSession.setCurrentSubAccount(read(SubAccount.class, "sub-accounts", "4101"));
        return read(Room.class, "rooms", "9001");
    }

    private <T extends Fragment> T open(Fragment fragment, Class<T> type) throws InterruptedException {
        // The wait requires the fragment's view to exist, because every later find or tap reads
        // shown().requireView().
        activity.showFragment(fragment, true, type.getSimpleName(), true);
        Looper.until(() -> type.isInstance(shown()) && shown().getView() != null);
        return type.cast(shown());
    }

    /** The settings screen as the room screens open it. */
    private RoomSettingsFragment openSettings(boolean nfcRoom) throws Exception {
        Room room = selectRoom();
        // "4001" is the account id (it reappears as accountId=4001 in the Atrium sign-on URL) and
        // "8001" is the location (named in the missing auto-recharge toast); nfcRoom decides
        // whether the clear-tokens row appears.
        return open(RoomSettingsFragment.newInstance(room.getRoomName(), room.getId(), "4001", "8001", "6001",
                room.getServiceEmail(), room.getServicePhoneNumber(), nfcRoom, room.hidePrimaryAccountBalance()), RoomSettingsFragment.class);
    }

    private void drawer(int item, Class<? extends Fragment> type) throws InterruptedException {
        // Holding the previous fragment makes the wait require a new one; without it, reopening
        // the profile from the profile screen would return at once on the old fragment.
        Fragment before = shown();
        NavigationView navigation = activity.findViewById(ViewIds.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(item));
        Looper.until(() -> shown() != before && type.isInstance(shown()) && shown().getView() != null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && root.isShown() && test.test((T) root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with the text (or the control it labels). */
    private void tap(String text) throws InterruptedException {
        // A one-slot array lets the lambda hand the found view out to the click below.
        View[] target = new View[1];
        Looper.until(() -> {
            target[0] = find(shown().requireView(), TextView.class, view -> text.contentEquals(view.getText()));
            // A label such as a row title often has no listener itself, so the loop climbs to the
            // nearest ancestor that has one. It becomes null once the parent is no longer a View,
            // and then the wait retries.
            while (target[0] != null && !target[0].hasOnClickListeners()) {
                target[0] = target[0].getParent() instanceof View ? (View) target[0].getParent() : null;
            }
            // Retrying until a clickable view is found lets taps wait for rows that appear only
            // after a backend answer.
            return target[0] != null;
        });
        target[0].performClick();
    }

    private EditText field(int layoutId) {
        // The id must name a TextInputLayout; any other view type throws a ClassCastException
        // here.
        return ((TextInputLayout) shown().requireView().findViewById(layoutId)).getEditText();
    }

    /** Waits for the message dialog with the tag and returns its text. */
    private String dialog(String tag) throws InterruptedException {
        // The tag check and the view check are both needed: the fragment can be added before its
        // view is created.
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        // Returns the "description" argument the screen handed to the dialog, not the drawn text.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireArguments().getString("description");
    }

    private void confirm(String tag) throws InterruptedException {
        dialog(tag);
        // Clicking the dialog's dismiss view is what these tests follow with the action's result,
        // such as the membership removal or the account deletion.
        activity.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.dismiss).performClick();
    }

    private void toast(int text) throws InterruptedException {
        toast(context.getString(text));
    }

    private void toast(String text) throws InterruptedException {
        // A toast with exactly this text must have been shown. The reset clears the record, so a
        // later wait for the same text, such as the three "Success" toasts in the student-funds
        // test, needs a new toast.
        Looper.until(() -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    private static String attribute(String type, String id, String name) {
        // Backend.store().get returns null for a missing document, as the removal checks rely on,
        // so this line throws in that case. Booleans come back as "true" or "false" through
        // getAsString, which is why the assertions compare strings.
        JsonObject attributes = Backend.store().get(type, id).getAsJsonObject("attributes");
        return attributes.has(name) ? attributes.get(name).getAsString() : null;
    }

    private void enterMembership(String name) throws InterruptedException {
        tap(context.getString(R.string.settings_membership_groups));
        // No wait is made between the tap and this read, so the name dialog must be shown by the
        // click itself; its custom view is the EditText the name goes into.
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText(name);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void roomSettingsJoinAndLeaveGroupsClearTokensAndRemoveTheLocation() throws Exception {
        start();
        // The room is opened as a non-NFC room, so the membership row must appear and the
        // clear-tokens row must not.
        openSettings(false);
        Looper.until(() -> find(shown().requireView(), TextView.class, v -> v.getText().toString().equals(context.getString(R.string.settings_membership_groups))) != null);
        assertNull("clearing tokens is for NFC rooms", find(shown().requireView(), TextView.class, v -> v.getText().toString().equals(context.getString(R.string.settings_clear_tokens))));
        // Both texts come from backend data: the auto-recharge threshold and the empty membership
        // prompt. The wait makes sure the screen has loaded them before the taps.
        Looper.until(() -> Screens.texts(shown().requireView()).containsAll(java.util.List.of("When your balance falls below $10.00", "Tap to add a membership.")));

        tap(context.getString(R.string.settings_my_transactions));
        // Each row opens its own screen; going back must bring settings back with a view before
        // the next tap can search it.
        Looper.until(() -> shown() instanceof AccountTransactionsFragment);
        activity.onBackPressed();
        Looper.until(() -> shown() instanceof RoomSettingsFragment && shown().getView() != null);
        tap(context.getString(R.string.settings_payment_methods));
        Looper.until(() -> shown() instanceof PaymentMethodsFragment);
        activity.onBackPressed();
        Looper.until(() -> shown() instanceof RoomSettingsFragment && shown().getView() != null);

        // A name the backend refuses gives the link-failed toast; "Resident" then puts user "1001"
        // into the stored document of group 11001.
        enterMembership("Nobody");
        toast(R.string.membership_link_failed);
        enterMembership("Resident");
        toast(R.string.membership_updated);
        assertTrue(Backend.store().get("membership-groups", "11001").toString().contains("\"1001\""));

        // Reopened as an NFC room, the membership row now shows "Resident", and tapping it asks to
        // remove the membership instead of asking for a name.
        openSettings(true);
        Looper.until(() -> find(shown().requireView(), TextView.class, v -> "Resident".contentEquals(v.getText())) != null);
        tap(context.getString(R.string.settings_membership_groups));
        confirm("REMOVE_MEMBERSHIP");
        toast(R.string.membership_updated);
        assertFalse(Backend.store().get("membership-groups", "11001").toString().contains("\"1001\""));

        openSettings(true);
        // Clearing tokens is confirmed through a dialog tagged REMOVE_LOCATION, the same tag the
        // removal below uses; afterwards a "map" file exists in the files directory.
        tap(context.getString(R.string.settings_clear_tokens));
        confirm("REMOVE_LOCATION");
        toast("Successfully Cleared Tokens");
        assertTrue(new File(context.getFilesDir(), "map").exists());

        // Removing the location deletes geo-boundary document 5001 from the store and returns to
        // the facility list.
        tap(context.getString(R.string.settings_remove_location));
        confirm("REMOVE_LOCATION");
        Looper.until(() -> shown() instanceof FacilityListFragment);
        assertNull(Backend.store().get("customer-geo-boundaries", "5001"));
    }

    @Test
    public void autoRechargeShowsOnlyWhereTheLocationHasIt() throws Exception {
        start();
        openSettings(false);
        // With the seeded replenishment defaults, the auto-recharge row is shown for location
        // 8001.
        Looper.until(() -> find(shown().requireView(), TextView.class, v -> context.getString(R.string.label_auto_recharge).contentEquals(v.getText())) != null);

        // Once document 10301 is removed, reopening settings shows a toast naming the location and
        // leaves the auto-recharge row out.
        Backend.store().remove("account-replenishment-defaults", "10301");
        openSettings(false);
        toast("No auto-recharge settings for this account at location 8001.");
        assertNull(find(shown().requireView(), TextView.class, v -> context.getString(R.string.label_auto_recharge).contentEquals(v.getText())));
    }

    @Test
    public void autoRechargeRefusedByTheServerTurnsTheSwitchBackOff() throws Exception {
        start();
        openSettings(false);
        Looper.until(() -> Screens.texts(shown().requireView()).contains("When your balance falls below $10.00"));
        // The first shown SwitchCompat in the tree is the auto-recharge toggle, which starts
        // unchecked.
        SwitchCompat toggle = find(shown().requireView(), SwitchCompat.class, v -> true);
        assertFalse(toggle.isChecked());

        // the saved amount (0) is below the minimum, so the backend refuses to turn it on
        tap(context.getString(R.string.label_auto_recharge));
        assertEquals("The auto-recharge amount is below the minimum.", dialog("AUTO_RECHARGE"));
        assertFalse("the refused change is undone", toggle.isChecked());
        // The refusal leaves the stored flag unchanged as "false".
        assertEquals("false", attribute("account-replenishment-defaults", "10301", "autoReplenishmentEnabled"));
    }

    @Test
    public void profileSavesNamesRefusesAnEmptyOneAndDeletesTheAccount() throws Exception {
        start();
        drawer(ViewIds.nav_my_profile, ProfileEditFragment.class);
        assertEquals("Alex", field(ViewIds.nameLayout).getText().toString());
        assertTrue(Screens.texts(shown().requireView()).contains("English"));
        // Fields are edited only after the edit menu item is clicked. nameLayout holds the first
        // name and phoneLayout the last name, as the name dialog's text shows.
        shadowOf(activity).clickMenuItem(ViewIds.actionEdit);
        field(ViewIds.nameLayout).setText("Sam");
        field(ViewIds.phoneLayout).setText("");
        // With the last name empty, saving is refused with a NAME_UPDATE dialog and the stored
        // first name stays "Alex".
        shadowOf(activity).clickMenuItem(ViewIds.actionSave);
        assertEquals("A first and a last name are required.", dialog("NAME_UPDATE"));
        assertEquals("Alex", attribute("users", "1001", "firstName"));

        field(ViewIds.phoneLayout).setText("Rivera-Lopez");
        shadowOf(activity).clickMenuItem(ViewIds.actionSave);
        // saved once the backend has it and the screen has handled its answer
        Looper.until(() -> "Sam".equals(attribute("users", "1001", "firstName")) && "Sam".equals(AppSession.getProfile().getFirstName()));
        // Reopening the profile from the drawer shows the values now held by the app, both first
        // and last name.
        drawer(ViewIds.nav_my_profile, ProfileEditFragment.class);
        assertEquals("Sam", field(ViewIds.nameLayout).getText().toString());
        assertEquals("Rivera-Lopez", field(ViewIds.phoneLayout).getText().toString());

        tap(context.getString(R.string.label_delete_account));
        // Confirming the deletion starts SplashActivity, removes user 1001 from the store and
        // makes the old password fail the store's check.
        confirm("DeleteAccountDialog");
        Looper.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(Backend.store().get("users", "1001"));
        assertFalse(Backend.store().checkPassword("1001", "laundry123"));
    }

    @Test
    public void changePasswordChecksTheCurrentOneAndTheStrength() throws Exception {
        start();
        drawer(ViewIds.nav_my_profile, ProfileEditFragment.class);
        tap(context.getString(R.string.change_password));
        Looper.until(() -> shown() instanceof ChangePasswordFragment && shown().getView() != null);

        // scrollRoot takes the current password, secondLayout the new one and firstLayout its
        // repeat, as the error placement below shows. A wrong current password is refused with a
        // CHANGE_PASSWORD dialog.
        field(ViewIds.scrollRoot).setText("wrong-password");
        field(ViewIds.secondLayout).setText("Laundry2025");
        field(ViewIds.firstLayout).setText("Laundry2025");
        shadowOf(activity).clickMenuItem(app.resources2.R.id.menuDone);
        assertEquals("The current password is incorrect.", dialog("CHANGE_PASSWORD"));

        field(ViewIds.scrollRoot).setText("laundry123");
        field(ViewIds.secondLayout).setText("Laundry2025");
        field(ViewIds.firstLayout).setText("Laundry2026");
        shadowOf(activity).clickMenuItem(app.resources2.R.id.menuDone);
        // The error is read straight after the click with no wait, so the mismatch is caught on
        // the screen before any request is sent.
        assertEquals(context.getString(R.string.no_matching_password), ((TextInputLayout) activity.findViewById(ViewIds.firstLayout)).getError().toString());

        field(ViewIds.secondLayout).setText("short");
        field(ViewIds.firstLayout).setText("short");
        shadowOf(activity).clickMenuItem(app.resources2.R.id.menuDone);
        // "short" matches in both fields but is refused as weak, with the error shown on the
        // new-password field.
        assertEquals(context.getString(R.string.weak_password), ((TextInputLayout) activity.findViewById(ViewIds.secondLayout)).getError().toString());

        field(ViewIds.secondLayout).setText("Laundry2025");
        field(ViewIds.firstLayout).setText("Laundry2025");
        shadowOf(activity).clickMenuItem(app.resources2.R.id.menuDone);
        toast(R.string.edit_success);

        // signed out, only the new password logs in
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(ViewIds.nav_view)).getMenu().findItem(ViewIds.nav_sign_out));
        // Signing out starts SplashActivity; the test builds it from that intent and then the
        // AuthActivity it starts in turn, as the system would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Looper.until(() -> splash.findViewById(ViewIds.log_in_button).getVisibility() == View.VISIBLE);
        splash.findViewById(ViewIds.log_in_button).performClick();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Looper.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        View form = auth.findViewById(R.id.container);
        Screens.type(form, "Email or phone number", "alex.rivera@example.com");
        Screens.type(form, "Password", "laundry123");
        Screens.view(form, "Log in").performClick();
        // The old password "laundry123" is now refused with a LOGIN dialog.
        Looper.until(() -> Screens.dialog(auth, "LOGIN") != null);
        assertEquals("The email, phone number or password is incorrect.", Screens.dialog(auth, "LOGIN"));
        Screens.type(form, "Password", "Laundry2025");
        Screens.view(form, "Log in").performClick();
        Looper.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // After login, the token saved in the session belongs to user 1001 in the store.
        assertEquals("1001", Backend.store().sessionUser(AppSession.getToken(context)));
    }

    @Test
    public void phoneNumberIsVerifiedWithTheIssuedCodeBeforeThePromoCode() throws Exception {
        JsonObject user = Backend.store().get("users", "1001");
        // With the user marked unverified, the promo code row leads to phone entry instead of the
        // promo screen.
        user.getAsJsonObject("attributes").addProperty("hasVerifiedPhoneNumber", false);
        Backend.store().put(user);
        start();
        openSettings(false);
        tap(context.getString(R.string.label_promo_code));
        Looper.until(() -> shown() instanceof AddPhoneNumberFragment && shown().getView() != null);

        find(shown().requireView(), CountryCodePicker.class, v -> true).setCountryForNameCode("US");
        find(shown().requireView(), EditText.class, v -> true).setText("2015550123");
        tap(context.getString(R.string.phone_send_code));
        // Sending the code creates a verification document for user 1001; the screen then shows an
        // empty field for the code.
        Looper.until(() -> Backend.store().get("phone-verifications", "1001") != null);
        Looper.until(() -> find(shown().requireView(), EditText.class, v -> v.getText().length() == 0) != null);
        String code = attribute("phone-verifications", "1001", "code");

        // The wrong code is picked so that it always differs from the issued one: if "000000" was
        // issued, "111111" is typed.
        find(shown().requireView(), EditText.class, v -> true).setText(code.equals("000000") ? "111111" : "000000");
        // The control labeled by code_label submits the code; only the issued code reaches
        // PromoCodeFragment and sets hasVerifiedPhoneNumber to true.
        tap(context.getString(R.string.code_label));
        toast(R.string.verify_code_error);
        find(shown().requireView(), EditText.class, v -> true).setText(code);
        tap(context.getString(R.string.code_label));
        Looper.until(() -> shown() instanceof PromoCodeFragment && shown().getView() != null);
        assertEquals("true", attribute("users", "1001", "hasVerifiedPhoneNumber"));
    }

    @Test
    public void mailboxOpensAMessageAndMarksItRead() throws Exception {
        start();
        Room room = selectRoom();
        open(MailboxFragment.newInstance("8001", AppSession.getCurrentSubAccount(), room), MailboxFragment.class);
        RecyclerView list = activity.findViewById(ViewIds.mailboxList);
        // The list holds the two seeded messages once the mailbox has loaded.
        Looper.until(() -> list.getChildCount() == 2);

        tap("Dryer 1 is back in service");
        Looper.until(() -> shown() instanceof MessageDetailFragment && shown().getView() != null);
        assertEquals("The dryer in the basement has been repaired.", ((TextView) activity.findViewById(ViewIds.bodyText)).getText().toString());
        // Opening message 11201 marks it read in the store and drops the location's unread count
        // in document 11301 to "0".
        Looper.until(() -> "true".equals(attribute("mailboxNotifications", "11201", "isRead")));
        assertEquals("0", attribute("geo-boundary-unread-mailbox-notifications", "11301", "count"));

        // restored after the process was ended: the message screen is made anew from the saved state, then the main screen opens the locations
        Bundle state = new Bundle();
        // Saves the activity's state and builds a new MainActivity with it, as after the process
        // was ended.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        activity = Robolectric.buildActivity(MainActivity.class, activity.getIntent()).setup(state).get();
        Looper.until(() -> shown() instanceof FacilityListFragment && shown().getView() != null);
    }

    @Test
    public void webPagesOpenWithTheirTitles() throws Exception {
        start();
        // Terms and privacy both open SupportChatFragment and differ only in title and URL; the
        // terms URL is the terms_of_service_chat format filled with the app name.
        drawer(ViewIds.nav_terms, SupportChatFragment.class);
        assertEquals(context.getString(R.string.terms_of_service), activity.getTitle().toString());
        WebView page = find(shown().requireView(), WebView.class, v -> true);
        assertEquals(String.format(context.getString(R.string.terms_of_service_chat), context.getString(R.string.app_name)), shadowOf(page).getLastLoadedUrl());

        drawer(ViewIds.nav_privacy, SupportChatFragment.class);
        assertEquals(context.getString(R.string.privacy_policy), activity.getTitle().toString());

        drawer(ViewIds.nav_my_profile, ProfileEditFragment.class);
        tap(context.getString(R.string.accessibilityStatementTitle));
        Looper.until(() -> shown() instanceof SupportChatFragment && shown().getView() != null);
        assertEquals(context.getString(R.string.accessibilityStatementUrl), shadowOf(find(shown().requireView(), WebView.class, v -> true)).getLastLoadedUrl());

        // The organization is made an Atrium one with a balance name, so room settings shows a row
        // named after "Atrium card".
        JsonObject organization = Backend.store().get("organizations", "6001");
        organization.getAsJsonObject("attributes").addProperty("isAtrium", true);
        organization.getAsJsonObject("attributes").addProperty("atriumBalanceName", "Atrium card");
        Backend.store().put(organization);
        openSettings(false);
        tap(context.getString(R.string.error_format, "Atrium card"));
        Looper.until(() -> shown() instanceof SupportChatFragment && shown().getView() != null);
        assertEquals(context.getString(R.string.aux_funds_title), activity.getTitle().toString());
        // The URL is baseUrl + "sso/atrium?accountId=" followed by the account id openSettings
        // passed, 4001.
        assertEquals(backend.baseUrl() + "sso/atrium?accountId=4001", shadowOf(find(shown().requireView(), WebView.class, v -> true)).getLastLoadedUrl());
    }

    /** Plays the browser: follows the sign-on page's redirects and reports the page it ends on. */
    private String signOn(Fragment screen) throws Exception {
        WebView page = find(screen.requireView(), WebView.class, v -> true);
        // HttpURLConnection follows same-protocol redirects by default, so after the body is read,
        // getURL() gives the address the chain ended on.
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        String html = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Calls onPageFinished with that final address, as a WebView would after loading the page.
        shadowOf(page).getWebViewClient().onPageFinished(page, connection.getURL().toString());
        return html;
    }

    /** The room's student-funds button, or "Connect" in room settings, with the location's funds of the kind and their sign-on page, not yet linked. */
    private <T extends Fragment> T auxFunds(String lookupKey, boolean fromSettings, Class<T> type) throws Exception {
        // Removing auxFundsId starts from a sub-account with no linked funds.
        JsonObject subAccount = Backend.store().get("sub-accounts", "4101");
        subAccount.getAsJsonObject("attributes").remove("auxFundsId");
        Backend.store().put(subAccount);
        JsonObject funds = Backend.store().get("aux-funds-types", "11401");
        funds.getAsJsonObject("attributes").addProperty("lookupKey", lookupKey);
        // The sign-on address is baseUrl + "sso/" + the lowercase key; "CBORD" gives sso/cbord.
        funds.getAsJsonObject("attributes").addProperty("ssoUrl", backend.baseUrl() + "sso/" + lookupKey.toLowerCase());
        Backend.store().put(funds);
        Room room = selectRoom();
        // Assigns each of the organization's geo boundaries to organization 6001 in the session.
        for (GeoBoundary geoBoundary : AppSession.getCurrentOrganization().getGeoBoundaries()) {
            AppSession.assignOrganization(geoBoundary, "6001");
        }
        Fragment before = shown();
        if (fromSettings) {
            openSettings(false);
            tap(context.getString(R.string.error_format, "Campus cash"));
        } else {
            // The room path waits for the "$12.50" balance before tapping "Your Campus cash",
            // since the funds button is matched by its text.
            activity.showRoomFragment("8001", room, true, "Room", true);
            Looper.until(() -> shown() != before && shown() instanceof RoomPaymentFragment && shown().getView() != null
                    && Screens.texts(shown().requireView()).contains("$12.50"));
            Screens.click(shown().requireView(), "Your Campus cash");
        }
        // isShown() is also required, so the returned fragment is visible and not just created.
        Looper.until(() -> type.isInstance(shown()) && shown().getView() != null && shown().getView().isShown());
        return type.cast(shown());
    }

    @Test
    public void studentFundsLinkThroughTouchNetCbordAndTransact() throws Exception {
        // Funds type 11401 is TOUCHNET with the balance name "Campus cash"; the organization is
        // then linked to it and given hasAuxFunds.
        JsonObject type = new JsonObject();
        type.addProperty("type", "aux-funds-types");
        type.addProperty("id", "11401");
        JsonObject typeAttributes = new JsonObject();
        typeAttributes.addProperty("lookupKey", "TOUCHNET");
        typeAttributes.addProperty("balanceDescription", "Campus cash");
        type.add("attributes", typeAttributes);
        Backend.store().put(type);
        JsonObject organization = Backend.store().get("organizations", "6001");
        organization.getAsJsonObject("attributes").addProperty("hasAuxFunds", true);
        organization.getAsJsonObject("relationships").add("auxFundsType", com.google.gson.JsonParser.parseString("{\"data\": {\"type\": \"aux-funds-types\", \"id\": \"11401\"}}"));
        Backend.store().put(organization);
        start();

        openSettings(false);
        tap(context.getString(R.string.error_format, "Campus cash"));
        Looper.until(() -> shown() instanceof AccountLinkFragment && shown().getView() != null);
        // The user name and password fields are told apart by their hints.
        EditText userName = find(shown().requireView(), EditText.class, v -> v.getHint().toString().equals(context.getString(R.string.label_user_name)));
        EditText password = find(shown().requireView(), EditText.class, v -> v.getHint().toString().equals(context.getString(R.string.label_password)));
        userName.setText("student01");
        password.setText("wrong");
        tap(context.getString(R.string.label_link_account));
        toast("The TouchNet user name or password is incorrect.");
        password.setText("Campus2024");
        tap(context.getString(R.string.label_link_account));
        toast("Success");
        // A successful TouchNet link stores "TOUCHNET:" followed by the user name on sub-account
        // 4101.
        assertEquals("TOUCHNET:student01", attribute("sub-accounts", "4101", "auxFundsId"));

        // The session holds a parsed copy of the sub-account, so it is reread for the link screen
        // to see the account as connected.
        AppSession.setCurrentSubAccount(read(SubAccount.class, "sub-accounts", "4101"));
        open(AccountLinkFragment.AccountLinkFactory.newInstance(R.string.aux_funds_title, "4001"), AccountLinkFragment.class);
        tap("Your account is connected. Tap to unlink");
        toast("Success");
        assertNull(attribute("sub-accounts", "4101", "auxFundsId"));
        AppSession.setCurrentSubAccount(read(SubAccount.class, "sub-accounts", "4101"));

        // CBORD is linked first from the room's funds button, then from settings; each run unlinks
        // before starting and stores an id with the "CBORD:" prefix.
        AccountWebFragment cbord = auxFunds("CBORD", false, AccountWebFragment.class);
        signOn(cbord);
        toast("Success");
        assertTrue(attribute("sub-accounts", "4101", "auxFundsId").startsWith("CBORD:"));
        AccountWebFragment cbordFromSettings = auxFunds("CBORD", true, AccountWebFragment.class);
        signOn(cbordFromSettings);
        toast("Success");
        assertTrue(attribute("sub-accounts", "4101", "auxFundsId").startsWith("CBORD:"));

        WebLinkFragment transact = auxFunds("TRANSACT", true, WebLinkFragment.class);
        WebView transactPage = find(transact.requireView(), WebView.class, v -> true);
        String html = signOn(transact);
        // The TRANSACT screen reads the page through evaluated JavaScript, so the callback is
        // handed the fetched HTML as that script's result.
        shadowOf(transactPage).getLastEvaluatedJavascriptCallback().onReceiveValue(html);
        toast("Success");
        assertTrue(attribute("sub-accounts", "4101", "auxFundsId").startsWith("TRANSACT:"));

        // A done address whose token the backend never issued makes the screen show the
        // invalid-token toast instead of linking.
        AccountWebFragment forged = open(AccountWebFragment.Companion.newInstance(R.string.aux_funds_title, backend.baseUrl() + "sso/done?token=forged", "4001"), AccountWebFragment.class);
        WebView page = find(forged.requireView(), WebView.class, v -> true);
        shadowOf(page).getWebViewClient().onPageFinished(page, backend.baseUrl() + "sso/done?token=forged");
        toast("The sign-on did not hand back a valid token.");
    }
}
