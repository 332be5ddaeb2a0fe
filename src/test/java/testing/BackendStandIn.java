/*
 * A JUnit rule that gives each test a fresh in-process backend. Before the test, frames are
 * paused, any saved session is cleared, the backend starts and api.baseUrl names it. After the
 * test, the realtime database's listeners end, the backend stops, card charges are declined again
 * and the session is cleared.
 */
package testing;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import app.resources2.AppSession;
import backend.Backend;
import backend.Payments;

/**
 * The backend stand-in for one test, with the app pointed at it: started with no session saved
 * and frames following the clock, stopped afterwards with the realtime database's listeners ended,
 * the session (static fields) cleared and card charges declined again.
 */
public final class BackendStandIn extends ExternalResource {
    private final Context context = RuntimeEnvironment.getApplication();
    private String baseUrl;

    /** The stand-in's address, as api.baseUrl has it. */
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    protected void before() throws Exception {
        Looper.framesFollowTheClock();
        AppSession.clearSession(context);
        // Port 0 takes any free port, so the address is known only from this return value; the
        // property and baseUrl() both read it from here.
        baseUrl = Backend.start(0);
        System.setProperty("api.baseUrl", baseUrl);
    }

    @Override
    protected void after() {
        FirebaseDatabase.resetForTest();
        Backend.stop();
        Payments.setTestChargesPaid(false);
        AppSession.clearSession(context);
    }
}
