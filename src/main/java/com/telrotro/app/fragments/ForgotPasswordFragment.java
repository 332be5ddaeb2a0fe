/*
 * Takes one input that may be an email address or a phone number, checks it, and asks
 * CodeViewModel to start a password reset. The done menu item calls submitResetRequest. It picks
 * phone or email mode, validates the text, then observes the LiveData from fetchCode and sends
 * each Resource2 to handleResetResult. An email success shows a dialog whose dismiss listener pops
 * the back stack. A phone success opens the returned url and pops at once. A text watcher applies
 * the same phone-detection rule as you type, so the view model's visible flag always matches the
 * mode a submit would use.
 */
package com.telrotro.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.R;
import app.data.Resource2;
import app.databinding.PhoneInputBinding;
import app.util.CountryCodeFilter;
import app.util.AppUtils;
import app.viewmodel.CodeViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.sentry.Sentry;

public class ForgotPasswordFragment extends Fragment {

    /**
     * Both fields are set in onCreateView. The submit path, the result handler and onViewCreated
     * all assume they already exist.
     */
    private PhoneInputBinding binding;
    private CodeViewModel viewModel;

    private void submitResetRequest() {
        // Moving focus off the input means a later tap on it fires its focus listener again, which
        // clears any error set below.
        binding.phoneLayout.requestFocus();

        // Dismiss keyboard
        AppUtils.hideKeyboard(getActivity());

        boolean isSmsSupported = CountryCodeFilter.hasSupportedCountries();

        // Phone mode needs SMS support and phone-like text. For example, with no supported
        // countries even all-digit text is sent down the email path, where it fails the email
        // check.
        boolean usePhone = isSmsSupported && AppUtils.isPhoneNumberText(viewModel.getCode());
        // The two modes are exact complements, so each request uses one channel.
        boolean useEmail = !usePhone;

        // Both validation failures set their error on phoneInputLayout, because the single input sits
        // inside that layout.
        if (!usePhone && !AppUtils.isEmail(viewModel.getCode())) {
            binding.phoneInputLayout.setError(getString(R.string.invalid_email));
            return;
        }


        // A null result from parsePhoneNumber means invalid. The selected country code is passed so
        // that numbers without a leading plus can still be checked.
        if (usePhone && AppUtils.parsePhoneNumber(binding.countryPicker.getSelectedCountryCodeWithPlus(),viewModel.getCode())==null) {
            binding.phoneInputLayout.setError(getString(R.string.invalid_phone_number));
            return;
        }

        // Only the fields of the chosen mode are filled. The others stay null when passed to
        // fetchCode.
        String phone=null;

        String email=null;
        if (useEmail)
            email = viewModel.getCode().toLowerCase();

        String areaCode=null,cc=null,s=null;
        if (usePhone && isSmsSupported) {
            s = viewModel.getCode().toLowerCase();

            // The result is read as [phone, area code, country code]. This call takes the country
            // name code, while the validation above took the dial code with a plus.
            String[] ps = AppUtils.splitPhoneNumber(s, binding.countryPicker.getSelectedCountryNameCode());
            phone = ps[0];
            areaCode = ps[1];
            cc = ps[2];
        }


        // The lambda captures the mode flags, so the result handler knows which branch to run for
        // every emission.
        viewModel.fetchCode(email, phone, areaCode, cc).observe(this, (r) -> handleResetResult(useEmail, usePhone, r));
    }



