/*
 * Offers three repository requests and two click handlers that forward to an optional
 * SplashListener. Two repositories are built once in the constructor. UserRepository serves
 * loadMachineDetails, and NotificationRepository serves loadCardDetails and loadPaymentSummary.
 * Each load method returns the repository's LiveData unchanged.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.repository.NotificationRepository;
import app.repository.UserRepository;
import com.telrotro.app.models.Application2;
import com.telrotro.app.models.User;
import com.telrotro.app.pojo.CampaignParams;
import com.google.gson.JsonObject;
import app.data.Resource2;
import com.telrotro.app.interfaces.SplashListener;

public class CardManagementViewModel extends BaseViewModel {

    private UserRepository receiptRepository;
    private NotificationRepository notificationRepository;
    /**
     * Set by setListener; while it is null, both click handlers do nothing.
     */
    private SplashListener listener;

    public CardManagementViewModel(Application application) {
        super(application);
        receiptRepository = new UserRepository();
        notificationRepository = new NotificationRepository();
    }

    public LiveData<Resource2<JsonObject>> loadCardDetails(String account,
                                                    CampaignParams campaignParams) {
        // Forwards the account and campaign parameters to fetchCampaignStats and returns its
        // LiveData with no transformation.
        return notificationRepository.fetchCampaignStats(getApplication(), account, campaignParams);
    }

    public LiveData<Resource2<User>> loadMachineDetails(String machineId) {
        return receiptRepository.fetchUser(getApplication(), machineId);
    }

    public LiveData<Resource2<Application2>> loadPaymentSummary() {
        return notificationRepository.fetchMinAppVersion(getApplication());
    }

    public void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onLogin();
        }
    }

    public void onDeclineClicked(View view) {
        if (listener != null) {
            listener.onSignUp();
        }
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }
}
