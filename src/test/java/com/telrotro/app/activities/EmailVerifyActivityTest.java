/*
 * Drives the email verification screen under Robolectric, starting from the splash. A saved
 * session for user 1002 with last status "email" is launched through the splash. The intent the
 * splash starts is captured and used to build EmailVerifyActivity, and each test ends by coming
 * back to that same splash controller. The `splash` field ties the helpers together, so
 * verifyScreen must run before backToSplash. One test resends the code and enters the code the
 * store issued, ending on MainActivity with isEmailVerified true. The other enters a wrong code,
 * sees the error, then signs out through the home button to the log-in screen.
 */
package com.telrotro.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telrotro.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.resources2.AppSession;
import app.resources2.ViewIds;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** Email verification, where the splash sends a user whose email is unverified. */
@RunWith(RobolectricTestRunner.class)
public class EmailVerifyActivityTest {
    /**
     * JUnit applies this rule around every test; the tests seed and read backend data through
     * Backend.store() while it is in place.
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by verifyScreen and reused by backToSplash, so the splash that is resumed is the one
     * that routed the user.
     */
    private ActivityController<SplashActivity> splash;

    /** The seeded unverified user, logged in by email, as the splash routes them. */
    private EmailVerifyActivity verifyScreen() throws Exception {
        // The token comes from a session the store opens for user 1002; the saved user id, FCM
        // token and last status make the splash take the email-login route.
        AppSession.saveToken(context, Backend.store().openSession("1002"));
        AppSession.saveUserId(context, "1002");
        AppSession.setFcmToken(context, "firebase-token");
        AppSession.setLastStatus("email");
        // The package's launcher intent gives the splash the same intent a home-screen start
        // would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The splash routes only after its own work; peekNextStartedActivity leaves the intent
        // queued, and getNextStartedActivity on the next line takes it.
        Looper.until(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent verify = shadowOf(splash.get()).getNextStartedActivity();
        // Pausing and stopping the splash mirrors the verify screen covering it, and leaves it in
        // the stopped state that backToSplash restarts from.
        splash.pause().stop();
        EmailVerifyActivity activity = Robolectric.buildActivity(EmailVerifyActivity.class, verify).setup().get();
        // setup() returns before the screen is ready; the code input being shown is what the later
        // clicks and setText rely on.
        Looper.until(() -> activity.findViewById(R.id.code_input).isShown());
        return activity;
    }

    /** Back on the splash once the verification screen has finished. */
    private SplashActivity backToSplash(EmailVerifyActivity verify) throws Exception {
        // Both verification and sign-out finish the activity, and the splash is only brought back
        // after that.
        Looper.until(verify::isFinishing);
        // restart then resume follows the lifecycle from the stopped state left by verifyScreen.
        splash.restart().resume();
        SplashActivity activity = splash.get();
        // Waits for either outcome the splash can reach: starting another activity for a verified
        // user, or showing log in after sign-out.
        Looper.until(() -> shadowOf(activity).peekNextStartedActivity() != null
                || activity.findViewById(ViewIds.log_in_button).getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Clicks the dismiss button inside the fragment tagged VERIFY_EMAIL, then waits until that
     * fragment is gone, so a later dialog lookup cannot find the old one.
     */
    private static void dismiss(EmailVerifyActivity verify) throws Exception {
        verify.getSupportFragmentManager().findFragmentByTag("VERIFY_EMAIL").getView().findViewById(R.id.dismiss).performClick();
        Looper.until(() -> verify.getSupportFragmentManager().findFragmentByTag("VERIFY_EMAIL") == null);
    }

    @Test
    public void theResentCodeVerifiesTheEmailAndTheMainScreenOpens() throws Exception {
        EmailVerifyActivity verify = verifyScreen();
        View screen = verify.getWindow().getDecorView();
        Screens.view(screen, "We sent a verification code to jordan.lee@example.com. Enter it below.");

        // Resending opens a confirmation dialog under the same VERIFY_EMAIL tag that the error
        // dialog uses.
        Screens.view(screen, "Did not get the email? Send it again").performClick();
        Looper.until(() -> Screens.dialog(verify, "VERIFY_EMAIL") != null);
        assertEquals("We sent a new verification email to jordan.lee@example.com.", Screens.dialog(verify, "VERIFY_EMAIL"));
        dismiss(verify);

        ((EditText) verify.findViewById(R.id.code_input)).setText(Backend.store().issuedCode("verify-email/1002"));
        // The code read from the store under "verify-email/1002" after the resend is entered, and
        // the verify menu action submits it.
        shadowOf(verify).clickMenuItem(R.id.action_verify);

        SplashActivity activity = backToSplash(verify);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The store's copy of the user now carries the verified flag, so the change reached the
        // backend and not just the screen.
        assertTrue(Backend.store().get("users", "1002").getAsJsonObject("attributes").get("isEmailVerified").getAsBoolean());
    }

    @Test
    public void aWrongCodeShowsTheErrorAndSignOutReturnsToTheSplash() throws Exception {
        EmailVerifyActivity verify = verifyScreen();
        EditText code = verify.findViewById(R.id.code_input);
        // A code the store never issued.
        code.setText("12345");
        shadowOf(verify).clickMenuItem(R.id.action_verify);
        Looper.until(() -> Screens.dialog(verify, "VERIFY_EMAIL") != null);
        assertEquals("That code is not valid. Please check it and try again.", Screens.dialog(verify, "VERIFY_EMAIL"));
        dismiss(verify);
        // After a wrong code the input is emptied, ready for another try.
        assertEquals("", code.getText().toString());
        // The wrong code leaves the user's stored flag false.
        assertFalse(Backend.store().get("users", "1002").getAsJsonObject("attributes").get("isEmailVerified").getAsBoolean());

        // The home action signs the user out here rather than only going back.
        shadowOf(verify).clickMenuItem(android.R.id.home);

        SplashActivity activity = backToSplash(verify);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.log_in_button).getVisibility());
        // The sign-out also clears the saved session.
        assertFalse(AppSession.isLoggedIn(context));
    }
}
