/*
 * Each setter stores one field and raises its binding id, so only the views tied to that id
 * reread, while the opt-in texts are rebuilt on every read from AppUtils.isJapanLocale and string
 * resources. updateProfile and deleteAccount take every value as an argument and read none of
 * these fields, so the caller decides what is sent. Taps on accessibility, password and delete
 * only reach the listener; the screen behind it decides whether to call deleteAccount.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R;
import app.data.Resource2;
import com.telrotro.app.interfaces.MyProfileListener;
import com.telrotro.app.models.User;
import app.repository.PhoneNumberRepository;
import app.repository.UserRepository;
import app.util.AppUtils;
import com.google.gson.JsonElement;
import com.telrotro.app.BR;

/**
 * Holds the profile edit screen's bindable fields and forwards taps to a MyProfileListener;
 * updates and deletion go straight to UserRepository.
 */
public class ContactViewModel2 extends BaseViewModel {

    public ContactViewModel2(Application application) {
        super(application);
    }

    /**
     * Field initializers run right after super(application), so both repositories exist before any
     * method of this instance can run.
     */
    private UserRepository usersRepository = new UserRepository();
    private PhoneNumberRepository phoneNumbersRepository = new PhoneNumberRepository();

    /**
     * Kept until setListener replaces it; setListener(null) turns every click handler into a
     * no-op.
     */
    private MyProfileListener listener;
    /**
     * Starts true, so the SMS marketing option shows until a caller sets it false.
     */
    private boolean showSmsMarketing = true;
    /**
     * Text fields start as empty strings, not null, so bound views have a value before the profile
     * loads.
     */
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String phone = "";
    private String locale = "";
    /**
     * Both opt-out flags start false until the loaded profile sets them.
     */
    private boolean universalOptOutSms;
    private boolean universalOptOutEmail;

    /**
     * Click handlers do nothing while no listener is set, so taps before setListener or after it
     * is cleared are dropped.
     */
    public void onClickAccessibilityStatement(View view) {
        if (listener != null) {
            listener.onAccessibilityStatement();
        }
    }

    public void onClickChangePassword(View view) {
        if (listener != null) {
            listener.onChangePassword();
        }
    }

    /**
     * Only tells the listener; the deletion request itself is made through deleteAccount.
     */
    public void onClickDeleteAccount(View view) {
        if (listener != null) {
            listener.onDeleteAccount();
        }
    }

    /**
     * Returns the repository's LiveData, so nothing is sent until a caller observes it.
     */
    public LiveData<Resource2<User>> updateProfile(
            String userId, String firstName, String lastName, String email,
            boolean universalOptOutSms, boolean universalOptOutEmail,
            String countryCode, String areaCode, String phoneNumber, String locale) {
        // Arguments pass through in the same order and the bound fields here are not read, so the
        // caller must gather the current values itself.
        return usersRepository.updateUserProfile(
                getApplication(), userId, firstName, lastName, email,
                universalOptOutSms, universalOptOutEmail, countryCode, areaCode, phoneNumber, locale);
    }

    /**
     * Like updateProfile, returns the repository's LiveData unchanged; reading the JsonElement
     * response is left to the observer.
     */
    public LiveData<Resource2<JsonElement>> deleteAccount(String userId) {
        return usersRepository.requestAccountDeletion(getApplication(), userId);
    }

    @Bindable
    public boolean getShowSmsMarketing() {
        return showSmsMarketing;
    }

    /**
     * Writes showSmsMarketing, the value getShowSmsMarketing returns; no separate save flag is
     * kept in this class.
     */
    public void setSaveEnabled(boolean showSmsMarketing) {
        this.showSmsMarketing = showSmsMarketing;
        // Ids passed to notifyFieldChanged must match the generated binding ids for each
        // getter; a wrong id refreshes the wrong view.
        notifyFieldChanged(BR.showSmsMarketing);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        // Null is stored as given and replaces the empty default; the other text setters behave
        // the same way.
        this.firstName = firstName;
        notifyFieldChanged(BR.firstName);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyFieldChanged(BR.lastName);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyFieldChanged(BR.email);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhoneNumber(String phone) {
        this.phone = phone;
        notifyFieldChanged(101);
    }

    @Bindable
    public String getLocale() {
        return locale;
    }

    /**
     * The opt-in texts never read this field; they ask AppUtils.isJapanLocale, so changing it does
     * not switch their language.
     */
    public void setLocale(String locale) {
        this.locale = locale;
        notifyFieldChanged(BR.locale);
    }

    public void setListener(MyProfileListener listener) {
        this.listener = listener;
    }

    @Bindable
    public boolean isSmsOptOut() {
        return universalOptOutSms;
    }

    public void setSmsOptOut(boolean universalOptOutSms) {
        this.universalOptOutSms = universalOptOutSms;
        notifyFieldChanged(BR.universalOptOutSms);
    }

    @Bindable
    public boolean isEmailOptOut() {
        return universalOptOutEmail;
    }

    public void setEmailOptOut(boolean universalOptOutEmail) {
        this.universalOptOutEmail = universalOptOutEmail;
        notifyFieldChanged(BR.universalOptOutEmail);
    }

    /**
     * Japanese gets fixed text; other locales fill the opt-in template with the channel name and
     * app_name.
     */
    @Bindable
    public String getEmailOptOutText() {
        // The Japanese branch skips opt_in_format and app_name entirely, so changes to those
        // resources do not reach it.
        if (AppUtils.isJapanLocale()) {
            return "登録店舗のキャンペーンや新着情報をEメールで受け取る。";
        } else {
            String companyName = getApplication().getString(R.string.app_name);
            // The channel word is a literal, so it stays "Email" in every non-Japanese locale;
            // opt_in_format receives it first and the app name second.
            return getApplication().getString(R.string.opt_in_format, "Email", companyName);
        }
    }

    /**
     * Empty setter lets two-way binding compile; the text is always derived, so written values are
     * dropped.
     */
    public void setEmailOptOutText(String value) {}

    @Bindable
    public String getSmsOptOutText() {
        if (AppUtils.isJapanLocale()) {
            return "登録店舗のキャンペーンや新着情報を電話番号のSMSで受け取る。";
        } else {
            String companyName = getApplication().getString(R.string.app_name);
            // Same pattern as the email text, with "SMS" as the first argument.
            return getApplication().getString(R.string.opt_in_format, "SMS", companyName);
        }
    }

    /**
     * Same as the email text setter: input is ignored.
     */
    public void setSmsOptOutText(String value) {}
}
