/*
 * Runs the NFC path inside MainActivity on Robolectric's NFC adapter shadow. The setup opens a
 * session for user 1001 and turns on the NFC feature and adapter. It waits until
 * NfcCredentialManager holds credentials, then starts reader mode with a FlowListener in place of
 * the room screens. Touching a MachineTag dispatches its tag. The listener records every tag and
 * flow status in `news`, starts a VendingPaymentFlow when the tag is ready, and turns the reader
 * off on any other tag status. The test alters each reply frame from the tag and expects the
 * handshake to end with a message-data error after the ready status.
 */
package com.telrotro.app.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.telrotro.app.activities.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSession;
import backend.Backend;
import st25dv.MachineTag;
import testing.BackendStandIn;
import testing.Looper;

/**
 * The NFC chain as MainActivity and the room screens join it: the phone's certificate from the
 * backend, reader mode, a machine's tag discovered, TagDiscoveryTask, NfcCredentialManager, and a
 * VendingPaymentFlow whose secure session exchanges its handshake with the tag through
 * ST25DVExchanger, the chunk protocol and NfcMessage frames.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcChainTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records statuses in order as "tag <name>" or "flow <name>", with ": <error>" appended when
     * an error is given; touch waits on its size.
     */
    private final List<String> news = new ArrayList<>();
    /**
     * Set in the setup; the listener uses it to turn the reader off.
     */
    private MainActivity activity;

    /**
     * What the room screens do with the chain's news: a ready tag starts a vending flow, an error
     * turns the reader off.
     */
    private final FlowListener screen = new FlowListener() {
        @Override
        public void tagStatus(NFCTagStatus status, String error, Object data) {
            news.add("tag " + status.getName() + (error != null ? ": " + error : ""));
            // The ready status is compared with the value from NfcExchangeFlow's companion, and
            // only that status starts a flow; the ids passed are used as they stand.
            if (status.equals(NfcExchangeFlow.Companion.getReadyTagStatus())) {
                try {
                    new VendingPaymentFlow(this, context, "4001", "8001", "13001").startFlow();
                } catch (Exception e) {
                    // A flow that fails to start is still recorded, so touch sees a second entry
                    // either way.
                    news.add("flow not started: " + e.getMessage());
                }
            } else {
                // Every status other than ready, the error included, turns the reader off.
                activity.disableNfcReader(true);
            }
        }

        @Override
        public void flowStatus(NFCFlowStatus status, String error, JSONObject data) {
            news.add("flow " + status.getName() + (error != null ? ": " + error : ""));
        }
    };

    @Before
    public void startTheReader() throws Exception {
        AppSession.saveToken(context, Backend.store().openSession("1001"));
        AppSession.saveUserId(context, "1001");
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);

        // Credentials must be in hand before reader mode starts, so the setup waits until
        // hasCredentials reports them.
        NfcCredentialManager.INSTANCE.requestCertificate();
        Looper.until(NfcCredentialManager.INSTANCE::hasCredentials);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.enableNfcReader(screen);
        // The activity must have put the adapter into reader mode before any tag is dispatched.
        assertTrue(shadowOf(NfcAdapter.getDefaultAdapter(context)).isInReaderMode());
    }

    private void touch(MachineTag machine) throws InterruptedException {
        shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(machine.tag());
        // Waits for two entries, the ready status and whatever follows it; a test that expects
        // more entries would need a larger count.
        Looper.until(() -> news.size() >= 2);
    }

    @Test
    public void aBrokenFrameFromTheTagEndsTheHandshake() throws Exception {
        touch(new MachineTag() {
            @Override
            protected byte[] reply(byte[] message) {
                byte[] frame = super.reply(message);
                // Incrementing the first byte of every reply breaks the frame (a byte of 127 wraps
                // to -128), which the chain reports as MessageDataException.
                frame[0]++;
                return frame;
            }
        });

        assertEquals("tag Ready", news.get(0));
        assertEquals("tag Error: Exchange error: com.telrotro.app.nfc.MessageDataException: Invalid message data", news.get(1));
    }
}
