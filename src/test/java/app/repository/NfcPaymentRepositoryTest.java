package app.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.protobuf.CodedOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import app.data.AssignStatus;
import app.data.Resource2;
import app.resources2.AppSession;
import app.util.AppUtils;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;

/** The NFC vend call as VendingPaymentFlow makes it: the machine's token charged to the balance. */
@RunWith(RobolectricTestRunner.class)
public class NfcPaymentRepositoryTest {
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        AppSession.saveToken(context, Backend.store().openSession("1001"));
    }

    /** A MobilePaymentToken frame (id 257) holding VendingAllowed {vendingAllowed, vendValue}. */
    private static String token(int vendValue) throws Exception {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(payload);
        out.writeBool(1, true);
        out.writeFixed32(2, vendValue);
        out.flush();
        byte[] body = payload.toByteArray();
        byte[] frame = new byte[body.length + 4];
        frame[0] = (byte) (body.length + 2);
        frame[2] = 1;
        frame[3] = 1;
        System.arraycopy(body, 0, frame, 4, body.length);
        return AppUtils.bytesToHex(frame);
    }

    private JsonElement vend(int vendValue) throws Exception {
        Resource2<JsonElement> result = Looper.result(new NfcPaymentRepository().fetchMobilePayment(context, token(vendValue), "8001", "4001", "13001"));
        assertEquals(AssignStatus.SUCCESS, result.status);
        return result.data;
    }

    @Test
    public void theVendValueComesOffTheBalanceAndAShortBalanceIsRefused() throws Exception {
        byte[] payment = AppUtils.hexToBytes(vend(300).getAsJsonObject().get("mobilePayment").getAsString());
        assertEquals(258, (payment[2] & 0xFF) | (payment[3] & 0xFF) << 8);
        assertEquals(950, Backend.store().get("sub-accounts", "4101").getAsJsonObject("attributes").get("balance").getAsInt());

        assertEquals("INSUFFICIENT_ACCOUNT_BALANCE", vend(1000).getAsJsonObject().get("error").getAsString());
        assertEquals(950, Backend.store().get("sub-accounts", "4101").getAsJsonObject("attributes").get("balance").getAsInt());
    }
}
