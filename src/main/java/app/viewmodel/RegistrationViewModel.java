package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.data.Resource2;
import app.listener.RegistrationListener;
import app.repository.PhoneNumberRepository;
import app.repository.UserRepository;

/**
 * Submit and cancel clicks are ignored while no listener is set.
 */
public class RegistrationViewModel extends BaseViewModel {

    private boolean isSent = false;
    private boolean isBusy = false;
    public String email;
    private UserRepository userRepository;
    private PhoneNumberRepository phoneNumberRepository;
    private RegistrationListener listener;

    public RegistrationViewModel(Application application) {
        super(application);
        userRepository = new UserRepository();
        phoneNumberRepository = new PhoneNumberRepository();
    }

    public void onSubmitClick(View v) {
        if (listener != null) listener.onSubmit();
    }

    public void onCancelClick(View v) {
        if (listener != null) listener.onCancel();
    }

    public LiveData<Resource2<com.google.gson.m_2>> fetchRegistration(String phoneNumber) {
        return userRepository.resendVerifyEmail(getApplication(), phoneNumber);
    }

    public void setListener(RegistrationListener listener) {
        this.listener = listener;
    }

    public LiveData<Resource2<com.google.gson.m_2>> register(String name, String taskId) {
        return userRepository.verifyEmail(getApplication(), name, taskId);
    }

    public LiveData<Resource2<com.google.gson.m_2>> checkEmail(String email, String name) {
        return phoneNumberRepository.verifyPhoneNumber(getApplication(), email, name);
    }
}
