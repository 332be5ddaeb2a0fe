/*
 * Shows the signed-in user's profile and lets them edit name, email, phone, marketing opt-outs and
 * language, then saves the changes through MyProfileEditViewModel. onCreateView loads the cached
 * user into the view model via populateFields, which also records the starting values used to
 * detect changes. The options menu switches between view and edit mode through setEditMode. Saving
 * validates the input, maps the picked locale to its server name and skips the request when
 * nothing changed; handleProfileUpdate then follows the request's LOADING, SUCCESS and ERROR
 * states. Account deletion goes from a confirmation dialog to doDeleteAccount and
 * handleDeleteResult.
 */
package com.telrotro.app.fragments;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.api.Resource;
import com.telrotro.app.databinding.FragmentMyProfileEditBinding;
import com.telrotro.app.interfaces.MyProfileListener;
import com.telrotro.app.models.EmailAddress;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.models.User;
import com.telrotro.app.utilities.GeneralUtils;
import com.telrotro.app.utilities.RoutingUtils;
import com.telrotro.app.viewModels.MyProfileEditViewModel;
import com.telrotro.app.views.LoadingDialog;
import com.telrotro.app.views.MessageDialog;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MyProfileEditFragment extends Fragment
implements MyProfileListener {
    private MyProfileEditViewModel viewModel;
    private FragmentMyProfileEditBinding binding;
    /**
     * Chooses which menu onCreateOptionsMenu inflates and which fields setEditMode enables.
     */
    boolean editing;
    /**
     * These initial values are the baseline each save compares against; populateFields sets them
     * and a successful save replaces them with the saved values.
     */
    private String initialFirstName;
    private String initialLastName;
    private boolean initialSmsOptIn;
    private boolean initialEmailOptIn;
    private String initialPhone;
    private String initialEmail;

    /**
     * Server-side locale name from the cached user, looked up in localeNames when the form is
     * filled.
     */
    private String userLocale;
    /**
     * Locale code picked in the picker, or null when nothing was picked since the last successful
     * save; any non-null value forces a save.
     */
    private String selectedLocale;

    // Android locale qualifiers, index-aligned with the server locale values below
    private ArrayList localeCodes = new ArrayList(Arrays.asList(new String[] {
        "en",
        "es",
        "cs-rCZ",
        "de",
        "fr",
        "in",
        "it",
        "ja",
        "ko",
        "ms",
        "nl",
        "pt",
        "th",
        "zh-rTW",
        "zh-rCN",
        "el-rGR",
        "hu",
        "pl-rPL",
        "so",
    }));

    /**
     * Server locale names in the same order as localeCodes, so both lists must keep the same
     * length and order; for example picking "zh-rTW" at index 13 saves "ZH_TW".
     */
    private ArrayList localeNames = new ArrayList(Arrays.asList(new String[] {
        "EN_US",
        "ES",
        "CS_CZ",
        "DE",
        "FR",
        "ID",
        "ITA",
        "JPN",
        "KO",
        "MS",
        "NL_NL",
        "PT",
        "TH",
        "ZH_TW",
        "ZH_CN",
        "EL_GR",
        "HU",
        "PL",
        "SO",
    }));

    /**
     * Counts LOADING states of the current save not yet matched by SUCCESS or ERROR; the loading
     * dialog is shown at the first one and removed when the count drops back to zero.
     */
    private int pendingLoads;

    public static MyProfileEditFragment newInstance() {
        return new MyProfileEditFragment();
    }

    /**
     * Rebuilt each time setEditMode calls invalidateOptionsMenu, so the menu shows save while
     * editing and edit otherwise.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        if (editing) {
            getActivity().getMenuInflater().inflate(R.menu.menu_save, menu);
        } else {
            getActivity().getMenuInflater().inflate(R.menu.menu_edit, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            setEditMode(true);
            return true;
        } else if (item.getItemId() == R.id.menu_save) {
            // Reset so the loading dialog logic starts fresh for this save.
            pendingLoads = 0;
            final String firstName = viewModel.getFirstName();
            final String lastName = viewModel.getLastName();
            // The checkboxes record opting out, so the values sent and compared are their inverse.
            final boolean smsOptIn = !binding.smsOptOut.isChecked();
            final boolean emailOptIn = !binding.emailOptOut.isChecked();
            final String email = viewModel.getEmail();
            // An empty email is allowed; only a non-empty one must be valid.
            if (!TextUtils.isEmpty(email) && !GeneralUtils.isValidEmail(email)) {
                MessageDialog.newInstance(getString(R.string.error), getString(R.string.invalid_email), getString(android.R.string.ok)).show(getActivity().getSupportFragmentManager(), MyProfileEditFragment.class.getSimpleName());
                return true;
            }
            // Starts as the picker's code with a plus sign, and is replaced by the validator's
            // country code when a phone number is present.
            String countryCode = binding.phoneInternationalCode.getSelectedCountryCodeWithPlus();
            String phone = viewModel.getPhone();
            String phoneAreaCode = "";
            String phoneContactNumber = null;
            if (!TextUtils.isEmpty(phone)) {
                // A null result means the number is invalid; otherwise the array holds country
                // code, area code and contact number in that order. With no phone, the area code
                // stays empty and the contact number null.
                String results[] = GeneralUtils.isValidPhone(countryCode, phone);
                if (results == null) {
                    MessageDialog.newInstance(getString(R.string.error), getString(R.string.invalid_phone_number), getString(android.R.string.ok)).show(getActivity().getSupportFragmentManager(), MyProfileEditFragment.class.getSimpleName());
                    return true;
                }
                countryCode = results[0];
                phoneAreaCode = results[1];
                phoneContactNumber = results[2];
            }

            // An empty string is sent when no locale was picked; otherwise the picked code is
            // mapped to its server name through the aligned lists.
            String locale = "";
            if (selectedLocale != null) {
                locale = (String)localeNames.get(localeCodes.indexOf(selectedLocale));
            }
            
            // Don't save unless something has changed
            if ((!TextUtils.isEmpty(firstName) && !firstName.equals(initialFirstName)) ||
                (!TextUtils.isEmpty(lastName) && !lastName.equals(initialLastName)) ||
                (smsOptIn != initialSmsOptIn) ||
                (emailOptIn != initialEmailOptIn) ||
                (!viewModel.getPhone().equals(initialPhone)) ||
                !TextUtils.equals(email, initialEmail) || selectedLocale != null)
            {
                // Reached when a non-empty name differs, an opt-in flipped, the phone or email
                // differs, or a locale was picked; a blank name on its own never triggers a save.
                // The final copies exist because the lambda needs effectively final values and
                // countryCode was reassigned.
                final String finalLocale = locale;
                final String finalCountryCode = countryCode;
                final String finalPhoneAreaCode = phoneAreaCode;
                final String finalPhoneContactNumber = phoneContactNumber;
                // Each state emitted for this request is passed to handleProfileUpdate with the
                // exact values sent, so a success can store them as the new baseline.
                viewModel.updateUserProfile(Constants.getUserId(getActivity()), firstName, lastName, email, smsOptIn, emailOptIn, countryCode, phoneAreaCode, phoneContactNumber, locale).observe(this, resource -> handleProfileUpdate(firstName, lastName, smsOptIn, emailOptIn, finalLocale, email, finalCountryCode, finalPhoneAreaCode, finalPhoneContactNumber, resource));
            } else {
                // Nothing changed, so edit mode ends without a request.
                setEditMode(false);
            }
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile_edit, container, false);

        // The view model is scoped to this fragment and gets it as its MyProfileListener, which
        // routes the accessibility, password and delete actions back here.
        viewModel = ViewModelProviders.of(this).get(MyProfileEditViewModel.class);
        viewModel.setListener(this);
        binding = FragmentMyProfileEditBinding.bind(view);
        binding.setMyProfileEdit(viewModel);

        getActivity().setTitle(R.string.my_profile);
        setHasOptionsMenu(true);

        // Without a cached user the app restarts and no view is returned, so none of the setup
        // below runs.
        User user = Constants.getUser();
     	if (user == null) {
             GeneralUtils.restartApp(getContext());
             return null;
        }

        // Must run before setEditMode at the end, which locks the email and phone fields according
        // to whether this filled them.
        populateFields(user);

        binding.firstname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Removes the listed punctuation. For example, typing "Ann." yields "Ann" with the
                // cursor at the end; the setText call fires this watcher again, but the second
                // pass finds nothing to strip, so it stops.
                String newString = str.replaceAll("[~!@#$%^&*()+=,.<>;:|?/]", "");
                if (!str.equals(newString)) {
                    binding.firstname.setText(newString);
                    binding.firstname.setSelection(newString.length());
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.lastname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Same stripping as for the first name.
                String newString = str.replaceAll("[~!@#$%^&*()+=,.<>;:|?/]", "");
                if (!str.equals(newString)) {
                    binding.lastname.setText(newString);
                    binding.lastname.setSelection(newString.length());
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        final Runnable refreshSmsMarketingRunnable = new Runnable() { public void run() { refreshSmsMarketing(); }};
        // Runs refreshSmsMarketing once half a second after setup, in addition to the phone
        // watcher below, so the SMS option matches the phone number loaded into the form.
        new Handler().postDelayed(refreshSmsMarketingRunnable, 500);

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSmsMarketing();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });

        binding.localeLayout.setOnClickListener(this::onLocaleLayoutClicked);
        // Without a movement method or key listener the locale field can't be typed into; it
        // changes only through the picker.
        binding.locale.setMovementMethod(null);
        binding.locale.setKeyListener(null);

        // Starts in view mode, which also sets the locale click listener for that mode and
        // refreshes the menu.
        setEditMode(false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * With no phone number the SMS marketing option is hidden and its opt-out unchecked, so a
     * later save sends SMS opt-in as true.
     */
    private void refreshSmsMarketing() {
        if (binding.phone.getText().length() == 0) {
            viewModel.setShowSmsMarketing(false);
            binding.smsOptOut.setChecked(false);
        }
        else {
            viewModel.setShowSmsMarketing(true);
        }
    }

    private void onLocaleLayoutClicked(View view) {
        showLocalePicker();
    }

    private void showLocalePicker() {
        NumberPicker numberPicker = new NumberPicker(getActivity());
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(localeCodes.size() - 1);

        final String[] displayNames = new String[localeCodes.size()];

        for (int i = 0; i < localeCodes.size(); i++) {
            // Splits Android qualifiers such as "zh-rTW" into language "zh" and country "TW"; a
            // plain code like "de" gives an empty country. Names are shown in the device's default
            // language.
            String[] parts = ((String)localeCodes.get(i)).split("-r");
            String countryCode = "";
            if (parts.length > 1)
                countryCode = parts[1];
            Locale locale = new Locale(parts[0], countryCode);
            displayNames[i] = locale.getDisplayName();
        }

        numberPicker.setDisplayedValues(displayNames);
        numberPicker.setWrapSelectorWheel(false);
        // The choice applies as the wheel turns and the dialog has no buttons. The listener fires
        // only on a change, so leaving the wheel on its first entry picks nothing.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedLocale = (String)localeCodes.get(newVal);
                viewModel.setLocale(displayNames[newVal]);
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(numberPicker);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Installed as the locale row's click listener only while editing.
     */
    private void onLocaleEditClicked(View view) {
        showLocalePicker();
    }

    private void setEditMode(boolean editMode) {
        editing = editMode;

        // An email that is already present stays disabled even in edit mode; only an empty field
        // becomes editable.
        if (binding.email.getText().length() > 0)
            binding.email.setEnabled(false);
        else
            binding.email.setEnabled(editing);

        // Same rule for the phone, and the country picker follows the phone field.
        if (binding.phone.getText().length() > 0)
        {
            binding.phone.setEnabled(false);
            binding.phoneInternationalCode.setCcpClickable(false);
        }
        else
        {
            binding.phone.setEnabled(editing);
            binding.phoneInternationalCode.setCcpClickable(editing);
        }

        binding.firstname.setEnabled(editing);
        binding.lastname.setEnabled(editing);
        binding.emailOptOut.setClickable(editing);
        binding.smsOptOut.setClickable(editing);

        // While editing, the locale row opens the picker and the accessibility and change-password
        // entries are hidden.
        if (editing)
        {
            binding.localeLayout.setOnClickListener(this::onLocaleEditClicked);
            binding.accessibilityStatement.setVisibility(View.GONE);
            binding.changePassword.setVisibility(View.GONE);
        }
        else
        {
            binding.localeLayout.setOnClickListener(null);
            binding.accessibilityStatement.setVisibility(View.VISIBLE);
            binding.changePassword.setVisibility(View.VISIBLE);
        }

        // Makes onCreateOptionsMenu run again so the edit and save items swap.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Copies the user into the view model and records the values a later save compares against.
     */
    private void populateFields(User user)
    {
        viewModel.setFirstName(user.getFirstName());
        viewModel.setLastName(user.getLastName());
        initialFirstName = user.getFirstName();
        initialLastName = user.getLastName();

        String email = "";
        List<EmailAddress> emailAddresses = user.getEmailAddresses();
        if (emailAddresses != null)
        {
            // The first address fills the field and any primary address then replaces it, so the
            // last primary wins; for addresses [a, b (primary)] the result is b.
            for (EmailAddress emailAddress : emailAddresses) {
                if (TextUtils.isEmpty(email) || emailAddress.getEmailAddressType().isPrimary()) {
                    email = emailAddress.getEmailAddress();
                }
            }
        }
        String countryCode = "";
        String phone = "";
        List<PhoneNumber> phoneNumbers = user.getPhoneNumbers();
        if (phoneNumbers != null)
        {
            // Only the first phone number is shown
            for (PhoneNumber phoneNumber : phoneNumbers) {
                countryCode = phoneNumber.getTelecomInternationalCode();
                String area = phoneNumber.getTelecomAreaCode();
                String contact = phoneNumber.getTelecomContactNumber();
                // The area code and contact number are joined into one string, and the country
                // code is kept apart for the picker.
                phone = (area == null?"":area) + (contact == null?"":contact);
                break;
            }
        }

        viewModel.setEmail(email);
        initialEmail = email;

        // An empty or non-numeric country code becomes 0 before it goes to the picker.
        int countryCodeInt = 0;
        if (!countryCode.isEmpty()) {
            try {
                countryCodeInt = Integer.parseInt(countryCode);
            } catch (Exception e) {
                countryCodeInt = 0;
            }
        }
        binding.phoneInternationalCode.setCountryForPhoneCode(countryCodeInt);


        viewModel.setPhone(phone);
        initialPhone = phone;

        userLocale = user.getLocale();

        // The server name is mapped back to its Android code to build a display name, for example
        // "EL_GR" to "el-rGR" to Locale("el", "GR"). A name not in the list, including null, is
        // reported to Sentry and the field is left unset.
        int idx = localeNames.indexOf(userLocale);
        if (idx >= 0)
        {
            String[] parts = (userLocale == null ? "" : (String)localeCodes.get(idx)).split("-r");

            String countryCode2 = "";
            if (parts.length > 1)
                countryCode2 = parts[1];

            Locale locale = new Locale(parts[0], countryCode2);
            viewModel.setLocale(locale.getDisplayName());
        }
        else
            Sentry.captureMessage("Profile screen: Couldn't find " + userLocale + " in local array.");

        viewModel.setUniversalOptOutSms(user.isUniversalOptOutSms());
        viewModel.setUniversalOptOutEmail(user.isUniversalOptOutEmail());
        // The stored flags are opt-outs, so the baselines are inverted to match the values
        // computed at save.
        initialSmsOptIn = !user.isUniversalOptOutSms();
        initialEmailOptIn = !user.isUniversalOptOutEmail();
    }

    /**
     * Both navigation callbacks cast the host to MainActivity to push the next screen.
     */
    @Override
    public void onAccessibilityStatement()
    {
        ((MainActivity)getActivity()).openFragment(WebViewFragment.Companion.newInstance(R.string.accessibility_statement, getString(R.string.accessibility_statement_url)), true, "accessibility_statement", true);
    }

    @Override
    public void onChangePassword()
    {
        ((MainActivity)getActivity()).openFragment(ChangePasswordFragment.Companion.newInstance(), true, "ChangePassword", true);
    }

    @Override
    public void onDeleteAccount() {
        // deleteAccount is attached as this confirmation dialog's dismiss listener.
        MessageDialog.newInstance(
                getString(R.string.delete_account_title),
                getString(R.string.delete_account_description),
                getString(R.string.confirm),
                getString(R.string.cancel),
                true).setOnDismissListener(this::deleteAccount).show(getActivity().getSupportFragmentManager(), "DeleteAccountDialog");
    }

    private void deleteAccount() {
        // The loading dialog shown here is removed by handleDeleteResult on success or error.
        LoadingDialog.show(getContext(), 0);
        String userId = Constants.getUserId(getContext());
        viewModel.doDeleteAccount(userId).observe(this, this::handleDeleteResult);
    }

    private void handleDeleteResult(Resource resource) {
        if (resource == null)
        {
            return;
        }

        // LOADING needs no handling because the dialog is already showing. Success signs the user
        // out, while an error leaves them on this screen.
        switch(resource.status)
        {
            case SUCCESS:
                LoadingDialog.kill();
                Toast.makeText(getActivity(), R.string.success, Toast.LENGTH_LONG).show();
                ((MainActivity)getActivity()).handleSignOut();
                break;
            case ERROR:
                LoadingDialog.kill();
                Toast.makeText(getActivity(), R.string.error_try_again, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * The arguments are the values sent in the request, and resource carries its current state.
     */
    private void handleProfileUpdate(final String firstName, final String lastName, final boolean smsOptIn, final boolean emailOptIn, final String locale, final String email, final String countryCode, final String phoneAreaCode, final String phoneContactNumber, Resource resource)
    {
        if (resource == null) {
            return;
        }

        switch(resource.status)
        {
            case LOADING:
            {
                // Only the first LOADING state shows the dialog; later ones just raise the count.
                if (pendingLoads == 0)
                    LoadingDialog.show(getActivity(), R.string.please_wait);
                pendingLoads++;
            }
            break;

            case SUCCESS:
            {
                // Stores the saved names, opt-ins and server locale name in Constants.
                Constants.setName(firstName, lastName, smsOptIn, emailOptIn, locale);
                // The saved values become the ones to compare the next save with.
                initialFirstName = firstName;
                initialLastName = lastName;
                initialSmsOptIn = smsOptIn;
                initialEmailOptIn = emailOptIn;
                initialEmail = email;
                // Taken from the view model, the same source the save compares against.
                initialPhone = viewModel.getPhone();
                // Cleared so the next save isn't forced by an already saved locale.
                selectedLocale = null;

                // Edit mode ends only once every LOADING state counted has been answered.
                pendingLoads--;
                if (pendingLoads <= 0) {
                    LoadingDialog.kill();
                    setEditMode(false);
                }

                User user = (User)resource.data;
                Constants.setPhoneNumber(user.getPhoneNumbers());

                if (user.isWillReceiveOptInSMS()) {
                    Toast.makeText(getActivity(), R.string.will_receive_opt_in_sms, Toast.LENGTH_LONG).show();
                }

                // An unverified email takes precedence, so a phone check follows only when the
                // email needs no verification.
                if (user.getEmailAddresses() != null && user.getEmailAddresses().size() > 0 && !user.isEmailVerified()) {
                    RoutingUtils.showVerifyActivity(getActivity(), user, RoutingUtils.VerifyMode.email, String.format(getString(R.string.verify_code_resend), email), false);
                }
                else if (user.getPhoneNumbers() != null && user.getPhoneNumbers().size() > 0 && !user.hasVerifiedPhoneNumber()) {
                    // The sent parts are joined for the message, so "+1", "555" and "1234567" show
                    // as "+15551234567".
                    String phone = (countryCode == null?"":countryCode) + (phoneAreaCode == null?"":phoneAreaCode) + (phoneContactNumber == null?"":phoneContactNumber);
                    RoutingUtils.showVerifyActivity(getActivity(), user, RoutingUtils.VerifyMode.phone, String.format(getString(R.string.verify_code_resend), phone), false);
                }
            }
            break;

            case ERROR:
            {
                // On failure the form stays in edit mode so the user can correct it and save
                // again.
                pendingLoads--;
                if (pendingLoads <= 0)
                    LoadingDialog.kill();
                String message = getString(R.string.update_canceled);
                // Falls back to the "update canceled" text, and the server code
                // PHONE_ALREADY_IN_USE is swapped for its localized message.
                String errorMessage = GeneralUtils.extractErrorMessage(resource.message, message);
                if ("PHONE_ALREADY_IN_USE".equals(errorMessage))
                    errorMessage = getString(R.string.PHONE_ALREADY_IN_USE);
                MessageDialog.newInstance(getString(R.string.error), errorMessage, getString(android.R.string.ok)).show(getActivity().getSupportFragmentManager(), "NAME_UPDATE");
                Sentry.captureMessage("updateUserProfile:" + resource.message);
            }
            break;
        }
     }
}
