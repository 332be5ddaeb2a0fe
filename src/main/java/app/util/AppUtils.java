package app.util;

import ui.ViewUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.telrotro.app.activities.SplashActivity;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.GeoBoundary;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.resources2.BoolIds;
import app.resources2.LayoutIds2;
import app.resources2.StringRes;
import app.resources2.ViewIds;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * A collection of static helper functions used throughout the app.
 */
public class AppUtils{
    public static void restartApp(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SplashActivity.class);
            // NEW_TASK is needed when the context is not an Activity, and CLEAR_TASK drops the
            // existing back stack so the app starts fresh from the splash screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Splits a phone number into country code, area code, and contact phone.
     *
     * @param phoneNumber international-format phone number (e.g., "+821012345678")
     * @param iso2Char    ISO country code (e.g., "KR", "US")
     * @return String array: [0]=country code, [1]=area code, [2]=contact phone. The area code is an
     * empty string if the number has none; all parts are null if the number is empty or can't be parsed
     */
    public static String[] splitPhoneNumber(String phoneNumber, String iso2Char) {
        if (phoneNumber == null || phoneNumber.trim().isEmpty()) {
            return new String[]{null, null, null};
        }

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            // Parse the phone number
            Phonenumber.PhoneNumber phoneNumberObj = phoneUtil.parse(PhoneNumberUtil.normalizeDigitsOnly(phoneNumber), iso2Char);

            // The country code comes from the region passed in, not from the parsed number; if the
            // two disagree, the returned parts can be inconsistent.
            String countryCode = "" + phoneUtil.getCountryCodeForRegion(iso2Char);

            // Extract area code and contact phone
            String areaCode = "";
            String contactPhone = phoneUtil.getNationalSignificantNumber(phoneNumberObj);

            // Split off the area code, if the number has one
            int nationalSignificantNumber = phoneUtil.getLengthOfGeographicalAreaCode(phoneNumberObj);
            // A length of 0 means the number has no separate area code, so the whole national
            // number is returned as the contact phone.
            if (nationalSignificantNumber > 0) {
                // For example, a national number of "1012345678" with a length of 3 splits into
                // "101" and "2345678".
                areaCode = contactPhone.substring(0, nationalSignificantNumber);
                contactPhone = contactPhone.substring(nationalSignificantNumber);
            }
            return new String[]{countryCode, areaCode, contactPhone};
        } catch (NumberParseException e) {
            // Only the input is reported; the caller still receives three nulls.
            AppUtils.reportError("phoneUtil.parse:" + phoneNumber);
        }

