/*
 * Every setter stores one value and raises one binding id, so only the views tied to that id
 * reread, while the getters build their text on each read and so always track the stored numbers.
 * Mailbox notifications are not cached here: each getMailboxNotifications call asks the repository
 * built in the constructor, passing the application context. Several setters raise an id whose
 * name differs from the field they write, as noted at each one.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telrotro.app.interfaces.MyLocationNotificationRewardListener;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.MailboxNotification;

import java.util.List;

import app.data.Resource2;
import app.repository.MailboxRepository;
import app.resources2.StringRes;
import app.util.AppUtils;
import com.telrotro.app.BR;

/**
 * Display state for a location's rewards and mailbox screen: points, points needed, threshold,
 * bonus credit and subtitle; the notifications come from MailboxRepository.
 */
public class ContactViewModel extends BaseViewModel {

    private MyLocationNotificationRewardListener listener;
    private MailboxRepository mailboxRepository;

    private String earnedCredit;
    private String roomName;
    private String title;
    private boolean showRewards;
    private double rewardsPoints;
    private double pointsNeeded;
    private double pointsRemaining;

    public ContactViewModel(Application application) {
        super(application);
        // One repository per view model, made with it and kept for its whole life.
        mailboxRepository = new MailboxRepository();
    }

    public LiveData<Resource2<List<MailboxNotification>>> getMailboxNotifications(String userId, String roomId) {
        return mailboxRepository.fetchMailboxNotifications(getApplication(), userId, roomId);
    }

    public void setListener(MyLocationNotificationRewardListener listener) {
        this.listener = listener;
    }

    /**
     * Always two decimals, for example 12.5 becomes "12.50".
     */
    public String getCancel() {
        // String.format uses the default locale, so 12.5 becomes "12,50" under a locale with a
        // decimal comma.
        return String.format("%.2f", rewardsPoints);
    }

    /**
     * Returns null when no points are needed, so the bound text stays empty.
     */
    public String getHide() {
        // Example: pointsNeeded 0 or -1 gives null; 3 gives the template filled with "3.00".
        if (pointsNeeded > 0)
            return getApplication().getString(StringRes.rewards_points_title, String.format("%.2f", pointsNeeded));
        return null;
    }

    public String getDelete() {
        // The app name is read from resources on every call and placed inside the reward points
        // title template.
        return getApplication().getString(StringRes.current_reward_points_title, getApplication().getString(StringRes.app_name));
    }

    public String getContactMove() {
        return earnedCredit;
    }

    public String getContactDetails() {
        return title;
    }

    public String getNameAndSurname() {
        return roomName;
    }

    public void setEarnedCredit(Currency2 currency, int creditAmount) {
        // The amount goes to AppUtils.formatCurrency as given, the result is wrapped in the bonus
        // credit template, and the id raised is bonusCreditAmount.
        this.earnedCredit = getApplication().getString(StringRes.amount_bonus_credit, AppUtils.formatCurrency(currency, creditAmount));
        notifyFieldChanged(BR.bonusCreditAmount);
    }

    /**
     * The text is wrapped in the subtitle template before it is stored.
     */
    public void setTitle(String title) {
        // Passing text that is already wrapped wraps it a second time; getContactDetails returns
        // the wrapped form, and the id raised is disclaimer.
        this.title = getApplication().getString(StringRes.rewards_points_subtitle, title);
        notifyFieldChanged(BR.disclaimer);
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
        // Raises locationName, not roomName; getNameAndSurname returns this value.
        notifyFieldChanged(BR.locationName);
    }

    public void setShowRewards(boolean showRewards) {
        this.showRewards = showRewards;
        // Raises rewardPointAvailable rather than the showRewards id.
        notifyFieldChanged(BR.rewardPointAvailable);
    }

    public void setRewardsPoints(double rewardsPoints) {
        this.rewardsPoints = rewardsPoints;
        notifyFieldChanged(BR.rewardPoints);
    }

    public void setPointsNeeded(double pointsNeeded) {
        this.pointsNeeded = pointsNeeded;
        notifyFieldChanged(BR.rewardPointsNeeded);
    }

    public void setPointsRemaining(double pointsRemaining) {
        this.pointsRemaining = pointsRemaining;
        notifyFieldChanged(BR.rewardPointsThreshold);
    }
}
