/*
 * Robolectric tests that drive MainActivity's location screens against the BackendStandIn rule.
 * Each test signs a user in through Screens, builds the activity with openTheListAs, then clicks,
 * types and polls the fragment container until the expected fragment and texts appear. Helpers
 * find the first EditText, scroll lists to their end, fake a right swipe with touch events, and
 * call the scanner's decode callback directly. backendListsLocation reads the backend store, so a
 * test can check what the app sent as well as what it shows. The tests cover adding a location by
 * number and by QR code, removing one by swipe, wrong and empty numbers, the empty list, and a
 * location's rooms.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.adapters.RoomListAdapter;
import com.telrotro.app.models.Room;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.resources2.AppSession;
import app.resources2.StringRes;
import com.telrotro.app.R;
import app.resources2.ViewIds;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** The locations list, adding a location by its number or its QR code, and a location's rooms. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own rule
     * instance.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    /**
     * The Robolectric application, used to resolve string resources and to store the signed-in
     * session.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by openTheListAs, so screen() and shown() throw a NullPointerException if a test
     * calls them first.
     */
    private MainActivity activity;

    private View screen() {
        // Screens searches this container for texts, so dialogs in their own windows are not found
        // through it.
        return activity.findViewById(ViewIds.fragment_container);
    }

    private Fragment shown() {
        // Tests check this fragment's type to know which screen is up, since several screens share
        // the one container.
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    /**
     * The session is stored before the activity is built, and the method returns only once
     * shownText is on screen, so callers can act on a list that has loaded.
     */
    private void openTheListAs(String userId, String shownText) throws Exception {
        Screens.signIn(context, userId);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looper.until(() -> Screens.withText(screen(), shownText) != null);
    }

    /** The location's ids among the user's customer geo boundaries on the backend. */
    private boolean backendListsLocation(String geoBoundaryId) {
        // read under the store's lock, so that a removal going on is seen whole or not at all
        synchronized (Backend.store()) {
            // Always user 1001's record is read, whichever user the test signed in.
            JsonObject user = Backend.store().get("users", "1001");
            // Each entry is only a type-and-id reference; the full customer geo boundary record is
            // fetched by that id on the next line.
            for (com.google.gson.JsonElement entry : user.getAsJsonObject("relationships").getAsJsonObject("customerGeoBoundaries").getAsJsonArray("data")) {
                JsonObject stored = Backend.store().get("customer-geo-boundaries", entry.getAsJsonObject().get("id").getAsString());
                // The match is on the serialized JSON text: for id 12101, the record must contain
                // "geo-boundaries","id":"12101", which picks the relationship to that boundary and
                // no other field.
                if (stored.toString().contains("\"geo-boundaries\",\"id\":\"" + geoBoundaryId + "\"")) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Only starts the add: it returns after the action click without waiting for the lookup, so
     * callers wait for the next screen themselves.
     */
    private void enterNumber(String number) throws Exception {
        Screens.click(screen(), context.getString(R.string.label_add_a_location));
        Looper.until(() -> shown() instanceof AddLocationFragment);
        // The add screen's number field is taken to be the first EditText found in the view tree.
        EditText input = firstEditText(screen());
        input.setText(number);
        Screens.click(screen(), context.getString(StringRes.actionLabel));
    }

    /** Adds the location with the number from the list, which shows it once the user is fetched again. */
    private void addByNumber(String number, String name) throws Exception {
        // Waiting for the list and its add button first keeps the click off a screen that is still
        // going away, for example after a back press.
        Looper.until(() -> shown() instanceof FacilityListFragment && Screens.withText(screen(), context.getString(R.string.label_add_a_location)) != null);
        enterNumber(number);
        // A found number first shows the add-this-location button; nothing is added until it is
        // clicked.
        Looper.until(() -> Screens.withText(screen(), context.getString(R.string.add_this_location)) != null);
        Screens.click(screen(), context.getString(R.string.add_this_location));
        // The add counts as done only when both the list and the session profile show the new
        // name, so a following click on that name opens an entry the app already holds.
        Looper.until(() -> shown() instanceof FacilityListFragment && Screens.withText(screen(), name) != null
                && AppSession.getProfile().getCustomerGeoBoundaries().stream().anyMatch(entry -> name.equals(entry.getGeoBoundaryName())));
    }

    /** Lets the open scanner's camera decode the text. */
    private void scan(String text) throws Exception {
        // The barcode view lives inside the scanner fragment's view, so that view must exist
        // first.
        Looper.until(() -> shown() instanceof QrScanFragment && shown().getView() != null);
        BarcodeView camera = ((DecoratedBarcodeView) shown().getView().findViewById(ViewIds.barcodeView)).getBarcodeView();
        // No camera frame is decoded here, so the callback field BarcodeView holds is read by
        // reflection and called with a QR_CODE result carrying the text, the way a decode would
        // deliver it.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(camera)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /**
     * Depth-first, children in index order; returns null if the tree has no EditText, and the
     * caller's setText then throws.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls every RecyclerView in the tree to its last item. It always returns true, so it can
     * open a && wait condition and scroll again on each check before the text is looked for.
     */
    private static boolean scrollToEnd(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return true;
    }

    /**
     * The row's parent must be the RecyclerView, or the cast throws. The gesture starts 5 px in
     * from the row's left edge at its vertical middle, makes ten moves 16 ms apart, each a tenth
     * of the list width further right, and lifts one full width to the right at 176 ms. For a 1000
     * px list the moves land at x+100 through x+1000.
     */
    private static void swipeRight(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + 5, y = row.getTop() + row.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x + list.getWidth(), y, 0));
    }

    @Test
    public void addALocationByItsNumberThenSwipeItAway() throws Exception {
        openTheListAs("1001", "Harbor View Tower");
        assertNotNull(Screens.withText(screen(), "Building A"));

        // Number 481200 names Lakeside Hall of Lakeside Commons, which user 1001 does not list
        // yet.
        enterNumber("481200");
        Looper.until(() -> Screens.withText(screen(), context.getString(R.string.add_this_location)) != null);
        assertNotNull(Screens.withText(screen(), "Lakeside Commons, Lakeside Hall"));
        // a session the backend no longer knows: the add is refused, and after logging in again it is sent
        AppSession.saveToken(context, "ended-session");
        Screens.click(screen(), context.getString(R.string.add_this_location));
        Looper.until(() -> ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast().contains("Your session has expired."));
        Screens.signIn(context, "1001");
        Screens.click(screen(), context.getString(R.string.add_this_location));
        // Success is checked on the backend record for boundary 12101 as well as on the screen.
        Looper.until(() -> shown() instanceof FacilityListFragment && backendListsLocation("12101"));
        // the new location is the list's last row
        Looper.until(() -> scrollToEnd(screen()) && Screens.withText(screen(), "Lakeside Hall") != null);

        // The swipe is sent for the row view, taken to be the label's parent.
        swipeRight((View) Screens.withText(screen(), "Lakeside Hall").getParent());
        // The swipe brings up a dialog tagged REMOVE_FACILITY. Its OK button is clicked through
        // the dialog window's decor view, because that window is not inside the fragment
        // container.
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag("REMOVE_FACILITY") != null);
        Screens.click(((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("REMOVE_FACILITY")).getDialog().getWindow().getDecorView(),
                context.getString(android.R.string.ok));
        // The backend record goes first, then the row; a location user 1001 had before the add is
        // still listed.
        Looper.until(() -> !backendListsLocation("12101"));
        Looper.until(() -> Screens.withText(screen(), "Lakeside Hall") == null);
        assertNotNull(Screens.withText(screen(), "Harbor View Tower"));
    }

    @Test
    public void aNewUserAddsTwoLocationsOfOneOrganizationByNumberAndOneByQrCodeAndEachRoomShowsItsBalance() throws Exception {
        // User 6000 starts with no locations, so the list first shows the no_locations text.
        openTheListAs("6000", context.getString(R.string.no_locations));
        addByNumber("710101", "Harbor View Tower");
        Screens.click(screen(), "Harbor View Tower");
        Looper.until(() -> shown() instanceof GeoBoundaryFragment && Screens.withText(screen(), "North Laundry") != null);
        Screens.click(screen(), "North Laundry");
        // A room of a just-added location shows a $0.00 balance.
        Looper.until(() -> shown() instanceof RoomPaymentFragment && Screens.withText(screen(), "$0.00") != null);
        // the new balance's promotional credit is 0, not a bare placeholder
        assertNull(Screens.withText(screen(), "0.00"));

        // Two back presses go from the room to the location's rooms and then to the list.
        activity.onBackPressed();
        activity.onBackPressed();
        // Unlike the first location, clicking this one is expected to go straight to the room
        // payment screen with Maple Laundry, with no rooms list between.
        addByNumber("710202", "Maple Court");
        Screens.click(screen(), "Maple Court");
        Looper.until(() -> shown() instanceof RoomPaymentFragment && Screens.withText(screen(), "Maple Laundry") != null
                && Screens.withText(screen(), "$0.00") != null);

        // One back press returns from that room to the list.
        activity.onBackPressed();
        Looper.until(() -> Screens.withText(screen(), context.getString(R.string.label_add_a_location)) != null);
        Screens.click(screen(), context.getString(R.string.label_add_a_location));
        Looper.until(() -> shown() instanceof AddLocationFragment);
        Screens.click(screen(), context.getString(R.string.label_scan_the_qr_code_instead));
        // The scanned text is JSON whose locationNumber is 481200, the number the first test
        // typed.
        scan("{\"locationNumber\": \"481200\"}");
        Looper.until(() -> shown() instanceof RoomPaymentFragment && Screens.withText(screen(), "Lakeside Laundry") != null
                && Screens.withText(screen(), "$0.00") != null);
        // Adding by QR code must finish without the generic error toast.
        assertFalse(ShadowToast.showedToast(context.getString(R.string.generic_error)));
    }

    @Test
    public void aWrongNumberShowsTheErrorAndAnEmptyFieldIsRefused() throws Exception {
        openTheListAs("1001", "Harbor View Tower");
        Screens.click(screen(), context.getString(R.string.label_add_a_location));
        Looper.until(() -> shown() instanceof AddLocationFragment);
        TextView search = Screens.withText(screen(), context.getString(StringRes.actionLabel));
        // The field is still empty when the action is clicked.
        search.performClick();
        Looper.until(() -> true);
        // With an empty field no ADD LOCATION dialog appears and the button keeps its label, so
        // the click did nothing.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ADD LOCATION"));
        assertEquals(context.getString(StringRes.actionLabel), search.getText().toString());
        // A five-digit number, 71010, leaves the action button disabled.
        firstEditText(screen()).setText("71010");
        assertFalse(search.isEnabled());

        firstEditText(screen()).setText("999999");
        search.performClick();
        // An unknown number brings up the ADD LOCATION dialog; its text is read from the dialog
        // window, outside the fragment container.
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag("ADD LOCATION") != null);
        View dialog = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ADD LOCATION")).getDialog().getWindow().getDecorView();
        assertNotNull(Screens.withText(dialog, "No location has the number 999999."));
        // Nothing was added to the backend for the failed lookup.
        assertFalse(backendListsLocation("7102"));
    }

    @Test
    public void aUserWithNoLocationsSeesTheEmptyState() throws Exception {
        // User 1002 has no locations, so the empty state with the add button shows.
        openTheListAs("1002", context.getString(R.string.no_locations));
        assertNotNull(Screens.withText(screen(), context.getString(R.string.label_add_a_location)));
    }

    @Test
    public void aLocationListsItsRoomsAndOpensOne() throws Exception {
        openTheListAs("1001", "Harbor View Tower");
        Screens.click(screen(), "Harbor View Tower");
        Looper.until(() -> shown() instanceof GeoBoundaryFragment && Screens.withText(screen(), "South Laundry") != null);
        RecyclerView rooms = screen().findViewById(ViewIds.recyclerView);
        // Harbor View Tower has three rooms. The test waits for the one at index 1 to get its
        // unread flag, then checks that only South Laundry carries it.
        assertEquals(3, rooms.getAdapter().getItemCount());
        Looper.until(() -> ((RoomListAdapter) rooms.getAdapter()).getRoomList().get(1).hasUnreadMailboxNotification());
        for (Room room : ((RoomListAdapter) rooms.getAdapter()).getRoomList()) {
            assertEquals(room.getRoomName().equals("South Laundry"), room.hasUnreadMailboxNotification());
        }

        Screens.click(screen(), "Garage Laundry");
        // Garage Laundry opens a LOCATION_ALERT dialog instead of a room, and the rooms list stays
        // shown.
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag("LOCATION_ALERT") != null);
        assertTrue(shown() instanceof GeoBoundaryFragment);

        Screens.click(screen(), "North Laundry");
        Looper.until(() -> shown() instanceof RoomPaymentFragment);
        // Opening a room pushes a back stack entry named "Room:" plus the room name at index 1,
        // and the rooms list is no longer in the container.
        assertEquals("Room:North Laundry", activity.getSupportFragmentManager().getBackStackEntryAt(1).getName());
        assertNull(Screens.withText(screen(), "South Laundry"));
    }
}
