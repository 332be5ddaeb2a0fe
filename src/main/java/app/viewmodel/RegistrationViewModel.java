/*
 * Wraps the verification calls for a registration screen: two UserRepository email calls and one
 * PhoneNumberRepository call. Submit and cancel clicks forward to an optional EmailVerifyListener.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.data.Resource2;
import com.telrotro.app.interfaces.EmailVerifyListener;
import app.repository.PhoneNumberRepository;
import app.repository.UserRepository;

public class RegistrationViewModel extends BaseViewModel {

    private boolean isSent = false;
    private boolean isBusy = false;
    public String email;
    private UserRepository userRepository;
    private PhoneNumberRepository phoneNumberRepository;
    private EmailVerifyListener listener;

    public RegistrationViewModel(Application application) {
        super(application);
        userRepository = new UserRepository();
        phoneNumberRepository = new PhoneNumberRepository();
    }

    /**
     * Submit maps to onResendByEmail, and cancel below maps to onResendBySms.
     */
    public void onSubmitClick(View v) {
        if (listener != null) listener.onResendByEmail();
    }

    public void onCancelClick(View v) {
        if (listener != null) listener.onResendBySms();
    }

    /**
     * Passes its single argument as the second parameter of resendVerifyEmail and returns that
     * LiveData.
     */
    public LiveData<Resource2<com.google.gson.JsonElement>> fetchRegistration(String phoneNumber) {
        return userRepository.resendVerifyEmail(getApplication(), phoneNumber);
    }

    public void setListener(EmailVerifyListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards name then id to verifyEmail.
     */
    public LiveData<Resource2<com.google.gson.JsonElement>> register(String name, String taskId) {
        return userRepository.verifyEmail(getApplication(), name, taskId);
    }

    /**
     * Sends both strings, in order, to verifyPhoneNumber on the phone number repository.
     */
    public LiveData<Resource2<com.google.gson.JsonElement>> checkEmail(String email, String name) {
        return phoneNumberRepository.verifyPhoneNumber(getApplication(), email, name);
    }
}
