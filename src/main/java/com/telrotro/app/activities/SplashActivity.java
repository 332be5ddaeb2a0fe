/*
 * Runs the launch screen: it shows an animated logo, reports campaign-notification opens and
 * fetches the app configuration on every onStart. handleConfigResult either shows a forced-upgrade
 * dialog or calls routeToNextScreen. routeToNextScreen shows the log-in and sign-up buttons when
 * no session exists, or else loads the stored user. handleUserResult then tags crash reports with
 * that user, stores the profile, and opens either the verification screen for an unverified e-mail
 * or phone or MainActivity in a fresh task. An ERROR from the configuration load still routes
 * onward, while a failed user load clears the session and recreates the activity.
 */
package com.telrotro.app.activities;

import app.databinding.ImageButtonsBinding;
import app.resources2.AppSession;
import app.resources2.AttrIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.util.AppUtils;
import app.util.CountryCodeFilter;
import app.util.EmailVerifyNavigator;
import app.viewmodel.CardManagementViewModel;

import com.telrotro.app.views.MessageDialog;

import app.data.Resource2;
import com.telrotro.app.interfaces.SplashListener;
import logging.Logger;

import android.content.Intent;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.models.Application2;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.models.User;
import com.telrotro.app.pojo.CampaignParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.sentry.Sentry;

