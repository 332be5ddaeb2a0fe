/*
 * Runs the email verification screen's actions. The resend-by-email and resend-by-SMS taps go to a
 * listener, and the model wraps the users and phone-numbers repositories so the screen can verify
 * an email token, verify a phone token or ask for a new verification email. Each request returns
 * the repository's LiveData, built with the application context.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.EmailVerifyListener;
import com.telrotro.app.repository.PhoneNumbersRepository;
import com.telrotro.app.repository.UsersRepository;
import com.google.gson.JsonObject;

public class EmailVerifyViewModel extends BaseViewModel {

    private UsersRepository usersRepository;
    private PhoneNumbersRepository phoneNumbersRepository;
    private EmailVerifyListener listener;
    public String message;
    private boolean verifying = false;
    private boolean resending = false;

    public EmailVerifyViewModel(@NonNull Application application) {
        super(application);
        this.usersRepository = new UsersRepository();
        this.phoneNumbersRepository = new PhoneNumbersRepository();
    }

    /**
     * Taps are dropped until setListener has been called.
     */
    public void onClickResendByEmail(View view) {
        if(listener != null)
            listener.onResendByEmail();
    }

    public void onClickResendBySms(View view) {
        if(listener != null)
            listener.onResendBySms();
    }

    public LiveData<Resource<JsonObject>> resendVerifyEmail(@NonNull String userId) {
        return usersRepository.resendVerifyEmail(getApplication(), userId);
    }

    public void setListener(EmailVerifyListener listener) {
        this.listener = listener;
    }

    public LiveData<Resource<JsonObject>> verifyEmail(@NonNull String userId, @NonNull String emailVerificationToken) {
        return usersRepository.verifyEmail(getApplication(), userId, emailVerificationToken);
    }

    /**
     * Phone verification goes through the phone-numbers repository instead of the users
     * repository, though it takes the same user id and token pair.
     */
    public LiveData<Resource<JsonObject>> verifyPhone(@NonNull String userId, @NonNull String phoneVerificationToken) {
        return phoneNumbersRepository.verifyPhoneNumber(getApplication(), userId, phoneVerificationToken);
    }
}
