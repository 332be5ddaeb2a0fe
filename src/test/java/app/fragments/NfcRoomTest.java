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

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.nfc.NfcCredentialManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.resources2.R;
import app.resources2.ViewIds;
import st25dv.MachineTag;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/**
 * NFC payment in an NFC room through the real screens, as far as the NFC root key lets it run: the
 * machine answers the handshake, its certificate fails the root check, the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcRoomTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void turnNfcOn() throws Exception {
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
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = Screens.withText(window, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aMachineTagRunsToTheRootKeyCheck() throws Exception {
        Screens.signIn(context, "1001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looper.until(() -> Screens.withText(screen(), "Building A") != null);
        Screens.click(screen(), "Building A");
        Looper.until(() -> shown() instanceof GeoBoundaryFragment && Screens.withText(screen(), "Tower Laundry") != null);
        Screens.click(screen(), "Tower Laundry");
        Looper.until(() -> shown() instanceof RoomPaymentFragment && NfcCredentialManager.INSTANCE.hasCredentials());

        Screens.click(screen(), context.getString(R.string.pay_faster));
        Looper.until(() -> card("Ready to Scan") != null);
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
        assertEquals(1, answered.size());
        assertNotNull(answered.get(0));
        assertFalse(shadowOf(NfcAdapter.getDefaultAdapter(context)).isInReaderMode());
    }
}