        return new String[]{null, null, null};
    }

    /**
     * Sets the color of a specific toolbar item or TextView.
     *
     * @param toolbar The Toolbar instance.
     * @param viewId  The ID of the view or menu item.
     * @param color   The color resource ID to apply.
     */
    public static void postToolbarTextColor(Context context, Toolbar toolbar, int viewId, int color) {
        // Posting waits until the toolbar has been laid out, so that menu item views can be found.
        toolbar.post(() -> applyToolbarItemColor(toolbar, viewId, context, color));
    }

    /**
     * Sets a clickable span on a specific portion of the SpannableString.
     *
     * @param spannableString The SpannableString to modify.
     * @param target          The substring that should be clickable.
     * @param clickableSpan   The ClickableSpan implementation.
     */
    public static void setClickableSpan(SpannableString spannableString, String target, ClickableSpan clickableSpan) {
        // Only the first occurrence of target is styled. If target is absent, indexOf returns -1
        // and setSpan throws.
        int startIndex = spannableString.toString().indexOf(target);
        int endIndex = startIndex + target.length();
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Shows the amount dialog with the provided parameters.
     *
     * @param activity       The context used to inflate and style the dialog layout.
     * @param currency       The currency metadata used to format the display value.
     * @param amount         The monetary amount expressed in the currency's smallest unit.
     * @param tokenizedVoucherAmount The alternative amount, if non-null and positive.
     */
    public static void showAmountDialog(
            Activity activity,
            Currency2 currency,
            int amount,
            Double tokenizedVoucherAmount
    ) {
        View infoview = View.inflate(activity, LayoutIds2.amountInfoDialog, null);
        ViewGroup basicInfoLayout = infoview.findViewById(ViewIds.basicInfoLayout);
        basicInfoLayout.setBackgroundColor(ContextCompat.getColor(activity, BoolIds.dialogBackground));

        TextView messageView = infoview.findViewById(ViewIds.messageText);

        String amountString = AppUtils.formatCurrency(
                currency,
                amount
        );
        String message = activity.getString(StringRes.amountMessage, amountString);

        messageView.setText(message);

        TextView alternativeAmountView = infoview.findViewById(ViewIds.alternativeAmountText);
        if (tokenizedVoucherAmount != null && tokenizedVoucherAmount > 0) {
            // The alternative amount is truncated to an int and treated as minor units, like
            // amount, e.g. 250.9 becomes 250.
            String alternativeCurrencyAmountString = AppUtils.formatCurrency(currency, tokenizedVoucherAmount.intValue());
            String altString = activity.getString(StringRes.alternativeAmountMessage, alternativeCurrencyAmountString);
            alternativeAmountView.setText(altString);
        } else {
            alternativeAmountView.setText(StringRes.noAlternativeAmount);
        }

        ViewUtils.showCustomDialog(activity, infoview);
    }

    /**
     * Shows the keyboard.
     *
     * @param activity The activity.
     */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Does nothing if no view currently has focus.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * Returns the corresponding digit for a hex character.
     *
     * @param hex The hex character.
     * @return The digit.
     * @throws IllegalArgumentException If the hex character is not valid.
     */
    private static int hexCharToDigit(char hex) {
        // Character.digit accepts both upper and lower case hex digits and returns -1 for anything
        // else.
        int digit = Character.digit(hex, 16);

        if (digit == -1) {
            throw new IllegalArgumentException("Invalid Hexadecimal Character: " + hex);
        }

        return digit;
    }

    /**
     * Compares two version strings.
     *
     * @param version1 The first version string to compare.
     * @param version2 The second version string to compare.
     * @return A negative integer, zero, or a positive integer as version1 is less than, equal to,
     * or greater than version2.
     */
    public static int compareVersions(String version1, String version2) {
        String[] versionParts1 = version1.split("\\.");
        String[] versionParts2 = version2.split("\\.");

        int partLength = 0;

        // Skips over the leading parts that match as strings, e.g. "1.2.3" against "1.2.10" stops
        // at index 2.
        while (partLength < versionParts1.length && partLength < versionParts2.length) {
            if (versionParts1[partLength].equals(versionParts2[partLength])) {
                ++partLength;
            } else {
                break;
            }
        }

        if (partLength < versionParts1.length && partLength < versionParts2.length) {
            // Only the first differing part is compared as a number, so "3" < "10". A part that
            // isn't numeric throws NumberFormatException.
            int diff = Integer.valueOf(versionParts1[partLength])
                    .compareTo(Integer.valueOf(versionParts2[partLength]));
            return Integer.signum(diff);
        }

        // When one version is a prefix of the other, the longer one is greater, e.g. "1.2" <
        // "1.2.0".
        return Integer.signum(versionParts1.length - versionParts2.length);
    }

    /**
     * Converts density-independent pixel (dp) values to pixel (px) values that can be
     * used to set the dimensions of a view.
     *
     * @param resources   The Resources object for accessing the display metrics of the device.
     * @param dp          The value in dp that you want to convert to px values.
     * @return The converted pixel value, rounded to the nearest integer.
     */
    public static int dpToPx(Resources resources, int dp) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // For example, 10dp at a density of 2.75 gives 27.5, which rounds to 28px.
        return Math.round(dp * (displayMetrics.density));
    }

    /**
     * Converts a hex String to a byte array.
     *
     * @param s A String to convert to a byte array of hex values.
     * @return The byte array.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length();

        // Each byte needs exactly two hex characters, so an odd length is rejected before any
        // conversion.
        if (len % 2 == 1) {
            throw new IllegalArgumentException("Invalid hexadecimal String supplied.");
        }

        byte[] bytes = new byte[len / 2];

        for (int i = 0; i < s.length(); i += 2) {
            bytes[i / 2] = hexToByte(s.substring(i, i + 2));
        }

        return bytes;
    }

    /**
     * Checks to see if the String contains a lowercase letter.
     *
     * @param s The constant String value to check.
     * @return True if the String contains a lowercase letter, false otherwise.
     */
    public static boolean hasLowerCase(final String s) {
        for (char c : s.toCharArray()) {
            if (Character.isLowerCase(c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks to see if the String contains a number.
     *
     * @param s The constant String value to check.
     * @return True if the String contains a number, false otherwise.
     */
    public static boolean hasDigit(final String s) {
        for (char c : s.toCharArray()) {
            if (Character.isDigit(c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks to see if the String contains an uppercase letter.
     *
     * @param s The constant String value to check.
     * @return True if the String contains an uppercase letter, false otherwise.
     */
    public static boolean hasUpperCase(final String s) {
        for (char c : s.toCharArray()) {
            if (Character.isUpperCase(c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks to see if the String contains white space.
     *
     * @param s The constant String value to check.
     * @return True if the String contains a whitespace character, false otherwise.
     */
    public static boolean hasWhitespace(final String s) {
        for (char c : s.toCharArray()) {
            if (Character.isWhitespace(c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Converts a byte array to a hex String.
     *
     * @param bytes The byte array.
     * @return The resulting hex String.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];

        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF stops sign extension, so -1 becomes 255 and is written as "FF".
            int v = bytes[j] & 0xFF;

            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        return new String(hexChars);
    }

    /**
     * Gets the message field from a String formatted as JSON.
     *
     * @param response A String response formatted as JSON.
     * @param defaultMessage A default String message to return if errors are encountered.
     * @return The message field from the response if it exists, or the default message if the text
     * isn't formatted as JSON or the message field doesn't exist.
     */
    public static String getJsonMessage(String response, String defaultMessage) {
        String message = defaultMessage;
        try {
            if (!StringChecks.isNullOrEmpty(response)) {
                JSONObject jsonResponse = new JSONObject(response);
                // getString throws JSONException when the key is missing, which keeps the default
                // message.
                message = jsonResponse.getString("message");
            }
        } catch (JSONException e) {
            //We couldn't parse the JSON or find a message key, so fallback to the default
        }

        return message;
    }

    /**
     * Formats the float to a String such that the decimal is not included in integer values, e.g.
     7.0 -> "7".
     *
     * @param f The float to be formatted.
     * @return The String representation of the float.
     */
    public static String formatFloat(float f) {
        // Casting to long drops the fraction; the value is whole only if it compares equal to the
        // float, e.g. 7.0f gives "7" and 7.5f gives "7.5".
        long value = (long) f;
        // The non-integer branch uses the default locale, unlike the integer branch, which is
        // fixed to US.
        return (f == value) ? String.format(Locale.US, "%d", value) : String.format("%s", f);
    }

    /**
     * Returns the application's current version code as an integer. The version code is obtained
     * from the application's package information using the provided context. If an exception occurs
     * while retrieving the version code, an error is reported, and 0 is returned.
     *
     * @param context The context used to access the application's package information.
     * @return The current version code of the application. Returns 0 if an exception occurs.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                PackageInfo info =
                    manager.getPackageInfo(context.getPackageName(), 0);
                // versionCode is the deprecated int field, so on a larger long version code only
                // the low part is returned.
                return info.versionCode;
            }
        } catch (Exception e) {
            Timber.e(e);
            Sentry.captureException(e);
        }

        return 0;
    }

    // Converts an amount in minor units to a decimal value, using the override decimal places
    // when they are set.
    public static double toDecimalAmount(Currency2 currency, int value) {
        // The override decimal places, when set, always take priority over the currency's own
        // divisor, e.g. 1234 with 2 places gives 12.34.
        double divisor = currency.getDivisor();

        Integer decimalPlaces = currency.getOverrideDecimalPlaces();
        if (decimalPlaces != null) {
            divisor = Math.pow(10, decimalPlaces);
        }
        return value / divisor;
    }

    /**
     * Formats a currency amount using the specified currency metadata.
     *
     * @param currency The currency descriptor containing metadata such as ISO code and decimal
     *                 precision overrides.
     * @param amount The monetary amount expressed in the currency's minor units.
     * @return A localized monetary string suitable for display to users.
     */
    public static String formatCurrency(Currency2 currency, int amount) {
        return formatCurrencyWithOptions(currency, amount, false, false);
    }

    /**
     * A function for converting the Int (representing minor unit) to a suitably formatted string
     * @param currency The Currency object.
     * @param amount The Integer to be formatted, using the decimal and symbol information of the
     *               Currency object.
     * @param hideSymbol A boolean representing if the Symbol should be omitted from the string.
     * @param useOverridePlaces A boolean representing if the Override Divisor and therefore
     *                          Decimal Places should be taken from the override variable or ISO
     *                          variable.
     * @return The string representation of the Integer.
     */
    public static String formatCurrencyWithOptions(
        Currency2 currency,
        int amount,
        boolean hideSymbol,
        boolean useOverridePlaces
    ) {
        Currency formattingCurrency;

        // Without an ISO code, the currency of the default locale is used, which throws if the
        // locale has no country.
        if (!StringChecks.isNullOrEmpty(currency.getIso4217Code())) {
            formattingCurrency = Currency.getInstance(currency.getIso4217Code());
        } else {
            formattingCurrency = Currency.getInstance(Locale.getDefault());
        }

        // The override always sets the number of shown digits, but it changes the divisor only
        // when useOverridePlaces is true; otherwise the two can disagree.
        int decimalPlaces = currency.getDecimalPlaces();
        double divisor = currency.getDivisor();

        Integer overrideDecimalPlaces = currency.getOverrideDecimalPlaces();
        if (overrideDecimalPlaces != null) {
            decimalPlaces = overrideDecimalPlaces;
            if (useOverridePlaces) {
                divisor = Math.pow(10, decimalPlaces);
            }
        }

        // The format follows the device's default locale for grouping and decimal separators.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(formattingCurrency);
        format.setMaximumFractionDigits(decimalPlaces);

        String symbol = currency.getSymbol();
        try {
            // An empty symbol hides it; a null symbol keeps the symbol of formattingCurrency.
            if (hideSymbol) {
                symbol = "";
            }
            if (symbol != null) {
                DecimalFormatSymbols formatSymbols = ((DecimalFormat) format)
                    .getDecimalFormatSymbols();
                formatSymbols.setCurrencySymbol(symbol);
                ((DecimalFormat) format).setDecimalFormatSymbols(formatSymbols);
            }
        } catch (Exception e) {
            Timber.e("error overwriting symbol");
        }
        // For example, 1999 with a divisor of 100 is shown as 19.99 in locale format.
        return format.format(amount / divisor);
    }

    /**
     * Parses a formatted currency string into minor units. Returns 0 if it can't be parsed.
     */
    public static int parseCurrency(Currency2 currency, String amount) {
        // Unlike formatting, there is no locale fallback here, so a null or empty ISO code throws.
        Currency formattingCurrency = Currency.getInstance(currency.getIso4217Code());

        int decimalPlaces = currency.getDecimalPlaces();

        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(formattingCurrency);
        format.setMaximumFractionDigits(decimalPlaces);

        DecimalFormat parsingFormat = (DecimalFormat) format;
        DecimalFormatSymbols formatSymbols = parsingFormat.getDecimalFormatSymbols();
        formatSymbols.setCurrencySymbol(currency.getSymbol());
        parsingFormat.setDecimalFormatSymbols(formatSymbols);

        int minorPart = 0;

        try {
            // Parsing needs the locale's currency format with the symbol; plain digits without the
            // symbol fail and give 0.
            Number number = format.parse(String.valueOf(amount));
            double value = currency.getDivisor();
            // Rounds, since a binary rounding error such as 19.99 * 100 = 1998.999... would
            // otherwise truncate to 1998.
            minorPart = (int) Math.round(number.doubleValue() * value);
        } catch (ParseException e) {
            Timber.e(e);
        }

        return minorPart;
    }

    /**
     * Iterates over a list of geo-boundaries, and adds all points to a builder.
     *
     * A boundary either has a point of its own, or holds nested boundaries, which are added
     * recursively.
     *
     * @param b    The builder.
     * @param list The list of boundaries to add.
     */
    public static void includeBoundsPoints(LatLngBounds.Builder b, List<GeoBoundary> list) {
        try {
            for (GeoBoundary boundary : list) {
                String latitude = boundary.getLatitude();
                String longitude = boundary.getLongitude();

                if (!StringChecks.isNullOrEmpty(latitude) && !StringChecks.isNullOrEmpty(longitude)) {
                    // Double.valueOf throws on text that isn't numeric; the catch below then stops
                    // the rest of the list and any nested lists at this level.
                    b.include(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                } else {
                    List<GeoBoundary> innerList = boundary.getGeoBoundaries();

                    if (innerList != null && innerList.size() > 0) {
                        // Recursion has no depth limit, so cyclic nesting would overflow the
                        // stack.
                        includeBoundsPoints(b, innerList);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            Sentry.captureException(e);
        }
    }

    /**
     * Gets a localized String from the app resources for a String key from the strings file. It is
     * preferred that {@code getString(R.string.stringName)} is used instead, because it has built
     * in compile-time checking. However, if you need to get a string where the key is only known at
     * run-time, you can use this function instead.
     *
     * @param context The context where the desired String resides.
     * @param name The String name, i.e. the key of <string name="key1">Cool String!</string>
     * @return The resource String value
     */
    public static String getStringByName(Context context, String name) {
        String packageName = context.getPackageName();
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        // An unknown name gives an empty string rather than throwing.
        return resId != 0 ? context.getString(resId) : "";
    }

    /**
     * Converts a hex String to a byte.
     *
     * @param s The String to convert to a byte value.
     * @return The byte value.
     */
    private static byte hexToByte(String s) {
        // For example, "A3" becomes 10 << 4 plus 3, which is 163, cast to the byte -93.
        return (byte) ((hexCharToDigit(s.charAt(0)) << 4) + hexCharToDigit(s.charAt(1)));
    }

    /**
     * Hides the keyboard if it shown.
     *
     * @param activity The activity.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            (((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE)))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Applied even when nothing had focus, so the window also keeps the keyboard hidden later.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Checks to see if the locale is for japan.
     *
     * @return True if the locale is japan, false otherwise.
     */
    public static boolean isJapanLocale() {
        Locale locale = Locale.getDefault();
        // Compares only the region, so the result is true for any language with the JP region.
        return locale.getCountry().equalsIgnoreCase("jp");
    }


    /**
     * Check if the text consists of phone number specific symbols or digits.
     * @param s The String to check.
     * @return True the text consists of phone number specific symbols or digits, false otherwise.
     */
    public static boolean isPhoneNumberText(String s) {
        // The pattern has no + sign, so an international prefix such as "+1" does not match; the
        // empty string also fails.
        return s != null && s.matches("[0-9(). -]+");
    }

    /* Pattern for recognizing an e-mail address */
    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+\\'\\’\\‘]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    public static boolean isEmail(CharSequence target) {
        // matches() requires the whole sequence to fit the pattern, not just a part of it.
        return target != null && EMAIL_PATTERN.matcher(target).matches();
    }

    /**
     * Parses a phone number into country code, area code, and contact phone.
     *
     * @param currentCountryCode The country calling code put in front of the number before parsing
     * @param phoneNumberText The phone number to parse
     * @return String array with [countryCode, areaCode, contactPhone] or null if parsing failed
     */
    public static String[] parsePhoneNumber(String currentCountryCode, String phoneNumberText) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumberParsed = null;
        try {
            // The default locale's region is used only when the number has no country code of its
            // own.
            phoneNumberParsed = phoneUtil.parse(currentCountryCode + phoneNumberText, Locale.getDefault().getCountry());
        } catch (Exception e) {
            return null;
        }
        // Numbers that parse but don't pass this check return null, the same as a parse failure.
        if (phoneUtil.isValidNumber(phoneNumberParsed)) {
            String countryCode = Integer.toString(phoneNumberParsed.getCountryCode());
            String nationalNumber = phoneUtil.getNationalSignificantNumber(phoneNumberParsed);
            int areaCodeLength = phoneUtil.getLengthOfGeographicalAreaCode(phoneNumberParsed);
            String areaCode = "";
            if (areaCodeLength > 0) {
                areaCode = nationalNumber.substring(0, areaCodeLength);
                nationalNumber = nationalNumber.substring(areaCodeLength);
            }
            return new String[]{countryCode, areaCode, nationalNumber};
        } else {
            return null;
        }
    }

    /**
     * Applies the text color to a toolbar item or TextView by its ID.
     *
     * @param toolbar The Toolbar instance.
     * @param viewId  The ID of the view or menu item.
     * @param color   The color resource ID to apply.
     */
    private static void applyToolbarItemColor(Toolbar toolbar, int viewId, Context context, int color) {
        View view = toolbar.findViewById(viewId);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(ContextCompat.getColor(context, color));
        } else {
            // Handle menu item case
            MenuItem menuItem = toolbar.getMenu().findItem(viewId);
            if (menuItem != null) {
                SpannableString spannableTitle = new SpannableString(menuItem.getTitle());
                spannableTitle.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                        0,
                        spannableTitle.length(),
                        0
                );
                menuItem.setTitle(spannableTitle);
            }
        }
    }

    /**
     * Reports an error with the given message to the error reporting service.
     */
    public static void reportError(String message) {
        SentryEvent event = new SentryEvent();
        io.sentry.protocol.Message sentryMessage = new io.sentry.protocol.Message();
        // The message object is filled in but never attached to the event.
        sentryMessage.setMessage(message);
        event.setLevel(SentryLevel.ERROR);
        Sentry.captureEvent(event);
    }

    /**
     * Shows the generic error message.
     */
    public static void showGenericError(Activity activity) {
        Toast.makeText(activity, StringRes.generic_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Reports a completed purchase to analytics: the amount, in the currency's minor units, and
     * the transaction id when there is one.
     */
    public static void trackPurchase(Context context, Currency2 currency, int amount, String transactionId) {
        Bundle params = new Bundle();
        params.putDouble(FirebaseAnalytics.Param.VALUE, toDecimalAmount(currency, amount));
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency.getIso4217Code());
        if (transactionId != null) {
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        }
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, params);
    }

    // Minimum password length (8)
    private static final int MINIMUM_PASSWORD_LENGTH = 8;

    // Maximum password length (24)
    private static final int MAXIMUM_PASSWORD_LENGTH = 24;

    /**
     * Checks if the given password is considered weak based on the following criteria:
     * 1. Length
     * 2. Contains uppercase letter
     * 3. Contains lowercase letter
     * 4. Contains digit
     * 5. Does not contain whitespace
     *
     * @param password The password to check.
     * @return true if the password is weak, false otherwise.
     */
    public static boolean isWeakPassword(String password) {
        // Both length limits are inclusive: 8 to 24 characters are allowed.
        return password.length() < MINIMUM_PASSWORD_LENGTH ||
            password.length() > MAXIMUM_PASSWORD_LENGTH ||
            !hasUpperCase(password) ||
            !hasLowerCase(password) ||
            !hasDigit(password) ||
            hasWhitespace(password);
    }

    /**
     * Displays an alert dialog with an input field.
     */
    public static AlertDialog showInputDialog(
            Context context,
            String title,
            String message,
            String positiveButtonText,
            InputCallback positiveCallback,
            String negativeButtonText,
            DialogInterface.OnClickListener negativeCallback,
            int inputType
    ) {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        // Set up the input
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        builder.setView(editText);

        // Set up the buttons
        builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String input = editText.getText().toString();
                    // The dialog still closes on an empty input; the callback just isn't called.
                    if (input.isEmpty()) {
                        return; // Empty input is not passed on
                    }
                    positiveCallback.onInput(input);
                }
            });
        builder.setNegativeButton(negativeButtonText, negativeCallback);

        // Show the dialog and return the reference
        return builder.show();
    }

    public interface InputCallback {

        void onInput(String input);
    }
}
