/*
 * Shows the signed-in user's profile (names, email, phone, language and SMS and email switches)
 * and lets them edit and save it. `onCreateView` fills the form from `AppSession`'s profile
 * through `populateProfile`, which also keeps saved copies of each value. `setEditMode` switches
 * the fields between view and edit states and makes the menu show either edit or save. On save,
 * `onOptionsItemSelected` checks email and phone, compares against the saved copies and sends an
 * update only when something differs. On success it refreshes the session and the saved copies and
 * may open email or phone verification. The listener callbacks open the change-password and
 * accessibility statement screens and run account deletion after a confirmation dialog.
 */
package app.fragments;

import app.viewmodel.ContactViewModel2;

import app.databinding.PhoneFormBinding;

import app.resources2.AppSession;
import app.resources2.LayoutIds2;
import app.resources2.MenuRes;
import app.resources2.StringRes;
import app.resources2.ViewIds;

import app.util.AppUtils;
import app.util.EmailVerifyNavigator;

import com.telrotro.app.views.MessageDialog;
import com.telrotro.app.views.LoadingDialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.models.EmailAddress;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.models.User;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.telrotro.app.interfaces.MyProfileListener;

public class ProfileEditFragment extends Fragment implements MyProfileListener {

    /**
     * `onCreateOptionsMenu` reads this to choose between the edit and save menus; it is changed
     * only through `setEditMode`.
     */
    boolean isEditing = false;

    private ContactViewModel2 viewModel;

    private PhoneFormBinding binding;

    /**
     * `localeCodes` and `localeIds` are parallel lists: the same index pairs a language-region
     * code with the profile's locale id, for example index 2 pairs `"cs-rCZ"` with `"CS_CZ"`. Both
     * lists must keep the same order and length.
     */
    private ArrayList<String> localeCodes = new ArrayList<>(
        Arrays.asList(
            "en", "es", "cs-rCZ", "de", "fr", "in", "it", "ja", "ko", "ms", "nl", "pt", "th", "zh-rTW", "zh-rCN", "el-rGR", "hu", "pl-rPL", "so"
        )
    );
    private ArrayList<String> localeIds = new ArrayList<>(
        Arrays.asList(
            "EN_US", "ES", "CS_CZ", "DE", "FR", "ID", "ITA", "JPN", "KO", "MS", "NL_NL", "PT", "TH", "ZH_TW", "ZH_CN", "EL_GR", "HU", "PL", "SO"
        )
    );

    /**
     * Each `saved*` field holds the value last loaded or saved, so a save can tell what changed.
     */
    private String locale;
    private String savedFirstName;
    private String savedLastName;
    private boolean savedSmsOptOut;
    private boolean savedEmailOptOut;
    private String savedPhone;
    private String savedEmail;