public class SplashActivity extends AppCompatActivity implements SplashListener {
    private CardManagementViewModel viewModel;
    private ImageView logoImage;
    /**
     * These hold the bottom margins the two buttons had before any inset was added; they stay null
     * until the first inset pass reads them.
     */
    private Integer logInBaseMargin;
    private Integer signUpBaseMargin;
    /**
     * Created lazily by getLifecycle and then returned to every caller, including the observe
     * calls in this class.
     */
    LifecycleRegistry lifecycleRegistry;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountryCodeFilter.observeSupportedCountries();
        viewModel = ViewModelProviders.of(this).get(CardManagementViewModel.class);
        viewModel.setListener(this);
        ImageButtonsBinding binding=DataBindingUtil.setContentView(this, LayoutIds2.ACTIVITY_SPLASH_SLIDE);
        binding.setModel(viewModel);
        // The message text takes two lookups: one string resource supplies a resource name, and
        // AppUtils.getStringByName resolves that name to the text shown.
        String id = getString(StringRes.N2);
        String text = AppUtils.getStringByName(this, id);
        binding.messageText.setText(text);
        enableEdgeToEdge();
        logoImage=findViewById(ViewIds.logo_image);
        // The shake animation keeps running until routeToNextScreen clears it for a logged-out
        // user.
        Animation shake= AnimationUtils.loadAnimation(this, AttrIds.logo_shake);
        logoImage.startAnimation(shake);
        logoImage.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Launched from a campaign notification: report the open event
        String campaignId=getIntent().getStringExtra("campaignId");
        if(!TextUtils.isEmpty(campaignId)){
            String runId= getIntent().getStringExtra("runId");
            String messageId= getIntent().getStringExtra("messageId");
            String organizationId= getIntent().getStringExtra("organizationId");
            String userId= getIntent().getStringExtra("userId");
            String deliveryMethodLookupKey= getIntent().getStringExtra("deliveryMethodLookupKey");
            // All five extras must be non-empty; the open event is then sent with the fixed action
            // Open. If any extra is missing, the received values are logged to Sentry instead and
            // no request is made.
            if(!TextUtils.isEmpty(runId) && !TextUtils.isEmpty(messageId) && !TextUtils.isEmpty(organizationId) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(deliveryMethodLookupKey)) {
                viewModel.loadCardDetails(campaignId, new CampaignParams(messageId, userId, runId, organizationId, "Open", deliveryMethodLookupKey)).observe(this, result -> logCampaignError(campaignId, result));
            }else{
                Sentry.captureMessage("Campaign missing data(runId:"+runId+" messageId:"+messageId+" organizationId:"+organizationId+" userId:"+userId+" deliveryMethodLookupKey:"+deliveryMethodLookupKey+")");
            }
        }
        // This runs on every onStart, so returning to this screen repeats the configuration check
        // and the routing that follows it.
        viewModel.loadPaymentSummary().observe(this, result-> handleConfigResult(result));
    }
    /**
     * Only ERROR results are logged, tagged with the campaign id; a null result and the other
     * statuses are ignored.
     */
    private static void logCampaignError(String campaignId, Resource2<?> result) {
        if(result!=null){
            switch (result.status){
                case ERROR:
                    Sentry.captureMessage("Campaign("+campaignId+"):"+result.message);
                    break;
            }
        }
    }
    private void handleConfigResult(Resource2<Application2> result){
        if(result!=null){
            switch (result.status){
                case SUCCESS: {
                    Application2 app = result.data;
                    // A forced upgrade is shown when compareVersions returns a positive value for
                    // the server's minimum version against the fixed string in the code. The
                    // dialog's dismiss listener then opens the update and finishes this activity,
                    // so routing never happens on that path.
                    if (app != null && AppUtils.compareVersions(app.getMinVersion(), "3.21.0") > 0) {
                        MessageDialog.newInstance(getString(StringRes.notice_title), app.getForceUpgradeMessage(), getString(android.R.string.ok)).setOnDismissListener(new ForceUpgradeDismissListener(this, app)).show(getSupportFragmentManager(), "APPLICATION");
                    } else {
                        routeToNextScreen();
                    }
                    break;
                }
                // A failed configuration load does not block the app; routing continues as if no
                // upgrade were needed.
                case ERROR: {
                    routeToNextScreen();
                    break;
                }
            }
        }
    }
    private void enableEdgeToEdge() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }

        findViewById(android.R.id.content)
                .setOnApplyWindowInsetsListener((v, insets) -> applyWindowInsets(v, insets));
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
    }
    /**
     * Raises both buttons above the navigation bar by the bottom inset, while the content view
     * itself gets no padding. For example, a layout margin of 16 and a bottom inset of 48 give 64
     * on every pass, because the sum always starts from the saved base.
     */
    private WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Button logInButton = findViewById(ViewIds.log_in_button);
        if (logInButton != null) {
            // The cast requires the button to sit directly in a ConstraintLayout; a different
            // parent's layout params would throw ClassCastException.
            ViewGroup.MarginLayoutParams logInParams = (ConstraintLayout.LayoutParams) logInButton.getLayoutParams();
            // The inset is added to the layout's original bottom margin, so insets sent more than
            // once do not add up.
            if (logInBaseMargin == null) {
                logInBaseMargin = logInParams.bottomMargin;
            }
            logInParams.bottomMargin = logInBaseMargin + systemBars.bottom;
            logInButton.setLayoutParams(logInParams);
        }
        Button signUpButton = findViewById(ViewIds.sign_up_button);
        if (signUpButton != null) {
            ViewGroup.MarginLayoutParams signUpParams = (ConstraintLayout.LayoutParams) signUpButton.getLayoutParams();
            if (signUpBaseMargin == null) {
                signUpBaseMargin = signUpParams.bottomMargin;
            }
            signUpParams.bottomMargin = signUpBaseMargin + systemBars.bottom;
            signUpButton.setLayoutParams(signUpParams);
        }
        return insets;
    }
    private void routeToNextScreen(){
        // With no session the logo stops and is hidden and the two entry buttons appear; nothing
        // is loaded.
        if(!AppSession.isLoggedIn(this)) {
            logoImage.clearAnimation();
            logoImage.setVisibility(View.GONE);
            findViewById(ViewIds.sign_up_button).setVisibility(View.VISIBLE);
            findViewById(ViewIds.log_in_button).setVisibility(View.VISIBLE);
            return;
        }
        // With a session, the user record for the stored id is loaded and passed to
        // handleUserResult.
        viewModel.loadMachineDetails(AppSession.getUserId(this)).observe(this, this::handleUserResult);
    }
    /**
     * Joins the first phone number's international code, area code and number with no separators,
     * counting each null part as empty. For example, 44, 20 and 7946 give 44207946. With no phone
     * numbers the result is empty.
     */
    private String formatPhoneNumber(User user) {
        if (user.getPhoneNumbers() == null || user.getPhoneNumbers().isEmpty()) {
            return "";
        }
        PhoneNumber phone = user.getPhoneNumbers().get(0);
        String intCode = phone.getTelecomInternationalCode();
        String area    = phone.getTelecomAreaCode();
        String number  = phone.getTelecomContactNumber();
        return ( intCode != null ? intCode : "" )
                + ( area    != null ? area    : "" )
                + ( number  != null ? number  : "" );
    }
    private void handleUserResult(Resource2<User> result){
        if(result!=null){
            switch (result.status){
                case ERROR:
                    // On a failed user load a short toast shows the message, then the session is
                    // cleared and the activity recreated, so the splash flow runs again without
                    // the old session.
                    Toast.makeText(this, AppUtils.getJsonMessage(result.message, getString(StringRes.X0)),Toast.LENGTH_SHORT).show();
                    AppSession.clearSession(this);
                    recreate();
                    break;
                case SUCCESS:
                    User user = result.data;
                    // A SUCCESS with no user clears the session only when the dialog is dismissed,
                    // through LogoutDismissListener.
                    if (user == null) {
                        MessageDialog.newInstance(getString(StringRes.notice_title), getString(StringRes.account_not_found), getString(android.R.string.ok))
                                .setOnDismissListener(new LogoutDismissListener(this))
                                .show(getSupportFragmentManager(), "VERIFY");
                        break;
                    }
                    String userId = user.getId();
                    // Crash reporting is tagged with the user id before any routing takes place.
                    FirebaseCrashlytics.getInstance().setUserId(userId);
                    io.sentry.protocol.User sentryUser = new io.sentry.protocol.User();
                    if (!android.text.TextUtils.isEmpty(user.getId())) {
                        sentryUser.setId(user.getId());
                    }

                    if (user.getEmailAddresses() != null && user.getEmailAddresses().size() > 0 && !android.text.TextUtils.isEmpty(user.getEmailAddresses().get(0).getEmailAddress())) {
                        sentryUser.setEmail(user.getEmailAddresses().get(0).getEmailAddress());
                    }
                    // The name is the first name, then a space and the last name. With only a last
                    // name it keeps a leading space, for example " Smith"; with neither, no
                    // username is set.
                    String fullName = "";
                    if (!android.text.TextUtils.isEmpty(user.getFirstName())) {
                        fullName += user.getFirstName();
                    }
                    if (!android.text.TextUtils.isEmpty(user.getLastName())) {
                        fullName += " " + user.getLastName();
                    }
                    if (!android.text.TextUtils.isEmpty(fullName)) {
                        sentryUser.setUsername(fullName);
                    }
                    Sentry.setUser(sentryUser);
                    // lastStatus picks which verification is tried first; any value other than
                    // email or phone skips both checks and goes straight to MainActivity.
                    String lastStatus = AppSession.getLastStatus();
                    AppSession.setProfileFromUser(user);
                    // Ask for the verification matching the last login method first
                    if (lastStatus.equals("email")) {
                        // Each break here leaves the switch and skips the MainActivity launch
                        // below, so at most one verification screen opens per result. The check
                        // that matches the last status passes true as the final argument, and the
                        // fallback check passes false.
                        if (!user.isEmailVerified()) {
                            EmailVerifyNavigator.startEmailVerify(this, user, EmailVerifyNavigator.VerifyMode.email, String.format(getString(StringRes.verification_code_sent), user.getEmailAddresses().get(0).getEmailAddress()), true);
                            break;
                        }
                        // The phone fallback needs a non-null phone list, no verified number, and
                        // a country that CountryCodeFilter accepts.
                        if (user.getPhoneNumbers() != null && !user.hasVerifiedPhoneNumber() && CountryCodeFilter.matchesPhoneCountry(user)) {
                            String formattedPhone = formatPhoneNumber(user);
                            EmailVerifyNavigator.startEmailVerify(this, user, EmailVerifyNavigator.VerifyMode.phone, String.format(getString(StringRes.verification_code_sent), formattedPhone), false);
                            break;
                        }
                    } else if (lastStatus.equals("phone")) {
                        if (!user.hasVerifiedPhoneNumber()) {
                            String formattedPhone = formatPhoneNumber(user);
                            EmailVerifyNavigator.startEmailVerify(this, user, EmailVerifyNavigator.VerifyMode.phone, String.format(getString(StringRes.verification_code_sent), formattedPhone), true);
                            break;
                        }
                        if (user.getEmailAddresses() != null && !user.getEmailAddresses().isEmpty() && !user.isEmailVerified()) {
                            EmailVerifyNavigator.startEmailVerify(this, user, EmailVerifyNavigator.VerifyMode.email, String.format(getString(StringRes.verification_code_sent), user.getEmailAddresses().get(0).getEmailAddress()), false);
                            break;
                        }
                    }
                    // Reached only when no verification screen was opened; MainActivity becomes
                    // the root of a new task, which removes this splash screen from the back
                    // stack.
                    AppSession.setProfileFromUser(user);
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    break;
            }
        }
    }
    /**
     * Both entry handlers open AuthActivity and differ only in the DATA_SOURCE extra.
     */
    @Override
    public void onLogin() {
        Logger.log("Splash Activity onClickLogIn(View view)");
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("DATA_SOURCE", AuthActivity.DataSource.LOG_IN);
        startActivity(intent);
    }
    @Override
    public void onSignUp() {
        Logger.log("Splash Activity onClickSignUp(View view)");
        Intent intent = new Intent(this, AuthActivity.class);
        intent.putExtra("DATA_SOURCE", AuthActivity.DataSource.SIGN_UP);
        startActivity(intent);
    }
    @Override
    public LifecycleRegistry getLifecycle() {
        // The registry is created on the first call, whichever caller asks first, and the same
        // instance is returned from then on.
        if(lifecycleRegistry==null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }

}
