/*
 * Backs the sign-up form with bindable strings for the entered name, email, phone and password. It
 * also holds whether the SMS and email marketing opt-in rows are shown, and computes their label
 * text. register hands its arguments to AuthenticationRepository and keeps the returned LiveData.
 * getUser returns that same LiveData until the next register call, and null before the first.
 * Button clicks are forwarded to an optional SignUpListener.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.SignUpListener;
import com.telrotro.app.models.User;
import com.telrotro.app.repository.AuthenticationRepository;
import com.telrotro.app.utilities.GeneralUtils;

public class SignUpViewModel extends BaseViewModel {
    private AuthenticationRepository authenticationRepository;

    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String phone = "";
    private String password = "";
    private SignUpListener listener;
    /**
     * Raw LiveData from the latest register call; null until register runs.
     */
    private LiveData userResult;
    /**
     * Both opt-in rows start hidden; showEmailOptIn takes the Java default of false.
     */
    private boolean showSmsOptIn = false;
    private boolean showEmailOptIn;

    public SignUpViewModel(Application application) {
        super(application);
        authenticationRepository = new AuthenticationRepository();
    }

    public LiveData<Resource<User>> getUser() {
        return userResult;
    }

    @Bindable
    public String getFirstName() {
        return firstName;
    }

    @Bindable
    public String getLastName() {
        return lastName;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    @Bindable
    public boolean getShowSmsOptIn() {
        return showSmsOptIn;
    }

    /**
     * Computed on each read. When GeneralUtils.isJapanese() returns true, a fixed literal is
     * returned. Otherwise user_marketing_opt_in is filled with the channel name "SMS" and the app
     * name.
     */
    @Bindable
    public String getUniversalOptOutSmsText() {
        String text;
        if (GeneralUtils.isJapanese()) {
            text = "\u767b\u9332\u5e97\u8217\u306e\u30ad\u30e3\u30f3\u30da\u30fc\u30f3\u3084\u65b0\u7740\u60c5\u5831\u3092\u96fb\u8a71\u756a\u53f7\u306eSMS\u3067\u53d7\u3051\u53d6\u308b\u3002";
        } else {
            String appName = getApplication().getString(R.string.app_name);
            text = getApplication().getString(R.string.user_marketing_opt_in, "SMS", appName);
        }
        return text;
    }

    /**
     * Same choice as the SMS text, with "Email" as the channel name passed to the resource.
     */
    @Bindable
    public String getUniversalOptOutEmailText() {
        String text;
        if (GeneralUtils.isJapanese()) {
            text = "\u767b\u9332\u5e97\u8217\u306e\u30ad\u30e3\u30f3\u30da\u30fc\u30f3\u3084\u65b0\u7740\u60c5\u5831\u3092E\u30e1\u30fc\u30eb\u3067\u53d7\u3051\u53d6\u308b\u3002";
        } else {
            String appName = getApplication().getString(R.string.app_name);
            text = getApplication().getString(R.string.user_marketing_opt_in, "Email", appName);
        }
        return text;
    }

    @Bindable
    public boolean getShowEmailOptIn() {
        return showEmailOptIn;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Notifies so the bound opt-in row shows or hides at once.
     */
    public void setShowSmsOptIn(boolean showSmsOptIn) {
        this.showSmsOptIn = showSmsOptIn;
        notifyPropertyChanged(140);
    }

    public void setUniversalOptOutSmsText(String universalOptOutSmsText) {
    }

    public void setUniversalOptOutEmailText(String universalOptOutEmailText) {
    }

    public void setShowEmailOptIn(boolean showEmailOptIn) {
        this.showEmailOptIn = showEmailOptIn;
        notifyPropertyChanged(126);
    }

    /**
     * Sends the passed arguments, not the fields held here, so callers choose what to submit. The
     * result replaces userResult, which getUser then returns.
     */
    public LiveData<Resource<User>> register(Context context, String firstName, String lastName, String email, String phone, String password, String customerId, String roomId, boolean hasSmsOptIn, boolean hasEmailOptIn, String userLanguageKey) {
        userResult = authenticationRepository.register(context, firstName, lastName, email, phone, password, customerId, roomId, hasSmsOptIn, hasEmailOptIn, userLanguageKey);
        return userResult;
    }

    public void setListener(SignUpListener listener) {
        this.listener = listener;
    }

    /**
     * Each click handler forwards to the listener and does nothing while no listener is set.
     */
    public void onClickSignUp(View view) {
        if (listener != null) {
            listener.onSignUp();
        }
    }

    public void onClickFacebookSignUp(View view) {
        if (listener != null) {
            listener.onFacebookSignUp();
        }
    }

    public void onClickGoogleSignUp(View view) {
        if (listener != null) {
            listener.onGoogleSignUp();
        }
    }

}
