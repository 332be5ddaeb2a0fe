/*
 * Collects a phone number and either saves it to the profile or, in credit mode, verifies it with
 * an SMS code. The arguments set viewModel.hasCredit and viewModel.hasDiscount. Each submit path
 * (root view tap, keyboard Done, save menu item) goes through onSubmitPhoneNumber, which picks a
 * branch. The save branch checks the number with libphonenumber, sends its digits, adds the
 * returned number to the session profile and pops back. The verify branch requests a code, then
 * showCodeEntry turns the same field into a code field whose submit calls verifySmsCode; on
 * success onSmsVerified marks the profile verified and notifies the target fragment.
 */
package app.fragments;

import com.telrotro.app.fragments.BaseFragment;
import app.viewmodel.AccountViewModel;

import android.app.Activity;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.data.Resource2;
import app.databinding.CountryPhoneBinding;
import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;
import app.resources2.AppSession;
import app.resources2.BoolIds;
import app.resources2.LayoutIds2;
import app.resources2.MenuRes;
import app.resources2.StringRes;
import app.resources2.ViewIds;
import app.util.AppUtils;

import com.telrotro.app.models.PhoneNumber;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import io.sentry.Sentry;

import java.util.Locale;

public class AddPhoneNumberFragment extends BaseFragment {

    /**
     * Argument keys: KEY_VERIFY carries isCreditProgram into viewModel.hasCredit and
     * KEY_SHOW_PROMO carries showCoupon into viewModel.hasDiscount.
     */
    private static String KEY_VERIFY = "VERIFY";
    private static String KEY_SHOW_PROMO = "SHOW_PROMO";
    private CountryPhoneBinding binding;
    /**
     * In the save branch this holds the digits-only number that was sent. In the verify branch it
     * holds the number a code was requested for; it stays null until then, or is reset to null
     * after an error while the picker is still shown.
     */
    private String phoneNumber;
    private AccountViewModel viewModel;
    private TextWatcher phoneWatcher;
    /**
     * In credit mode the country picker's validity listener updates this on each edit. In save
     * mode validateAndAddPhone recomputes it on every submit. It defaults to false until one of
     * them runs.
     */
    private boolean phoneNumberValid;

    /**
     * Submit the entered phone number
     */
    private void onSubmitPhoneNumber() {
        // The submitted value is read from viewModel.getTitle(). After showCodeEntry, the
        // code-entry listeners read the same getter as the SMS code.
        final String phone = viewModel.getTitle();
        // Credit mode goes to SMS verification; otherwise the number is validated locally and
        // saved straight away.
        if (viewModel.hasCredit) {
            requestVerificationCode(phone);
        } else {
            validateAndAddPhone(phone);
        }
    }

