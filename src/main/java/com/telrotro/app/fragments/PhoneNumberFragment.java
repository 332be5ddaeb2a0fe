/*
 * Collects a phone number and either saves it directly or runs an SMS verification, chosen by the
 * VERIFY argument. In verify mode the same EditText first takes the number, then showCodeEntry
 * repurposes it to take the code. Before that, the bottom button, the keyboard done action and the
 * menu save item all go through submit; afterwards the button and done action go to confirmCode
 * instead. Each server call returns LiveData that this fragment observes. Its handler shows a
 * loading dialog, reports errors as a toast and a Sentry message, and on success either shows code
 * entry or pops the screen and notifies the target fragment.
 */
package com.telrotro.app.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentPhoneNumberBinding;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.viewModels.PhoneNumberViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import io.sentry.Sentry;

import java.util.Locale;

public class PhoneNumberFragment extends BaseFragment {
    /**
     * Keys for the two boolean arguments; newInstance writes them and onCreateView copies them
     * into the view model.
     */
    private static String verifyKey = "VERIFY";
    private static String showPromoKey = "SHOW_PROMO";

    /**
     * Null until a number has been accepted. addPhoneAndVerify uses null to choose between
     * validating new input and resending to the kept number. checkAndAddPhone stores the
     * digits-only form here.
     */
    private String phoneNumber;
    /**
     * Set by the country picker's validity listener in verify mode and recomputed with
     * libphonenumber in checkAndAddPhone; addPhoneAndVerify only reads it.
     */
    private boolean validNumber;
    private PhoneNumberViewModel viewModel;
    private FragmentPhoneNumberBinding binding;
    /**
     * Kept in a field so showCodeEntry can detach the formatter before the field is reused for the
     * code.
     */
    private TextWatcher phoneWatcher;

    public static PhoneNumberFragment newInstance(boolean verifyPhone, boolean showPromoAfter) {
        PhoneNumberFragment fragment = new PhoneNumberFragment();
        Bundle args = new Bundle();
        args.putBoolean(verifyKey, verifyPhone);
        args.putBoolean(showPromoKey, showPromoAfter);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_number, container, false);
        viewModel = ViewModelProviders.of(this).get(PhoneNumberViewModel.class);
        binding = FragmentPhoneNumberBinding.bind(view);
        binding.setViewModel(viewModel);

        viewModel.verifyPhoneNumber = getArguments().getBoolean(verifyKey);
        viewModel.showPromoOnVerified = getArguments().getBoolean(showPromoKey);
        if (viewModel.verifyPhoneNumber) {
            getActivity().setTitle(R.string.verify_phone);
            // The picker is tied to the field only in verify mode, so only then do its validity
            // callbacks update validNumber.
            binding.ccp.registerCarrierNumberEditText(binding.phone);
            binding.ccp.setPhoneNumberValidityChangeListener(b -> setValidNumber(b));
        } else {
            getActivity().setTitle(R.string.phone_number);
        }
        setHasOptionsMenu(true);

        // Formatting follows the device locale's region, not the country chosen in the picker.
        String defCountry = Locale.getDefault().getCountry();
        phoneWatcher = new PhoneNumberFormattingTextWatcher(defCountry);
        binding.phone.addTextChangedListener(phoneWatcher);

