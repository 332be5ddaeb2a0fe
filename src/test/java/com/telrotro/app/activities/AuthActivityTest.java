/*
 * Each test opens the splash from the launcher intent, clicks Log in or Sign up, and builds
 * AuthActivity from the intent the splash recorded, because Robolectric queues started activities
 * rather than running them. Forms are filled and read through Screens by field label, and dialogs
 * are found by fragment tag. Outcomes are checked on both sides: on screen, and in the backend's
 * data through Backend.store(). After a successful log-in or sign-up, routedTo follows the
 * restarted splash to the activity it chooses.
 */
package com.telrotro.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrotro.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.fragments.LoginFragment;
import app.fragments.SignUpFragment;
import app.resources2.AppSession;
import app.resources2.ViewIds;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** Log in, sign up and forgot password, from the splash's buttons, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    /**
     * Wraps every test; the tests reach its data only through the static Backend.store().
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    /**
     * AppSession reads the saved user id and token through this application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The splash as the launcher starts it, once its buttons show. */
    private SplashActivity splash(Intent intent) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Either condition ends the wait. A splash that already has a session starts another
        // activity instead of showing buttons, and routedTo depends on that case.
        Looper.until(() -> splash.findViewById(ViewIds.log_in_button).getVisibility() == View.VISIBLE
                || shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** The auth screen the splash's button (Log in or Sign up) opens. */
    private AuthActivity open(int button, Class<?> fragment) throws Exception {
        SplashActivity splash = splash(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        splash.findViewById(button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so later peeks see
        // only activities started after this click.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waiting on the fragment type proves that the clicked button opened the intended form.
        Looper.until(() -> fragment.isInstance(auth.getSupportFragmentManager().findFragmentById(R.id.container)));
        return auth;
    }

    /** The screen under the toolbar. */
    private static View screen(AuthActivity auth) {
        return auth.findViewById(R.id.container);
    }

    /** Where the splash that the auth screen restarts routes the user: the next activity's class. */
    private String routedTo(AuthActivity auth) throws Exception {
        Looper.until(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent restart = shadowOf(auth).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // A fresh splash built from the restart intent shows where the new session leads, without
        // relying on the auth activity's own state.
        SplashActivity splash = splash(restart);
        assertNotNull("the splash routes on", shadowOf(splash).peekNextStartedActivity());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logInAfterFacebookAndGoogleAreCancelledReachesTheMainScreen() throws Exception {
        AuthActivity auth = open(ViewIds.log_in_button, LoginFragment.class);
        ShadowActivity shadow = shadowOf(auth);
        for (String social : new String[]{"Log in with Facebook", "Log in with Google"}) {
            // Each social button starts an outside activity. Feeding back RESULT_CANCELED returns
            // control to the form, and taking the intent keeps the queue empty for the later null
            // check.
            Screens.view(screen(auth), social).performClick();
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        }
        assertNull(shadow.peekNextStartedActivity());

        Screens.type(screen(auth), "Email or phone number", "alex.rivera@example.com");
        Screens.type(screen(auth), "Password", "laundry123");
        Screens.view(screen(auth), "Log in").performClick();

        assertEquals(MainActivity.class.getName(), routedTo(auth));
        assertEquals("1001", AppSession.getUserId(context));
        // The backend maps the saved token to the same user id, so the stored session is live and
        // not just a local value.
        assertEquals("1001", Backend.store().sessionUser(AppSession.getToken(context)));
    }

    @Test
    public void logInByPhoneWithTheCountryPicker() throws Exception {
        AuthActivity auth = open(ViewIds.log_in_button, LoginFragment.class);
        // The country picker is left unchanged, and the number alone must resolve to user 6000.
        Screens.type(screen(auth), "Email or phone number", "(212) 555-0147");
        Screens.type(screen(auth), "Password", "fold-it-9");
        Screens.view(screen(auth), "Log in").performClick();

        assertEquals(MainActivity.class.getName(), routedTo(auth));
        assertEquals("6000", AppSession.getUserId(context));
    }

    @Test
    public void signUpCreatesTheAccountAndReachesEmailVerification() throws Exception {
        AuthActivity auth = open(ViewIds.sign_up_button, SignUpFragment.class);
        Screens.type(screen(auth), "First name", "Sam");
        Screens.type(screen(auth), "Last name", "Park");
        Screens.type(screen(auth), "Email", "sam.park@example.com");
        Screens.type(screen(auth), "Password", "soap-4-all");
        // Without this tick, sign-up is refused with the terms dialog, as
        // refusalsShowTheirMessages shows.
        Screens.view(screen(auth), "I accept the terms of service").performClick();
        Screens.view(screen(auth), "Sign up").performClick();

        assertEquals(EmailVerifyActivity.class.getName(), routedTo(auth));
        String userId = Backend.store().userByEmail("sam.park@example.com");
        assertEquals(userId, AppSession.getUserId(context));
        assertEquals("Park", Backend.store().get("users", userId).getAsJsonObject("attributes").get("lastName").getAsString());
        assertFalse(Backend.store().get("users", userId).getAsJsonObject("attributes").get("isEmailVerified").getAsBoolean());
        assertTrue(Backend.store().checkPassword(userId, "soap-4-all"));
        // The verification code is stored under the key verify-email/ followed by the new user id.
        assertNotNull(Backend.store().issuedCode("verify-email/" + userId));
    }

    @Test
    public void forgotPasswordReportsTheResetSent() throws Exception {
        AuthActivity auth = open(ViewIds.log_in_button, LoginFragment.class);
        Screens.type(screen(auth), "Email or phone number", "alex.rivera@example.com");
        // The address typed on the log-in form is carried over. The reset code issued for user
        // 1001 proves that this value is what gets submitted.
        Screens.view(screen(auth), "Forgot your password?").performClick();
        Looper.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.telrotro.app.fragments.ForgotPasswordFragment);

        // The form is submitted through the toolbar's menu_done item, not a button in the
        // container.
        shadowOf(auth).clickMenuItem(R.id.menu_done);
        Looper.until(() -> Screens.dialog(auth, "FORGOT_PASSWORD") != null);

        assertEquals("Check your email for a link to reset your password.", Screens.dialog(auth, "FORGOT_PASSWORD"));
        assertNotNull(Backend.store().issuedCode("reset-password/1001"));
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        // log in: the form's own checks, then a wrong password
        AuthActivity auth = open(ViewIds.log_in_button, LoginFragment.class);
        // An address with nothing after the @ fails the email check. The untouched password field
        // gets its own error in the same pass.
        Screens.type(screen(auth), "Email or phone number", "alex.rivera@");
        Screens.view(screen(auth), "Log in").performClick();
        assertEquals("Please enter a valid email address.", Screens.error(screen(auth), "Email or phone number"));
        assertEquals("Please enter your password.", Screens.error(screen(auth), "Password"));

        Screens.type(screen(auth), "Email or phone number", "alex.rivera@example.com");
        Screens.type(screen(auth), "Password", "wrong-password");
        Screens.view(screen(auth), "Log in").performClick();
        Looper.until(() -> Screens.dialog(auth, "LOGIN") != null);
        // One message covers a wrong email, phone or password, and no activity is started.
        assertEquals("The email, phone number or password is incorrect.", Screens.dialog(auth, "LOGIN"));
        assertNull(shadowOf(auth).peekNextStartedActivity());

        // forgot password for an unknown email
        Screens.type(screen(auth), "Email or phone number", "nobody@example.com");
        Screens.view(screen(auth), "Forgot your password?").performClick();
        Looper.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.telrotro.app.fragments.ForgotPasswordFragment);
        shadowOf(auth).clickMenuItem(R.id.menu_done);
        Looper.until(() -> Screens.dialog(auth, "FORGOT_PASSWORD") != null);
        // An unknown address gets no message of its own, only the generic failure text exactly as
        // asserted.
        assertEquals("2: Something went wrong. Please try again.", Screens.dialog(auth, "FORGOT_PASSWORD"));

        // sign up: the form's own checks, the terms, then an email in use
        AuthActivity signUp = open(ViewIds.sign_up_button, SignUpFragment.class);
        // An empty submit raises field errors for name, email and password before anything else.
        Screens.view(screen(signUp), "Sign up").performClick();
        assertEquals("Please enter your name.", Screens.error(screen(signUp), "First name"));
        assertEquals("Please enter a valid email address.", Screens.error(screen(signUp), "Email"));
        assertEquals("Please enter your password.", Screens.error(screen(signUp), "Password"));

        Screens.type(screen(signUp), "First name", "Alex");
        Screens.type(screen(signUp), "Last name", "Rivera");
        // This differs from the existing account's address only in letter case. It is still
        // refused as in use, and the message names the lowercase form.
        Screens.type(screen(signUp), "Email", "Alex.Rivera@example.com");
        Screens.type(screen(signUp), "Password", "another-one");
        Screens.view(screen(signUp), "Sign up").performClick();
        Looper.until(() -> Screens.dialog(signUp, "SIGN_UP") != null);
        // The terms check runs only after the field checks pass, and it shows as a dialog rather
        // than a field error.
        assertEquals("Please accept the terms of service.", Screens.dialog(signUp, "SIGN_UP"));

        // The terms dialog has to be dismissed and gone first. Otherwise the next wait would find
        // it and the assert would read the old message.
        signUp.getSupportFragmentManager().findFragmentByTag("SIGN_UP").getView().findViewById(R.id.dismiss).performClick();
        Looper.until(() -> signUp.getSupportFragmentManager().findFragmentByTag("SIGN_UP") == null);
        Screens.view(screen(signUp), "I accept the terms of service").performClick();
        Screens.view(screen(signUp), "Sign up").performClick();
        Looper.until(() -> Screens.dialog(signUp, "SIGN_UP") != null);
        assertEquals("An account with the email address alex.rivera@example.com already exists.", Screens.dialog(signUp, "SIGN_UP"));
        assertNull(shadowOf(signUp).peekNextStartedActivity());
    }
}
