/*
 * Backs the add-machine screen. It holds the machine number entry and the loading flag for
 * binding, looks up a machine in a room through a RoomsRepository, and forwards cancel, next and
 * scan clicks to an AddMachineListener when one is set. The lookup's LiveData is stored in a field
 * before it is returned.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.AddMachineListener;
import com.telrotro.app.models.Machine;
import com.telrotro.app.repository.RoomsRepository;
import com.telrotro.app.utilities.GeneralUtils;

public class AddMachineViewModel extends BaseViewModel {

    private RoomsRepository roomsRepository;
    private LiveData roomMachineLiveData;

    private AddMachineListener listener;
    private boolean loading;
    private String machineNumber;

    private boolean qrCodeSupported;

    public AddMachineViewModel(Application application) {

        super(application);

        // Starting from "" keeps the bound getter from returning null before anything is entered.
        machineNumber = "";
        roomsRepository = new RoomsRepository();
    }

    @Bindable
    public String getMachineNumber() {
        return machineNumber;
    }

    public LiveData<Resource<Machine>> getRoomMachine(@NonNull String roomId, @NonNull String machineNumber) {
        return roomMachineLiveData = roomsRepository.getRoomMachine(getApplication(), roomId, machineNumber);
    }

    /**
     * Computed by GeneralUtils on every read rather than stored here, and no setter in this class
     * notifies for it.
     */
    @Bindable
    public boolean isJapanese() {
        return GeneralUtils.isJapanese();
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    @Bindable
    public boolean isQrCodeSupported() {
        return qrCodeSupported;
    }

    public void onClickCancel(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void onClickNext(View view) {
        if (listener != null) {
            listener.onNext();
        }
    }

    public void onClickScanQRCode(View view) {
        if (listener != null) {
            listener.onScanQRCode();
        }
    }

    public void setListener(AddMachineListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {

        this.loading = loading;
        notifyPropertyChanged(71);
    }

    public void setMachineNumber(String machineNumber) {

        this.machineNumber = machineNumber;
        notifyPropertyChanged(81);
    }

    /**
     * Unlike the other setters, this one sends no notification, so a view that is already bound
     * does not refresh for it.
     */
    public void setQrCodeSupported(boolean qrCodeSupported) {
        this.qrCodeSupported = qrCodeSupported;
    }
}
