/*
 * Backs the change-password form. Three password fields are bound through getters that return ""
 * for null, and each setter notifies data binding. changePassword sends the current and new
 * passwords held at the moment of the call, along with the given user id, through an
 * AuthenticationRepository.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.User;
import com.telrotro.app.repository.AuthenticationRepository;

public class ChangePasswordViewModel extends BaseViewModel {

    private AuthenticationRepository authenticationRepository;

    private String confirmNewPassword;
    private String currentPassword;
    private String newPassword;

    public ChangePasswordViewModel(Application application) {
        super(application);

        authenticationRepository = new AuthenticationRepository();
    }

    /**
     * Reads the raw currentPassword and newPassword fields, not the getters, when called. The
     * setters must have filled them beforehand, or they are sent as null.
     */
    public LiveData<Resource<User>> changePassword(@NonNull String userId) {
        return authenticationRepository.changePassword(getApplication(), userId, currentPassword, newPassword);
    }

    @Bindable
    public String getConfirmNewPassword() {
        return confirmNewPassword == null ? "" : confirmNewPassword;
    }

    @Bindable
    public String getCurrentPassword() {
        return currentPassword == null ? "" : currentPassword;
    }

    @Bindable
    public String getNewPassword() {
        return newPassword == null ? "" : newPassword;
    }

    public void setConfirmNewPassword(String confirmNewPassword) {

        this.confirmNewPassword = confirmNewPassword;
        notifyPropertyChanged(28);
    }

    public void setCurrentPassword(String currentPassword) {

        this.currentPassword = currentPassword;
        notifyPropertyChanged(35);
    }

    public void setNewPassword(String newPassword) {

        this.newPassword = newPassword;
        notifyPropertyChanged(92);
    }
}
