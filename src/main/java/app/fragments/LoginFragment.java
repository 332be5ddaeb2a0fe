/*
 * Runs the login screen. The account text and password are bound to the view model, and
 * submitSignUp checks them, splits a phone number into number, country and calling code, and calls
 * fetchCard. handleAuthResult turns the result into a loading dialog, an error dialog, or a saved
 * user id and a restart into SplashActivity. Google and Facebook sign-in start from buttons wired
 * in onCreateView, and their results come back through onActivityResult. onCreateView must run
 * before any handler, because it creates the binding, view model, Facebook callback manager and
 * Google client that the handlers use.
 */
package app.fragments;

import app.viewmodel.PaymentMethodViewModel;

import com.telrotro.app.views.MessageDialog;

import com.telrotro.app.views.LoadingDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.RegisterFormBinding;
import com.telrotro.app.interfaces.LoginListener;
import logging.Logger;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;
import app.util.CountryCodeFilter;

import com.telrotro.app.R;
import com.telrotro.app.activities.AuthActivity;
import com.telrotro.app.activities.SplashActivity;
import com.telrotro.app.fragments.ForgotPasswordFragment;
import com.telrotro.app.models.User;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import io.sentry.Sentry;

import java.util.Arrays;

import app.data.Resource2;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Implements LoginListener, and onCreateView registers this fragment as the view model's listener.
 * onLogin, onGoogleLogin, onFacebookLogin and onForgotPassword are the entry points for the
 * screen's actions.
 */
public class LoginFragment extends Fragment implements LoginListener {
    private RegisterFormBinding binding;
    private PaymentMethodViewModel authViewModel;
    /**
     * Holds the dialog returned when a login request reports LOADING; the code closes it through
     * the static LoadingDialog.kill, not through this reference.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created in onCreateView and fed every activity result in onActivityResult, so Facebook
     * results are delivered only after the view has been built.
     */
    private CallbackManager callbackManager;
    /**
     * Built in onCreateView with default sign-in plus an email request; onGoogleLogin takes its
     * sign-in intent.
     */
    private GoogleSignInClient googleSignInClient;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    // submit the login form
    private void submitSignUp() {
        // Takes focus off the input fields and hides the keyboard before any error text is set on
        // them.
        binding.actionRow.requestFocus();
        AppUtils.hideKeyboard(getActivity());

        // see if the entered data matches
        boolean errorFound = false;
        // Phone login is possible only when supported countries are configured. Without them,
        // phoneLogin is false even for digit-only input, so that input is checked as an email and
        // fails with the invalid-email error.
        boolean countriesSupported = CountryCodeFilter.hasSupportedCountries();
        boolean phoneLogin = countriesSupported && AppUtils.isPhoneNumberText(authViewModel.getCardNumber());
        boolean emailLogin = !phoneLogin;

        // if not phone login
        if (!phoneLogin && !AppUtils.isEmail(authViewModel.getCardNumber())) {
            // Validation does not stop at the first failure, so the account field and the password
            // field can both show their errors in one pass.
            errorFound = true;
            binding.inputLayout.setError(getString(StringRes.invalidEmail));
        }

        // if phone login is enabled
        if (phoneLogin) {
            // A phone number counts as valid only if it parses together with the picker's selected
            // calling code (with a plus); a null result marks it invalid.
            if (AppUtils.parsePhoneNumber(binding.countryPicker.getSelectedCountryCodeWithPlus(), authViewModel.getCardNumber()) == null) {
                errorFound = true;
                binding.inputLayout.setError(getString(StringRes.invalidPhone));
            }
        }

        // The password is only checked for being non-empty; its length and content are left to the
        // server.
        if (authViewModel.getExpiry().isEmpty()) {
            errorFound = true;
            binding.secondaryInputLayout.setError(getString(StringRes.passwordRequired));
        }

        // abort if we've got problems
        if (errorFound) {
            return;
        }

        // adjust between phone number and email based on account input
        // these will be null if an email
        String rawPhone = null;
        // These three stay null for an email login and are passed to fetchCard as null.
        String country = null;
        String phoneCode = null;

        // formulate our cleaned entries
        String cleanAccount = authViewModel.getCardNumber().toLowerCase();
        // The account is lower-cased once; the same lowered text serves as the email and as the
        // input to splitPhoneNumber.
        String cleanEmail = cleanAccount;
        String cleanPassword = authViewModel.getExpiry();

        // if email, keep email
        if (!emailLogin) {
            // For a phone login the email is sent as null, so only one of the email or phone
            // fields reaches fetchCard with a value.
            cleanEmail = null;
        }

        // if phone login, parse phone
        if (phoneLogin && countriesSupported) {
            // The split uses the picker's country name code, while the validation above used its
            // calling code with a plus. The result is read as three positions: trimmed number,
            // country and calling code.
            String[] parts = AppUtils.splitPhoneNumber(cleanAccount, binding.countryPicker.getSelectedCountryNameCode());

            // new trimmed phone number in parts[0]
            rawPhone = parts[0];

            // country is in parts[1]
            country = parts[1];

            // country calling code are in parts[2]
            phoneCode = parts[2];
        }

        // update the login observer
        authViewModel.fetchCard(getContext(), cleanEmail, rawPhone, country, phoneCode, cleanPassword,
                AppSession.getAndroidId(getContext()) + "prodCustomer_app_washco").observe(this, resource -> handleAuthResult(emailLogin, resource));
    }

