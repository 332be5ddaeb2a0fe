/*
 * Backs a location reward notification view. Setters store reward points, points needed, the
 * reward threshold, bonus credit, location name and disclaimer, and each one notifies data binding
 * so the bound getters turn these values into display strings. The numbers are formatted in the
 * getters, while bonus credit and disclaimer are formatted once in their setters. Mailbox
 * notifications for a user and geo boundary load through a repository, and the close tap goes to a
 * listener.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R_2;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.MyLocationNotificationRewardListener;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.repository.MailboxNotificationRepository;
import com.telrotro.app.utilities.GeneralUtils;

import java.util.List;

public class MyLocationNotificationRewardViewModel extends BaseViewModel {

    private MyLocationNotificationRewardListener listener;
    private MailboxNotificationRepository mailboxNotificationRepository;

    private String bonusCreditAmount;

    private String locationName;

    private String disclaimer;

    private boolean rewardPointAvailable;

    private double rewardPoints;

    private double rewardPointsNeeded;

    private double rewardPointsThreshold;

    public MyLocationNotificationRewardViewModel(@NonNull Application application) {
        super(application);
        mailboxNotificationRepository = new MailboxNotificationRepository();
    }

    @Bindable
    public String getBonusCreditAmount() {
        return bonusCreditAmount;
    }

    @Bindable
    public String getDisclaimer() {
        return disclaimer;
    }

    @Bindable
    public String getLocationName() {
        return locationName;
    }

    public LiveData<Resource<List<MailboxNotification>>> getMailboxNotifications(String userId, String geoBoundaryId) {
        return mailboxNotificationRepository.getMailboxNotifications(getApplication(), userId, geoBoundaryId);
    }

    @Bindable
    public String getRewardPoints() {
        // Always shows two decimals, so 12 points reads "12.00", using the default locale.
        return String.format("%.2f", rewardPoints);
    }

    @Bindable
    public String getRewardPointsNeeded() {
        // Zero or negative points needed gives null, so the bound view gets no text.
        if(rewardPointsNeeded > 0)
            return getApplication().getString(R_2.string.rewards_points_title, String.format("%.2f", rewardPointsNeeded));
        return null;
    }

    @Bindable
    public String getRewardPointsThreshold() {
        if(rewardPointsThreshold > 0) {
            // The cast drops any fraction: a threshold of 50.0 matches its cast and shows as "50",
            // while 50.5 does not and shows as "50.5".
            int intValue = (int) rewardPointsThreshold;
            return getApplication().getString(R_2.string.points_for_reward, ( intValue == rewardPointsThreshold ? String.valueOf(intValue) : String.valueOf(rewardPointsThreshold)),
                    getApplication().getString(R_2.string.app_name));
        }
        return null;
    }

    /**
     * Not bindable; the title is built on each call with the app name inserted.
     */
    public String getRewardPointsTitle() {
        return getApplication().getString(R_2.string.current_reward_points_title, getApplication().getString(R_2.string.app_name));
    }

    @Bindable
    public boolean isRewardPointAvailable() {
        return rewardPointAvailable;
    }

    public void onClickClose(View view) {
        // The close tap is ignored until setListener has run.
        if(listener != null)
            listener.onClose();
    }

    public void setBonusCreditAmount(@NonNull Currency currencyModel, int creditAmount) {
        // The amount is formatted when set, so a different currency needs another call to this
        // setter.
        this.bonusCreditAmount = getApplication().getString(R_2.string.amount_bonus_credit, GeneralUtils.getCurrencyString(currencyModel, creditAmount));
        notifyPropertyChanged(17);
    }

    public void setDisclaimer(String disclaimer) {
        // The given text is wrapped in the rewards subtitle pattern before storing, so
        // getDisclaimer returns the formatted string, not the raw input.
        this.disclaimer = getApplication().getString(R_2.string.rewards_points_subtitle, disclaimer);
        notifyPropertyChanged(39);
    }

    public void setListener(MyLocationNotificationRewardListener listener) {
        this.listener = listener;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
        notifyPropertyChanged(76);
    }

    public void setRewardPointAvailable(boolean rewardPointAvailable) {
        this.rewardPointAvailable = rewardPointAvailable;
        notifyPropertyChanged(111);
    }

    public void setRewardPoints(double rewardPoints) {
        // Storing the raw number and notifying lets the getter reformat it on the next read.
        this.rewardPoints = rewardPoints;
        notifyPropertyChanged(112);
    }

    public void setRewardPointsNeeded(double rewardPointsNeeded) {
        this.rewardPointsNeeded = rewardPointsNeeded;
        notifyPropertyChanged(113);
    }

    public void setRewardPointsThreshold(double rewardPointsThreshold) {
        this.rewardPointsThreshold = rewardPointsThreshold;
        notifyPropertyChanged(115);
    }
}
