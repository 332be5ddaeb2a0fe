/*
 * Launches SplashActivity with the package's launcher intent against the seeded backend and checks
 * where it routes. With no saved session it shows log in and sign up, each starting AuthActivity
 * with its own DATA_SOURCE value. With a saved session for user 1001 it fetches the user and
 * starts MainActivity, and it does the same for a phone login whose user has no email addresses. A
 * minVersion above the app's version shows the fragment tagged APPLICATION with the logo visible.
 * Each test seeds AppSession or the store before calling launch(), because the splash reads them
 * at start.
 */
package com.telrotro.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources2.AppSession;
import app.resources2.ViewIds;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;

/** The start: the splash checks the app config and routes the user on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit applies this rule around every test; backend data is seeded and changed through
     * Backend.store().
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Uses the package's launcher intent, so the splash gets the same intent as a home-screen
     * start.
     */
    private SplashActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void loggedOutShowsLogInAndSignUp() throws Exception {
        SplashActivity activity = launch();
        // The buttons appear only after the splash's own checks, so the test waits for them.
        Looper.until(() -> activity.findViewById(ViewIds.log_in_button).getVisibility() == View.VISIBLE);

        // The logo is gone when the buttons show, the opposite of the forced-upgrade case below.
        assertEquals(View.GONE, activity.findViewById(ViewIds.logo_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.sign_up_button).getVisibility());
        activity.findViewById(ViewIds.log_in_button).performClick();
        // Each click queues one started intent; getNextStartedActivity takes it, so the next check
        // sees only the sign-up intent.
        assertEquals(AuthActivity.DataSource.LOG_IN, shadowOf(activity).getNextStartedActivity().getSerializableExtra("DATA_SOURCE"));
        activity.findViewById(ViewIds.sign_up_button).performClick();
        assertEquals(AuthActivity.DataSource.SIGN_UP, shadowOf(activity).getNextStartedActivity().getSerializableExtra("DATA_SOURCE"));
    }

    @Test
    public void savedSessionFetchesTheUserAndGoesOn() throws Exception {
        AppSession.saveToken(context, Backend.store().openSession("1001"));
        AppSession.saveUserId(context, "1001");
        AppSession.setFcmToken(context, "firebase-token");

        SplashActivity activity = launch();
        // peekNextStartedActivity waits without taking the intent, which the next check still
        // needs.
        Looper.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The saved profile's last name matches the seeded user's, so the fetched user was stored
        // in AppSession.
        assertEquals("Rivera", AppSession.getProfile().getLastName());
    }

    @Test
    public void phoneLoginWithoutAnyEmailAddressGoesOn() throws Exception {
        JsonObject user = Backend.store().get("users", "1001");
        // Marks the user unverified and empties its emailAddresses relationship, then puts it back
        // so the splash fetches the changed copy.
        user.getAsJsonObject("attributes").addProperty("isEmailVerified", false);
        user.getAsJsonObject("relationships").getAsJsonObject("emailAddresses").add("data", new JsonArray());
        Backend.store().put(user);
        AppSession.saveToken(context, Backend.store().openSession("1001"));
        AppSession.saveUserId(context, "1001");
        AppSession.setFcmToken(context, "firebase-token");
        // With last status "phone", an unverified user with no email addresses still goes on to
        // MainActivity, unlike the "email" status EmailVerifyActivityTest uses.
        AppSession.setLastStatus("phone");

        SplashActivity activity = launch();
        Looper.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void minimumVersionAboveThisOneForcesAnUpgrade() throws Exception {
        JsonObject config = Backend.store().get("applications", "CUSTOMER_APP_ANDROID");
        // "3.22.0" is above the app's version, which MainActivityTest reads as "3.21.0FF", so the
        // app counts as too old.
        config.getAsJsonObject("attributes").addProperty("minVersion", "3.22.0");
        Backend.store().put(config);

        SplashActivity activity = launch();
        // The upgrade prompt is the fragment tagged APPLICATION, and the splash shows it instead
        // of routing on.
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentByTag("APPLICATION") != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("APPLICATION"));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.logo_image).getVisibility());
    }
}
