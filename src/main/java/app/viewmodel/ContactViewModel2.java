package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrotro.app.interfaces.MyProfileListener;
import com.telrotro.app.models.User;

import app.data.Resource2;
import app.repository.UserRepository;
import app.resources2.StringRes;
import app.util.AppUtils;

/**
 * Holds the profile edit screen's fields and forwards its taps to a MyProfileListener; the profile
 * update and the account deletion go to UserRepository.
 */
public class ContactViewModel2 extends BaseViewModel {

    private UserRepository userRepository;
    private MyProfileListener listener;

    /**
     * Starts true, so the SMS marketing option shows until a caller sets it false.
     */
    private boolean showSmsMarketing = true;
    private boolean saveEnabled;

    /**
     * Text fields start empty instead of null so bindings render blank text.
     */
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String phone = "";
    private String locale = "";
    private boolean smsOptOut;
    private boolean emailOptOut;

    public ContactViewModel2(Application application) {
        super(application);
        userRepository = new UserRepository();
    }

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

    public void onClickDeleteAccount(View view) {
        if (listener != null) {
            listener.onDeleteAccount();
        }
    }

    /**
     * The phone goes as country code, area code and number; a null number sends no phone.
     */
    public LiveData<Resource2<User>> updateProfile(String userId, String firstName, String lastName, String email,
                                                   boolean smsOptOut, boolean emailOptOut, String countryCode,
                                                   String areaCode, String phoneNumber, String localeId) {
        return userRepository.updateUserProfile(getApplication(), userId, firstName, lastName, email,
                smsOptOut, emailOptOut, countryCode, areaCode, phoneNumber, localeId);
    }

    public LiveData<Resource2<com.google.gson.JsonElement>> deleteAccount(String userId) {
        return userRepository.requestAccountDeletion(getApplication(), userId);
    }

    public boolean getShowSmsMarketing() {
        return showSmsMarketing;
    }

    public void setShowSmsMarketing(boolean showSmsMarketing) {
        this.showSmsMarketing = showSmsMarketing;
        notifyFieldChanged(139);
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyFieldChanged(53);
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyFieldChanged(70);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyFieldChanged(42);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhoneNumber(String phone) {
        this.phone = phone;
        notifyFieldChanged(101);
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
        notifyFieldChanged(72);
    }

    public void setListener(MyProfileListener listener) {
        this.listener = listener;
    }

    public boolean isSmsOptOut() {
        return smsOptOut;
    }

    public void setSmsOptOut(boolean smsOptOut) {
        this.smsOptOut = smsOptOut;
        notifyFieldChanged(153);
    }

    public boolean isEmailOptOut() {
        return emailOptOut;
    }

    public void setEmailOptOut(boolean emailOptOut) {
        this.emailOptOut = emailOptOut;
        notifyFieldChanged(151);
    }

    /**
     * In a Japanese locale this returns a fixed Japanese literal. Otherwise the channel name "Email"
     * and the app name fill opt_in_format.
     */
    public String getEmailOptOutText() {
        if (AppUtils.isJapanLocale()) {
            return "登録店舗のキャンペーンや新着情報をEメールで受け取る。";
        }
        String businessName = getApplication().getString(StringRes.app_name);
        return getApplication().getString(StringRes.opt_in_format, "Email", businessName);
    }

    /**
     * The text is always derived, so a value written back by two-way binding is dropped.
     */
    public void setEmailOptOutText(String value) {
    }

    /**
     * Same locale split as getEmailOptOutText, with the channel name "SMS".
     */
    public String getSmsOptOutText() {
        if (AppUtils.isJapanLocale()) {
            return "登録店舗のキャンペーンや新着情報を電話番号のSMSで受け取る。";
        }
        String businessName = getApplication().getString(StringRes.app_name);
        return getApplication().getString(StringRes.opt_in_format, "SMS", businessName);
    }

    public void setSmsOptOutText(String value) {
    }
}
