/*
 * Forwards manual-input and camera-permission taps on a QR scan screen to a listener, ignoring
 * them while none is set. It turns scanned QR data into a geo boundary request for the current
 * user and exposes bindable instruction text.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.Constants;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.QRCodeScanListener;
import com.telrotro.app.models.Account;
import com.telrotro.app.repository.GeoBoundariesRepository;

import java.util.List;

public class QRCodeScanViewModel extends BaseViewModel {

    public QRCodeScanViewModel(Application application) {
        super(application);
    }

    private QRCodeScanListener listener;
    private String instructions;

    public void setListener(QRCodeScanListener listener) {
        this.listener = listener;
    }

    public void onClickManualInput(View view) {
        if (listener != null) {
            listener.onManualInput();
        }
    }

    public void onClickRequestCameraPermission(View view) {
        if (listener != null) {
            listener.onRequestCameraPermission();
        }
    }

    /**
     * The user id is read from Constants and passed as both of the last two arguments. A new
     * GeoBoundariesRepository is built on every call, so no repository state carries over between
     * scans. The result is the list of accounts the repository returns as LiveData.
     */
    public LiveData<Resource<List<Account>>> pullMachineDataFromSpwQrcode(String data) {
        Application application = getApplication();
        String userId = Constants.getUserId(application);
        GeoBoundariesRepository geoRepo = new GeoBoundariesRepository();
        return geoRepo.addCustomerGeoBoundary(application, "", data, userId, userId);
    }

    @Bindable
    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
        // Notifies bound views so updated instructions show without rebinding.
        notifyPropertyChanged(64);
    }
}
