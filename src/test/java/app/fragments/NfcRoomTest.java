/*
 * Runs an NFC payment through MainActivity's room screen. The device reports NFC as available and
 * enabled, and the adapter shadow dispatches an emulated machine tag.
 * startScanningInTowerLaundry() signs in, opens the Tower Laundry room once NFC credentials are
 * ready, and starts reader mode. Results appear on an action card that lives in its own window, so
 * card() searches every window root rather than the fragment container.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;

import com.cwrapper.CwrapperCrypto;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.nfc.NfcCredentialManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources2.R;
import app.resources2.ViewIds;
import backend.Backend;
import st25dv.MachineTag;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/**
 * NFC payment in an NFC room through the real screens: with the app's NFC root key the machine's
 * certificate fails the root check and the screen says so; a machine certified by a root the test
 * makes the phone trust is paid from the room's balance through the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcRoomTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void turnNfcOn() throws Exception {
        // Both the system feature and an enabled adapter are needed, or the room screen has no NFC
        // path to start reader mode.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
    }

    private View screen() {
        return activity.findViewById(ViewIds.fragment_container);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    /** The shown text on the action card, which the room screen adds as a window of its own. */
    private View card(String text) {
        // The action card is a separate window, so it is not under the fragment container. Each
        // window's root is searched in turn and the first match is returned.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = Screens.withText(window, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** From the locations list into Building A's Tower Laundry, whose start button turns on reader mode. */
    private void startScanningInTowerLaundry() throws Exception {
        Screens.signIn(context, "1001");
        // The user is signed in before the activity is built, so MainActivity starts with that
        // session.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looper.until(() -> Screens.withText(screen(), "Building A") != null);
        Screens.click(screen(), "Building A");
        Looper.until(() -> shown() instanceof GeoBoundaryFragment && Screens.withText(screen(), "Tower Laundry") != null);
        Screens.click(screen(), "Tower Laundry");
        // The room must show its $12.50 balance and NfcCredentialManager must hold credentials
        // before scanning can start.
        Looper.until(() -> shown() instanceof RoomPaymentFragment && NfcCredentialManager.INSTANCE.hasCredentials()
                && Screens.withText(screen(), "$12.50") != null);

        Screens.click(screen(), context.getString(R.string.pay_faster));
        Looper.until(() -> card("Ready to Scan") != null);
    }

    @Test
    public void aMachineTagRunsToTheRootKeyCheck() throws Exception {
        startScanningInTowerLaundry();
        // The tag's replies are recorded through reply(), so the test can count the exchanges the
        // app made.
        List<byte[]> answered = new ArrayList<>();
        MachineTag machine = new MachineTag() {
            @Override
            protected byte[] reply(byte[] message) {
                byte[] reply = super.reply(message);
                answered.add(reply);
                return reply;
            }
        };
        shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(machine.tag());
        Looper.until(() -> card("Please Try Again") != null);
        // Exactly one exchange takes place, and the failure is decided from the machine's first
        // reply.
        assertEquals(1, answered.size());
        assertNotNull(answered.get(0));
        // Reader mode is switched off after the failed check.
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(context)).isInReaderMode());
    }

    @Test
    public void aMachineCertifiedByATestRootIsPaidFromTheRoomsBalance() throws Exception {
        // the phone trusts a root of the test's own for this test (the app's root key is a key
        // nobody signs for)
        Field field = NfcCredentialManager.class.getDeclaredField("encryptionKey");
        field.setAccessible(true);
        // The manager's own array is read, and that same array, not a copy, is passed to the
        // crypto call below.
        byte[] trustedRoot = (byte[]) field.get(NfcCredentialManager.INSTANCE);
        byte[] root = new byte[32];
        new SecureRandom().nextBytes(root);
        CwrapperCrypto.deriveSigningPublicKey(trustedRoot, root);
        try {
            startScanningInTowerLaundry();
            // The tag is made with the test's root and a price of 300 cents.
            shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(new MachineTag(root, 300).tag());
            Looper.until(() -> card("Successful Payment") != null && Screens.withText(screen(), "$9.50") != null);
            // 1250 - 300 = 950 cents on sub-account 4101, matching the "$9.50" the room shows.
            assertEquals(950, Backend.store().get("sub-accounts", "4101").getAsJsonObject("attributes").get("balance").getAsInt());
        } finally {
            // The finally block runs even when the payment fails, so the array held by the shared
            // manager never keeps the key derived for this test.
            Arrays.fill(trustedRoot, (byte) 0);
        }
    }
}
