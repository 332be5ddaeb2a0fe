/*
 * Holds description, verified and auto-pay flags for a wallet screen and fetches a Machine through
 * MachineRepository2, keeping the last LiveData returned. The click handlers forward to an
 * optional AddMachineListener.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.Machine;

import app.data.Resource2;
import com.telrotro.app.interfaces.AddMachineListener;
import app.repository.MachineRepository2;
import app.util.AppUtils;
import com.telrotro.app.BR;

public class WalletViewModel extends BaseViewModel {

    /**
     * Starts empty so getDescription returns null only after setDescription(null).
     */
    private String description = "";
    private boolean isVerified;
    private boolean isAutoPay;
    private LiveData<Resource2<Machine>> accountData;
    private MachineRepository2 accountRepository;
    private AddMachineListener listener;

    public WalletViewModel(Application application) {
        super(application);
        accountRepository = new MachineRepository2();
    }

    public String getDescription() {
        return description;
    }

    /**
     * Passes a fixed empty string as the last argument and replaces accountData on each call.
     */
    public LiveData<Resource2<Machine>> fetchAccount(String machineId, String taskId) {
        accountData = accountRepository.fetchMachine(getApplication(), machineId, taskId, "");
        return accountData;
    }

    /**
     * Reads no stored state; it returns AppUtils.isJapanLocale() on every call.
     */
    public boolean isDeviceEnabled() {
        return AppUtils.isJapanLocale();
    }

    public boolean isAutoPay() {
        return isAutoPay;
    }

    public boolean isVerified() {
        return isVerified;
    }

    /**
     * Add maps to onCancel, remove to onNext and refresh to onScanQRCode.
     */
    public void onAddClick(View v) {
        if (listener != null) listener.onCancel();
    }

    public void onRemoveClick(View v) {
        if (listener != null) listener.onNext();
    }

    public void onRefreshClick(View v) {
        if (listener != null) listener.onScanQRCode();
    }

    public void setListener(AddMachineListener listener) {
        this.listener = listener;
    }

    /**
     * Reports under BR.loading, the id a bound view for this flag must observe.
     */
    public void setAutoPay(boolean autoPay) {
        isAutoPay = autoPay;
        notifyFieldChanged(BR.loading);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyFieldChanged(BR.machineNumber);
    }

    /**
     * Sets the flag without reporting a change, unlike the other setters.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
