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

import org.junit.After;
import org.junit.Before;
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
import testing.Looper;
import testing.Screen;

/** Log in, sign up and forgot password, from the splash's buttons, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        Looper.framesFollowTheClock();
        System.setProperty("api.baseUrl", Backend.start(0));
        AppSession.clearSession(context);
    }

    @After
    public void stopBackend() {
        Backend.stop();
        // the session lives in static fields, which outlast the test
        AppSession.clearSession(context);
    }

    /** The splash as the launcher starts it, once its buttons show. */
    private SplashActivity splash(Intent intent) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Looper.until(() -> splash.findViewById(ViewIds.viewP1).getVisibility() == View.VISIBLE
                || shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** The auth screen the splash's button (Log in or Sign up) opens. */
    private AuthActivity open(int button, Class<?> fragment) throws Exception {
        SplashActivity splash = splash(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        splash.findViewById(button).performClick();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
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
        SplashActivity splash = splash(restart);
        assertNotNull("the splash routes on", shadowOf(splash).peekNextStartedActivity());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logInAfterFacebookAndGoogleAreCancelledReachesTheMainScreen() throws Exception {
        AuthActivity auth = open(ViewIds.viewP1, LoginFragment.class);
        ShadowActivity shadow = shadowOf(auth);
        for (String social : new String[]{"Log in with Facebook", "Log in with Google"}) {
            Screen.view(screen(auth), social).performClick();
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        }
        assertNull(shadow.peekNextStartedActivity());

        Screen.type(screen(auth), "Email or phone number", "alex.rivera@example.com");
        Screen.type(screen(auth), "Password", "laundry123");
        Screen.view(screen(auth), "Log in").performClick();

        assertEquals(MainActivity.class.getName(), routedTo(auth));
        assertEquals("1001", AppSession.getUserId(context));
        assertEquals("1001", Backend.store().sessionUser(AppSession.getToken(context)));
    }

    @Test
    public void logInByPhoneWithTheCountryPicker() throws Exception {
        AuthActivity auth = open(ViewIds.viewP1, LoginFragment.class);
        Screen.type(screen(auth), "Email or phone number", "(212) 555-0147");
        Screen.type(screen(auth), "Password", "fold-it-9");
        Screen.view(screen(auth), "Log in").performClick();

        assertEquals(MainActivity.class.getName(), routedTo(auth));
        assertEquals("6000", AppSession.getUserId(context));
    }

    @Test
    public void signUpCreatesTheAccountAndReachesEmailVerification() throws Exception {
        AuthActivity auth = open(ViewIds.viewQ1, SignUpFragment.class);
        Screen.type(screen(auth), "First name", "Sam");
        Screen.type(screen(auth), "Last name", "Park");
        Screen.type(screen(auth), "Email", "sam.park@example.com");
        Screen.type(screen(auth), "Password", "soap-4-all");
        Screen.view(screen(auth), "I accept the terms of service").performClick();
        Screen.view(screen(auth), "Sign up").performClick();

        assertEquals(EmailVerifyActivity.class.getName(), routedTo(auth));
        String userId = Backend.store().userByEmail("sam.park@example.com");
        assertEquals(userId, AppSession.getUserId(context));
        assertEquals("Park", Backend.store().get("users", userId).getAsJsonObject("attributes").get("lastName").getAsString());
        assertFalse(Backend.store().get("users", userId).getAsJsonObject("attributes").get("isEmailVerified").getAsBoolean());
        assertTrue(Backend.store().checkPassword(userId, "soap-4-all"));
        assertNotNull(Backend.store().issuedCode("verify-email/" + userId));
    }

    @Test
    public void forgotPasswordReportsTheResetSent() throws Exception {
        AuthActivity auth = open(ViewIds.viewP1, LoginFragment.class);
        Screen.type(screen(auth), "Email or phone number", "alex.rivera@example.com");
        Screen.view(screen(auth), "Forgot your password?").performClick();
        Looper.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.telrotro.app.fragments.ForgotPasswordFragment);

        shadowOf(auth).clickMenuItem(R.id.menu_done);
        Looper.until(() -> Screen.dialog(auth, "FORGOT_PASSWORD") != null);

        assertEquals("Check your email for a link to reset your password.", Screen.dialog(auth, "FORGOT_PASSWORD"));
        assertNotNull(Backend.store().issuedCode("reset-password/1001"));
    }

    @Test
    public void refusalsShowTheirMessages() throws Exception {
        // log in: the form's own checks, then a wrong password
        AuthActivity auth = open(ViewIds.viewP1, LoginFragment.class);
        Screen.type(screen(auth), "Email or phone number", "alex.rivera@");
        Screen.view(screen(auth), "Log in").performClick();
        assertEquals("Please enter a valid email address.", Screen.error(screen(auth), "Email or phone number"));
        assertEquals("Please enter your password.", Screen.error(screen(auth), "Password"));

        Screen.type(screen(auth), "Email or phone number", "alex.rivera@example.com");
        Screen.type(screen(auth), "Password", "wrong-password");
        Screen.view(screen(auth), "Log in").performClick();
        Looper.until(() -> Screen.dialog(auth, "LOGIN") != null);
        assertEquals("The email, phone number or password is incorrect.", Screen.dialog(auth, "LOGIN"));
        assertNull(shadowOf(auth).peekNextStartedActivity());

        // forgot password for an unknown email
        Screen.type(screen(auth), "Email or phone number", "nobody@example.com");
        Screen.view(screen(auth), "Forgot your password?").performClick();
        Looper.until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof com.telrotro.app.fragments.ForgotPasswordFragment);
        shadowOf(auth).clickMenuItem(R.id.menu_done);
        Looper.until(() -> Screen.dialog(auth, "FORGOT_PASSWORD") != null);
        assertEquals("2: Something went wrong. Please try again.", Screen.dialog(auth, "FORGOT_PASSWORD"));

        // sign up: the form's own checks, the terms, then an email in use
        AuthActivity signUp = open(ViewIds.viewQ1, SignUpFragment.class);
        Screen.view(screen(signUp), "Sign up").performClick();
        assertEquals("Please enter your name.", Screen.error(screen(signUp), "First name"));
        assertEquals("Please enter a valid email address.", Screen.error(screen(signUp), "Email"));
        assertEquals("Please enter your password.", Screen.error(screen(signUp), "Password"));

        Screen.type(screen(signUp), "First name", "Alex");
        Screen.type(screen(signUp), "Last name", "Rivera");
        Screen.type(screen(signUp), "Email", "Alex.Rivera@example.com");
        Screen.type(screen(signUp), "Password", "another-one");
        Screen.view(screen(signUp), "Sign up").performClick();
        Looper.until(() -> Screen.dialog(signUp, "SIGN_UP") != null);
        assertEquals("Please accept the terms of service.", Screen.dialog(signUp, "SIGN_UP"));

        signUp.getSupportFragmentManager().findFragmentByTag("SIGN_UP").getView().findViewById(R.id.dismiss).performClick();
        Looper.until(() -> signUp.getSupportFragmentManager().findFragmentByTag("SIGN_UP") == null);
        Screen.view(screen(signUp), "I accept the terms of service").performClick();
        Screen.view(screen(signUp), "Sign up").performClick();
        Looper.until(() -> Screen.dialog(signUp, "SIGN_UP") != null);
        assertEquals("An account with the email address alex.rivera@example.com already exists.", Screen.dialog(signUp, "SIGN_UP"));
        assertNull(shadowOf(signUp).peekNextStartedActivity());
    }
}
