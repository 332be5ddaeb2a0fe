/*
 * Holds the phone number shown on a phone screen as a bindable property. Add and verify requests
 * go to a PhoneNumbersRepository created with this view model, and each returns its LiveData for
 * the caller to observe. The two public flags are set from outside and never read in this class.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.PhoneNumber;
import com.telrotro.app.repository.PhoneNumbersRepository;
import com.google.gson.JsonObject;

public class PhoneNumberViewModel extends BaseViewModel {

    public PhoneNumberViewModel(Application application) {
        super(application);
    }

    private PhoneNumbersRepository phoneNumbersRepository = new PhoneNumbersRepository();
    private String phone;
    public boolean showPromoOnVerified;
    public boolean verifyPhoneNumber;

    public LiveData<Resource<PhoneNumber>> addPhoneNumber(String countryCode, String phone) {
        return phoneNumbersRepository.addPhoneNumber(getApplication(), countryCode, phone);
    }

    /**
     * The argument order here is phone then countryCode, the reverse of addPhoneNumber, and both
     * are passed through in that order with channel unchanged.
     */
    public LiveData<Resource<JsonObject>> addPhoneNumberAndVerify(String phone, String countryCode, String channel) {
        return phoneNumbersRepository.addPhoneNumberAndVerify(getApplication(), phone, countryCode, channel);
    }

    public LiveData<Resource<JsonObject>> verifyPhoneNumber(String phone, String verificationCode) {
        return phoneNumbersRepository.verifyPhoneNumber(getApplication(), phone, verificationCode);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Notifies bound views so that a number set in code reaches the screen.
        notifyPropertyChanged(101);
    }
}