    /**
     * getResult throws ApiException when Google sign-in failed. On success the account's fields
     * are read but not kept, and only the last login status is recorded as email.
     */
    private void handleGoogleSignIn(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // Signed in successfully
            if (account != null) {
                account.getDisplayName();
                account.getGivenName();
                account.getFamilyName();
                account.getEmail();
                account.getId();
                account.getPhotoUrl();

                AppSession.setLastStatus("email");
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Logger.error(e, "LoginFragment loginResult:failed code");
            AppUtils.reportError("GoogleSignInAccount");
        }
    }

    // focus changed on email control
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        // Clearing the error when the field regains focus lets the user retype without the old
        // message; the error comes back only on the next submit.
        if (hasFocus) {
            binding.inputLayout.setError(null);
        }
    }

    // focus changed on password control
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        // Attached to textInputEdit, the password field, so it clears secondaryInputLayout's error
        // and not the account error.
        if (hasFocus) {
            binding.secondaryInputLayout.setError(null);
        }
    }

    // trap the done key on the keyboard
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean wasConsumed = false;

        // Only the keyboard's Done action submits and returns true to consume the event; any other
        // action returns false and is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            wasConsumed = true;
            submitSignUp();
        }

        return wasConsumed;
    }

    /**
     * Runs on every change in either field. The button is enabled only when both fields hold at
     * least one character, e.g. 5 account characters and 0 password characters leave it disabled.
     */
    private void updateSubmitButton() {
        int emailCount = binding.textInput.getText().length();
        int passwordCount = binding.textInputEdit.getText().length();

        boolean enabled = emailCount > 0 && passwordCount > 0;

        // if we don't have credentials, don't let
        // them tap the submit button
        binding.submitButton.setEnabled(enabled);
    }

    /**
     * isEmail is captured when the request is made, so the saved last status follows the path used
     * for this request even if the text changes while it runs.
     */
    private void handleAuthResult(boolean isEmail, Resource2<User> resource) {
        if (resource != null) {
            switch (resource.status) {
                case LOADING: {
                    // The returned dialog is kept in loadingDialog, but SUCCESS and ERROR close it
                    // through the static kill call.
                    loadingDialog = LoadingDialog.show(getContext(), StringRes.loggingIn);
                    break;
                }

                case SUCCESS: {
                    LoadingDialog.kill();
                    // The login type is stored only after the server accepts the credentials,
                    // before the user is saved.
                    AppSession.setLastStatus(isEmail ? "email" : "phone");
                    handleLoginSuccess(resource.data);
                    break;
                }

                case ERROR: {
                    LoadingDialog.kill();
                    showError(resource.message);
                    break;
                }
            }
        }
    }

    /**
     * The raw server message goes through AppUtils.getJsonMessage, with the generic error text as
     * the fallback shown to the user. The dialog is shown through getActivity, so the fragment
     * must still be attached.
     */
    private void showError(String message) {
        MessageDialog.newInstance(
                // title
                getString(StringRes.errorTitle),
                // message
                AppUtils.getJsonMessage(message, getString(StringRes.genericError)),
                // ok label
                getString(android.R.string.ok)
        ).show(getActivity().getSupportFragmentManager(), "LOGIN");

        // report anything other than a wrong user or password
        if (!TextUtils.isEmpty(message) && !message.contains("Incorrect user or password")) {
            // Wrong-credential errors and empty messages are not sent to Sentry; every other error
            // is reported together with the entered account text.
            Sentry.captureMessage("authenticate("+authViewModel.getCardNumber()+"):"+message);
        }
    }

    private void handleLoginSuccess(User user) {
        // A SUCCESS status with no user is shown as a generic error instead of being saved.
        if (user == null) {
            showError(getString(StringRes.genericError));
        } else {
            // save the user id in shared preferences so other objects can get access
            AppSession.saveUserId(getActivity(), user.getId());

            // The user's token is stored next to the saved user id, and both are written before
            // the new activity starts.
            AppSession.setFcmToken(getActivity(), user.getFbToken());

            // launch into the splash activity
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            // NEW_TASK with CLEAR_TASK finishes the current task, so Back from SplashActivity does
            // not return to this login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onLogin() {
        submitSignUp();
    }

    @Override
    public void onGoogleLogin() {
        // the result comes back to onActivityResult with request code 1
        startActivityForResult(googleSignInClient.getSignInIntent(), 1);
    }

    @Override
    public void onFacebookLogin() {
        // Asks Facebook for public_profile and email; the outcome reaches the callback registered
        // in onCreateView by way of callbackManager in onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }


    @Override
    public void onForgotPassword() {
        // clear password in case they typed one in
        authViewModel.setExpiry("");

        // show the forgot password screen
        AuthActivity authActivity = (AuthActivity)getActivity();

        // The account text already typed is passed to ForgotPasswordFragment so it need not be
        // entered again. The cast throws ClassCastException if the host is not an AuthActivity.
        authActivity.showFragment(ForgotPasswordFragment.newInstance(authViewModel.getCardNumber()), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the Facebook callback manager first, whatever its request code;
        // only code 1 is then handled as Google sign-in.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Result of the Google sign-in intent
        if (requestCode == 1) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignIn(task);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds2.loginLayout, container, false);

        // view model - tie to our fragment lifecycle
        authViewModel = ViewModelProviders.of(this).get(PaymentMethodViewModel.class);
        // Links the view model back to this fragment as its LoginListener.
        authViewModel.setListener(this);

        // tie to the layout for view model
        binding = RegisterFormBinding.bindView(rootView);
        binding.setModel(authViewModel);

        getActivity().setTitle(StringRes.loginTitle);
        // Enables the options menu so the home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true);

        // Set text field listener for changing focus
        binding.textInput.setOnFocusChangeListener((view, hasFocus) -> onEmailFocusChanged(view, hasFocus));
        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();

                // On each keystroke the view model is told whether the text looks like a phone
                // number. Without supported countries this is always false, the same rule
                // submitSignUp applies.
                if (CountryCodeFilter.hasSupportedCountries()) {
                    authViewModel.setDefault(AppUtils.isPhoneNumberText(s.toString()));
                } else {
                    authViewModel.setDefault(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Set text field listener for changing focus
        binding.textInputEdit.setOnFocusChangeListener((view, hasFocus) -> onPhoneFocusChanged(view, hasFocus));
        binding.textInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Set key listener for "Done" key on keyboard
        binding.textInputEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Callback registration for Facebook
        callbackManager = CallbackManager.Factory.create();

        // A successful Facebook login only records email as the last login status; its access
        // token is read but not stored, and no request is sent to the server.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        loginResult.getAccessToken();
                        AppSession.setLastStatus("email");
                    }

                    @Override
                    public void onCancel() {
                        Logger.log("onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // Facebook errors show the exception's localized message directly, without
                        // the JSON extraction used in showError.
                        MessageDialog.newInstance(
                                // title
                                getString(StringRes.errorTitle),
                                // message
                                exception.getLocalizedMessage(),
                                // ok label
                                getString(android.R.string.ok)
                        ).show(getActivity().getSupportFragmentManager(), "SIGN_UP");

                    }
                });


        // DEFAULT_SIGN_IN plus requestEmail makes the signed-in account carry the user's email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        // the social sign-in buttons
        rootView.findViewById(R.id.facebook_login_button).setOnClickListener(v -> onFacebookLogin());
        // The social buttons call the same methods as the LoginListener entry points, so both
        // routes behave the same way.
        rootView.findViewById(R.id.google_login_button).setOnClickListener(v -> onGoogleLogin());

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;

        // The home button acts as the system Back; any other item goes to the superclass, which
        // reports whether it handled it.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // if we want to support country codes
        // set up the picker now
        if (CountryCodeFilter.hasSupportedCountries()) {
            // use the provided filter and set the hint for the country dropdown
            CountryCodeFilter.applyFilter(binding.countryPicker, getString(StringRes.countryHint));
            // The picker is shown only when supported countries exist, which is also when
            // submitSignUp may treat the input as a phone number.
            binding.countryPicker.setVisibility(View.VISIBLE);
        } else {
            binding.countryPicker.setVisibility(View.GONE);
            // With no supported countries, the hint asks for an email only, matching the
            // email-only check in submitSignUp.
            binding.inputLayout.setHint(StringRes.emailHint);
        }
    }
}
