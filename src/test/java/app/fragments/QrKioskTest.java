/*
 * Checks what happens after scanning QR codes on the real screens: marketing messages, location
 * codes, machine codes, kiosk codes and failed lookups, along with the cash deposit that follows a
 * kiosk scan. scan() opens the scanner or uses one already shown, then calls the barcode view's
 * private callback with the text, as if the camera had decoded it. Results are checked on screen,
 * in dialog texts, and in Backend.store(), including the realtime store where a kiosk session is
 * kept. Kiosks.takeCash and Kiosks.finish play the kiosk's side of a session, which the deposit
 * screen follows either by polling or, with the flag set, over the web socket.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.fragments.PaymentMethodSelectionFragment;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Room;
import com.telrotro.app.views.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.managers.WebSocketManager;
import app.resources2.AppSession;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import backend.Backend;
import backend.Kiosks;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** Scanning QR codes (a location, a machine, a kiosk) and depositing cash at a kiosk. */
@RunWith(RobolectricTestRunner.class)
public class QrKioskTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void startAsTheSeededUser() throws Exception {
        // Every test starts signed in as user 1001.
        activity = Screens.startSignedIn(context, "1001");
    }

    @After
    public void turnWebSocketPaymentsOff() {
        // These properties are JVM-wide and only the web-socket test sets them, so clearing them
        // keeps later tests on the default path.
        System.clearProperty("featureflags.useWebSocketPayments");
        System.clearProperty("api.socketUrl");
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    /** Opens the scanner as the screen with that title does, and lets its camera decode the text. */
    private void scan(int title, Room room, String text) throws Exception {
        // A title of 0 means the scanner was already opened through the app's own screens, so only
        // the wait applies.
        if (title != 0) {
            activity.showFragment(QrScanFragment.newInstance(title, "", room, null), true, "QRCodeScan", true);
        }
        Looper.until(() -> shown() instanceof QrScanFragment && shown().getView() != null);
        BarcodeView camera = ((DecoratedBarcodeView) shown().getView().findViewById(ViewIds.barcodeView)).getBarcodeView();
        // No camera runs under Robolectric, so the decode result is delivered through
        // BarcodeView's private callback field.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(camera)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    private String dialogText(String tag) throws Exception {
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Collects every text in the dialog's window, so a check can look for a phrase anywhere in
        // it.
        return texts(dialog.getDialog().getWindow().getDecorView());
    }

    /**
     * Depth first, each TextView's text is followed by a newline, and a view's own text comes
     * before its children's.
     */
    private static String texts(View view) {
        StringBuilder result = new StringBuilder();
        if (view instanceof TextView) {
            result.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            result.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return result.toString();
    }

    private void click(String text) {
        View view = withText(shown().getView(), text);
        // The missing text is the assert's message.
        assertNotNull(text, view);
        view.performClick();
    }

    private static View withText(View view, String text) {
        // contentEquals compares the CharSequence itself, so styled text matches on its characters
        // alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private int balance() {
        // Reads kiosk sub-account 12451 directly from the store, without going through a
        // repository.
        return Backend.store().get("sub-accounts", "12451").getAsJsonObject("attributes").get("balance").getAsInt();
    }

    /** The kiosk room as the app holds it, from the user's account in its organization. */
    private Room kioskRoom() {
        for (Account account : AppSession.getProfile().getAccounts()) {
            // Only the account in organization 12001 is used. Its first geo boundary's first room
            // is the kiosk room.
            if (account.getOrganization().getId().equals("12001")) {
                return account.getOrganization().getGeoBoundaries().get(0).getRooms().get(0);
            }
        }
        throw new AssertionError("no account at Lakeside Commons");
    }

    @Test
    public void marketingMessageShowsAndLocationCodeAddsTheLocation() throws Exception {
        scan(StringRes.scanLocationTitle, null, "{\"displayMessage\": \"Half-price drying on Sundays\"}");
        assertTrue(dialogText("MARKETING_MESSAGE").contains("Half-price drying on Sundays"));

        // The scanner stays shown after the marketing message, so the second code is scanned on
        // it.
        scan(0, null, "{\"locationNumber\": \"481200\"}");
        // the location, having one room, opens it
        Looper.until(() -> shown() instanceof RoomPaymentFragment);
        assertTrue(hasLocation("12101"));
    }

    @Test
    public void aLocationCodeWithAnEmptyNumberIsInvalidAndLeavesNoLoadingShowing() throws Exception {
        // the list's "Add a location", then its scan link, as the user opens the scanner
        Looper.until(() -> shown() instanceof FacilityListFragment && Screens.withText(shown().getView(), context.getString(R.string.label_add_a_location)) != null);
        Screens.click(shown().getView(), context.getString(R.string.label_add_a_location));
        Looper.until(() -> shown() instanceof AddLocationFragment && shown().getView() != null);
        Screens.click(shown().getView(), context.getString(R.string.label_scan_the_qr_code_instead));
        scan(0, null, "{\"locationNumber\": \"\"}");

        Looper.until(() -> context.getString(StringRes.invalid_location_code).equals(ShadowToast.getTextOfLatestToast())
                && shown() instanceof AddLocationFragment);
        // the loading shown for the scan is closed again, so the screen is not blocked
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // The last dialog is the loading dialog, and it must be closed, not merely covered by the
        // toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Whether the location is among user 1001's on the backend. */
    private static boolean hasLocation(String geoBoundaryId) {
        boolean found = false;
        // Every link from the user to a customer geo boundary is followed to its geo boundary. The
        // |= keeps scanning through all of them and the result is true if any one matches.
        for (JsonElement linkage : Backend.store().get("users", "1001").getAsJsonObject("relationships")
                .getAsJsonObject("customerGeoBoundaries").getAsJsonArray("data")) {
            String id = linkage.getAsJsonObject().get("id").getAsString();
            found |= geoBoundaryId.equals(Backend.store().get("customer-geo-boundaries", id).getAsJsonObject("relationships")
                    .getAsJsonObject("geoBoundary").getAsJsonObject("data").get("id").getAsString());
        }
        return found;
    }

    /** The back stack's name for the screen under the one shown. */
    private String under() {
        // Uses the entry one below the top of the back stack. It requires at least two entries, or
        // the index is out of range.
        return activity.getSupportFragmentManager()
                .getBackStackEntryAt(activity.getSupportFragmentManager().getBackStackEntryCount() - 2).getName();
    }

    @Test
    public void machineCodeOpensTheMachineScreenInItsRoom() throws Exception {
        scan(StringRes.scanLocationTitle, null, "https://qr.example.com/m/qr_lakeside_w7");
        Looper.until(() -> shown() instanceof MachineFragment);

        // The machine screen is pushed on top of its room's screen.
        assertEquals("Room:Lakeside Laundry", under());
    }

    @Test
    public void aMachineJsonCodeOpensTheMachineScreenAddingItsLocationWhereTheUserLacksIt() throws Exception {
        scan(StringRes.scanLocationTitle, null, "{\"roomId\":\"9001\",\"machineNode\":\"1002\",\"machineId\":\"10002\"}");
        Looper.until(() -> shown() instanceof MachineFragment);
        assertEquals("Room:Basement Laundry", under());

        // Room 12201 belongs to a location the user lacks, so scanning it also adds location
        // 12101.
        scan(StringRes.scanLocationTitle, null, "{\"roomId\":\"12201\",\"machineNode\":\"7\",\"machineId\":\"12301\"}");
        Looper.until(() -> shown() instanceof MachineFragment && "Room:Lakeside Laundry".equals(under()));
        assertTrue(hasLocation("12101"));
    }

    /** The cash choice, the kiosk intro and the kiosk's code open the deposit screen, which opens a session. */
    private void scanTheKiosk() throws Exception {
        activity.showFragment(PaymentMethodSelectionFragment.newInstance(kioskRoom(), "12001"), true, "PaymentMethodSelection", true);
        Looper.until(() -> shown() instanceof PaymentMethodSelectionFragment && shown().getView() != null);
        click(context.getString(StringRes.cash));
        Looper.until(() -> shown() instanceof QrScanLaunchFragment && shown().getView() != null);
        assertNotNull(withText(shown().getView(), "A kiosk takes cash for your balance: scan the code on the kiosk, then insert your bills. Your balance shows them in credits."));
        click("Scan the kiosk code");

        // A plain code such as 12501 is taken as a kiosk code.
        scan(0, null, "12501");
        // The deposit screen is ready once exactly one session exists in the realtime store.
        Looper.until(() -> shown() instanceof KioskDepositFragment && Backend.store().firebaseGet("vtmSession").getAsJsonObject().size() == 1);
    }

    @Test
    public void kioskDepositFollowsTheSessionUntilTheBalanceIsCredited() throws Exception {
        scanTheKiosk();
        String sessionId = Backend.store().firebaseGet("vtmSession").getAsJsonObject().keySet().iterator().next();
        assertEquals("WAITING", Backend.store().firebaseGet("vtmSession/" + sessionId + "/status").getAsString());

        Kiosks.takeCash(Backend.store(), "12501", 500);
        // Runs pending tasks once, so the screen sees the cash report before the checks below.
        Looper.until(() -> true);
        assertTrue(shown() instanceof KioskDepositFragment);
        // Cash taken during the session is not credited yet, so the balance stays at 300 until the
        // kiosk finishes.
        assertEquals(300, balance());
        Kiosks.finish(Backend.store(), "12501");
        Looper.until(() -> !(shown() instanceof KioskDepositFragment));

        // 300 + 500 = 800 cents, and the back stack is empty again.
        assertEquals(800, balance());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void withTheWebSocketFlagTheDepositFollowsTheSessionOverTheSocket() throws Exception {
        System.setProperty("featureflags.useWebSocketPayments", "true");
        System.setProperty("api.socketUrl", Backend.socketUrl());
        // A new activity replaces the one from @Before, so it is built with the properties already
        // set.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looper.until(() -> shown() != null);
        scanTheKiosk();
        Looper.until(() -> WebSocketManager.Companion.getInstance().isConnected());

        Kiosks.takeCash(Backend.store(), "12501", 500);
        Kiosks.finish(Backend.store(), "12501");
        Looper.until(() -> !(shown() instanceof KioskDepositFragment));
        assertEquals(800, balance());
        // WebSocketManager is a shared singleton, so it is disconnected before the next test
        // starts.
        WebSocketManager.Companion.getInstance().disconnect();
    }

    @Test
    public void unknownCodesAndAFailedDepositShowTheErrors() throws Exception {
        // the kiosk ends its session without taking cash; the alert leads back to scanning
        activity.showFragment(KioskDepositFragment.newInstance("12501", "12201"), true, "KioskDeposit", true);
        // The deposit screen is shown directly for kiosk 12501 in room 12201 and waits until it
        // has opened its session.
        Looper.until(() -> Backend.store().firebaseGet("vtmSession").getAsJsonObject().size() == 1);
        Kiosks.finish(Backend.store(), "12501");
        assertTrue(dialogText("KioskDepositFragment").contains(context.getString(StringRes.kiosk_deposit_failed)));
        // A session that ends without cash leaves the balance at 300.
        assertEquals(300, balance());
        View ok = withText(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("KioskDepositFragment"))
                .getDialog().getWindow().getDecorView(), context.getString(android.R.string.ok));
        ok.performClick();
        Looper.until(() -> !(shown() instanceof KioskDepositFragment));

        // any other text is taken as a kiosk's code, which adds the kiosk's location
        scan(StringRes.scanLocationTitle, null, "no-such-code");
        // An unknown code is looked up as a kiosk, and the failure shows in the ADD LOCATION
        // dialog.
        assertTrue(dialogText("ADD LOCATION").contains("No kiosk has the code no-such-code."));

        // a machine's QR address that no machine has
        scan(StringRes.scanLocationTitle, null, "https://qr.example.com/m/qr_unknown");
        // The error is searched for in the activity's whole window, because no dialog tag carries
        // it.
        Looper.until(() -> texts(activity.getWindow().getDecorView()).contains(context.getString(StringRes.invalidMachineQrCode)));

        // a machine code from another room, scanned on the add-machine screen
        scan(StringRes.scanMachineTitle, kioskRoom(), "{\"roomId\": \"9001\", \"machineNode\": \"1001\", \"machineId\": \"10001\"}");
        assertTrue(dialogText("MACHINE_QR_CODE").contains(context.getString(StringRes.machine_room_mismatch)));
    }
}