    //Handle Object Result
    private void handleResetResult(boolean isEmail, boolean usePhone, Resource2 r) {

        // Null emissions are ignored, and the dialog state is left unchanged.
        if (r == null) {
            return;
        }

        switch (r.status) {
            case LOADING:
                // The loading dialog shown here is closed by both the SUCCESS and ERROR branches.
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;

            case SUCCESS:
                LoadingDialog.kill();

                // isEmail and usePhone are never both true, so at most one of the two blocks below
                // runs.
                if (isEmail) {
                    //Alert user
                    MessageDialog.newInstance(
                            null,
                            getString(R.string.password_reset_sent),
                            getString(android.R.string.ok))
                            .setOnDismissListener(new ForgotPasswordDismissListener(this))
                            .show(getActivity().getSupportFragmentManager(), "FORGOT_PASSWORD");
                }

                if (usePhone) {
                    // In phone mode the response data is cast to a JsonObject that is expected to
                    // carry a "url" field.
                    JsonElement u = ((JsonObject) r.data).get("url");
                    String url;

                    // The url is used only if the key is present, is not JSON null and is not an
                    // empty string.
                    if (u != null && !u.isJsonNull() && u.getAsString() != null && !u.getAsString().isEmpty()) {
                        url = u.getAsString();
                    } else {
                        //Alert user
                        MessageDialog.newInstance(
                                getString(R.string.error),
                                "1: " + getString(R.string.error_try_again),
                                getString(android.R.string.ok))
                                .show(getActivity().getSupportFragmentManager(), "FORGOT_PASSWORD");

                        // The "1: " prefix on the dialog separates this missing-url case from the
                        // "2: " server error. Breaking here leaves the fragment open so the user
                        // can retry.
                        Sentry.captureMessage("resetPassword(" + viewModel.getCode() + "): 'url' was null, JsonNull, or empty");
                        break;
                    }

                    // The url is opened with whatever app handles ACTION_VIEW, and then this
                    // screen is popped.
                    Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(launch);

                    FragmentActivity a = getActivity();
                    FragmentManager fm = a.getSupportFragmentManager();


                    //Remove latest Fragment from stack
                    fm.popBackStack();
                }
                break;

            case ERROR:
                LoadingDialog.kill();

                //Alert user of error
                MessageDialog.newInstance(
                        getString(R.string.error),
                        "2: " + getString(R.string.error_try_again),
                        getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "FORGOT_PASSWORD");

                // The log records the entered text and the server message.
                Sentry.captureMessage("resetPassword(" + viewModel.getCode() + "):" + r.message);
                break;
        }
    }


    /**
     * Stores the prefill value under "EMAIL". onCreateView reads it back with a default of "", so
     * a missing or null value prefills an empty field.
     */
    public static ForgotPasswordFragment newInstance(String email) {
        ForgotPasswordFragment instance = new ForgotPasswordFragment();

        Bundle bundle = new Bundle();
        bundle.putString("EMAIL", email);
        instance.setArguments(bundle);

        return instance;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //Setup Menu
        MenuInflater i = getActivity().getMenuInflater();
        // The done item shown here exists only because onCreateView calls setHasOptionsMenu(true).
        i.inflate(R.menu.menu_done, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        // The view model is scoped to this fragment, so the entered code survives rebuilding the
        // view.
        viewModel = ViewModelProviders.of(this).get(CodeViewModel.class);
        binding = PhoneInputBinding.bindView(v);
        binding.setModel(viewModel);

        binding.phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the validation error left by the last submit.
                if (hasFocus) {
                    binding.phoneInputLayout.setError(null);
                }
            }
        });
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isSmsSupported = CountryCodeFilter.hasSupportedCountries();

                boolean usePhone = isSmsSupported && AppUtils.isPhoneNumberText(s.toString());

                // The visible flag follows the same rule as submitResetRequest, so it tracks
                // whether the current text would be sent as a phone number.
                viewModel.setVisible(usePhone);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        getActivity().setTitle(R.string.login_title_forgot_password);
        setHasOptionsMenu(true);

        // Prefills the input with the email passed to newInstance.
        String email = getArguments().getString("EMAIL", "");
        viewModel.setCode(email);


        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like the system back button.
            getActivity().onBackPressed();

            return true;
        } else  if (item.getItemId() == R.id.menu_done) {
            // The done item is the only trigger for a reset request.
            submitResetRequest();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //Init
        boolean isSmsSupported = CountryCodeFilter.hasSupportedCountries();
        // Without SMS support the picker is hidden and the hint asks for an email. This matches
        // submitResetRequest, which then always takes the email path.
        if (isSmsSupported) {
            CountryCodeFilter.applyFilter(binding.countryPicker, getString(R.string.only_some_countries_supported));

            binding.countryPicker.setVisibility(View.VISIBLE);
        } else {
            //Show email only
            binding.countryPicker.setVisibility(View.GONE);
            binding.phoneInputLayout.setHint(R.string.email);
        }
    }
}
