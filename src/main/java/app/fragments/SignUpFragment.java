/*
 * Collects a sign-up form, checks it field by field, and hands the values to the view model, whose
 * LiveData result drives a loading dialog, an error dialog or a jump to SplashActivity on a fresh
 * task. onCreateView must run first: it builds the binding, view model, Facebook callback manager
 * and Google client that the submit, social and result handlers all read. Google and Facebook
 * logins start from the listener methods and come back through onActivityResult, where the
 * Facebook manager sees every result and request code 1 goes to the Google handler. Field errors
 * are set on submit and cleared when a field gains focus.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.activities.SplashActivity;
import com.telrotro.app.interfaces.SignUpListener;
import com.telrotro.app.models.User;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import app.data.Resource2;
import app.databinding.PhoneFormBinding2;
import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.util.AppUtils;
import app.util.CountryCodeFilter;
import app.viewmodel.ContactSupportViewModel;
import io.sentry.Sentry;
import logging.Logger;

/**
 * The sign-up form: names, email, optional phone, password, the marketing opt-ins and the terms
 * switch. A registered user is sent to the splash screen, which routes on to email verification.
 */
public class SignUpFragment extends Fragment implements SignUpListener {
    /**
     * Set in onCreateView; every handler reads the form fields and error layouts through it.
     */
    private PhoneFormBinding2 binding;
    /**
     * Created in onCreateView with this fragment as its listener, so form actions call back into
     * onSignUp and the social sign-up methods.
     */
    private ContactSupportViewModel viewModel;
    /**
     * Receives every activity result in onActivityResult so the Facebook callback registered in
     * onCreateView can fire.
     */
    private CallbackManager callbackManager;
    /**
     * Built in onCreateView asking for the email scope; its sign-in intent is launched under
     * request code 1.
     */
    private GoogleSignInClient googleSignInClient;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    // submit the sign-up form
    @Override
    public void onSignUp() {
        // Focus moves to the button row before validating, so refocusing any field later fires its
        // focus listener and clears that field's error.
        binding.buttonRow.requestFocus();
        AppUtils.hideKeyboard(getActivity());

        String firstName = binding.inputB.getText().toString().trim();
        String lastName = binding.inputC.getText().toString().trim();
        String email = binding.phoneInput.getText().toString().trim().toLowerCase();
        String phone = binding.inputD.getText().toString().trim();
        String password = binding.nameInput.getText().toString();

        // Every check runs before returning, so all invalid fields show their errors at once
        // rather than only the first.
        boolean errorFound = false;
        if (firstName.isEmpty()) {
            errorFound = true;
            binding.layoutB.setError(getString(StringRes.nameRequired));
        }
        if (lastName.isEmpty()) {
            errorFound = true;
            binding.layoutC.setError(getString(StringRes.nameRequired));
        }
        if (!AppUtils.isEmail(email)) {
            errorFound = true;
            binding.phoneLayout.setError(getString(StringRes.invalidEmail));
        }
        // The phone is optional; a typed one must parse for the selected country.
        if (!phone.isEmpty() && AppUtils.parsePhoneNumber(binding.countryCodePicker.getSelectedCountryCodeWithPlus(), phone) == null) {
            errorFound = true;
            binding.layoutE.setError(getString(StringRes.invalidPhone));
        }
        if (password.isEmpty()) {
            errorFound = true;
            binding.layoutD.setError(getString(StringRes.passwordRequired));
        }
        if (errorFound) {
            return;
        }

        // The terms switch is checked only after the fields pass, and its failure shows a dialog
        // instead of a field error; below, an empty phone is sent as null and the last argument
        // appends a fixed suffix to the Android id.
        if (!binding.switchC.isChecked()) {
            showError(getString(StringRes.termsRequired));
            return;
        }

        // The switches show opt-in, while the server takes opt-out, so their values are inverted.
        viewModel.loadContactInfo(getContext(), firstName, lastName, email,
                binding.countryCodePicker.getSelectedCountryNameCode(),
                binding.countryCodePicker.getSelectedCountryCode(),
                phone.isEmpty() ? null : phone, password,
                !binding.switchB.isChecked(), !binding.switchA.isChecked(),
                AppSession.getAndroidId(getContext()) + "prodCustomer_app_washco")
                .observe(this, this::handleSignUpResult);
    }

    @Override
    public void onGoogleSignUp() {
        // Request code 1 is what onActivityResult matches to route the result to
        // handleGoogleSignIn.
        startActivityForResult(googleSignInClient.getSignInIntent(), 1);
    }

