package com.telrotro.app.utilities;

import android.text.TextUtils;

import com.telrotro.app.api.ApiResponse;
import com.telrotro.app.api.AppModule;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.models.SmsCountry;
import com.telrotro.app.models.SmsCountryResponse;
import com.telrotro.app.models.User;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Utility class for handling SMS-supported country codes
 */
public class CountryCodeUtils {

    // Static list to store fetched SMS-supported country codes
    private static Set<String> supportedCountryCodes = new HashSet<>();

    /**
     * Initialize country codes from API
     */
    public static void initialize() {
        // observeForever is never removed, so each call to initialize adds another observer that
        // reloads the set on every emission.
        AppModule.INSTANCE.service.getSMSCountryCodes().observeForever(response -> {
            loadSupportedCountryCodes(response);
        });
    }

    private static void loadSupportedCountryCodes(ApiResponse<SmsCountryResponse> response) {
        // On any failure the set keeps whatever it held before, so codes loaded earlier stay in
        // effect.
        if (response.isSuccessful() && response.body != null) {
            SmsCountryResponse smsResponse = response.body;

            if (smsResponse.isSuccess() && smsResponse.getCountries() != null) {
                // Sort countries alphabetically by country name
                Collections.sort(smsResponse.getCountries(), CountryCodeUtils::compareCountryNames);

                // The set is cleared only after success is confirmed, so a failed response never
                // empties it.
                supportedCountryCodes.clear();
                for (SmsCountry country : smsResponse.getCountries()) {
                    supportedCountryCodes.add(country.getIsoCountryCode());
                }
                Timber.d("Loaded %d supported country codes", supportedCountryCodes.size());

            } else {
                Timber.e("Failed to load supported country codes: API returned success=false");
            }
        } else {
            String errorMessage = response.errorMessage;
            Timber.e("Failed to load supported country codes: %s",
                    errorMessage != null ? errorMessage : "Unknown error");
        }
    }

    /**
     * Compare two SmsCountry objects by country name alphabetically
     */
    private static int compareCountryNames(SmsCountry country1, SmsCountry country2) {
        // Throws NullPointerException if either country name is null.
        return country1.getCountryName().compareTo(country2.getCountryName());
    }

    /**
     * Check if a country is supported for SMS services
     * @param isoCode The ISO country code (e.g., "US")
     * @return true if SMS is supported in the given country
     */
    public static boolean isCountrySmsSupported(String isoCode) {
        // An empty set means nothing has loaded yet, and then every code is reported as
        // unsupported.
        if (TextUtils.isEmpty(isoCode) || supportedCountryCodes.isEmpty()) {
            return false;
        }

        return supportedCountryCodes.contains(isoCode);
    }

    /**
     * Check if phone number verification is supported based on the user's first phone number
     * @param user The user object containing phone numbers
     * @return true if verification is supported
     */
    public static boolean isPhoneVerificationSupported(User user) {
        if (supportedCountryCodes.isEmpty()) {
            return false;
        }

        if (user == null || user.getPhoneNumbers() == null || user.getPhoneNumbers().isEmpty()) {
            return false;
        }

        // Only the first phone number is checked; others on the user are ignored.
        String telecomInternationalCode = ((PhoneNumber) user.getPhoneNumbers().get(0)).getTelecomInternationalCode();

        if (TextUtils.isEmpty(telecomInternationalCode)) {
            return false;
        }

        // Check if the phone number country code matches any supported ISO code
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        for (String isoCode : supportedCountryCodes) {
            try {
                // Convert ISO code to numeric country code and compare with telecomInternationalCode
                String numericCode = String.valueOf(phoneNumberUtil.getCountryCodeForRegion(isoCode));
                // Several regions can share one dialing code, so a match on any supported region
                // counts as supported.
                if (numericCode.equals(telecomInternationalCode)) {
                    return true;
                }
            } catch (Exception e) {
                // If there's an error getting the country code for this ISO, continue to next
                Timber.w("Error getting country code for region %s: %s", isoCode, e.getMessage());
            }
        }

        return false;
    }

    /**
     * Check whether any SMS-supported country codes have been loaded
     * @return true if SMS is supported
     */
    public static boolean isSmsSupported() {
        return !supportedCountryCodes.isEmpty();
    }

    /**
     * Filters a CountryCodePicker to only show SMS-supported countries with a custom title
     * @param countryCodePicker The picker to filter
     * @param customTitle Custom title for the picker dialog
     */
    public static void filterCountryCodePicker(CountryCodePicker countryCodePicker, String customTitle) {
        if (supportedCountryCodes.isEmpty()) {
            Timber.w("No supported country codes available, skipping filter");
            return;
        }

        // Convert set to list to join with commas
        List<String> countryCodes = new ArrayList<>(supportedCountryCodes);
        // Joins the codes into a list such as "US,CA" for the picker. The order follows the
        // HashSet, not sorted order.
        String customCountries = String.join(",", countryCodes);
        countryCodePicker.setCustomMasterCountries(customCountries);

        // Set custom dialog title if provided
        if (!TextUtils.isEmpty(customTitle) && !customTitle.trim().isEmpty()) {
            countryCodePicker.setCustomDialogTextProvider(new CountryCodePicker.CustomDialogTextProvider() {
                @Override
                public String getCCPDialogTitle(CountryCodePicker.Language language, String defaultTitle) {
                    return customTitle;
                }

                @Override
                public String getCCPDialogSearchHintText(CountryCodePicker.Language language, String defaultHint) {
                    // An empty string here replaces the picker's default search hint and no-result
                    // text whenever a custom title is set.
                    return "";
                }

                @Override
                public String getCCPDialogNoResultACK(CountryCodePicker.Language language, String defaultText) {
                    return "";
                }
            });
            countryCodePicker.setCcpDialogShowTitle(true);
        }

        Timber.d("Applied filter with %d country codes to picker", countryCodes.size());
    }

    /**
     * Filters a CountryCodePicker to only show SMS-supported countries
     * Uses default title behavior
     * @param countryCodePicker The picker to filter
     */
    public static void filterCountryCodePicker(CountryCodePicker countryCodePicker) {
        // Passing null skips the custom dialog text and applies only the country filter.
        filterCountryCodePicker(countryCodePicker, null);
    }
}
