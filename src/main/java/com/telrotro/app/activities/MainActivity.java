/*
 * Hosts the app's drawer navigation and its single fragment container, and turns QR scans,
 * location lookups, Google Pay results and payment-session updates into screen changes and
 * dialogs. Most flows start a MainViewModel fetch, observe the result with this activity as
 * lifecycle owner, and handle it in an on...Result method that switches on the Resource2 status:
 * LOADING shows the LoadingDialog, ERROR closes it and shows a MessageDialog or reports to Sentry,
 * and SUCCESS starts the next fetch or calls showFragment. Fields carry state between steps:
 * geoBoundary from handleOrganizationResult to onLocationAdded, the pending* fields from
 * setPendingWalletPayment to handleWalletResult, and isResumed, which gates showFragment. Pending
 * payment paths are stored in AppSession and watched through StatusObserverManager or Firebase
 * Realtime Database listeners, which onDestroy detaches.
 */
package com.telrotro.app.activities;

import app.util.AppUtils;

import app.viewmodel.MainViewModel;

import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import dialogs.RatingDialog;

import kotlin.Unit;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleRegistry;

import com.telrotro.app.models.Organization;
import com.telrotro.app.models.Room;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.GeoBoundary;
import com.telrotro.app.models.GeoBoundaryUnreadMailboxNotification;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.User;
import com.telrotro.app.nfc.FlowListener;
import com.telrotro.app.nfc.NfcCredentialManager;
import com.telrotro.app.nfc.TagDiscoveryTask;
import com.telrotro.app.models.firebase.PaymentSession;
import app.repository.AccountRepository;
import app.data.Resource2;
import app.resources2.AppSession;
import app.resources2.AttrIds;
import app.resources2.DrawableIds;
import core.FontIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.managers.StatusObserverManager;
import featureflags.FeatureFlags;
import featureflags.StatsigInitializer;
import logging.Logger;
import ui.ViewUtils;
import app.fragments.ProfileEditFragment;
import app.fragments.PaymentCodeFragment;
import app.fragments.RoomWebSocketFragment;
import app.fragments.RoomWebPageFragment;
import app.fragments.RoomPaymentFragment;
import app.fragments.SupportChatFragment;
import app.fragments.MachineFragment;
import app.fragments.QrScanFragment;
import app.fragments.GeoBoundaryFragment;
import app.fragments.KioskDepositFragment;
import app.fragments.FacilityListFragment;
import com.telrotro.app.fragments.BaseFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import moe.banana.jsonapi2.ResourceIdentifier;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own drawer item listener, back-stack listener and QR scan listener; most scan
 * callbacks pop the scanner off the back stack before they act on the scanned value.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        FragmentManager.OnBackStackChangedListener, QrScanFragment.QrScanListener {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    /**
     * The four pending* fields are written together by setPendingWalletPayment and read by
     * handleWalletResult once Google Pay returns, so they hold one payment at a time and a second
     * call overwrites the first.
     */
    private String pendingAccountId;
    private SubAccount pendingSubAccount;
    private int pendingAmount;
    /**
     * Filled in onPostCreate with the last opened geo boundary id and cleared the first time the
     * location item is handled, so later taps on that item call loadLocation(null) and open the
     * location list.
     */
    private String pendingLocationId;
    private Currency2 pendingOrganization;
    /**
     * The first geo boundary of the latest organization lookup; onLocationAdded reads it when the
     * add request finishes, so it must still hold that boundary then.
     */
    private GeoBoundary geoBoundary;
    private FirebaseAnalytics analytics;
    /**
     * Starts true so fragments can be shown from onPostCreate before the first onPostResume; it is
     * false from onPause until onPostResume, and showFragment drops requests made in that window.
     */
    private boolean isResumed = true;

    /**
     * Set by enableNfcReader and cleared after a tag is handed off or when disableNfcReader is
     * called with cancelSetup true.
     */
    private FlowListener nfcListener;

    /**
     * Every Realtime Database reference that got paymentListener, kept so onDestroy can detach the
     * listener from each of them.
     */
    private final List<DatabaseReference> paymentRefs = new ArrayList<>();

    private MainViewModel viewModel;
    /**
     * Created on first use in getLifecycle.
     */
    private LifecycleRegistry lifecycleRegistry;

    /**
     * Returns Unit so it can serve as the Kotlin callback passed to
     * StatusObserverManager.listenPaymentSession.
     */
    private Unit handlePaymentSessionUpdate(PaymentSession paymentSession, String userId, String sessionId) {
        handlePaymentStatus(paymentSession, userId, sessionId);
        return Unit.INSTANCE;
    }

    /**
     * The token is rebuilt in the same "/paymentSession/<user>/<session>" form that
     * openPaymentSession stores, so removePendingPayment can find the entry. PENDING shows its
     * dialog on each update, while the REJECTED and APPROVED work runs only when
     * removePendingPayment returns true. Any other status falls through the switch and does
     * nothing.
     */
    private void handlePaymentStatus(PaymentSession paymentSession, String userId, String sessionId) {
        if (paymentSession == null) return;
        String token = "/paymentSession/" + userId + "/" + sessionId;
        switch (paymentSession.getStatus()) {
            case "PENDING":
                MessageDialog.newInstance(
                        getString(StringRes.payment_pending_title),
                        getString(StringRes.payment_pending_message),
                        getString(android.R.string.ok))
                        .showDialogAllowingStateLoss(getSupportFragmentManager(), "PAYMENT_ERROR");
                break;
            case "REJECTED":
                if (AppSession.removePendingPayment(this, token)) {
                    // In WebSocket mode the session has reached a final status, so its
                    // StatusObserverManager listeners are removed to stop further updates.
                    if (FeatureFlags.INSTANCE.useWebSocketPayments()) {
                        StatusObserverManager.Companion.getInstance().removePaymentSessionListeners(sessionId);
                    }
                    MessageDialog.newInstance(
                                    getString(StringRes.error_title),
                                    getString(StringRes.payment_rejected_message),
                                    getString(android.R.string.ok))
                            .show(getSupportFragmentManager(), "ADD_CREDIT");
                    Sentry.captureMessage("Pending payment rejected: " + token);
                }
                break;
            case "APPROVED":
                if (AppSession.removePendingPayment(this, token)) {
                    if (FeatureFlags.INSTANCE.useWebSocketPayments()) {
                        StatusObserverManager.Companion.getInstance().removePaymentSessionListeners(sessionId);
                    }
                    // The amount goes through intValue, so any fractional part is cut off; an
                    // amount of 12.75 is tracked as 12.
                    AppUtils.trackPurchase(this, paymentSession.getCurrency(), paymentSession.getAmount().intValue(), null);
                    // Only the fragment now in the container is told to reload the sub-account; a
                    // room screen further back in the stack is not refreshed here.
                    Fragment frag = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
                    if (frag instanceof RoomPaymentFragment) {
                        ((RoomPaymentFragment) frag).refreshSubAccount();
                    } else if (frag instanceof RoomWebSocketFragment) {
                        ((RoomWebSocketFragment) frag).reloadSubAccount();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before super.onCreate and setContentView add
        // content; Android throws if a feature is requested after that.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activity_main);
        setupEdgeToEdge();

        analytics = FirebaseAnalytics.getInstance(this);

        // Flags are set up before anything reads them, but isReady may still be false for a while,
        // which is why showAppVersion and showRoomFragment check it and fall back.
        StatsigInitializer.INSTANCE.initialize();
        FeatureFlags.INSTANCE.initialize(getApplication());

        // The ViewModel is scoped to this activity, so it outlives configuration changes, and the
        // result streams observed later come from it.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(ViewIds.drawer_layout);
        // The toggle is added as a drawer listener so the hamburger icon follows the drawer, and
        // it is synced here and again in onPostCreate after state restore.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, StringRes.navigation_drawer_open, StringRes.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The version line is redrawn each time the drawer opens because the feature flags
                // may have become ready after onCreate, which adds the flag suffix.
                showAppVersion();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // STATE_DRAGGING, STATE_SETTLING, STATE_IDLE
                if (newState == 2) {
                    Menu menu = navigationView.getMenu();
                    MenuItem locationItem = menu.findItem(ViewIds.nav_location);
                    locationItem.setTitle(AppSession.translate(MainActivity.this, "location", getString(StringRes.menu_location)));
                    MenuItem profileItem = menu.findItem(ViewIds.nav_my_profile);
                    profileItem.setTitle(AppSession.translate(MainActivity.this, "my_profile", getString(StringRes.menu_my_profile)));
                    MenuItem linkItem = menu.findItem(ViewIds.nav_card_link);
                    linkItem.setTitle(AppSession.translate(MainActivity.this, "card_link", getString(StringRes.menu_card_link, getString(StringRes.brand_name))));
                    // The card-link item is hidden when the default locale tag is exactly ja-JP;
                    // any other Japanese tag keeps it visible.
                    if ("ja-JP".equals(Locale.getDefault().toLanguageTag()))
                        linkItem.setVisible(false);
                    MenuItem historyItem = menu.findItem(ViewIds.nav_history);
                    historyItem.setTitle(AppSession.translate(MainActivity.this, "history", getString(StringRes.menu_history)));
                    MenuItem helpItem = menu.findItem(ViewIds.nav_help);
                    helpItem.setTitle(AppSession.translate(MainActivity.this, "help", getString(StringRes.menu_help)));
                    MenuItem descriptionItem = menu.findItem(ViewIds.nav_terms);
                    descriptionItem.setTitle(AppSession.translate(MainActivity.this, "tos", getString(StringRes.terms_of_service)));
                    MenuItem privacyItem = menu.findItem(ViewIds.nav_privacy);
                    privacyItem.setTitle(AppSession.translate(MainActivity.this, "privacy", getString(StringRes.privacy_policy)));
                    MenuItem signoutItem = menu.findItem(ViewIds.nav_sign_out);
                    signoutItem.setTitle(AppSession.translate(MainActivity.this, "sign_out", getString(StringRes.menu_sign_out)));
                    menu.findItem(ViewIds.nav_history).setVisible(false);
                    menu.findItem(ViewIds.nav_help).setVisible(false);
                }
            }
        });

        // First draw of the version line, which may lack the flag suffix if the flags are not
        // ready yet.
        showAppVersion();

        navigationView = (NavigationView) findViewById(ViewIds.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Back-stack changes drive the drawer lock, the toggle icon and the toolbar colors in
        // onBackStackChanged.
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Customize the action bar action fonts
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Only the text views that are toolbar children right now get the font; views the
            // toolbar adds later keep their default typeface.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View symbol = toolbar.getChildAt(i);
                if (symbol instanceof AppCompatTextView) {
                    final AppCompatTextView subBar = (AppCompatTextView)symbol;
                    subBar.setTypeface(ResourcesCompat.getFont(this, FontIds.toolbar_font));
                }
            }
        }

        // Without a Firebase user the stored custom token from AppSession.getFcmToken is used to
        // sign in again. A failed sign-in or an empty token shows the session-expired toast and
        // signs out, which clears the session and sends the user to SplashActivity.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            final String token = AppSession.getFcmToken(this);
            if (!TextUtils.isEmpty(token)) {
                FirebaseAuth.getInstance().signInWithCustomToken(token).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Logger.debug("signInWithCustomToken:success");
                        } else {
                            Logger.error(task.getException(), "signInWithCustomToken:failure");
                            Toast.makeText(MainActivity.this, getString(StringRes.session_expired), Toast.LENGTH_LONG).show();
                            signOut();
                        }
                    }
                });
            } else {
                Toast.makeText(MainActivity.this, getString(StringRes.session_expired), Toast.LENGTH_LONG).show();
                signOut();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog still shown, so none outlives the activity.
        LoadingDialog.kill();
        ViewUtils.clear();
        // The tag must match the observerKey in subscribePaymentSession, or WebSocket payment
        // listeners would stay registered after the activity is gone.
        StatusObserverManager.Companion.getInstance().removePaymentSessionListenersByTag("MainActivity");
        for (DatabaseReference ref : paymentRefs) {
            ref.removeEventListener(paymentListener);
        }
        // The list is emptied once all listeners are detached, so no reference is kept after
        // destroy.
        paymentRefs.clear();
        super.onDestroy();
    }

    /**
     * On API 30 and above the content frame is padded by the system bar insets, so the layout is
     * not drawn under the status or navigation bars, and the padding is painted with the root
     * toolbar color. Below API 30 nothing changes.
     */
    private void setupEdgeToEdge() {
        if (Build.VERSION.SDK_INT >= 30) {

            findViewById(android.R.id.content).setOnApplyWindowInsetsListener((view, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setBackgroundColor(getColor(DrawableIds.toolbar_background_root));
                view.setPadding(
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                );
                // The insets are returned unconsumed so child views can still read them.
                return insets;
            });

            // Light status bars mean dark status icons, which suits the light root toolbar
            // background set above.
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppUtils.hideKeyboard(this);

        int id = item.getItemId();
        // With a back stack the home button acts as back, and at the root it opens the drawer;
        // onBackStackChanged shows the arrow or the hamburger to match.
        if (id == android.R.id.home) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                onBackPressed();
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after onCreate and state restore, so the drawer toggle is synced here against the
        // restored drawer state.
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();

        // A logged-in user gets the profile loaded, the analytics user id set and the location
        // screen opened; otherwise signOut ends this screen.
        if (AppSession.isLoggedIn(this)) {
            AppSession.getProfile();
            analytics.setUserId(AppSession.getUserId(this));
            navigationView.setCheckedItem(ViewIds.nav_location);
            // pendingLocationId must be set before performIdentifierAction, which calls
            // onNavigationItemSelected right away and uses the id to open the last location.
            pendingLocationId = AppSession.getLastGeoBoundaryId(this);

            navigationView.getMenu().performIdentifierAction(ViewIds.nav_location, 0);

            // The stored registered token is compared in onPushTokenResult with the current one,
            // and the token is only fetched when Google Play services are available.
            final String token = AppSession.getRegisteredFcmToken(MainActivity.this);
            int availability = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(MainActivity.this);
            if (availability == ConnectionResult.SUCCESS) {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onPushTokenResult(token, task));
            }

            // The rating dialog appears only when the launch count returns exactly 10; the 9th and
            // 11th launches show nothing. Rating calls clearSession, which resets the count.
            if (AppSession.incrementCycleCount(this) == 10) {
                new RatingDialog.Builder(this)
                        .icon(null)
                        .threshold(4.0f)
                        .title(getString(StringRes.rating_title))
                        .positiveButtonText(getString(StringRes.rating_positive))
                        .negativeButtonText(getString(StringRes.rating_negative))
                        .formTitle(getString(StringRes.rating_form_title))
                        .formHint(getString(StringRes.rating_form_hint))
                        .onRated(this::clearSession)
                        .onRatingChanged(MainActivity::onRatingChanged)
                        .onFeedbackSubmitted(MainActivity::onRatingSubmitted)
                        .build()
                        .show();
            }

            // Every payment path stored by an earlier openPaymentSession is watched again, so a
            // session that ended while the app was closed still gets its dialog.
            HashSet<String> paymentPaths = AppSession.getPendingPayments(this);
            if (paymentPaths != null && !paymentPaths.isEmpty()) {
                for(String path: paymentPaths) {
                    handlePaymentPath(path);
                }
            }
        } else {
            signOut();
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        isResumed = true;
        // Lets StatusObserverManager know the app is back in the foreground once resume has
        // finished.
        StatusObserverManager.Companion.getInstance().onAppForeground();
    }

    /**
     * The rating-changed and feedback callbacks are empty; only the rated callback does any work.
     */
    private static void onRatingChanged(String feedback, float rating) {
    }

    private static void onRatingSubmitted(String feedback, float rating) {
    }

    /**
     * Runs when the user rates and resets the launch count, so the count starts over from zero.
     */
    private void clearSession() {
        AppSession.resetCycleCount(this);
    }

    /**
     * For example "/paymentSession/u1/s9".split("/") yields ["", "paymentSession", "u1", "s9"],
     * four parts, so the user is u1 and the session is s9; openPaymentSession stores that same
     * path again. Paths with fewer than three slashes get a raw database listener on the path as
     * it is.
     */
    private void handlePaymentPath(String path) {
        // Paths of the form /paymentSession/<user>/<session> are opened directly
        String[] chunks = path.split("/");
        if (chunks.length >= 4) {
            openPaymentSession(chunks[2], chunks[3]);
        } else {
            listenPaymentSessionPath(path);
        }
    }

    /**
     * One shared listener serves every reference in paymentRefs, and the snapshot's own path says
     * which session changed. Paths with at least four parts go through handlePaymentStatus;
     * shorter ones are handled here with the raw path as the pending-payment key.
     */
    private final ValueEventListener paymentListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            Logger.debug("paymentSession %s", dataSnapshot.toString());
            // The snapshot maps to null when the node is missing or empty, and then nothing
            // happens and the listener stays attached.
            PaymentSession paymentSession = dataSnapshot.getValue(PaymentSession.class);
            if (paymentSession != null) {
                String path = dataSnapshot.getRef().getPath().toString();
                String[] chunks = path.split("/");
                if (chunks.length >= 4) {
                    handlePaymentStatus(paymentSession, chunks[2], chunks[3]);
                } else {
                    switch (paymentSession.getStatus()) {
                        case "PENDING":
                            MessageDialog.newInstance(
                                            getString(StringRes.payment_pending_title),
                                            getString(StringRes.payment_pending_message),
                                            getString(android.R.string.ok))
                                    .showDialogAllowingStateLoss(getSupportFragmentManager(), "PAYMENT_ERROR");
                            break;
                        case "REJECTED":
                            if (AppSession.removePendingPayment(MainActivity.this, path)) {
                                MessageDialog.newInstance(
                                                getString(StringRes.error_title),
                                                getString(StringRes.payment_rejected_message),
                                                getString(android.R.string.ok))
                                        .show(getSupportFragmentManager(), "ADD_CREDIT");
                                Sentry.captureMessage("Pending payment rejected: " + path);
                            }
                            break;
                        case "APPROVED":
                            if (AppSession.removePendingPayment(MainActivity.this, path)) {
                                AppUtils.trackPurchase(MainActivity.this, paymentSession.getCurrency(), paymentSession.getAmount().intValue(), null);
                                Fragment frag = getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
                                if (frag instanceof RoomPaymentFragment) {
                                    ((RoomPaymentFragment) frag).refreshSubAccount();
                                } else if (frag instanceof RoomWebSocketFragment) {
                                    ((RoomWebSocketFragment) frag).reloadSubAccount();
                                }
                            }
                            break;
                    }
                }
                // After APPROVED or REJECTED the listener is detached from this reference, while
                // PENDING keeps it attached for the next update.
                String status = paymentSession.getStatus();
                if ("APPROVED".equals(status) || "REJECTED".equals(status)) {
                    dataSnapshot.getRef().removeEventListener(this);
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    private void listenPaymentSessionPath(String path) {
        DatabaseReference ref = FirebaseDatabase
                .getInstance("https://insights-prd.example/")
                .getReference(path);
        // The reference is also put in paymentRefs so onDestroy can detach it if no final status
        // arrives first.
        ref.addValueEventListener(paymentListener);
        paymentRefs.add(ref);

    }

    /**
     * Registers the listener with NfcCredentialManager and puts the adapter in reader mode for
     * NFC-V tags, skipping the NDEF check, with onNfcTagDetected as callback. On devices whose
     * Build.PRODUCT equals that string, or devices without an adapter, reader mode is not switched
     * on.
     */
    public void enableNfcReader(FlowListener listener) {
        if (!"sdk_gphone_x86".equals(Build.PRODUCT)) {
            nfcListener = listener;
            NfcCredentialManager credentialManager = NfcCredentialManager.INSTANCE;
            credentialManager.setListener(listener);
            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
            if (adapter != null) {
                adapter.enableReaderMode(this, this::onNfcTagDetected, NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
            }
            System.out.println("ACAC> NFC> should be listening");
        }
    }

    /**
     * Reader mode is turned off either way, but the stored listener is cleared only when
     * cancelSetup is true.
     */
    public void disableNfcReader(boolean cancelSetup) {
        if (!"sdk_gphone_x86".equals(Build.PRODUCT)) {
            if (cancelSetup) {
                nfcListener = null;
            }

            NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
            if (adapter != null) {
                adapter.disableReaderMode(this);
            }
        }
    }

    /**
     * Hands the tag to a TagDiscoveryTask backed by NfcCredentialManager and clears the field
     * after one tag; reader mode is left on until disableNfcReader.
     */
    void onNfcTagDetected(Tag tag) {
        new TagDiscoveryTask(NfcCredentialManager.INSTANCE).execute(tag);
        nfcListener = null;
    }

    private void subscribePaymentSession(String userId, String sessionId) {
        // This key must match the tag removed in onDestroy, or these listeners stay registered.
        final String observerKey = "MainActivity";
        StatusObserverManager.Companion.getInstance().listenPaymentSession(sessionId, observerKey,
                (paymentSession) -> {
                    return handlePaymentSessionUpdate(paymentSession, userId, sessionId);
                }
        );
    }

    /**
     * The path is stored before listening starts, so a session still pending on the next launch is
     * picked up again by onPostCreate. The feature flag decides between the WebSocket observer and
     * a Realtime Database listener.
     */
    public void openPaymentSession(String userId, String sessionId) {
        final String token = "/paymentSession/" + userId + "/" + sessionId;
        AppSession.addPendingPayment(this, token);
        if (FeatureFlags.INSTANCE.useWebSocketPayments()) {
            subscribePaymentSession(userId, sessionId);
        } else {
            listenPaymentSessionPath(token);
        }
    }

    /**
     * Registers the new push token only when the task succeeded and the token is non-empty and
     * differs from the one last registered.
     */
    private void onPushTokenResult(String token, Task task) {
        if (!task.isSuccessful())
            return;

        String newToken = (String) task.getResult();
        if (!TextUtils.isEmpty(newToken) && (newToken.compareTo(token) != 0)) {
            viewModel.fetchSettings(newToken, AppSession.getUserId(MainActivity.this))
                    .observe(MainActivity.this, r -> onPushRegistrationResult(newToken, r));
        }
    }

    /**
     * The token is saved as registered only on SUCCESS, so after an ERROR the next launch sees a
     * differing token and tries again; LOADING is ignored.
     */
    private void onPushRegistrationResult(String token, Resource2 r) {
        if (r == null)
            return;

        switch (r.status) {
            case SUCCESS:
                AppSession.saveFcmTokenRegistered(MainActivity.this, token);
                break;

            case ERROR:
                Sentry.captureMessage("registerPushNotification:" + r.message);
                break;
        }
    }

    /**
     * True when any notification for this location has a positive count; with entries {id "7",
     * count 0} and {id "7", count 2}, location "7" gives true.
     */
    private boolean hasMailboxNotification(String locationId) {
        User user = AppSession.getProfile();
        List<GeoBoundaryUnreadMailboxNotification> mailboxNotifications = user.getMailboxNotifications();

        if (mailboxNotifications != null) {
            for (GeoBoundaryUnreadMailboxNotification mailboxNotification : mailboxNotifications) {
                if (mailboxNotification.getId().equals(locationId) && mailboxNotification.getCount() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * CLEAR_TASK with NEW_TASK removes this activity's task, so back from SplashActivity cannot
     * return to this screen.
     */
    public void signOut() {
        AppSession.clearSession(this);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The location branch uses pendingLocationId once and clears it, so only the first
        // selection reopens the last location.
        if (item.getItemId() == ViewIds.nav_location) {
            analytics.setCurrentScreen(this, "Locations", null);
            loadLocation(pendingLocationId);
            pendingLocationId = null;
        } else if (item.getItemId() == ViewIds.nav_my_profile) {
            analytics.setCurrentScreen(this, "My Profile", null);
            showFragment(ProfileEditFragment.newInstance(), false, "My Profile", true);
        } else if (item.getItemId() == ViewIds.nav_card_link) {
            analytics.setCurrentScreen(this, "Card link", null);
            showFragment(new PaymentCodeFragment(), false, "Card Link", true);
        } else if (item.getItemId() == ViewIds.nav_history) {
            Toast.makeText(MainActivity.this, "Not available yet", Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == ViewIds.nav_help) {
            Toast.makeText(MainActivity.this, "Not available yet", Toast.LENGTH_SHORT).show();
        } else if (item.getItemId() == ViewIds.nav_terms) {
            analytics.setCurrentScreen(this, "Chat", null);
            // Terms and privacy open SupportChatFragment with a back-stack entry, so back returns
            // to the screen behind it.
            showFragment(SupportChatFragment.SupportChatFactory.newInstanceWithUrl(StringRes.terms_of_service, String.format(getString(StringRes.terms_of_service_chat), getString(StringRes.app_name))), true, getString(StringRes.terms_of_service), true);
        } else if (item.getItemId() == ViewIds.nav_privacy) {
            analytics.setCurrentScreen(this, "Chat", null);
            showFragment(SupportChatFragment.SupportChatFactory.newInstanceWithUrl(StringRes.privacy_policy, String.format(getString(StringRes.privacy_policy_chat), getString(StringRes.app_name))), true, getString(StringRes.privacy_policy), true);
        } else if (item.getItemId() == ViewIds.nav_sign_out) {
            analytics.setCurrentScreen(this, "Sign Out", null);
            signOut();
        }

        // Each branch ends by closing the drawer, and returning true marks the item as selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * handleOrganizationResult returns false only for ERROR, so only failed lookups are sent to
     * Sentry with the scanned location number.
     */
    private void onGeoBoundaryByLocationNumber(String locationNumber, Resource2<Organization> r) {
        if (!handleOrganizationResult(r))
            Sentry.captureMessage("getGeoBoundaryByLocationNumber(" + locationNumber + "):" + r.message);
    }

    private void onGeoBoundaryByValueCenter(String valueCenterId, Resource2<Organization> r) {
        if (!handleOrganizationResult(r))
            Sentry.captureMessage("getGeoBoundaryByValueCenterId(" + valueCenterId + "):" + r.message);
    }

    /**
     * Returns false only for ERROR; null, LOADING and SUCCESS give true. On SUCCESS the first
     * boundary is taken and stamped with the organization id, then opened if AppSession already
     * has an entry for it, or added through fetchItems and opened in onLocationAdded.
     */
    private boolean handleOrganizationResult(Resource2<Organization> r) {
        if (r == null)
            return true;

        switch (r.status) {
            case LOADING:
                LoadingDialog.show(this, StringRes.please_wait);
                break;

            case SUCCESS:
                List<GeoBoundary> boundaries = r.data != null ? r.data.getGeoBoundaries() : null;
                // Reset first so a lookup with no boundaries cannot leave an earlier boundary for
                // onLocationAdded.
                geoBoundary = null;
                if (boundaries != null && boundaries.size() > 0) {
                    geoBoundary = boundaries.get(0);
                    geoBoundary.setOrganizationId(r.data.getId());
                }

                if (geoBoundary != null) {
                    String accountId = AppSession.getGeoBoundaryEntryName(geoBoundary.getId());
                    if (!TextUtils.isEmpty(accountId)) {
                        loadLocation(geoBoundary.getId());
                    } else {
                        ResourceIdentifier primarySub = AppSession.getProfile();
                        // With no profile the primary account id becomes an empty string, which is
                        // passed in both account positions.
                        String primaryAccountId = primarySub != null ? primarySub.getId() : "";
                        viewModel.fetchItems(geoBoundary.getId(), null, primaryAccountId, primaryAccountId).observe(MainActivity.this, MainActivity.this::onLocationAdded);
                    }
                } else {
                    LoadingDialog.kill();
                    MessageDialog.newInstance(
                                    getString(StringRes.error_title),
                                    getString(StringRes.add_location_error),
                                    getString(android.R.string.ok))
                            .show(getSupportFragmentManager(), "ADD LOCATION");
                }

                break;

            case ERROR:
                LoadingDialog.kill();
                MessageDialog.newInstance(
                                getString(StringRes.error_title),
                                AppUtils.getJsonMessage(r.message, getString(StringRes.add_location_error)),
                                getString(android.R.string.ok))
                        .show(getSupportFragmentManager(), "ADD LOCATION");
                return false;
        }

        return true;
    }

    /**
     * Records the new boundary entry, with its mailbox flag, before opening it, so later lookups
     * find it in AppSession. LOADING and null are ignored here.
     */
    private void onLocationAdded(Resource2 r) {
        if (r == null)
            return;

        switch (r.status) {
            case SUCCESS:
                AppSession.addGeoBoundaryEntry(geoBoundary.getId(), geoBoundary.getDescription(), hasMailboxNotification(geoBoundary.getId()));
                loadLocation(geoBoundary.getId());
                break;

            case ERROR:
                LoadingDialog.kill();
                MessageDialog.newInstance(
                                getString(StringRes.error_title),
                                getString(StringRes.add_location_error),
                                getString(android.R.string.ok))
                        .show(getSupportFragmentManager(), "ADD LOCATION");
                break;
        }
    }

    private void loadLocation(String geoBoundaryId) {
        // A null or empty id opens the location list instead of fetching, which is how a missing
        // last location is handled.
        if (geoBoundaryId != null && !geoBoundaryId.isEmpty()) {
            viewModel.fetchMachine(geoBoundaryId).observe(this, r -> onGeoBoundaryResult(geoBoundaryId, r));
        } else {
            LoadingDialog.kill();
            showFragment(FacilityListFragment.newInstance(""), false, "LocationList", true);
        }
    }

    /**
     * LOADING is ignored, so no dialog is shown while the fetch runs.
     */
    private void onGeoBoundaryResult(String geoBoundaryId, Resource2<Organization> r) {
        if (r == null)
            return;

        switch (r.status) {
            case ERROR:
                LoadingDialog.kill();
                Sentry.captureMessage("getGeoBoundary(" + geoBoundaryId + "):" + r.message);
                showFragment(FacilityListFragment.newInstance(""), false, "LocationList", true);
                break;

            case SUCCESS:
                LoadingDialog.kill();
                Organization account = r.data;
                onGeoBoundaryLoaded(geoBoundaryId, account);
                break;
        }
    }

    @Override
    public void onLocationScanned(final String code) {
        // Pops the scanner off the stack before handling the code, so the next screen is not
        // placed above it.
        getSupportFragmentManager().popBackStack();

        // Show loading...
        LoadingDialog.show(this, 0);
        // The loading dialog is shown even for an empty code, which closes it again and only shows a toast.
        if (!TextUtils.isEmpty(code)) {
            // The location number from the scan goes to the brand lookup, and its result is
            // handled by handleOrganizationResult.
            viewModel.fetchBrand(code).observe(this, r -> onGeoBoundaryByLocationNumber(code, r));
        } else {
            LoadingDialog.kill();
            Toast.makeText(MainActivity.this, StringRes.invalid_location_code, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onValueCenterScanned(String id, String name) {
        getSupportFragmentManager().popBackStack();
        // The kiosk deposit screen goes on the back stack, so back returns to the screen that was
        // under the scanner.
        showFragment(KioskDepositFragment.newInstance(id, name), true, "KioskDeposit", true);
    }

    @Override
    public void onValueCenterIdScanned(final String valueCenterId) {
        getSupportFragmentManager().popBackStack();

        // Show loading...
        LoadingDialog.show(this, 0);
        // The value-center id is used for the lookup, and its result goes through
        // handleOrganizationResult like a location scan.
        viewModel.fetchPromo(valueCenterId).observe(this, r -> onGeoBoundaryByValueCenter(valueCenterId, r));
    }

    @Override
    public void onMachineScanned(final String qrCode, final String roomId, final String accountId) {
        getSupportFragmentManager().popBackStack();

        // Show loading...
        LoadingDialog.show(this, 0);
        // Both this path and loadMachineByQr call fetchAccount, but the result goes to
        // onRoomMachineForQr, which checks the subscription and the customer location.
        viewModel.fetchAccount(qrCode, roomId, accountId).observe(this, r -> onRoomMachineForQr(qrCode, roomId, accountId, r));
    }

    @Override
    public void onMachineWithRoomScanned(final String machineId, final String machineSku, final String roomId, final Room room, final String accountId) {
        getSupportFragmentManager().popBackStack();

        // The scan goes on only when the room's id is non-empty and equal to machineId; otherwise
        // the mismatch dialog is shown.
        String room2Id = room.getId();
        if (!TextUtils.isEmpty(room2Id) && room2Id.equals(machineId)) {
            loadMachineByQr(machineId, machineSku, roomId);
        } else {
            LoadingDialog.kill();
            MessageDialog.newInstance(
                            getString(StringRes.error_title),
                            getString(StringRes.machine_room_mismatch),
                            getString(android.R.string.ok))
                    .show(getSupportFragmentManager(), "MACHINE_QR_CODE");
        }
    }

    @Override
    public void onMarketingMessageScanned(String message) {
        // Unlike the other scan callbacks this one does not pop the back stack, so the scanner
        // stays on screen behind the dialog.
        MessageDialog.newInstance(
                        getString(StringRes.brand_name),
                        message,
                        getString(android.R.string.ok))
                .show(getSupportFragmentManager(), "MARKETING_MESSAGE");
    }

    private void loadMachineByQr(final String machineId, final String machineSku, final String roomId) {
        // The loading dialog stays up until onRoomMachineResult or a later step closes it.
        LoadingDialog.show(this, 0);
        viewModel.fetchAccount(machineId, machineSku, roomId).observe(this, r -> onRoomMachineResult(machineId, machineSku, roomId, r));
    }

    /**
     * SUCCESS goes on to the user's accounts only when the machine, its room, its organization and
     * the room's geo boundary are all present; a gap in any of them gives the add-machine dialog.
     */
    private void onRoomMachineResult(String machineId, String machineSku, String roomId, Resource2<Machine> r) {
        if (r == null)
            return;

        switch (r.status) {
            case ERROR:
                LoadingDialog.kill();
                MessageDialog.newInstance(
                                getString(StringRes.error_title),
                                AppUtils.getJsonMessage(r.message, getString(StringRes.machine_not_found)),
                                getString(android.R.string.ok))
                        .show(getSupportFragmentManager(), "ADD_MACHINE");
                Sentry.captureMessage("getRoomMachine(" + machineId + "-" + machineSku + "-" + roomId + "):" + r.message);
                return;

            case SUCCESS:
                Machine machine = r.data;
                if (machine == null || machine.getRoom() == null || machine.getOrganization() == null || machine.getRoom().getGeoBoundary() == null ) {
                    LoadingDialog.kill();
                    showAddMachineDialog();
                } else {
                    loadUserAccounts(machine, AppSession.getProfile());
                }
                break;
        }
    }

    /**
     * After the same checks as onRoomMachineResult, an expired room subscription shows an alert.
     * Otherwise a customer location already in AppSession goes straight to selectRoomAccount, and
     * an unknown one is added first through loadCustomerGeoBoundary.
     */
    private void onRoomMachineForQr(String machineId, String machineSku, String roomId, Resource2<Machine> r) {
        if (r == null)
            return;

        switch (r.status) {
            case ERROR:
                LoadingDialog.kill();
                MessageDialog.newInstance(
                                getString(StringRes.error_title),
                                AppUtils.getJsonMessage(r.message, getString(StringRes.machine_not_found)),
                                getString(android.R.string.ok))
                        .show(getSupportFragmentManager(), "ADD_MACHINE");
                Sentry.captureMessage("getRoomMachine(" + machineId + "-" + machineSku + "-" + roomId + "):" + r.message);
                return;

            case SUCCESS:
                Machine machine = r.data;
                if (machine == null || machine.getRoom() == null || machine.getOrganization() == null || machine.getRoom().getGeoBoundary() == null ) {
                    LoadingDialog.kill();
                    showAddMachineDialog();
                } else {
                    String customerGeoBoundaryId = machine.getLocationGeoBoundaryId();

                    if (machine.getRoom().subscriptionExpired()) {
                        MessageDialog.newInstance(
                                        getString(StringRes.error_title),
                                        getString(StringRes.subscription_expired),
                                        getString(android.R.string.ok))
                                .show(getSupportFragmentManager(), "LOCATION_ALERT");
                        LoadingDialog.kill();
                    } else if (customerGeoBoundaryId != null) {
                        final String subAccountId = AppSession.getGeoBoundaryEntryName(customerGeoBoundaryId);
                        if (subAccountId != null)
                            selectRoomAccount(machine);
                        else
                            loadCustomerGeoBoundary(machine, machine.getRoom().getGeoBoundary().getId(), customerGeoBoundaryId, AppSession.getUserId(MainActivity.this));
                    }
                }
                break;
        }
    }

    private void loadUserAccounts(Machine machine, User user) {
        // The accounts come from fetchProfile for the user's id, and each one is added to this
        // user object in onUserAccountsResult.
        viewModel.fetchProfile(user.getId()).observe(this, r ->  onUserAccountsResult(user, machine, r));
    }

    /**
     * Accounts are added to the user in order until one's organization matches the machine's; with
     * orgs [A, B] and a machine in B both are added and B's account is used. The room fragment is
     * not pushed here, only the machine screen.
     */
    private void onUserAccountsResult(User user, Machine machine, Resource2<List<Account>> r) {
        if (r == null)
            return;

        switch (r.status) {
            case SUCCESS:
                List<Account> accounts = r.data != null ? r.data : new ArrayList<>();
                for(Account account: accounts) {
                    user.addAccount(account);
                    String accountId = account.getOrganization().getId();
                    final String machineOrganizationId = machine.getOrganization().getId();
                    if (accountId.equals(machineOrganizationId)) {
                        loadSubAccount(machine, account.getId(), machine.getRoom().getGeoBoundary().getId(), false);
                        return;
                    }
                }
                // Reached when no account matches the machine's organization, including an empty
                // or null list.
                LoadingDialog.kill();
                showAddMachineDialog();
                break;

            case ERROR:
                LoadingDialog.kill();
                showAddMachineDialog();
                Sentry.captureMessage("getUserAccounts:" + r.message);
                break;
        }
    }

    private void showAddMachineDialog() {
        MessageDialog.newInstance(
                        getString(StringRes.error_title),
                        getString(StringRes.add_machine_error),
                        getString(android.R.string.ok))
                .show(getSupportFragmentManager(), "ADD_MACHINE");
    }

    /**
     * pushStack decides whether onSubAccountResult puts the room screen under the machine screen.
     */
    private void loadSubAccount(Machine machine, final String accountId, final String geoBoundaryId, boolean pushStack) {
        viewModel.fetchWallet(accountId, geoBoundaryId).observe(this, r -> onSubAccountResult(pushStack, machine, accountId, geoBoundaryId, r));
    }

    private void onSubAccountResult(boolean pushStack, Machine machine, final String accountId, final String geoBoundaryId, Resource2<SubAccount> r) {
        if (r == null)
            return;

        switch (r.status) {
            case ERROR:
                LoadingDialog.kill();
                showAddMachineDialog();
                // The Sentry message names the account and geo boundary ids but no error text.
                Sentry.captureMessage("getSubAccount(" + accountId + "-" + geoBoundaryId + "):");
                return;

            case SUCCESS:
                SubAccount subAccount = r.data;
                // The sub-account is stored in AppSession before any fragment is created, so the
                // new screens can read it.
                AppSession.setCurrentSubAccount(subAccount);
                LoadingDialog.kill();
                // With pushStack the room screen is pushed first and the machine screen above it,
                // so back from the machine returns to the room.
                if (pushStack) {
                    showRoomFragment(machine.getRoom().getGeoBoundary().getId(), machine.getRoom(), true, "Room:" + machine.getRoom().getRoomName(), true);
                }
                showFragment(MachineFragment.Helpers.newInstance(machine, machine.getRoom(), machine.getRoom().getGeoBoundary().getRewardsProgram(), machine.getOrganization().getId()), true, "Machine", true);
                break;
        }
    }

    /**
     * Keeps the payment details in fields and lets AutoResolveHelper show the Google Pay sheet;
     * the result comes back to onActivityResult under request code 53. The loading dialog stays up
     * until that result is handled.
     */
    public void setPendingWalletPayment(String accountId, SubAccount subAccount, int amount, Currency2 organization, Task<PaymentData> task) {
        LoadingDialog.show(this, StringRes.please_wait);
        pendingAccountId = accountId;
        pendingSubAccount = subAccount;
        pendingAmount = amount;
        pendingOrganization = organization;
        AutoResolveHelper.resolveTask(task, this, 53);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 53 is the Google Pay request code used in setPendingWalletPayment
        if (requestCode == 53) {
            // Cancel and error only close the loading dialog; the pending fields stay until the
            // next payment overwrites them.
            switch (resultCode) {
                case RESULT_CANCELED:
                    LoadingDialog.kill();
                    break;

                case RESULT_OK:
                    PaymentData paymentData = PaymentData.getFromIntent(data);
                    handleWalletResult(paymentData);
                    break;

                case AutoResolveHelper.RESULT_ERROR:
                    LoadingDialog.kill();
                    break;
            }
        }
    }

    /**
     * The token is nested: paymentMethodData.tokenizationData.token is itself a JSON string whose
     * id field is the token. For
     * {"paymentMethodData":{"tokenizationData":{"token":"{\"id\":\"tok_1\"}"}}} the result is
     * tok_1.
     */
    private void handleWalletResult(PaymentData paymentData) {
        String paymentInformation = paymentData.toJson();

        if (paymentInformation == null) {
            Toast.makeText(MainActivity.this, getString(StringRes.google_pay_error), Toast.LENGTH_LONG).show();
            return;
        }

        String token = null;
        try {
            JSONObject paymentMethodData = new JSONObject(paymentInformation).getJSONObject("paymentMethodData");
            String tokenizedData = paymentMethodData.getJSONObject("tokenizationData").getString("token");
            JSONObject tokenJson = new JSONObject(tokenizedData);
            token = tokenJson.getString("id");
            LoadingDialog.kill();
        } catch (JSONException e) {
            Toast.makeText(MainActivity.this, getString(StringRes.google_pay_error), Toast.LENGTH_LONG).show();
        }

        if (token != null) {
            // Got a Google Pay token
            new AccountRepository().addCredit(MainActivity.this, pendingAccountId, pendingAmount, "", token, null, Boolean.TRUE, null, null, pendingSubAccount.getGeoBoundary().getId(), AppSession.getUserId(this), pendingSubAccount.getUserAccount().getId(), null, null).observe(this, MainActivity.this::onAddCreditResult);
        } else {
            Toast.makeText(MainActivity.this, getString(StringRes.google_pay_token_error), Toast.LENGTH_LONG).show();
        }
    }

    private void onAddCreditResult(Resource2 r) {
        if (r == null)
            return;

        switch (r.status) {
            case LOADING:
                LoadingDialog.show(this, StringRes.please_wait);
                break;

            case ERROR:
                LoadingDialog.kill();
                Toast.makeText(MainActivity.this, getString(StringRes.add_credit_error), Toast.LENGTH_LONG).show();
                break;

            case SUCCESS:
                LoadingDialog.kill();
                Toast.makeText(MainActivity.this, getString(StringRes.add_credit_success), Toast.LENGTH_LONG).show();
                // After a successful top-up, back is pressed to leave the payment screen.
                onBackPressed();
                break;
        }
    }

    /**
     * After the customer location is added, a balance fetch follows and onAccountResult updates
     * the profile and selects the room account.
     */
    private void onCustomerGeoBoundaryResult(String machineSku, String accountId, Machine machine, Resource2 r) {
        if (r == null)
            return;

        switch (r.status) {
            case ERROR:
                LoadingDialog.kill();
                showFragment(FacilityListFragment.newInstance(""), false, "LocationList", true);
                Sentry.captureMessage("addCustomerGeoBoundary(" + accountId + "):" + r.message);
                break;

            case SUCCESS:
                viewModel.fetchBalance(machineSku).observe(MainActivity.this, resource1 -> onAccountResult(accountId, machine, resource1));
                break;
        }
    }

    private void loadCustomerGeoBoundary(Machine machine, final String machineSku, final String customerId, final String accountId) {
        // Nothing is fetched when either id is null, and any loading dialog already up stays open.
        if (customerId != null && accountId != null) {
            viewModel.fetchItems(customerId, null, accountId, accountId).observe(this, r -> onCustomerGeoBoundaryResult(accountId, machineSku, machine, r));
        }
    }

    /**
     * On SUCCESS the profile is replaced by the returned user when one is present, the given id is
     * saved as the last geo boundary, and the room account is chosen; ERROR shows the generic
     * error.
     */
    private void onAccountResult(final String accountId, Machine machine, Resource2<User> r) {
        if (r != null) {
            switch (r.status) {
                case ERROR:
                    AppUtils.showGenericError(this);
                    break;

                case SUCCESS:
                    User account = r.data;
                    if (account != null) {
                        AppSession.setProfileFromUser(account);
                    }

                    AppSession.setLastGeoBoundaryId(this, accountId);
                    selectRoomAccount(machine);
                    break;
            }
        }
    }

    /**
     * Caches the machine's organization, currency and any payment gateway in AppSession, then
     * looks for the user's account in that organization. The last matching account wins; with two
     * accounts in the same organization the second one's id is used.
     */
    private void selectRoomAccount(Machine machine) {
        Organization organization = machine.getOrganization();
        AppSession.putOrganization(organization);
        AppSession.setCurrentOrganizationId(organization.getId());
        AppSession.assignOrganization(machine.getRoom().getGeoBoundary(), organization.getId());
        AppSession.putOrgCurrency(organization.getId(), organization.getCurrency());
        if (organization.getPaymentGateway() != null)
            AppSession.putOrgPaymentGateway(organization.getId(), organization.getPaymentGateway());

        // Try to load the sub-account
        String customer = null;
        final User user = AppSession.getProfile();
        List<Account> accounts = user.getAccounts();
        if (accounts != null) {
            for (Account account : accounts) {
                ResourceIdentifier organizationId = account.getOrganization();
                if (organizationId != null && organization.getId().equals(organizationId.getId())) {
                    customer = account.getId();
                }
            }
        }

        if (customer != null) {
            // pushStack is true here, so the room screen is placed under the machine screen.
            loadSubAccount(machine, customer, machine.getRoom().getGeoBoundary().getId(), true);
        } else {
            AppUtils.showGenericError(MainActivity.this);
        }
    }

    /**
     * Currency and gateway are cached under the organization id of the boundary stored in
     * AppSession, not the id of the returned organization. Exactly one room opens that room
     * directly; zero, several or a null list opens the room list.
     */
    private void onGeoBoundaryLoaded(final String geoBoundaryId, Organization organization) {
        if (organization != null) {
            GeoBoundary geoBoundary = AppSession.getGeoBoundary(geoBoundaryId);
            if (organization.getCurrency() != null) {
                AppSession.putOrgCurrency(geoBoundary.getOrganizationId(), organization.getCurrency());
            }

            if (organization.getPaymentGateway() != null) {
                AppSession.putOrgPaymentGateway(geoBoundary.getOrganizationId(), organization.getPaymentGateway());
            }

            // The last location is saved before the subscription check, so an expired single room
            // is still reopened on the next launch.
            AppSession.setLastGeoBoundaryId(this, geoBoundaryId);
            List<Room> rooms = geoBoundary.getRooms();
            if (rooms != null && rooms.size() == 1) {
                Room room = rooms.get(0);
                if (room.subscriptionExpired()) {
                    MessageDialog.newInstance(
                                    getString(StringRes.error_title),
                                    getString(StringRes.subscription_expired),
                                    getString(android.R.string.ok))
                            .show(getSupportFragmentManager(), "LOCATION_ALERT");
                    return;
                }

                showRoomFragment(geoBoundaryId, room, true, "Room:" + room.getRoomName(), true);
            } else {
                showFragment(GeoBoundaryFragment.newInstance(geoBoundaryId), true, "RoomList", true);
            }
        }
    }

    public void showRoomFragment(String boundaryId, Room room, boolean withBacktrace, String backtraceName, boolean fadeTransition) {
        // This organization id always gets RoomWebPageFragment, whatever the feature flags say.
        if ("4052".equals(AppSession.getCurrentOrganizationId())) {
            showFragment(RoomWebPageFragment.newInstance(boundaryId, room), withBacktrace, backtraceName, fadeTransition);
        } else {
            FeatureFlags featureFlags = FeatureFlags.INSTANCE;
            
            // While the flags are not ready the Firebase-based RoomPaymentFragment is used, the
            // same screen as when the WebSocket status flag is off.
            if (featureFlags.isReady()) {
                if (featureFlags.useWebSocketStatus()) {
                    showFragment(RoomWebSocketFragment.newInstance(boundaryId, room), withBacktrace, backtraceName, fadeTransition);
                } else {
                    showFragment(RoomPaymentFragment.newInstance(boundaryId, room), withBacktrace, backtraceName, fadeTransition);
                }
            } else {
                Logger.debug("Statsig not ready, using Firebase fallback");
                showFragment(RoomPaymentFragment.newInstance(boundaryId, room), withBacktrace, backtraceName, fadeTransition);
            }
        }
    }

    /**
     * Requests made while paused are dropped. With withBackTrace the fragment replaces the
     * container and is pushed under backTraceName with commitAllowingStateLoss. Without it the
     * stack is emptied and the fragment becomes the new root without a back-stack entry;
     * fadeTransition has no effect on that path.
     */
    public void showFragment(Fragment fragment, boolean withBackTrace, String backTraceName, boolean fadeTransition) {
        if (!isResumed)
            return;

        AppUtils.hideKeyboard(MainActivity.this);
        if (withBackTrace) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            if (fadeTransition)
                trans.setCustomAnimations(AttrIds.enter, AttrIds.exit, AttrIds.pop_enter, AttrIds.pop_exit);
            trans.replace(ViewIds.fragment_container, fragment, fragment.getClass().getName()).addToBackStack(backTraceName).commitAllowingStateLoss();
        } else {
            // popBackStackImmediate returns false once nothing is left to pop, so the loop ends
            // with an empty stack.
            while (getSupportFragmentManager().popBackStackImmediate())
                ;
            getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(ViewIds.fragment_container, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    /**
     * An open drawer takes the back press first. Otherwise each BaseFragment the manager holds is
     * asked in order, and the first one returning true stops the loop; if none does, the default
     * back handling pops the stack or finishes the activity.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // Check if anything in the fragment manager will take the back press
            boolean handledByFragment = false;
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof BaseFragment) {
                    handledByFragment = ((BaseFragment) f).onBackPressed();
                    if (handledByFragment) break;
                }
            }
            if (!handledByFragment) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        // Zero entries means a root screen: the hamburger shows, the drawer is unlocked and the
        // root colors apply. Any entry locks the drawer closed and switches to the nested colors.
        int backStackEntries = getSupportFragmentManager().getBackStackEntryCount();
        drawerToggle.setDrawerIndicatorEnabled(backStackEntries == 0);
        drawerLayout.setDrawerLockMode(backStackEntries == 0 ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Customize the action bar colors
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View symbol = toolbar.getChildAt(i);
                if (symbol instanceof AppCompatTextView) {
                    final AppCompatTextView subBar = (AppCompatTextView) symbol;
                    subBar.setTextColor(ContextCompat.getColor(this, (backStackEntries == 0 ? DrawableIds.toolbar_text_root : DrawableIds.toolbar_text)));
                } else if (symbol instanceof AppCompatImageButton) {
                    final AppCompatImageButton subBar = (AppCompatImageButton) symbol;
                    subBar.setImageTintList(ContextCompat.getColorStateList(this, (backStackEntries == 0 ? DrawableIds.toolbar_text_root : DrawableIds.toolbar_text)));
                } else if (symbol instanceof ActionMenuView) {
                    // Only the first child of the action menu is recolored; further menu items
                    // keep their old text color.
                    View view0 = ((ActionMenuView) symbol).getChildAt(0);
                    if (view0 instanceof ActionMenuItemView) {
                        ActionMenuItemView text = (ActionMenuItemView) view0;
                        text.setTextColor(ContextCompat.getColor(this,
                                (backStackEntries == 0 ? DrawableIds.toolbar_text_root : DrawableIds.toolbar_text)));
                    }
                }
            }

            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this,
                    backStackEntries == 0 ? DrawableIds.toolbar_background_root : DrawableIds.toolbar_background)));
            // The status bar color follows the same root or nested choice as the toolbar
            // background.
            Window win = getWindow();
            win.setStatusBarColor(ContextCompat.getColor(this,
                    (backStackEntries == 0 ? DrawableIds.status_bar_root : DrawableIds.status_bar)));
        }
    }

    @Override
    public void setTitle(int titleId) {
        ActionBar actionBar = getSupportActionBar();
        // A positive resource id shows the action bar and sets the title; zero or a negative id
        // hides the bar and leaves the old title in place.
        if (titleId > 0) {
            if (actionBar != null && !actionBar.isShowing()) {
                actionBar.show();
            }
            super.setTitle(titleId);
        } else {
            if (actionBar != null && actionBar.isShowing()) {
                actionBar.hide();
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        ActionBar actionBar = getSupportActionBar();
        // A null or empty title hides the action bar without changing the old title; any other
        // text shows the bar and sets it.
        if (title != null && title.length() > 0) {
            if (actionBar != null && !actionBar.isShowing()) {
                actionBar.show();
            }
            super.setTitle(title);
        } else {
            if (actionBar != null && actionBar.isShowing()) {
                actionBar.hide();
            }
        }
    }

    private void showAppVersion() {
        TextView versionText = (TextView) findViewById(ViewIds.app_version);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            final int versionCode = pInfo.versionCode;

            // The suffix is two letters, one for the status flag and one for the commands flag, W
            // when on and F when off; version 2.3 with status on and commands off reads "2.3WF".
            // It stays empty while the flags are not ready and becomes "FF" if reading them
            // throws.
            String suffix = "";
            try {
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                if (featureFlags.isReady()) {
                    boolean useWebSocketStatus = featureFlags.useWebSocketStatus();
                    boolean useWebSocketCommands = featureFlags.useWebSocketCommands();
                    suffix = useWebSocketStatus ? "W" : "F";
                    suffix += useWebSocketCommands ? "W" : "F";
                    Logger.debug("Statsig check: useWebSocketStatus=%s, useWebSocketCommands=%s, suffix=%s", useWebSocketStatus, useWebSocketCommands, suffix);
                } else {
                    Logger.debug("Statsig not ready yet...");
                }
            } catch (Exception e) {
                suffix = "FF";
                Logger.warn(e, "Failed to check Statsig feature flag, defaulting to Firebase");
            }

            versionText.setText(getString(StringRes.app_version_format, version + suffix, versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the package manager cannot find this app's own package; the version
            // text is then left unchanged.
            AppUtils.reportError("PackageInfo:" + getPackageName());
        }
    }

    public void showContactSheet(String subject, String email, String phone, boolean showChat) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = this.getLayoutInflater().inflate(LayoutIds2.bottom_sheet_contact, null);

        View openChat = view.findViewById(ViewIds.contact_chat);
        View emailButton = view.findViewById(ViewIds.contact_email);
        View callButton = view.findViewById(ViewIds.contact_call);
        // The chat row is hidden when the default locale tag is ja-JP or when showChat is false;
        // either one is enough.
        boolean hide = "ja-JP".equals(Locale.getDefault().toLanguageTag());
        if (hide)
            openChat.setVisibility(View.GONE);
        if (!showChat)
            openChat.setVisibility(View.GONE);

        openChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the chat pushes it on the back stack, and the sheet is then dismissed.
                showFragment(SupportChatFragment.SupportChatFactory.newInstance(StringRes.contact_support_chat), true, "Chat", true);
                dialog.dismiss();
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.fromParts builds and encodes the mailto address, and the chooser lets the
                // user pick the mail app.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
                intent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(StringRes.email_subject_format), subject));
                startActivity(Intent.createChooser(intent, getString(StringRes.send_email)));
                dialog.dismiss();
            }
        });

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uri = "tel:" + phone ;
                // ACTION_DIAL only fills in the number in the dialer; the user still starts the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        // An empty email or phone hides its button, so the sheet shows only the contact routes
        // that were given.
        emailButton.setVisibility(TextUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
        callButton.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        // Built on the first call and reused, so every observe call in this activity uses this
        // same registry.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }
}
