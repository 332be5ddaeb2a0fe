/*
 * Backs the login screen. It holds the bindable input, password and phone-field visibility, and
 * passes taps on the login, forgot-password, Google and Facebook buttons to one listener.
 * Credentials or social access tokens go to an AuthenticationRepository, and the LiveData from the
 * latest authenticate call is kept so getUser can return it later.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.LoginListener;
import com.telrotro.app.models.User;
import com.telrotro.app.repository.AuthenticationRepository;

public class LoginViewModel extends BaseViewModel {

    private AuthenticationRepository authenticationRepository;

    private boolean isPhone;

    private String input;

    private String password;

    /**
     * Holds the latest authentication LiveData; it stays null until authenticate has run, so
     * getUser returns null before then.
     */
    private LiveData user;

    private LoginListener listener;

    public LoginViewModel(Application application) {
        super(application);
        this.authenticationRepository = new AuthenticationRepository();
    }

    /**
     * Uses the passed context rather than the application, and stores the result before returning
     * it.
     */
    public LiveData<Resource<User>> authenticate(Context context, String input, String password, String accessToken, String type, String device, String deviceType) {
        user = authenticationRepository.authenticate(context, input, password, accessToken, type, device, deviceType);

        return user;
    }

    @Bindable
    public String getInput() {
        return input;
    }

    @Bindable
    public int getIsPhone() {
        // true gives VISIBLE and false gives GONE, ready for a visibility binding.
        return isPhone ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getPassword() {
        // A null password reads as an empty string, so the bound field never receives null.
        return password == null ? "" : password;
    }

    public LiveData<Resource<User>> getUser() {
        return user;
    }

    public void onClickFacebookLogin(View view) {
        if(listener != null)
            listener.onFacebookLogin();
    }

    public void onClickForgotPassword(View view) {
        if(listener != null)
            listener.onForgotPassword();
    }

    public void onClickGoogleLogin(View view) {
        if(listener != null)
            listener.onGoogleLogin();
    }

    public void onClickLogin(View view) {
        if(listener != null)
            listener.onLogin();
    }

    /**
     * Sets the one listener used by all four click handlers; until it runs, every tap is ignored.
     */
    public void setForgotPasswordListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Input, password and phone flag setters each notify bindings so the layout refreshes.
     */
    public void setInput(String input) {
        this.input = input;
        notifyPropertyChanged(42);
    }

    public void setIsPhone(boolean isPhone) {
        this.isPhone = isPhone;
        notifyPropertyChanged(66);
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(96);
    }
}
