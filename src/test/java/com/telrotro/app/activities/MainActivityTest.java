/*
 * Exercises MainActivity under Robolectric with user 1001 signed in through Screens. It covers
 * drawer navigation and sign-out, reopening the last location, the contact sheet, the rating
 * prompt, session end without an FCM token, and push-token registration depending on Play
 * services. Most tests begin with launch(), which clears any Firebase user, signs in, builds the
 * activity and waits for the facility list text. shown() reads whatever fragment sits in
 * fragment_container, and that is how each check learns which screen an action opened. The nested
 * shadow replaces GoogleApiAvailability's check only in the test that names it in @Config.
 */
package com.telrotro.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.telrotro.app.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragments.FacilityListFragment;
import app.fragments.GeoBoundaryFragment;
import app.fragments.PaymentCodeFragment;
import app.fragments.ProfileEditFragment;
import app.fragments.SupportChatFragment;
import app.resources2.AppSession;
import app.resources2.ViewIds;
import app.util.AppUtils;
import backend.Backend;
import testing.BackendStandIn;
import testing.Looper;
import testing.Screens;

/** The main shell: drawer, back stack, contact sheet, rating prompt, push token, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit applies this rule around every test; backend data is seeded and read through
     * Backend.store().
     */
    @Rule
    public final BackendStandIn backend = new BackendStandIn();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by launch or directly by a test; shown and choose both read it.
     */
    private MainActivity activity;

    private Fragment shown() {
        // Returns only the top fragment in the container; fragments beneath it on the back stack
        // are not returned.
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
    }

    private void launch() throws Exception {
        // Clears any Firebase user left by an earlier launch in the same test, as
        // theTenthLaunchAsksForARating launches twice.
        FirebaseAuth.getInstance().signOut();
        Screens.signIn(context, "1001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The facility list showing its text in the container marks the launch as settled before
        // any check runs.
        Looper.until(() -> Screens.withText(activity.findViewById(ViewIds.fragment_container), "Harbor View Tower") != null);
    }

    /** Opens the drawer and clicks the item's title as the drawer shows it. */
    private void choose(int itemId) throws Exception {
        ((DrawerLayout) activity.findViewById(ViewIds.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer is opened without animation, and the click waits until the nav view is
        // visible.
        Looper.until(() -> activity.findViewById(ViewIds.nav_view).getVisibility() == View.VISIBLE);
        NavigationView drawer = activity.findViewById(ViewIds.nav_view);
        // Clicking the title text as the drawer displays it goes through the drawer's own views,
        // not straight to the menu listener.
        Screens.click(drawer, drawer.getMenu().findItem(itemId).getTitle().toString());
        Looper.until(() -> true);
    }

    @Test
    public void eachDrawerItemOpensItsScreenAndSignOutReturnsToTheSplash() throws Exception {
        launch();
        // The version label formats the name "3.21.0FF" and code 32100 with app_version_format, so
        // it changes whenever the build's version does.
        assertEquals(context.getString(R.string.app_version_format, "3.21.0FF", 32100),
                ((android.widget.TextView) activity.findViewById(ViewIds.app_version)).getText().toString());

        choose(ViewIds.nav_history);
        // History opens no screen; it only shows this toast.
        assertEquals("Not available yet", ShadowToast.getTextOfLatestToast());
        choose(ViewIds.nav_my_profile);
        assertTrue(shown() instanceof ProfileEditFragment);
        choose(ViewIds.nav_card_link);
        assertTrue(shown() instanceof PaymentCodeFragment);
        choose(ViewIds.nav_terms);
        // Terms and privacy both open SupportChatFragment; back is pressed after each so the next
        // item is chosen from the screen beneath.
        assertTrue(shown() instanceof SupportChatFragment);
        activity.onBackPressed();
        choose(ViewIds.nav_privacy);
        assertTrue(shown() instanceof SupportChatFragment);
        activity.onBackPressed();
        choose(ViewIds.nav_location);
        assertTrue(shown() instanceof FacilityListFragment);

        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // Sign-out must clear both AppSession and the Firebase user and start SplashActivity, as
        // the next assertions check.
        choose(ViewIds.nav_sign_out);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppSession.isLoggedIn(context));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The splash is built from the intent sign-out started, and a logged-out splash shows both
        // log in and sign up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        Looper.until(() -> splash.findViewById(ViewIds.log_in_button).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(ViewIds.sign_up_button).getVisibility());
    }

    @Test
    public void theLastLocationOpensAtLaunchAndBackGoesToTheList() throws Exception {
        // A saved geo boundary id makes the launch push GeoBoundaryFragment over the list, which
        // accounts for the single back stack entry.
        AppSession.setLastGeoBoundaryId(context, "7101");
        Screens.signIn(context, "1001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looper.until(() -> shown() instanceof GeoBoundaryFragment
                && Screens.withText(activity.findViewById(ViewIds.fragment_container), "North Laundry") != null);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Back pops that one entry, leaving the facility list and a count of zero.
        activity.onBackPressed();
        Looper.until(() -> Screens.withText(activity.findViewById(ViewIds.fragment_container), "Harbor View Tower") != null);
        assertTrue(shown() instanceof FacilityListFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theContactSheetOffersWhatTheRoomHas() throws Exception {
        launch();
        // For these arguments, including the empty third one, the checks below expect the email
        // row shown and the call row gone.
        activity.showContactSheet("North Laundry", "laundry@harbor.example", "", true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.VISIBLE, sheet.findViewById(ViewIds.contact_email).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(ViewIds.contact_call).getVisibility());

        // Choosing chat both dismisses the sheet and opens SupportChatFragment.
        sheet.findViewById(ViewIds.contact_chat).performClick();
        Looper.until(() -> shown() instanceof SupportChatFragment);
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theTenthLaunchAsksForARating() throws Exception {
        // Seeds the rating counters: COUNT_CYCLE_COMPLETED at 8, and RATING_APP_VER at the current
        // version code. The first launch below must not prompt, and the second must, matching the
        // tenth launch in the test name.
        context.getSharedPreferences(context.getString(R.string.preferencesName), Context.MODE_PRIVATE).edit()
                .putInt("COUNT_CYCLE_COMPLETED", 8).putInt("RATING_APP_VER", AppUtils.getVersionCode(context)).commit();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The first activity is finished before the second launch, which then shows the rating
        // dialog.
        activity.finish();
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(context.getString(R.string.rating_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // a low rating asks for feedback, sent with the form's own button
        android.app.AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.RatingBar) ((android.view.ViewGroup) shadowOf(rating).getView()).getChildAt(0)).setRating(2f);
        // The RatingBar is the first child of the dialog's view; a rating of 2 followed by the
        // positive button replaces the dialog with a feedback form.
        rating.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the latest alert dialog is a different instance from the rating dialog.
        Looper.until(() -> ShadowAlertDialog.getLatestAlertDialog() != rating);
        assertEquals("Submit", ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void withoutTheFirebaseTokenTheSessionEnds() throws Exception {
        Screens.signIn(context, "1001");
        // An empty FCM token plus no Firebase user at start must end in the session_expired toast,
        // a logged-out session and the splash.
        AppSession.setFcmToken(context, "");
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(context.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppSession.isLoggedIn(context));
    }

    /** Play services' own check of its package (Google's signature, its version), which passes where the package is installed. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        /**
         * Returns SUCCESS when the package manager knows the package "com.google.android.gms" and
         * SERVICE_MISSING otherwise, so installing a PackageInfo with that name flips the result.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            try {
                context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                return ConnectionResult.SUCCESS;
            } catch (PackageManager.NameNotFoundException e) {
                return ConnectionResult.SERVICE_MISSING;
            }
        }
    }

    @Test
    @Config(shadows = ShadowPlayServices.class)
    public void theStartRegistersThisInstallationsPushTokenOnceWherePlayServicesIs() throws Exception {
        // without Play services
        activity = Screens.startSignedIn(context, "1001");
        Looper.until(() -> Screens.withText(activity.findViewById(ViewIds.fragment_container), "Harbor View Tower") != null);
        // Without the package, the start registers no device.
        assertTrue(Backend.store().all("devices").isEmpty());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installing a bare PackageInfo with the Play services name is enough for the shadow above
        // to report SUCCESS.
        shadowOf(context.getPackageManager()).installPackage(playServices);
        Screens.startSignedIn(context, "1001");
        // The second start registers a device, which is tied to user 1001 through its user
        // relationship.
        Looper.until(() -> !Backend.store().all("devices").isEmpty());
        JsonObject device = Backend.store().all("devices").get(0);
        assertEquals("1001", device.getAsJsonObject("relationships").getAsJsonObject("user").getAsJsonObject("data").get("id").getAsString());

        // The device's id is the token, and AppSession records it as registered once registration
        // completes.
        Looper.until(() -> device.get("id").getAsString().equals(AppSession.getRegisteredFcmToken(context)));
        // a start that registered the same token again would bring the device back
        Backend.store().remove("devices", device.get("id").getAsString());
        // With the saved registered token equal to the current one, a third start must not
        // register again, so the removed device stays absent.
        activity = Screens.startSignedIn(context, "1001");
        Looper.until(() -> Screens.withText(activity.findViewById(ViewIds.fragment_container), "Harbor View Tower") != null);
        assertTrue(Backend.store().all("devices").isEmpty());
    }
}
