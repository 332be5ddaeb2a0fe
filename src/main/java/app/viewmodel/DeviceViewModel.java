/*
 * Keeps the device status, name and id for display. It issues two AccountRepository calls keyed by
 * the public deviceCode field, which callers must set before calling fetchDevice or fetchStatus.
 * Getters turn null into an empty string.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.data.Resource2;
import com.telrotro.app.interfaces.AuxFundsListener;
import app.repository.AccountRepository;
import com.telrotro.app.BR;

public class DeviceViewModel extends BaseViewModel {

    private String deviceStatus;
    private String deviceId;
    private String deviceName;
    public String deviceCode;
    public boolean isPaired = false;
    public AuxFundsListener listener;
    private AccountRepository accountRepository;

    public DeviceViewModel(Application application) {
        super(application);
        accountRepository = new AccountRepository();
    }

    /**
     * Sends the deviceCode field first, then the code and phone number parameters.
     */
    public LiveData<Resource2<com.google.gson.JsonObject>> fetchDevice(String code, String phoneNumber) {
        return accountRepository.connectTouchNetAccount(getApplication(), deviceCode, code, phoneNumber);
    }

    public String getDeviceStatus() {
        // Null becomes an empty string, so bound text never receives null.
        return deviceStatus == null ? "" : deviceStatus;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    /**
     * There is no null check here, so listener must be assigned before either click handler runs;
     * a null listener throws NullPointerException.
     */
    public void onPairClick(View v) {
        listener.onClickConnect();
    }

    public void onUnpairClick(View v) {
        listener.onClickUnlink();
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
        notifyFieldChanged(BR.connectDescription);
    }

    /**
     * Uses the same deviceCode field as fetchDevice.
     */
    public LiveData<Resource2<com.google.gson.JsonObject>> fetchStatus() {
        return accountRepository.unlinkAuxFundsAccount(getApplication(), deviceCode);
    }
}