    @Override
    public void onFacebookSignUp() {
        // Asks Facebook for the public profile and email; the outcome reaches the callback
        // registered in onCreateView once onActivityResult forwards the result.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Observer for the sign-up LiveData: LOADING shows the dialog, and both SUCCESS and ERROR
     * dismiss it before acting; a null emission is ignored.
     */
    private void handleSignUpResult(Resource2<User> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getContext(), StringRes.signingUp);
                break;

            case SUCCESS:
                LoadingDialog.kill();
                // A success carrying no user is shown as the generic error, since the id and token
                // below would otherwise be read from null.
                if (resource.data == null) {
                    showError(getString(StringRes.genericError));
                    break;
                }
                // The id, token and last status are stored before SplashActivity starts, so they
                // are in place when it runs.
                AppSession.saveUserId(getActivity(), resource.data.getId());
                AppSession.setFcmToken(getActivity(), resource.data.getFbToken());
                // the account was made with an email, which the splash asks to verify first
                AppSession.setLastStatus("email");

                // The splash screen routes the new user on; clearing the task keeps back from
                // returning to the form.
                Intent intent = new Intent(getActivity(), SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            case ERROR:
                LoadingDialog.kill();
                // The server message is passed with the generic error text as the fallback.
                showError(AppUtils.getJsonMessage(resource.message, getString(StringRes.genericError)));
                Sentry.captureMessage("registerCustomer(" + binding.phoneInput.getText() + "):" + resource.message);
                break;
        }
    }

    /**
     * Shows a one-button dialog on the activity's fragment manager under the tag SIGN_UP; used for
     * terms, sign-up and Facebook errors.
     */
    private void showError(String message) {
        MessageDialog.newInstance(
                getString(StringRes.errorTitle),
                message,
                getString(android.R.string.ok)
        ).show(getActivity().getSupportFragmentManager(), "SIGN_UP");
    }

    /**
     * getResult with ApiException.class throws that exception when Google sign-in failed; a
     * returned account only records the last status as email, and a failure is logged and
     * reported.
     */
    private void handleGoogleSignIn(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                AppSession.setLastStatus("email");
            }
        } catch (ApiException e) {
            Logger.error(e, "SignUpFragment google sign-in failed");
            AppUtils.reportError("GoogleSignInAccount");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook callback manager must see every activity result so that its registered
        // callback fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, from onGoogleSignUp, is handled here; other codes reach just the
        // Facebook manager.
        if (requestCode == 1) {
            handleGoogleSignIn(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated from the layout id and then wrapped by PhoneFormBinding2.inflate,
        // so both refer to the same view tree.
        View rootView = inflater.inflate(LayoutIds2.FRAGMENT_SIGNUP, container, false);

        // Scoped to this fragment, so the same view model is returned across configuration changes
        // while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(ContactSupportViewModel.class);
        viewModel.setListener(this);

        binding = PhoneFormBinding2.inflate(rootView);
        binding.setViewModel(viewModel);

        getActivity().setTitle(StringRes.signUpTitle);

        // Both opt-in rows are offered on the form.
        viewModel.setSmsEnabled(true);
        viewModel.setEmailEnabled(true);

        // Focusing a field clears its error.
        binding.inputB.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) binding.layoutB.setError(null); });
        binding.inputC.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) binding.layoutC.setError(null); });
        binding.phoneInput.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) binding.phoneLayout.setError(null); });
        // Note the pairings: inputD clears layoutE and nameInput clears layoutD, matching the
        // layouts onSignUp sets errors on.
        binding.inputD.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) binding.layoutE.setError(null); });
        binding.nameInput.setOnFocusChangeListener((v, hasFocus) -> { if (hasFocus) binding.layoutD.setError(null); });

        // The terms label holds a link.
        binding.captionD.setMovementMethod(LinkMovementMethod.getInstance());

        // Created before registering so the callback is attached to this manager, which
        // onActivityResult then forwards to.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // A Facebook login only records the last status as email, as the Google
                        // path does.
                        AppSession.setLastStatus("email");
                    }

                    @Override
                    public void onCancel() {
                        Logger.log("onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // Facebook's localized message is shown as is in the error dialog.
                        showError(exception.getLocalizedMessage());
                    }
                });

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The country picker is offered only where the backend supports phone numbers.
        if (CountryCodeFilter.hasSupportedCountries()) {
            // The filter and hint are applied before the picker is made visible.
            CountryCodeFilter.applyFilter(binding.countryCodePicker, getString(StringRes.countryHint));
            binding.countryCodePicker.setVisibility(View.VISIBLE);
        } else {
            // With no supported countries the picker is removed from layout, though onSignUp still
            // reads its selected codes.
            binding.countryCodePicker.setVisibility(View.GONE);
        }
    }
}
