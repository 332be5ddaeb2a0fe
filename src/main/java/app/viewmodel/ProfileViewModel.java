/*
 * Holds name, email and phone for a profile form. It sends the current name and email with an id
 * through BalanceRepository.changePassword. Each setter reports its own BR id.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.User;

import app.data.Resource2;
import app.repository.BalanceRepository;
import com.telrotro.app.BR;

public class ProfileViewModel extends BaseViewModel {

    private BalanceRepository userRepository;
    private String name;
    private String email;
    private String phone;

    public ProfileViewModel(Application application) {
        super(application);
        userRepository = new BalanceRepository();
    }

    /**
     * Sends the raw name and email fields, not the getter values, so a field never set goes out as
     * null rather than an empty string. Set both fields before calling.
     */
    public LiveData<Resource2<User>> fetchProfile(String taskId) {
        return userRepository.changePassword(getApplication(), taskId, name, email);
    }

    public String getPhone() {
        // Getters map null to an empty string for display.
        return phone == null ? "" : phone;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyFieldChanged(BR.confirmNewPassword);
    }

    public void setName(String name) {
        this.name = name;
        notifyFieldChanged(BR.currentPassword);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyFieldChanged(BR.newPassword);
    }
}
