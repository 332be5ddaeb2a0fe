package app.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.managers.StatusObserverManager;
import app.managers.WebSocketManager;
import app.repository.UserRepository;
import app.resources2.AppSession;
import app.resources2.ViewIds;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** The machine screen's websocket version (MachineWebSocketFragment) opened from the room (RoomWebSocketFragment). */
@RunWith(RobolectricTestRunner.class)
public class MachineWebSocketTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set inside the test once the session is ready.
     */
    private MainActivity activity;

    @Before
    public void turnWebSocketsOn() throws Exception {
        // Set before each test so that the activity built later uses the socket and the feature
        // flags.
        System.setProperty("api.socketUrl", Backend.socketUrl());
        System.setProperty("featureflags.useWebSocketStatus", "true");
        System.setProperty("featureflags.useWebSocketCommands", "true");
    }

    @After
    public void leaveTheRoom() {
        // what leaving the room does (RoomWebSocketFragment.onBackPressed): the socket's listeners outlive the test otherwise
        StatusObserverManager.Companion.getInstance().stopObserving();
        // The socket manager is a singleton, so without disconnecting, its connection would carry
        // over into later tests.
        WebSocketManager.Companion.getInstance().disconnect();
        // The flags are cleared so other test classes run with the default behaviour.
        System.clearProperty("featureflags.useWebSocketStatus");
        System.clearProperty("featureflags.useWebSocketCommands");
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }


    /** Clicks the view that shows the text (or the row holding it). */
    private void click(String text) {
        // Searches only the current fragment's view. It neither scrolls lists nor runs main-loop
        // work, so callers wait afterwards.
        View view = find(current().getView(), text);
        // Climbs to the nearest ancestor with a click listener, so a label inside a row clicks the
        // row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Exact match on the whole text, found by a depth-first walk in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void idleWasherOpenedFromTheRoomStartsOverTheSocket() throws Exception {
        AppSession.saveToken(context, Backend.store().openSession("1001"));
        AppSession.saveUserId(context, "1001");
        AppSession.setFcmToken(context, "firebase-token");
        // The profile is fetched and stored before the activity is built.
        AppSession.setProfileFromUser(Looper.result(new UserRepository().fetchUser(context, "1001")).data);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looper.until(() -> current() != null);
        Organization organization = ApiHolder.INSTANCE.getMoshi().adapter(Organization.class)
                .fromJson(Backend.store().document("organizations", "6001", true).toString());
        AppSession.setCurrentOrganizationId(organization.getId());
        AppSession.putOrganization(organization);
        AppSession.putOrgCurrency(organization.getId(), organization.getCurrency());
        AppSession.putOrgPaymentGateway(organization.getId(), organization.getPaymentGateway());
        GeoBoundary geoBoundary = ApiHolder.INSTANCE.getMoshi().adapter(GeoBoundary.class)
                .fromJson(Backend.store().document("geo-boundaries", "9501", true).toString());
        // Ties the geo boundary to the organization and records 9501 as the last location before
        // the room is shown.
        AppSession.assignOrganization(geoBoundary, organization.getId());
        AppSession.setLastGeoBoundaryId(activity, "9501");
        activity.showRoomFragment("9501", geoBoundary.getRooms().get(0), true, "Room", true);
        // The room is ready once a machine status reading Available arrives.
        Looper.until(() -> current() instanceof RoomWebSocketFragment && Screens.texts(current().getView()).contains("Available"));

        // The click is repeated on every poll until the machine screen replaces the room.
        Looper.until(() -> {
            if (current() instanceof RoomWebSocketFragment) {
                click("11");
            }
            return current() instanceof MachineWebSocketFragment;
        });
        // The screen starts on the Normal cycle at $3.00.
        Looper.until(() -> Screens.texts(current().getView()).containsAll(List.of("$3.00", "Normal")));
        click("Normal");
        // Choosing Normal offers three temperatures.
        Looper.until(() -> Screens.texts(current().getView()).containsAll(List.of("Hot", "Warm", "Cold")));
        click("Start");
        // The running status and the remaining time come back through the socket.
        Looper.until(() -> Screens.texts(current().getView()).containsAll(List.of("In progress", "31 minutes left")));
        Looper.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Sub-account 9504 loses the $3.00 price: 2000 - 300 = 1700.
        assertEquals(2000 - 300, Backend.store().get("sub-accounts", "9504").getAsJsonObject("attributes").get("balance").getAsInt());
    }
}