    /**
     * Null means no language was picked since the last successful save. The picker sets it and a
     * successful save clears it.
     */
    private String selectedLocale;
    /**
     * Counts `LOADING` emissions of the current save, so the loading dialog is shown once and
     * closed when the count falls back to zero.
     */
    private int loadingCount;

    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.profileEdit, container, false);
        viewModel = ViewModelProviders.of(this).get(ContactViewModel2.class);
        viewModel.setListener(this);
        binding = PhoneFormBinding.inflate(view);
        binding.setViewModel(viewModel);
        getActivity().setTitle(StringRes.myProfileTitle);
        setHasOptionsMenu(true);
        User user = AppSession.getProfile();
        // Without a profile the app restarts and no view is returned, so none of the listeners
        // below are attached.
        if (user == null) {
            AppUtils.restartApp(getContext());
            return null;
        }
        populateProfile(user);

        binding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String typed = s.toString();
                // Strips the listed punctuation, for example `"Ann!e"` becomes `"Anne"`. Writing
                // the filtered text back fires this method again, but that pass removes nothing,
                // so it stops; the cursor is then moved to the end.
                String filtered = typed.replaceAll("[~!@#$%^&*()+=,.<>;:|?/]", "");
                if (!typed.equals(filtered)) {
                    binding.editText1.setText(filtered);
                    binding.editText1.setSelection(filtered.length());
                }
            }
        });
        binding.editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String typed = s.toString();
                // Same filter for `editText2`.
                String filtered = typed.replaceAll("[~!@#$%^&*()+=,.<>;:|?/]", "");
                if (!typed.equals(filtered)) {
                    binding.editText2.setText(filtered);
                    binding.editText2.setSelection(filtered.length());
                }
            }
        });
        // Display the current state of phone number for Opt In status
        Runnable runnable = new Runnable() {
           public void run() {
               updatePhoneOptIn();
           }
        };
        // Runs `updatePhoneOptIn` once, half a second after the view is built; the watcher below
        // runs it again on every change to `editText4`.
        new Handler().postDelayed(runnable, 500);
        binding.editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePhoneOptIn();
            }
        });

        // `setEditMode(false)` further down replaces this with null, so the field only responds
        // while editing.
        binding.textInputLayout4.setOnClickListener(this::onLocaleFieldClick);

        // With no key listener and no movement method, `editText3` shows its text but does not
        // take typed input.
        binding.editText3.setMovementMethod(null);
        binding.editText3.setKeyListener(null);

        setEditMode(false);
        return view;
    }

    /**
     * An empty `editText4` disables saving and unchecks `switchView1`. A later save then sends SMS
     * opt-out as true, because opt-out is the switch's negation.
     */
    private void updatePhoneOptIn() {
        if (binding.editText4.getText().length() == 0) {
            viewModel.setSaveEnabled(false);
            binding.switchView1.setChecked(false);
        } else
            viewModel.setSaveEnabled(true);
    }

    private void onLocaleFieldClick(View v) {
        showLocalePicker();
    }

    /**
     * Each code is split on `"-r"` into language and region, so `"zh-rTW"` gives
     * `Locale("zh","TW")` and `"en"` gives `Locale("en","")`. Names are shown in the device's
     * default language. The dialog has no buttons; the choice is taken as the wheel moves.
     */
    private void showLocalePicker() {
        NumberPicker localePicker = new NumberPicker(getActivity());

        localePicker.setMinValue(0);
        localePicker.setMaxValue(localeCodes.size()-1);
        String[] localeDisplay = new String[localeCodes.size()];

        for (int n=0; n<localeCodes.size(); n++) {
            String code = localeCodes.get(n);
            String[] parts = code.split("-r");
            String part1 = "";
            if (parts.length > 1) part1 = parts[1];
            Locale l = new Locale(parts[0], part1);
            localeDisplay[n] = l.getDisplayName();
        }
        localePicker.setDisplayedValues(localeDisplay);
        localePicker.setWrapSelectorWheel(false);
        localePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                // `newVal` indexes both `localeCodes` and the display names, so the view model
                // shows the name while the code is kept for the save.
                selectedLocale = localeCodes.get(newVal);
                viewModel.setLocale(localeDisplay[newVal]);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(localePicker);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * `editText`, `editText4` and the country picker stay disabled once they hold text, even in
     * edit mode; the other fields follow `on`.
     */
    private void setEditMode(boolean on) {
        isEditing = on;

        if (binding.editText.getText().length() > 0)
            binding.editText.setEnabled(false);
        else
            binding.editText.setEnabled(isEditing);

        if (binding.editText4.getText().length() > 0) {
            binding.editText4.setEnabled(false);
            binding.countryCodePicker.setCcpClickable(false);
        }
        else {
            binding.editText4.setEnabled(isEditing);
            binding.countryCodePicker.setCcpClickable(isEditing);
        }

        binding.editText1.setEnabled(isEditing);
        binding.editText2.setEnabled(isEditing);
        binding.switchView.setClickable(isEditing);
        binding.switchView1.setClickable(isEditing);
        if (isEditing) {
            binding.textInputLayout4.setOnClickListener(this::onLocaleFieldEditClick);
            binding.relativeLayout.setVisibility(View.GONE);
            binding.relativeLayout1.setVisibility(View.GONE);
        }
        else {
            binding.textInputLayout4.setOnClickListener(null);
            binding.relativeLayout.setVisibility(View.VISIBLE);
            binding.relativeLayout1.setVisibility(View.VISIBLE);
        }
        // Rebuilds the menu through `onCreateOptionsMenu`, so it matches the new `isEditing`.
        getActivity().invalidateOptionsMenu();
    }

    private void onLocaleFieldEditClick(View v) {
        showLocalePicker();
    }

    @Override
    public void onChangePassword() {
        ((MainActivity) getActivity()).showFragment(ChangePasswordFragment.ChangePasswordFactory.create(), true, "ChangePassword", true);
    }

    @Override
    public void onDeleteAccount() {
        // `deleteAccount` is attached as the dialog's dismiss listener.
        MessageDialog
                .newInstance(getString(StringRes.deleteAccountTitle),
                        getString(StringRes.deleteAccountMessage),
                                getString(StringRes.deleteAccountConfirm), getString(StringRes.deleteAccountCancel),
                        true)
                .setOnDismissListener(() -> deleteAccount())
                .show(getActivity().getSupportFragmentManager(), "DeleteAccountDialog");
    }

    @Override
    public void onAccessibilityStatement() {
        SupportChatFragment fragment = SupportChatFragment.SupportChatFactory.newInstanceWithUrl(StringRes.accessibilityStatementTitle,
                getString(StringRes.accessibilityStatementUrl));
        ((MainActivity) getActivity()).showFragment(fragment, true, "accessibility_statement", true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves exactly one of the two menus in place.
        menu.clear();
        if (isEditing) getActivity().getMenuInflater().inflate(MenuRes.profileSave, menu);
        else getActivity().getMenuInflater().inflate(MenuRes.profileEdit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.actionEdit) {
            setEditMode(true);
            return true;
        }
        else if (item.getItemId() == ViewIds.actionSave) {
            // Starts the loading count afresh for this save.
            loadingCount = 0;
            String firstName = viewModel.getFirstName();
            String lastName = viewModel.getLastName();
            // The switches show opt-in, so each opt-out value is the switch state negated.
            boolean smsOptOut = !binding.switchView1.isChecked();
            boolean emailOptOut = !binding.switchView.isChecked();
            String email = viewModel.getEmail();
            // An empty email is accepted; only a non-empty, invalid one stops the save.
            if (!TextUtils.isEmpty(email) && !AppUtils.isEmail(email)) {
                MessageDialog.newInstance(
                        getString(StringRes.errorTitle),
                        getString(StringRes.invalidEmail),
                        getString(android.R.string.ok))
                        .show(getActivity().getSupportFragmentManager(), "MyProfileEditFragment");
                return true;
            }
            String phone = viewModel.getPhone();
            String countryCode = binding.countryCodePicker.getSelectedCountryCodeWithPlus();
            String phoneNumber = "";
            String extension = null;
            if (!TextUtils.isEmpty(phone)) {
                // The result is used as country code, number and extension, in that order; null
                // means the number was rejected.
                String[] parts = AppUtils.parsePhoneNumber(countryCode, phone);
                if (parts == null) {
                    MessageDialog.newInstance(
                            getString(StringRes.errorTitle),
                            getString(StringRes.invalidPhoneNumber),
                            getString(android.R.string.ok))
                            .show(getActivity().getSupportFragmentManager(), "MyProfileEditFragment");
                    return true;
                }
                countryCode = parts[0];
                phoneNumber = parts[1];
                extension = parts[2];

            }

            // The locale id is empty when no new language was picked. Otherwise the code is mapped
            // by index, for example `"ja"` at index 7 gives `"JPN"`.
            String localeId;
            if (selectedLocale == null)
                localeId = "";
            else
                localeId = localeIds.get(localeCodes.indexOf(selectedLocale));

            // A request is sent when a non-empty name differs from its saved copy, a switch
            // changed, the phone or email text differs, or a language was picked. Clearing a name
            // to empty alone does not count as a change.
            if ((!TextUtils.isEmpty(firstName) && !firstName.equals(savedFirstName)) ||
                    (!TextUtils.isEmpty(lastName) && !lastName.equals(savedLastName)) ||
                    (smsOptOut != savedSmsOptOut) ||
                    (emailOptOut != savedEmailOptOut) ||
                    !viewModel.getPhone().equals(savedPhone) ||
                    !TextUtils.equals(email, savedEmail) || selectedLocale != null) {
                // Copies for the lambda, because `countryCode`, `phoneNumber` and `extension` are
                // reassigned above.
                String finalLocaleId = localeId;
                String finalCountryCode = countryCode;
                String finalPhoneNumber = phoneNumber;
                String finalExtension = extension;
                viewModel.updateProfile(AppSession.getUserId(getActivity()), firstName, lastName, email, smsOptOut, emailOptOut, countryCode, phoneNumber, extension, localeId).observe(this, (resource) -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                // Only the first `LOADING` shows the dialog, and every one is
                                // counted.
                                if (loadingCount == 0)
                                    LoadingDialog.show(getActivity(), StringRes.loadingMessage);
                                loadingCount++;
                                break;
                            case SUCCESS:
                                // The values just sent become the new baseline for the next
                                // comparison.
                                AppSession.updateProfile(firstName, lastName, smsOptOut, emailOptOut, finalLocaleId);
                                // The saved values become the ones to compare the next save with.
                                savedFirstName = firstName;
                                savedLastName = lastName;
                                savedSmsOptOut = smsOptOut;
                                savedEmailOptOut = emailOptOut;
                                savedEmail = email;
                                savedPhone = phone;
                                selectedLocale = null;

                                // Edit mode ends only when the count reaches zero.
                                if (--loadingCount <= 0) {
                                    LoadingDialog.kill();
                                    setEditMode(false);
                                }

                                // Email verification takes precedence: phone verification starts
                                // only if no unverified email address triggered it.
                                User user = (User) resource.data;
                                AppSession.setPhoneNumbers(user.getPhoneNumbers());
                                if (user.isWillReceiveOptInSMS())
                                    Toast.makeText(getActivity(), StringRes.optInSmsSent, Toast.LENGTH_LONG).show();
                                if (user.getEmailAddresses() != null && user.getEmailAddresses().size() > 0 && !user.isEmailVerified()) {
                                    EmailVerifyNavigator.startEmailVerify(getActivity(), user, EmailVerifyNavigator.VerifyMode.email, String.format(getString(StringRes.verificationSentFormat), email), false);
                                }
                                else if (user.getPhoneNumbers() != null && user.getPhoneNumbers().size() > 0 && !user.hasVerifiedPhoneNumber()) {
                                    // Joins the parsed parts and treats nulls as empty, for
                                    // example `"+1"` plus `"5551234"` plus null gives
                                    // `"+15551234"`.
                                    String phoneStr = (finalCountryCode == null ? "" : finalCountryCode) +
                                            (finalPhoneNumber == null ? "" : finalPhoneNumber) +
                                            (finalExtension == null ? "" : finalExtension);
                                    EmailVerifyNavigator.startEmailVerify(getActivity(), user, EmailVerifyNavigator.VerifyMode.phone, String.format(getString(StringRes.verificationSentFormat), phoneStr), false);
                                }
                                break;
                            case ERROR:
                                if (--loadingCount <= 0) {
                                    LoadingDialog.kill();
                                }
                                String message = AppUtils.getJsonMessage(resource.message, getString(StringRes.profileUpdateError));
                                // This server code is replaced by a localized message; any other
                                // text is shown as it came.
                                if ("PHONE_ALREADY_IN_USE".equals(message)) {
                                    message = getString(StringRes.phoneAlreadyInUse);
                                }
                                MessageDialog.newInstance(
                                        getString(StringRes.errorTitle),
                                        message,
                                        getString(android.R.string.ok))
                                        .show(getActivity().getSupportFragmentManager(), "NAME_UPDATE");
                                Sentry.captureMessage("updateUserProfile:"+resource.message);
                                break;
                        }
                    }
                });
            } else {
                // With nothing changed, edit mode ends without a request.
                setEditMode(false);
            }
            return true;
        }
        // Menu items other than edit and save are not handled here.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fills the view model and the saved copies from the user. For email, the first address is
     * taken and any primary one replaces it, so the last primary wins: [a, b (primary), c
     * (primary)] gives c. Only the first phone entry is read, as area code plus number, with its
     * international code kept apart.
     */
    private void populateProfile(User user) {
        viewModel.setFirstName(user.getFirstName());
        viewModel.setLastName(user.getLastName());
        savedFirstName = user.getFirstName();
        savedLastName = user.getLastName();
        String email = "";
        String countryCode = "";
        String phone = "";
        List<EmailAddress> addresses = user.getEmailAddresses();
        if (addresses!=null) {
            for(EmailAddress address : addresses) {
                if (TextUtils.isEmpty(email) || address.getEmailAddressType().isPrimary())
                    email = address.getEmailAddress();
            }
        }
        List<PhoneNumber> phones = user.getPhoneNumbers();
        if (phones!=null) {
            for(PhoneNumber phoneEntry : phones) {
                if (TextUtils.isEmpty(phone) )  {
                    countryCode = phoneEntry.getTelecomInternationalCode();
                    String areaCode = phoneEntry.getTelecomAreaCode();
                    String contact = phoneEntry.getTelecomContactNumber();
                    phone = (areaCode == null ? "" : areaCode) +
                            (contact == null ? "" : contact);
                    break;
                }
            }
        }
        viewModel.setEmail(email);
        savedEmail = email;
        // `cc` stays 0 when the code is empty or not a number.
        int cc = 0;
        if (!countryCode.isEmpty()) {
            try {
                cc = Integer.parseInt(countryCode);
            } catch (Exception ex) {
                // an unparsable code leaves the picker at 0
            }
        }
        binding.countryCodePicker.setCountryForPhoneCode(cc);
        viewModel.setPhoneNumber(phone);
        savedPhone = phone;

        locale = user.getLocale();

        // When the user's locale is not in `localeIds`, the language is left unset and the miss is
        // reported.
        int i = localeIds.indexOf(locale);

        if (i>=0) {
            String code = locale == null ? "" : localeCodes.get(i);
            String[] parts = code.split("-r");
            String part1 = "";
            if (parts.length > 1) part1 = parts[1];
            Locale l = new Locale(parts[0], part1);
            String s = l.getDisplayName();
            viewModel.setLocale(s);
        }
        else {
            Sentry.captureMessage("Profile screen: Couldn't find " + locale + " in local array.");
        }

        // Both opt-out switches and their saved copies come from the user's universal opt-out
        // flags.
        viewModel.setSmsOptOut(user.isUniversalOptOutSms());

        viewModel.setEmailOptOut(user.isUniversalOptOutEmail());
        savedSmsOptOut = user.isUniversalOptOutSms();
        savedEmailOptOut = user.isUniversalOptOutEmail();
    }

    /**
     * Shows a loading dialog, then on success shows a toast and signs out, and on error only shows
     * a toast. `LOADING` and null emissions are ignored.
     */
    private void deleteAccount() {
        LoadingDialog.show(getContext(), 0);
        viewModel.deleteAccount(AppSession.getUserId(getContext())).observe(this, (resource) -> {
            if (resource == null) return;
            switch (resource.status) {
                case SUCCESS:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), StringRes.accountDeleted, Toast.LENGTH_LONG).show();
                    ((MainActivity) getActivity()).signOut();
                    break;
                case ERROR:
                    LoadingDialog.kill();
                    Toast.makeText(getActivity(), StringRes.accountDeleteFailed, Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

}