    /**
     * Validate phone number and save it to profile
     */
    private void validateAndAddPhone(String phone) {
        // Null or empty input returns silently, with no dialog and no request.
        if (TextUtils.isEmpty(phone)) return;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            // The default locale's region is used for numbers typed without a leading +.
            // isValidNumber then checks length and prefix rules for the resolved region.
            phoneNumberValid = phoneUtil.isValidNumber(phoneUtil.parse(phone, Locale.getDefault().getCountry()));
        } catch (NumberParseException e) {
            phoneNumberValid = false;
            // A parse failure counts as invalid, so the invalid-number dialog below is also shown
            // after the error is reported.
            AppUtils.reportError("phoneUtil.parse:" + phone);
        }
        if (phoneNumberValid) {
            // normalizeDigitsOnly drops everything but digits, including the formatting added by
            // the text watcher and a leading plus. For example, "+1 (555) 123-4567" becomes
            // "15551234567".
            phoneNumber = PhoneNumberUtil.normalizeDigitsOnly(phone);
            // The result is observed with this fragment as lifecycle owner, so updates stop once
            // the fragment is destroyed.
            viewModel.loadMachines(AppSession.getUserId(getActivity()), phoneNumber).observe(this, this::handleAddPhoneResult);
        } else {
            MessageDialog.newInstance(getString(StringRes.error_title),
                    getString(StringRes.invalid_phone_number), getString(android.R.string.ok))
                    .show(getActivity().getSupportFragmentManager(), "MyProfileEditFragment");
        }
    }

    /**
     * Request verification text message for provided number
     */
    private void requestVerificationCode(String phone) {
        // phoneNumber is kept once its code is sent; later calls, such as tapping the edit label,
        // resend a code to that number rather than new input.
        if (phoneNumber == null) {
            // Validity here comes only from the picker listener and is not recomputed. If the
            // listener never fired, the default false shows the invalid dialog.
            if (phoneNumberValid) {
                phoneNumber = phone;
            } else {
                MessageDialog.newInstance(getString(StringRes.error_title),
                        getString(StringRes.invalid_phone_number), getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "MyProfileEditFragment");
                return;
            }
        } else {
            // Once a number is stored, the phone argument is replaced, so resends always target
            // the stored number.
            phone = phoneNumber;
        }
        // The picker's selected country code is sent together with the number.
        String countryCode = binding.countryPicker.getSelectedCountryCode();
        // Every call starts a new observation, so each resend gets its own LOADING, SUCCESS and
        // ERROR sequence in handleVerifyPhoneResult.
        viewModel.loadAccountDetails(AppSession.getUserId(getActivity()), phone, countryCode)
                .observe(this, this::handleVerifyPhoneResult);
    }

    /**
     * Verify the entered SMS code
     */
    private void verifySmsCode(String code) {
        // The entered code is sent with the user id, and the outcome goes to
        // handleVerifySmsResult.
        viewModel.loadRecentOrders(AppSession.getUserId(getActivity()), code)
                .observe(this, this::handleVerifySmsResult);
    }

    /**
     * Handle add phone result
     */
    private void handleAddPhoneResult(Resource2<PhoneNumber> resource) {
        // Null emissions are ignored, so the loading dialog stays as it was.
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), StringRes.loading);
                break;
            case SUCCESS:
                // The profile is updated before the back stack pops, so the screen underneath can
                // read the new number.
                AppSession.getProfile().addPhoneNumber(resource.data);
                LoadingDialog.kill();
                // popBackStack is asynchronous, so getTargetFragment below still returns the
                // target.
                getActivity().getSupportFragmentManager().popBackStack();
                Fragment f = getTargetFragment();
                // Only a MachineFragment target is told. Any other target just sees this screen
                // close.
                if (f instanceof MachineFragment) {
                    ((MachineFragment) f).onThreeMinAlertText(true);
                }
                break;
            case ERROR:
                LoadingDialog.kill();
                // This fallback text is shown when the server gives no message. The raw message,
                // possibly null, still goes to Sentry.
                String userMessage = resource.message == null ? "ERROR: addPhoneNumber" : resource.message;
                Toast.makeText(getActivity(), userMessage, Toast.LENGTH_LONG).show();
                Sentry.captureMessage("addPhoneNumber(" + viewModel.getTitle() + "):" + resource.message);
                break;
        }
    }

    /**
     * Handle verify phone result
     */
    private void handleVerifyPhoneResult(Resource2<?> resource) {
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), StringRes.loading);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                // SUCCESS also comes back after a resend from the edit label, so showCodeEntry may
                // run again and rebinds the same listeners.
                showCodeEntry();
                break;
            case ERROR:
                LoadingDialog.kill();
                // While the number is still being entered, the next submit sends the corrected input.
                if (binding.countryPicker.getVisibility() == View.VISIBLE) {
                    phoneNumber = null;
                }
                // The user sees a fixed error string; the server message only goes into the Sentry
                // report.
                Toast.makeText(getActivity(), getString(StringRes.verify_phone_error), Toast.LENGTH_LONG).show();
                Sentry.captureMessage("verifyPhoneNumber(" + viewModel.getTitle() + "):" + resource.message);
                break;
        }
    }

    /**
     * Handle verify SMS code result
     */
    private void handleVerifySmsResult(Resource2<?> resource) {
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                LoadingDialog.show(getActivity(), StringRes.loading);
                break;
            case SUCCESS:
                LoadingDialog.kill();
                // Only a successful code check leaves this screen.
                onSmsVerified();
                break;
            case ERROR:
                LoadingDialog.kill();
                // On a rejected code the field stays in code mode so the user can try again.
                Toast.makeText(getActivity(), getString(StringRes.verify_code_error), Toast.LENGTH_LONG).show();
                Sentry.captureMessage("verifySmsCode:" + resource.message);
                break;
        }
    }

    /**
     * Track phone number validity reported by the country picker
     */
    private void setPhoneNumberValid(boolean b) {
        // Called from the picker listener, which is registered only in credit mode in
        // onCreateView.
        phoneNumberValid = b;
    }

    /**
     * onCreateView reads both flags from these arguments and calls getArguments() without a null
     * check, so create the fragment this way.
     */
    public static AddPhoneNumberFragment newInstance(boolean isCreditProgram, boolean showCoupon) {
        AddPhoneNumberFragment fragment = new AddPhoneNumberFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_VERIFY, isCreditProgram);
        args.putBoolean(KEY_SHOW_PROMO, showCoupon);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Exit after submitting phone number
     */
    private void onSmsVerified() {
        // A target that is both RoomSettingsFragment and RoomPaymentFragment gets both callbacks; the
        // discount flag comes from the arguments.
        getActivity().getSupportFragmentManager().popBackStack();
        // The verified flag is set before the target callbacks run, so targets that read the
        // profile see it already verified.
        AppSession.getProfile().setPhoneNumberVerified(true);
        Fragment f = getTargetFragment();
        if (f instanceof RoomSettingsFragment) {
            ((RoomSettingsFragment) f).onPhoneNumberVerified();
        }
        // Because of the else-if, a target that is a RoomPaymentFragment never also gets the
        // RoomWebSocketFragment callback.
        if (f instanceof RoomPaymentFragment) {
            ((RoomPaymentFragment) f).onSignupBonusResult(viewModel.hasDiscount);
        } else if (f instanceof RoomWebSocketFragment) {
            ((RoomWebSocketFragment) f).onPromoResult(viewModel.hasDiscount);
        }
    }

    /**
     * Transition to SMS code entry view
     */
    private void showCodeEntry() {
        getActivity().setTitle(getString(StringRes.enter_code_title));
        // The label shows phoneNumber as it was stored when the code was requested.
        String sendLabel = getString(StringRes.code_sent_to, phoneNumber);
        CharSequence editLabel = getString(StringRes.edit);
        SpannableStringBuilder codeText = new SpannableStringBuilder();
        SpannableString editSpan = new SpannableString(editLabel);
        // Both spans cover only the edit label, from index 0 to its length, so the colour and bold
        // stay on that word once it is appended after the sent-to text.
        editSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), BoolIds.link_color)), 0, editLabel.length(), 0);
        editSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, editLabel.length(), 0);
        codeText.append(sendLabel);
        codeText.append(" ");
        codeText.append(editSpan);
        binding.phoneLabel.setText(codeText);
        // The whole label is clickable, not just the styled word. It resends to the stored number
        // through requestVerificationCode.
        binding.phoneLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestVerificationCode(phoneNumber);
            }
        });
        // Hiding the picker marks the code stage. handleVerifyPhoneResult checks this visibility
        // to decide whether to keep phoneNumber on error.
        binding.countryPicker.setVisibility(View.GONE);
        binding.phoneField.setText("");
        // Plain text input replaces the phone keypad for the code.
        binding.phoneField.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.phoneField.setHint(StringRes.code_hint);
        // The formatting watcher is removed so the code is not reformatted as a phone number. It
        // has to be the instance kept in phoneWatcher, the same one added in onCreateView.
        binding.phoneField.removeTextChangedListener(phoneWatcher);
        binding.countryLabel.setText(StringRes.code_label);
        // The root and Done listeners are replaced to submit the code. The save menu item is not
        // rebound and still goes through onSubmitPhoneNumber.
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = viewModel.getTitle();
                verifySmsCode(code);
            }
        });
        binding.phoneField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the Done action submits and is consumed. Other actions return false for
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String code = viewModel.getTitle();
                    verifySmsCode(code);
                    return true;
                }
                return false;
            }
        });
    }

    // region Fragment Lifecycle methods

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Activity a = getActivity();
        // The menu is inflated through the activity's inflater rather than the one passed in.
        a.getMenuInflater().inflate(MenuRes.menu_add_phone, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds2.country_phone, container, false);
        // The view model is scoped to this fragment and bound to the layout before the flags are
        // copied into it.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        binding = CountryPhoneBinding.bind(v);
        binding.setModel(viewModel);
        viewModel.hasCredit = getArguments().getBoolean(KEY_VERIFY);
        viewModel.hasDiscount = getArguments().getBoolean(KEY_SHOW_PROMO);
        if (viewModel.hasCredit) {
            getActivity().setTitle(StringRes.verify_phone_title);
            // In credit mode the picker reads the number from phoneField and reports validity.
            // Save mode never registers this listener.
            binding.countryPicker.registerCarrierNumberEditText(binding.phoneField);
            binding.countryPicker.setPhoneNumberValidityChangeListener(isValidNumber -> setPhoneNumberValid(isValidNumber));
        } else {
            getActivity().setTitle(StringRes.add_phone_title);
        }
        setHasOptionsMenu(true);
        // Formatting follows the default locale's region. The watcher is kept in a field so
        // showCodeEntry can remove it.
        phoneWatcher = new PhoneNumberFormattingTextWatcher(Locale.getDefault().getCountry());
        binding.phoneField.addTextChangedListener(phoneWatcher);
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitPhoneNumber();
            }
        });
        binding.phoneField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSubmitPhoneNumber();
                    return true;
                }
                return false;
            }
        });
        // Focus and the soft keyboard go to the field as soon as the view is created.
        binding.phoneField.requestFocus();
        AppUtils.showKeyboard(getActivity());
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_save) {
            onSubmitPhoneNumber();
            return true;
        }
        // Any other menu item is reported as not handled.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back pops this fragment and consumes the event, whichever stage is showing.
        getActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    // endregion
}
