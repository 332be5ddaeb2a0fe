package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.MyProfileListener;
import com.telrotro.app.models.User;
import com.telrotro.app.repository.PhoneNumbersRepository;
import com.telrotro.app.repository.UsersRepository;
import com.telrotro.app.utilities.GeneralUtils;
import com.google.gson.JsonObject;

/**
 * Holds the profile edit screen's bindable fields and forwards taps to a MyProfileListener;
 * updates and deletion go straight to UsersRepository.
 */
public class MyProfileEditViewModel extends BaseViewModel {

    public MyProfileEditViewModel(Application application) {
        super(application);
    }

    private UsersRepository usersRepository = new UsersRepository();
    private PhoneNumbersRepository phoneNumbersRepository = new PhoneNumbersRepository();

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

    public void onClickDeleteAccount(View view) {
        if (listener != null) {
            listener.onDeleteAccount();
        }
    }

    /**
     * Returns the repository's LiveData, so nothing is sent until a caller observes it.
     */
    public LiveData<Resource<User>> updateUserProfile(
            String firstName, String lastName, String email, String phone,
            boolean useMarketingNotifications, boolean universalOptOutEmail,
            String zipCode, String language, String address, String addressLine2) {
        return usersRepository.updateUserProfile(
                getApplication(), firstName, lastName, email, phone,
                useMarketingNotifications, universalOptOutEmail, zipCode, language, address, addressLine2);
    }

    public LiveData<Resource<JsonObject>> doDeleteAccount(String passwordValue) {
        return usersRepository.requestAccountDeletion(getApplication(), passwordValue);
    }

    @Bindable
    public boolean getShowSmsMarketing() {
        return showSmsMarketing;
    }

    public void setShowSmsMarketing(boolean showSmsMarketing) {
        this.showSmsMarketing = showSmsMarketing;
        // Ids passed to notifyPropertyChanged must match the generated binding ids for each
        // getter; a wrong id refreshes the wrong view.
        notifyPropertyChanged(139);
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        notifyPropertyChanged(53);
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(70);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(42);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(101);
    }

    @Bindable
    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
        notifyPropertyChanged(72);
    }

    public void setListener(MyProfileListener listener) {
        this.listener = listener;
    }

    @Bindable
    public boolean isUniversalOptOutSms() {
        return universalOptOutSms;
    }

    public void setUniversalOptOutSms(boolean universalOptOutSms) {
        this.universalOptOutSms = universalOptOutSms;
        notifyPropertyChanged(153);
    }

    @Bindable
    public boolean isUniversalOptOutEmail() {
        return universalOptOutEmail;
    }

    public void setUniversalOptOutEmail(boolean universalOptOutEmail) {
        this.universalOptOutEmail = universalOptOutEmail;
        notifyPropertyChanged(151);
    }

    /**
     * Japanese gets fixed text; other locales fill the opt-in template with the channel name and
     * app_name.
     */
    @Bindable
    public String getUniversalOptOutEmailText() {
        if (GeneralUtils.isJapanese()) {
            return "登録店舗のキャンペーンや新着情報をEメールで受け取る。";
        } else {
            String companyName = getApplication().getString(R.string.app_name);
            return getApplication().getString(R.string.user_marketing_opt_in, "Email", companyName);
        }
    }

    /**
     * Empty setter lets two-way binding compile; the text is always derived, so written values are
     * dropped.
     */
    public void setUniversalOptOutEmailText(String value) {}

    @Bindable
    public String getUniversalOptOutSmsText() {
        if (GeneralUtils.isJapanese()) {
            return "登録店舗のキャンペーンや新着情報を電話番号のSMSで受け取る。";
        } else {
            String companyName = getApplication().getString(R.string.app_name);
            return getApplication().getString(R.string.user_marketing_opt_in, "SMS", companyName);
        }
    }

    /**
     * Same as the email text setter: input is ignored.
     */
    public void setUniversalOptOutSmsText(String value) {}
}
