/*
 * Backs the forgot-password screen. It exposes the typed input and the phone field's visibility to
 * data binding, and passes reset requests to an AuthenticationRepository, keeping the latest
 * result.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.repository.AuthenticationRepository;
import com.google.gson.JsonObject;

public class ForgotPasswordViewModel extends BaseViewModel {

    private AuthenticationRepository authenticationRepository;

    private boolean isPhone;

    private String input;

    private LiveData resetPasswordResult;

    public ForgotPasswordViewModel(Application application) {
        super(application);
        this.authenticationRepository = new AuthenticationRepository();
        // Starts empty so the bound getter never returns null before anything is typed.
        this.input = "";
    }

    @Bindable
    public String getInput() { return input; }

    @Bindable
    public int getIsPhone() {
        // Turns the flag into a visibility value the layout can bind directly: true gives VISIBLE,
        // false gives GONE.
        return isPhone ? View.VISIBLE : View.GONE;
    }

    public LiveData<Resource<JsonObject>> resetPassword(String input, String password, String confirmEmail, String channel) {
        // Each call replaces the stored result with a new LiveData, and the earlier one is not
        // kept.
        resetPasswordResult = authenticationRepository.resetPassword(getApplication(), input, password, confirmEmail, channel);
        return resetPasswordResult;
    }

    /**
     * Unlike setIsPhone, this does not notify bindings, so the layout is not refreshed from it.
     */
    public void setInput(String input) {
        this.input = input;
    }

    public void setIsPhone(boolean isPhone) {
        this.isPhone = isPhone;
        notifyPropertyChanged(66);
    }
}
