/*
 * Drives the room dashboard through real Robolectric screens of MainActivity against the
 * BackendStandIn rule's store. It asserts both what the screens show and, after a change is
 * written to the store, what they show next. openRoom fills AppSession the way the app would
 * (token, user id, profile, then the organization and its geo boundaries), builds the activity and
 * asks it to show the room's first room. Every helper after that reads whichever fragment sits in
 * ViewIds.fragment_container through current(). Anything loaded asynchronously is awaited with a
 * Looper.until condition before it is asserted, so most assertions follow a wait on a visible
 * text.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hbb20.CountryCodePicker;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.ApiHolder;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.Organization;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.List;

import app.repository.UserRepository;
import app.resources2.AppSession;
import app.resources2.R;
import app.resources2.ViewIds;
import backend.Backend;
import backend.Payments;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** The room dashboard and adding a machine through the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    /**
     * The application context, not the activity, is used for session writes and string lookups, so
     * it stays usable after closeTheScreens destroys the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Stays null until openRoom builds the activity; closeTheScreens checks for null so a test
     * that fails before opening a room does not throw again in teardown.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The properties are set before any screen is built, so they are already in place when
     * openRoom's setup() creates the activity and its fragments.
     */
    @Before
    public void pointAtTheStandIn() throws Exception {
        System.setProperty("api.socketUrl", Backend.socketUrl());
        System.setProperty("firebase.pollMillis", "100");
    }

    /**
     * System properties last for the whole JVM, so the web-socket flag that one test sets is
     * cleared here; otherwise it would reach later tests in the same process.
     */
    @After
    public void closeTheScreens() {
        // the screens stop listening, as when the app is closed
        if (controller != null) {
            // pause, stop and destroy run in that order, the reverse of what setup() drove, so the
            // fragments go through their normal teardown callbacks.
            controller.pause().stop().destroy();
        }
        System.clearProperty("featureflags.useWebSocketStatus");
    }

    /** Logged in as user 1001, in the main screen, with the location chosen as the program keeps it. */
    private Fragment openRoom(String organizationId, String geoBoundaryId) throws Exception {
        // The token, user id and messaging token are saved before the activity is built, because
        // setup() runs onCreate and onResume at once and the screens read the session then.
        AppSession.saveToken(context, Backend.store().openSession("1001"));
        AppSession.saveUserId(context, "1001");
        AppSession.setFcmToken(context, "firebase-token");
        // the profile as the splash leaves it before the main screen starts
        AppSession.setProfileFromUser(Looper.result(new UserRepository().fetchUser(context, "1001")).data);
        // setup() drives create, start, resume and visible in one call, so the activity is on
        // screen when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits for the activity's first fragment to land in the container before the location is
        // written and the room is requested.
        Looper.until(() -> current() != null);

        // what GeoBoundaryRepository.fetchGeoBoundary keeps of the location
        Organization organization = ApiHolder.INSTANCE.getMoshi().adapter(Organization.class)
                .fromJson(Backend.store().document("organizations", organizationId, true).toString());
        // The organization is saved with its currency and gateway under its id, and each of its
        // geo boundaries is then tied to that id with one call per boundary.
        AppSession.setCurrentOrganizationId(organization.getId());
        AppSession.putOrganization(organization);
        AppSession.putOrgCurrency(organization.getId(), organization.getCurrency());
        AppSession.putOrgPaymentGateway(organization.getId(), organization.getPaymentGateway());
        for (GeoBoundary geoBoundary : organization.getGeoBoundaries()) {
            AppSession.assignOrganization(geoBoundary, organization.getId());
        }
        // The last geo boundary is saved against the activity before showRoomFragment runs.
        AppSession.setLastGeoBoundaryId(activity, geoBoundaryId);

        GeoBoundary geoBoundary = AppSession.getGeoBoundary(geoBoundaryId);
        // Opens the first room of the boundary; get(0) throws if the boundary has no rooms.
        activity.showRoomFragment(geoBoundaryId, geoBoundary.getRooms().get(0), true, "Room", true);
        // Waits only for the facility list to be replaced, so the caller gets whichever room
        // screen the organization leads to: RoomPaymentFragment, RoomWebSocketFragment or
        // RoomWebPageFragment in the tests below.
        Looper.until(() -> !(current() instanceof FacilityListFragment));
        return current();
    }

    /**
     * Returns null until a fragment is in the container, which is why openRoom waits on it before
     * anything calls getView().
     */
    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }


    /**
     * Walks the tree depth-first in layout order. A view that is not VISIBLE ends the walk for its
     * whole subtree, so widgets inside a hidden group never match.
     */
    @SuppressWarnings("unchecked")
    private static <T> void collect(View view, List<? super T> into, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            into.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into, type);
            }
        }
    }

    /**
     * Returns the first visible match in layout order and throws IndexOutOfBoundsException, not
     * null, when none is visible.
     */
    private static <T> T find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, found, type);
        return found.get(0);
    }

    /** The status shown in the row of the machine named (machine rows: type, name, status). */
    private String status(String machine) {
        // Returns null while the fragment has no view yet, so a wait condition can call status()
        // repeatedly without throwing.
        if (current().getView() == null) {
            return null;
        }
        List<String> texts = Screens.texts(current().getView());
        // indexOf takes the first text equal to the name, and the status is the text right after
        // it: for texts [..., "Dryer", "Dryer 1", "Done", ...], row points at "Dryer 1" and row +
        // 1 gives "Done".
        int row = texts.indexOf(machine);
        return row < 0 ? null : texts.get(row + 1);
    }

    private void setStatus(String machineId, String statusId) {
        // Writes one string under machineCurrentStatuses/<id>/statusId; setStatus("8401",
        // "IN_USE") sets machineCurrentStatuses/8401/statusId to "IN_USE".
        Backend.store().firebaseSet("machineCurrentStatuses/" + machineId + "/statusId", new JsonPrimitive(statusId));
    }

    /** Clicks the view of the current screen with the text or description. */
    private void click(String label) {
        ArrayList<View> found = new ArrayList<>();
        // The two flags are ORed, so a view matches on its text or its content description;
        // Android matches when the label is contained in either, ignoring case.
        current().getView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Clicks the first match only, and throws when nothing on the current screen carries the
        // label.
        found.get(0).performClick();
    }

    /**
     * The wait for "$20.00" makes sure the room has loaded its balance before the click. The last
     * wait brings the room back, so calls can be chained and each starts from the room.
     */
    private void opens(String button, Class<?> screen) throws Exception {
        Looper.until(() -> Screens.texts(current().getView()).contains("$20.00"));
        click(button);
        Looper.until(() -> screen.isInstance(current()));
        // popBackStackImmediate runs the pop at once rather than queuing it, so the next wait sees
        // the room returning.
        activity.getSupportFragmentManager().popBackStackImmediate();
        Looper.until(() -> current() instanceof RoomPaymentFragment);
    }

    @Test
    public void roomListsItsMachinesWithTheBalanceAndFollowsTheDatabase() throws Exception {
        // Organization 8100 at location 8200 opens the plain room screen, not the web-socket or
        // web-page one.
        assertTrue(openRoom("8100", "8200") instanceof RoomPaymentFragment);
        // Waits on the row that appears last, so the four rows below can then be read with no
        // further waits.
        Looper.until(() -> "Done".equals(status("Dryer 1")));

        // The row is looked up by "8401", so that text stands in the name's place and the status
        // follows it.
        assertEquals("Available", status("8401"));
        assertEquals("26 min left", status("8402"));
        assertEquals("Done", status("Dryer 1"));
        assertEquals("Unavailable", status("Dryer 2"));
        // The balance, the second amount and the room's name all have to be present somewhere in
        // the view's texts, in any order.
        assertTrue(Screens.texts(current().getView()).containsAll(List.of("$20.00", "$3.00", "Lofts Laundry")));

        // After the store write the row has to change by itself; the wait only checks that it left
        // "Available" before the exact new text is asserted.
        setStatus("8401", "IN_USE");
        Looper.until(() -> !"Available".equals(status("8401")));
        assertEquals("1 min left", status("8401"));
    }

    @Test
    public void withTheWebSocketFlagTheRoomFollowsTheSocket() throws Exception {
        // Set before openRoom so the activity already sees the flag when it picks the room screen;
        // closeTheScreens clears it.
        System.setProperty("featureflags.useWebSocketStatus", "true");
        assertTrue(openRoom("8100", "8200") instanceof RoomWebSocketFragment);
        // the socket sends one machine's status at a time
        Looper.until(() -> "Available".equals(status("8401")) && "26 min left".equals(status("8402")));

        setStatus("8401", "IN_USE");
        Looper.until(() -> !"Available".equals(status("8401")));
        assertEquals("1 min left", status("8401"));
    }

    @Test
    public void organization4052ShowsTheRoomWebPageWithTheBalance() throws Exception {
        // Organization 4052 at location 8201 opens the web-page variant of the room.
        Fragment room = openRoom("4052", "8201");
        assertTrue(room instanceof RoomWebPageFragment);
        assertEquals("https://laundry-web.example/4052?room=8301&mode=mobile",
                shadowOf(find(room.getView(), WebView.class)).getLastLoadedUrl());
        // settings open once the balance (the sub-account) has come
        Looper.until(() -> {
            // The click is repeated on each round of the wait until settings shows, since a click
            // made before the balance arrives does not open it; the instanceof check stops the
            // clicking once the screen has changed.
            if (current() instanceof RoomWebPageFragment) {
                click("Room settings");
            }
            return current() instanceof RoomSettingsFragment;
        });
    }

    @Test
    public void machineNumberOpensTheMachineScreenAndAnUnknownOneShowsTheAlert() throws Exception {
        Fragment room = openRoom("8100", "8200");
        // A non-null status means the first row exists, so the list's child 0 can be clicked.
        Looper.until(() -> status("8401") != null);
        ((RecyclerView) room.getView().findViewById(ViewIds.address)).getChildAt(0).performClick();
        // Clicking the room's first list row opens the screen for entering a machine number.
        Looper.until(() -> current() instanceof AddMachineFragment);
        EditText number = find(current().getView(), EditText.class);
        assertTrue(Screens.texts(current().getView()).contains("Continue"));

        // Pressing done with the field empty has to leave the screen where it is; the always-true
        // wait is used as a settle step before that is checked.
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Looper.until(() -> true);
        assertTrue(current() instanceof AddMachineFragment);

        // An unknown number shows the ADD_MACHINE dialog and clears the field; the dialog is
        // dismissed before the known number is tried.
        number.setText("9999");
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ADD_MACHINE") != null);
        assertEquals("", number.getText().toString());
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ADD_MACHINE")).dismiss();

        // A number the store has, 8403, leads to the machine screen.
        number.setText("8403");
        number.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Looper.until(() -> current() instanceof MachineFragment);
    }

    @Test
    public void roomButtonsOpenTheirScreens() throws Exception {
        openRoom("8100", "8200");
        Looper.until(() -> Screens.texts(current().getView()).contains("$20.00"));
        ArrayList<View> mailbox = new ArrayList<>();
        current().getView().findViewsWithText(mailbox, "Mailbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The mailbox icon counts as loaded once its drawable comes from the notification
        // resource.
        Looper.until(() -> shadowOf(((ImageView) mailbox.get(0)).getDrawable()).getCreatedFromResId() == R.drawable.location_notification_icon);

        // Each call opens its screen and pops back to the room, so the order of the three is free.
        opens("Room settings", RoomSettingsFragment.class);
        opens("Promo code", PromoCodeFragment.class);
        opens("Mailbox", MailboxFragment.class);
        // the saved cards' list or, with none, the gateway's card form
        click("Add funds");
        // Either outcome passes, since with no saved cards the app starts another activity instead
        // of showing the picker.
        Looper.until(() -> current() instanceof fragments.PaymentMethodPickerFragment || shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void unverifiedUserIsAskedForAPhoneNumberOnceBeforeAPromoCode() throws Exception {
        // The user is marked unverified in the store before openRoom, so the profile fetched there
        // already carries the flag.
        JsonObject user = Backend.store().get("users", "1001");
        user.getAsJsonObject("attributes").addProperty("hasVerifiedPhoneNumber", false);
        Backend.store().put(user);
        openRoom("8100", "8200");
        // The view is checked for null first, since texts() is read while the room may still be
        // building it.
        Looper.until(() -> current().getView() != null && Screens.texts(current().getView()).contains("$20.00"));
        click("Promo code");
        Looper.until(() -> current() instanceof AddPhoneNumberFragment && current().getView() != null);
        find(current().getView(), CountryCodePicker.class).setCountryForNameCode("US");
        find(current().getView(), EditText.class).setText("2015550123");
        // The send-code button is found by its string resource.
        Screens.click(current().getView(), context.getString(com.telrotro.app.R.string.phone_send_code));
        // Two things are awaited: the verification record in the store and the emptied field,
        // which is ready for the code.
        Looper.until(() -> Backend.store().get("phone-verifications", "1001") != null
                && find(current().getView(), EditText.class).getText().length() == 0);
        // The issued code is read back from the store's verification record and typed in.
        find(current().getView(), EditText.class).setText(Backend.store().get("phone-verifications", "1001").getAsJsonObject("attributes").get("code").getAsString());
        Screens.click(current().getView(), context.getString(com.telrotro.app.R.string.code_label));
        // A correct code leads on to the promo screen, which is then popped to get back to the
        // room.
        Looper.until(() -> current() instanceof PromoCodeFragment);
        activity.getSupportFragmentManager().popBackStackImmediate();

        // verified on the way, the phone is not asked for again
        opens("Promo code", PromoCodeFragment.class);
    }

    @Test
    public void basementLaundryShowsItsUnreadMailboxIcon() throws Exception {
        openRoom("6001", "8001");
        ArrayList<View> mailbox = new ArrayList<>();
        Looper.until(() -> {
            // findViewsWithText appends to the list, so it is emptied on each round; otherwise an
            // earlier match would stay in it.
            mailbox.clear();
            // The room's view may not exist yet on early rounds.
            if (current().getView() != null) {
                current().getView().findViewsWithText(mailbox, "Mailbox", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            }
            return !mailbox.isEmpty() && shadowOf(((ImageView) mailbox.get(0)).getDrawable()).getCreatedFromResId() == R.drawable.location_notification_icon;
        });
    }

    @Test
    public void withoutABalanceAtTheLocationTheRoomSaysSoAndAddingFundsWaits() throws Exception {
        // Empties the relationship's data array of account 8500, so the location has no
        // sub-account and no balance to show.
        JsonObject account = Backend.store().get("accounts", "8500");
        account.getAsJsonObject("relationships").getAsJsonObject("subAccounts").add("data", new JsonArray());
        Backend.store().put(account);
        openRoom("8100", "8200");
        // the room's name comes with its rewards program, apart from the balance's answer
        Looper.until(() -> ShadowToast.getLatestToast() != null && Screens.texts(current().getView()).contains("Lofts Laundry"));

        assertEquals(context.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast());
        click("Add funds");
        // The always-true wait lets the click take effect; the room must still be shown and no
        // activity started.
        Looper.until(() -> true);
        assertTrue(current() instanceof RoomPaymentFragment);
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addFundsRaisesTheRoomsBalanceByTheAmountPaidWithTheSavedCard() throws Exception {
        // frames drawn as on a device, so the screens' slide animations end and the room builds
        // its view again when the picker closes
        ShadowView.setUseRealViewAnimations(true);
        // Both switches are set before the room opens, so the animations run on every screen
        // change in this test.
        ShadowView.setUseRealDrawTraversals(true);
        Payments.setTestChargesPaid(true);
        // Organization 6001 at location 8001 starts with a balance of $12.50.
        openRoom("6001", "8001");
        Looper.until(() -> Screens.texts(current().getView()).contains("$12.50"));
        // The room is kept so the next wait can see it release its view while the picker covers
        // it.
        Fragment room = current();
        click("Add funds");
        // the picker has slid in over the room, which has let its view go
        Looper.until(() -> current() instanceof fragments.PaymentMethodPickerFragment && room.getView() == null);
        Fragment picker = current();
        android.widget.SeekBar amounts = picker.getView().findViewById(ViewIds.tickSeekBar);
        // A max of 3 gives four stops, 0 to 3; progress 1 selects the $10.00 amount, as the next
        // wait checks.
        Looper.until(() -> amounts.getMax() == 3);
        amounts.setProgress(1);
        Looper.until(() -> Screens.texts(picker.getView()).contains("$10.00"));
        // the pay button, the picker's eleventh row
        ((android.view.ViewGroup) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.getView()).getChildAt(0)).getChildAt(10)).getChildAt(0).performClick();
        // The paid amount is added to the balance: $12.50 + $10.00 = $22.50, shown once the room
        // is back.
        Looper.until(() -> current() instanceof RoomPaymentFragment && Screens.texts(current().getView()).contains("$22.50"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPromoCodeRaisesTheRoomsCreditOnce() throws Exception {
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        Fragment room = openRoom("6001", "8001");
        Looper.until(() -> Screens.texts(current().getView()).contains("$12.50"));
        // redeemed the first time, refused the second
        for (int shown : new int[]{R.string.SUCCESSFUL_CODE, R.string.INVALID_PROMO_CODE}) {
            click("Room settings");
            // The room's view has to be released before the settings screen counts as shown.
            Looper.until(() -> current() instanceof RoomSettingsFragment && room.getView() == null);
            Screens.click(current().getView(), "Promo code");
            Looper.until(() -> current() instanceof PromoCodeFragment && current().getView() != null);
            ((EditText) current().getView().findViewById(R.id.input_field)).setText("welcome5");
            current().getView().findViewById(R.id.redeem_Btn).performClick();
            String text = context.getString(shown);
            // The result message can show either as the activity title or as a toast, so both are
            // checked.
            Looper.until(() -> text.contentEquals(activity.getTitle()) || text.equals(ShadowToast.getTextOfLatestToast()));
            // Two back presses go from the promo screen to settings and then to the room.
            activity.onBackPressed();
            activity.onBackPressed();
            // The same room instance must be back with a rebuilt view showing $5.00 credit; both
            // rounds expect $5.00, so the refused second code adds nothing.
            Looper.until(() -> current() == room && room.getView() != null && Screens.texts(room.getView()).contains("$5.00"));
        }
    }
}
