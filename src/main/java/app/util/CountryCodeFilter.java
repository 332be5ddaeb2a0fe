package app.util;

import android.text.TextUtils;

import com.telrotro.app.models.Country;
import com.telrotro.app.models.CountryListResponse;
import com.telrotro.app.models.User;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

import com.telrotro.app.api.ApiHolder;
import com.telrotro.app.api.ApiResponse;

/**
 * CountryCodeFilter provides static utility methods to restrict country codes returned by
 * CountryCodePicker, showing only countries supported by the backend.
 */
public class CountryCodeFilter {

    // Track supported country codes
    private static Set<String> supportedCountryCodes = new HashSet<>();

    /**
     * Applies the supported country codes filter to the given CountryCodePicker, and sets a custom dialog title.
     */
    public static void applyFilter(com.hbb20.CountryCodePicker ccp, String title) {
        // Until the countries response has loaded, the picker keeps its full list rather than
        // being restricted to nothing.
        if (supportedCountryCodes.isEmpty()) {
            Timber.i("No supported country codes available, skipping filter");
            return;
        }
        List<String> supportedCodesList = new ArrayList<>(supportedCountryCodes);
        // The picker takes its allowed countries as one comma-separated string of ISO codes.
        ccp.setCustomMasterCountries(String.join(",", supportedCodesList));
        if (title != null && !title.trim().isEmpty()) {
            // Only the dialog title carries text; the no-result and search hint texts are empty.
            ccp.setCustomDialogTextProvider(new com.hbb20.CountryCodePicker.CustomDialogTextProvider() {
                @Override
                public String getCCPDialogNoResultACK(com.hbb20.CountryCodePicker.Language type, String s) { return ""; }
                @Override
                public String getCCPDialogSearchHintText(com.hbb20.CountryCodePicker.Language type, String s) { return ""; }
                @Override
                public String getCCPDialogTitle(com.hbb20.CountryCodePicker.Language type, String s) { return title; }
            });
            ccp.setCcpDialogShowTitle(true);
        }
        Timber.d("Applied filter with %d country codes to picker", supportedCodesList.size());
    }

    /**
     * Observes the countries API response and updates the supported country codes set.
     */
    public static void observeSupportedCountries() {
        // observeForever has no lifecycle owner, so this observer is never removed; each call adds
        // another observer that rewrites the same set.
        ApiHolder.INSTANCE.getService().getSMSCountryCodes().observeForever(response -> {
            handleCountriesResult(response);
        });
    }

    /**
     * Checks if a country ISO code is supported by the backend
     */
    public static boolean isSupportedCountry(String isoCountryCode) {
        // An empty set means "not loaded yet", which is reported the same as unsupported.
        if (TextUtils.isEmpty(isoCountryCode) || supportedCountryCodes.isEmpty()) {
            return false;
        }
        return supportedCountryCodes.contains(isoCountryCode);
    }

    /**
     * Checks if the user has at least one phone number with a country code matching any of the supported countries
     */
    public static boolean matchesPhoneCountry(User user) {
        if (supportedCountryCodes.isEmpty()) {
            return false;
        }
        // Only the user's first phone number is checked; any later numbers are ignored.
        if (user != null && user.getPhoneNumbers() != null && !user.getPhoneNumbers().isEmpty()) {
            String phoneCountryCode = user.getPhoneNumbers().get(0).getTelecomInternationalCode();
            if (TextUtils.isEmpty(phoneCountryCode)) {
                return false;
            }
            // Check if phone country code matches any supported country
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // Each supported region is mapped to its calling code and compared as text, e.g.
            // region "US" gives 1, which matches "1".
            for (String isoCode : supportedCountryCodes) {
                try {
                    int countryCode = phoneUtil.getCountryCodeForRegion(isoCode);
                    if (String.valueOf(countryCode).equals(phoneCountryCode)) {
                        return true;
                    }
                } catch (Exception e) {
                    Timber.i("Error getting country code for region %s: %s", isoCode, e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * Checks if supported countries list is loaded (not empty)
     */
    public static boolean hasSupportedCountries() {
        return !supportedCountryCodes.isEmpty();
    }

    /**
     * Comparator for sorting countries by name
     */
    private static int compareByCountryName(Country country1, Country country2) {
        // Throws if either country name is null.
        return country1.getCountryName().compareTo(country2.getCountryName());
    }

    private static void handleCountriesResult(ApiResponse<CountryListResponse> response) {
        if (response.isSuccessful() && response.body != null) {
            CountryListResponse countriesResponse = response.body;
            if (countriesResponse.isSuccess() && countriesResponse.getCountries() != null) {
                // Sort countries by name
                Collections.sort(countriesResponse.getCountries(), CountryCodeFilter::compareByCountryName);

                // Clearing and then refilling replaces the old codes instead of merging with them;
                // a failed response leaves the previous set untouched.
                supportedCountryCodes.clear();
                for (Country country : countriesResponse.getCountries()) {
                    supportedCountryCodes.add(country.getIsoCountryCode());
                }

                Timber.d("Loaded %d supported country codes", supportedCountryCodes.size());
            } else {
                Timber.e("Failed to load supported country codes: API returned success=false");
            }
        } else {
            String error = response.errorMessage != null ? response.errorMessage : "Unknown error";
            Timber.e("Failed to load supported country codes: %s", error);
        }
    }
}