        binding.bottomButton.setOnClickListener(v -> submit());
        binding.phone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }

            return false;
        });

        binding.phone.requestFocus();
        GeneralUtils.showKeyboard(getActivity());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onBackPressed() {
        // Pops this screen in either stage, including while code entry is showing.
        getActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            submit();
            return true;
        }

        return false;
    }

    private void setValidNumber(boolean valid) {
        validNumber = valid;
    }

    /**
     * The menu save item keeps calling submit after code entry is shown. In verify mode that
     * reaches addPhoneAndVerify with phoneNumber already set, so the code is requested again for
     * the kept number.
     */
    private void submit() {
        String phone = viewModel.getPhone();
        if (viewModel.verifyPhoneNumber) {
            addPhoneAndVerify(phone);
        } else {
            checkAndAddPhone(phone);
        }
    }

    /**
     * The entered number is kept in phoneNumber once its code is sent; later calls, such as a resend
     * tap, ignore the argument and resend to the stored number. The validity check runs only while
     * no number is kept.
     */
    private void addPhoneAndVerify(String phone) {
        if (phoneNumber == null) {
            if (!validNumber) {
                MessageDialog.newInstance(getString(R.string.error),
                        getString(R.string.invalid_phone_number),
                        getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "MyProfileEditFragment");
                return;
            }

            phoneNumber = phone;
        } else {
            phone = phoneNumber;
        }

        // The country code comes from the picker and is sent separately from the number as
        // entered.
        String cc = binding.ccp.getSelectedCountryCode();
        viewModel.addPhoneNumberAndVerify(Constants.getUserId(getActivity()), phone, cc)
                .observe(this, result -> handleSendCodeResult(result));
    }

    private void onPhoneNumberVerified() {
        getActivity().getSupportFragmentManager().popBackStack();
        // The target is notified after this screen is popped. SettingsFragment gets a plain
        // callback, while RoomFragment or RoomFragmentWS also receive whether to show the promo.
        Fragment target = getTargetFragment();
        if (target instanceof SettingsFragment) {
            ((SettingsFragment) target).onPhoneNumberVerified();
        }

        if (target instanceof RoomFragment) {
            ((RoomFragment) target).onPhoneNumberVerified(viewModel.showPromoOnVerified);
        } else if (target instanceof RoomFragmentWS) {
            ((RoomFragmentWS)target).onPhoneNumberVerified(viewModel.showPromoOnVerified);
        }
    }

    /**
     * Used when not verifying. An empty field is ignored with no message; otherwise the number is
     * checked with libphonenumber.
     */
    private void checkAndAddPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            String cc = Locale.getDefault().getCountry();
            // The locale's region is the default for numbers typed without an international
            // prefix. A parse failure is logged and counts as invalid.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, cc);
            validNumber = phoneUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            validNumber = false;
            GeneralUtils.logSentryErrorEvent("phoneUtil.parse:" + phone);
        }

        if (validNumber) {
            // Only digits are kept and sent; for example "(555) 123-4567" becomes "5551234567".
            phoneNumber = PhoneNumberUtil.normalizeDigitsOnly(phone);
            viewModel.addPhoneNumber(Constants.getUserId(getActivity()), phoneNumber)
                    .observe(this, result -> handleAddPhoneResult(result));
        } else {
            MessageDialog.newInstance(getString(R.string.error),
                    getString(R.string.invalid_phone_number),
                    getString(android.R.string.ok))
                    .show(getActivity().getSupportFragmentManager(), "MyProfileEditFragment");
        }
    }

    /**
     * The argument is the code typed into the reused field, passed through by confirmCode.
     */
    private void verifySmsCode2(String phone) {
        viewModel.verifyPhoneNumber(Constants.getUserId(getActivity()), phone)
                .observe(this, result -> handleVerifyResult(result));
    }

    private void handleAddPhoneResult(Resource result) {
        if (result == null) {
            return;
        }

        switch (result.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
            case SUCCESS:
                // The saved number returned by the server is added to the cached user before the
                // screen closes.
                Constants.getUser().addPhoneNumber((PhoneNumber)result.data);
                LoadingDialog.kill();
                getActivity().getSupportFragmentManager().popBackStack();
                Fragment target = getTargetFragment();
                // After a successful save, a MachineFragment target is told through
                // onThreeMinAlertText(true).
                if (target instanceof MachineFragment) {
                    ((MachineFragment)target).onThreeMinAlertText(true);
                }
                break;
            case ERROR:
                LoadingDialog.kill();
                // Falls back to a fixed text when the server gives no message.
                Toast.makeText(getActivity(), result.message == null ? "ERROR: addPhoneNumber" : result.message, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("addPhoneNumber(" + viewModel.getPhone() + "):" + result.message);
                break;
        }

    }

    private void handleSendCodeResult(Resource result) {
        if (result == null) {
            return;
        }

        switch (result.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                showCodeEntry();
                break;
            case ERROR:
                LoadingDialog.kill();
                // While the number is still being entered, the next submit sends the corrected input.
                if (binding.ccp.getVisibility() == View.VISIBLE) {
                    phoneNumber = null;
                }
                // Every send-code failure shows the phone-in-use text whatever the cause; the
                // server's message goes only to Sentry.
                Toast.makeText(getActivity(), getString(R.string.PHONE_ALREADY_IN_USE), Toast.LENGTH_LONG).show();
                Sentry.captureMessage("verifyPhoneNumber(" + viewModel.getPhone() + "):" + result.message);
                break;
        }

    }

    private void handleVerifyResult(Resource result) {
        if (result == null) {
            return;
        }

        switch (result.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), R.string.please_wait);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                onPhoneNumberVerified();
                break;
            case ERROR:
                LoadingDialog.kill();
                Toast.makeText(getActivity(), getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
                Sentry.captureMessage("verifySmsCode(" + viewModel.getPhone() + "):" + result.message);
                break;
        }
    }

    private void showCodeEntry() {
        getActivity().setTitle(getString(R.string.enter_sms_code));
        // phoneNumber holds the entered number here, so the instructions show it without the
        // picker's country code.
        String instructions = getString(R.string.enter_sms_code_instructions, phoneNumber);
        String instructions2 = getString(R.string.tap_to_resend_sms);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString str2 = new SpannableString(instructions2);
        // Colour and bold cover the whole resend prompt, which is appended after a space. The
        // click listener is set on the whole text view, so tapping anywhere in it resends.
        str2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)), 0, instructions2.length(), 0);
        str2.setSpan(new StyleSpan(Typeface.BOLD), 0, instructions2.length(), 0);

        builder.append(instructions);
        builder.append(" ");
        builder.append(str2);
        binding.instructions.setText(builder);
        // Resending goes through addPhoneAndVerify with phoneNumber set, so the kept number is
        // reused without checking validity again.
        binding.instructions.setOnClickListener(v -> resendCode(PhoneNumberFragment.this, getPhoneNumber(PhoneNumberFragment.this)));

        // Hiding the picker marks the code stage, which handleSendCodeResult checks to decide
        // whether to clear phoneNumber on error.
        binding.ccp.setVisibility(View.GONE);
        binding.phone.setText("");
        binding.phone.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.phone.setHint(R.string.verification_code);
        // Detaching the formatter keeps it from reformatting the typed code as a phone number.
        binding.phone.removeTextChangedListener(phoneWatcher);
        binding.buttonLabel.setText(R.string.confirm_code);
        // Replaces the submit handler, so from here the button confirms the code instead of
        // sending the number.
        binding.bottomButton.setOnClickListener(v -> {
            String code = getViewModel(PhoneNumberFragment.this).getPhone();
            confirmCode(PhoneNumberFragment.this, code);
        });
        binding.phone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String code = getViewModel(PhoneNumberFragment.this).getPhone();
                confirmCode(PhoneNumberFragment.this, code);
                return true;
            }

            return false;
        });
    }

    /**
     * These static helpers take the fragment as an explicit argument; the lambdas in showCodeEntry
     * call them with PhoneNumberFragment.this.
     */
    static String getPhoneNumber(PhoneNumberFragment obj) { return obj.phoneNumber; }
    static PhoneNumberViewModel getViewModel(PhoneNumberFragment obj) { return obj.viewModel; }
    static void confirmCode(PhoneNumberFragment obj, String code) { obj.verifySmsCode2(code); }
    static void resendCode(PhoneNumberFragment obj, String phone) { obj.addPhoneAndVerify(phone); }
}
