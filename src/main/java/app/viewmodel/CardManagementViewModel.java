package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.repository.NotificationRepository;
import app.repository.UserRepository;
import com.telrotro.app.models.Application2;
import com.telrotro.app.models.User;
import com.telrotro.app.pojo.CampaignParams;
import com.google.gson.m_2;
import app.data.Resource2;
import listener.CardActionListener;

/**
 * Sends campaigns, loads a user and the application record, and forwards confirm and decline taps.
 */
public class CardManagementViewModel extends BaseViewModel {

    private UserRepository receiptRepository;
    private NotificationRepository notificationRepository;
    private CardActionListener listener;

    public CardManagementViewModel(Application application) {
        super(application);
        receiptRepository = new UserRepository();
        notificationRepository = new NotificationRepository();
    }

    public LiveData<Resource2<m_2>> loadCardDetails(String account,
                                                    CampaignParams campaignParams) {
        return notificationRepository.sendCampaign(getApplication(), account, campaignParams);
    }

    /**
     * machineId is passed to fetchUser as the user key.
     */
    public LiveData<Resource2<User>> loadMachineDetails(String machineId) {
        return receiptRepository.fetchUser(getApplication(), machineId);
    }

    public LiveData<Resource2<Application2>> loadPaymentSummary() {
        return notificationRepository.fetchApplication(getApplication());
    }

    public void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void onDeclineClicked(View view) {
        if (listener != null) {
            listener.onDecline();
        }
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }
}
