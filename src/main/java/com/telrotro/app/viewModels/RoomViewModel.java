/*
 * Holds the display state of a laundry room screen for data binding and forwards room, machine,
 * account, mailbox and rewards queries to repositories built in the constructor. The query methods
 * return repository LiveData without observing it, so the screen observes the results and pushes
 * values back through the setters. Most setters store a value and call notifyPropertyChanged with
 * a numeric id so bound views refresh. setAtrium, setHasAuxFunds and setRewardCreditSupported also
 * rebuild the bonus text, because setBonusCredit reads those flags. isShowRewards and
 * getRewardPointsNeeded are recomputed on every read from the fields, thisSubAccount and the
 * organization held in Constants.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.LiveData;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.RoomListener;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.RoomBanner;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;
import com.telrotro.app.models.firebase.PaymentSession;
import com.telrotro.app.repository.AccountsRepository;
import com.telrotro.app.repository.MachinesRepository;
import com.telrotro.app.repository.MailboxNotificationRepository;
import com.telrotro.app.repository.RewardsProgramsRepository;
import com.telrotro.app.repository.RoomsRepository;
import com.telrotro.app.repository.UsersRepository;
import com.telrotro.app.utilities.GeneralUtils;
import com.bumptech.glide.Glide;

import java.util.List;

import moe.banana.jsonapi2.ResourceIdentifier;

public class RoomViewModel extends PayableViewModel {
    private boolean rewardPointsSupported;
    private boolean rewardCreditSupported;
    /**
     * Assigned directly by callers and read by isShowRewards and rebuildBonusCredit; while it is
     * null the bonus text is not rebuilt, so it should be set before the credit flags change.
     */
    public SubAccount thisSubAccount;
    private boolean hasMailbox;
    private boolean notificationsSupported;
    private boolean includedLaundry;
    private boolean meteredLaundry;
    /**
     * These are display strings, not amounts: the constructor seeds myCredit and bonusCredit with
     * the loading text until setMyCredit and setBonusCredit format real values.
     */
    private String myCredit;
    private String bonusCredit;
    private String bonusTrigger;
    private double pointsBalance = 0.0;
    /**
     * Zero or below means nothing to show, and getRewardPointsNeeded then returns null.
     */
    private double rewardPointsNeeded = 0.0;
    private String bannerImageUrl;
    private String locationPIN;
    private String connectionType;
    private boolean atrium;
    private String titleCredit;
    private boolean hidePrimaryBalanceButton;
    private boolean hasAuxFunds;

    /**
     * Packed color int from Color.parseColor; it stays 0 until a non-empty hex string is set.
     */
    private int bannerImageBgColor;

    /**
     * May be null; every click handler checks it before forwarding.
     */
    private RoomListener listener;

    private UsersRepository usersRepository;
    private MachinesRepository machinesRepository;
    private RoomsRepository roomsRepository;
    private RewardsProgramsRepository rewardsProgramsRepository;
    private MailboxNotificationRepository mailboxNotificationRepository;

    private String roomName = "";

    /**
     * Binding adapter for the bannerImageUrl attribute. A non-empty URL is loaded by Glide and the
     * view is shown. A null or empty URL hides the view with GONE, so it takes no layout space.
     */
    @BindingAdapter("bannerImageUrl")
    public static void loadImage(ImageView view, String bannerImageUrl) {
        if (!TextUtils.isEmpty(bannerImageUrl)) {
            Glide.with(view.getContext()).load(bannerImageUrl).into(view);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public RoomViewModel(Application application) {
        super(application, new AccountsRepository());

        // Both credit strings show a placeholder until a balance arrives.
        myCredit = getApplication().getString(R.string.loading);
        bonusCredit = getApplication().getString(R.string.loading);
        usersRepository = new UsersRepository();
        machinesRepository = new MachinesRepository();
        roomsRepository = new RoomsRepository();
        rewardsProgramsRepository = new RewardsProgramsRepository();

        // Default Settings for Rewards, can be changed later through the setters
        rewardPointsSupported = true;
        notificationsSupported = true;
        mailboxNotificationRepository = new MailboxNotificationRepository();
    }

    /**
     * Pass-throughs to the repositories; nothing here stores the results, so callers must observe
     * the returned LiveData themselves.
     */
    public LiveData<SimpleArrayMap<String, PaymentSession>> checkPaymentSession(String locationId) {
        return roomsRepository.checkPaymentSession(locationId);
    }

    public LiveData<Resource<List<Machine>>> getRoomMachines(String roomId) {
        return roomsRepository.getRoomMachines(getApplication(), roomId);
    }

    public LiveData<Resource<List<Account>>> getUserAccounts(String userId) {
        return usersRepository.getUserAccounts(getApplication(), userId);
    }

    public LiveData<Resource<List<User>>> getUserRoomMachines(@NonNull String userId, @NonNull String roomId) {
        return machinesRepository.getUserRoomMachines(getApplication(), userId, roomId);
    }

    public LiveData<Resource<List<MailboxNotification>>> getUnreadMailboxNotificationCount(String userId, String roomId) {
        return mailboxNotificationRepository.getUnreadMailboxNotificationCount(getApplication(), userId, roomId);
    }

    public LiveData<Resource<RewardsProgram>> getRewardsProgramsByGeoBoundaryId(@NonNull String geoBoundaryId) {
        return rewardsProgramsRepository.getRewardsProgramsByGeoBoundaryId(getApplication(), geoBoundaryId);
    }

    @Bindable
    public String getMyCredit() {
        return myCredit;
    }

    @Bindable
    public String getBonusCredit() {
        return bonusCredit;
    }

    @Bindable
    public String getRoomName() {
        return roomName;
    }

    @Bindable
    public String getBannerImageUrl() { return bannerImageUrl; }

    @Bindable
    public String getConnectionType() {
        return connectionType;
    }

    @Bindable
    public String getBonusTrigger() { return bonusTrigger; }

    @Bindable
    public boolean isIncludedLaundry() {
        return includedLaundry;
    }

    @Bindable
    public boolean isMeteredLaundry() {
        return meteredLaundry;
    }

    @Bindable
    public int getBannerImageBgColor() { return bannerImageBgColor; }

    @Bindable
    public boolean isRewardPointsSupported() {
        return rewardPointsSupported;
    }

    @Bindable
    public boolean isRewardCreditSupported() {
        return rewardCreditSupported;
    }

    @Bindable
    public boolean isNotificationsSupported() { return notificationsSupported; }

    @Bindable
    public String getLocationPIN() {
        return locationPIN;
    }

    @Bindable
    public boolean isAtrium() {
        return atrium;
    }

    @Bindable
    public boolean isHasMailbox() {
        return hasMailbox;
    }

    /**
     * Fills points_for_reward with the remaining amount and the app name, and returns null when
     * the amount is zero or below. For example, 50.0 is shown as "50" while 12.5 stays "12.5".
     */
    @Bindable
    public String getRewardPointsNeeded() {
        if (rewardPointsNeeded > 0) {
            String amount;
            // The cast round trip tests for a whole number. Values outside the int range saturate
            // when cast, fail the test and are printed as a double.
            if ((int) rewardPointsNeeded == rewardPointsNeeded) {
                amount = String.valueOf((int) rewardPointsNeeded);
            } else {
                amount = String.valueOf(rewardPointsNeeded);
            }

            String appName = getApplication().getString(R.string.app_name);
            return getApplication().getString(R.string.points_for_reward, amount, appName);
        } else {
            return null;
        }
    }

    @Bindable
    public String getTitleCredit() {
        return titleCredit;
    }

    @Bindable
    public boolean isHidePrimaryBalanceButton() {
        return hidePrimaryBalanceButton;
    }

    @Bindable
    public boolean isHasAuxFunds() {
        return hasAuxFunds;
    }

    /**
     * Goes through the parent's accRepo rather than one of the repositories created in this class.
     */
    public LiveData<Resource<SubAccount>> getSubAccount(@NonNull String geoBoundaryId, @NonNull String accountId) {
        return accRepo.getSubAccount(getApplication(), geoBoundaryId, accountId);
    }

    public LiveData<Resource<String>> getAtrium(@NonNull String geoBoundaryId) {
        return accRepo.getAtrium(getApplication(), geoBoundaryId);
    }

    /**
     * Recomputed on each read. It starts from rewardCreditSupported and is forced true for atrium
     * or aux-funds rooms. Otherwise it is forced true for a current organization whose gateway
     * lookup key is "ITC". Example: all flags false, a non-ITC gateway and a sub-account with
     * promotional credit 5 gives true; the same case with credit 0 gives false.
     */
    @Bindable
    public boolean isShowRewards() {
        // Always Show Rewards based on the reward credit configuration of the organization...
        boolean showRewards = rewardCreditSupported;

        if (!atrium && !hasAuxFunds) {
            // With no organization or no payment gateway, the value stays at
            // rewardCreditSupported.
            if (Constants.getCurrentOrganization() != null && Constants.getCurrentOrganization().getPaymentGateway() != null) {
                if ("ITC".equals(Constants.getCurrentOrganization().getPaymentGateway().getLookupKey())) {
                    // if it is an ITC org, then force rewards available section to show...
                    showRewards = true;
                }
            }
        } else {
            // show rewards and/or show balance if this is an Atrium or Aux Funds laundry room
            showRewards = true;
        }
        // Skipped while thisSubAccount is null, so the promotional-credit rule only applies once
        // the sub-account has been assigned.
        if (thisSubAccount != null) {
            if (showRewards || thisSubAccount.getPromotionalCredit() > 0) {
                // Always Show Rewards if this account has any promotional credit
                showRewards = true;
            }
        }

        return showRewards;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
        notifyPropertyChanged(119);
    }

    /**
     * The amount is truncated to int before formatting, so 250.9 is formatted as 250.
     */
    public void setMyCredit(Currency currency, double myCredit) {
        this.myCredit = GeneralUtils.getCurrencyString(currency, (int)myCredit);
        notifyPropertyChanged(90);
    }

    public void setBonusCredit(Currency currency, double bonusCredit) {
        // Reads the current flags, so the result depends on which flag setters ran first. Example:
        // bonus 0 with atrium true gives the formatted zero; bonus 0 with all three flags false
        // gives an empty string. A positive bonus is formatted in every case, truncated to int as
        // in setMyCredit.
        if (bonusCredit > 0 || atrium || rewardCreditSupported || hasAuxFunds) {
            // Set the actual promotional credit available (or 0) for organizations that have
            // one or more of: atrium credit, reward credit, or auxiliary funds
            this.bonusCredit = GeneralUtils.getCurrencyString(currency, (int) (bonusCredit));
        } else {
            // Only set a blank promo string if there are no promo credits available, and
            // also if there is not some kind of credit system (reward/atrium) enabled...
            this.bonusCredit = "";
        }
        notifyPropertyChanged(16);
    }

    public void setBonusTrigger(String bonusTrigger) {
        this.bonusTrigger = bonusTrigger;
    }

    /**
     * A null banner leaves the previous URL and color in place and sends no notification.
     */
    public void setBannerImage(RoomBanner banner) {
        if(banner!=null) {
            this.bannerImageUrl = banner.getImageUrl();
            setBannerImageBgColor(banner.getBgColorHex());
            notifyPropertyChanged(14);
        }
    }

    /**
     * The hex string is expected without a leading '#', which is added here. Color.parseColor
     * throws IllegalArgumentException on a value it cannot parse. A null or empty string keeps the
     * old color.
     */
    public void setBannerImageBgColor(String bgColor) {
        if(!TextUtils.isEmpty(bgColor)) {
            this.bannerImageBgColor = Color.parseColor("#" + bgColor);
            notifyPropertyChanged(13);
        }
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
        notifyPropertyChanged(31);
    }

    public void setIncludedLaundry(boolean includedLaundry) {
        this.includedLaundry = includedLaundry;
        notifyPropertyChanged(61);
    }

    public void setRewardPointsSupported(boolean rewardPointsSupported) {
        this.rewardPointsSupported = rewardPointsSupported;
        notifyPropertyChanged(114);
    }

    public void setLocationPIN(String locationPIN) {
        this.locationPIN = locationPIN;
        notifyPropertyChanged(77);
    }

    /**
     * The flag is stored before the rebuild because setBonusCredit reads it. The second id is also
     * notified by setHasAuxFunds and setRewardCreditSupported, the other flags that isShowRewards
     * reads.
     */
    public void setAtrium(boolean atrium) {
        this.atrium = atrium;

        rebuildBonusCredit();
        notifyPropertyChanged(9);
        notifyPropertyChanged(136);
    }

    /**
     * Recomputes the bonus text in the current organization's currency, once an organization and a
     * sub-account are both available.
     */
    private void rebuildBonusCredit() {
        ResourceIdentifier currentOrg = Constants.getCurrentOrganization();
        // Does nothing unless Constants has a current organization and thisSubAccount is set; the
        // currency is looked up by that organization's id.
        if (currentOrg != null) {
            Currency currency = Constants.getOrgCurrency(currentOrg.getId());
            if (thisSubAccount != null) {
                setBonusCredit(currency, thisSubAccount.getPromotionalCredit());
            }
        }
    }

    public void setHasMailbox(boolean hasMailbox) {
        this.hasMailbox = hasMailbox;
        notifyPropertyChanged(58);
    }

    public void setRewardPointsNeeded(double rewardPointsNeeded) {
        this.rewardPointsNeeded = rewardPointsNeeded;
        notifyPropertyChanged(113);
    }

    /**
     * The title follows the first mode that matches, in the order atrium, metered laundry, aux
     * funds; any other organization gets sq_rewards with the app name. An aux-funds organization
     * with no aux funds type keeps the previous title but still notifies. The argument must be
     * non-null.
     */
    public void setTitleCredit(Organization currentOrganization) {
        if (currentOrganization.isAtrium()) {
            this.titleCredit = getApplication().getString(R.string.x_balance, currentOrganization.getAtriumBalanceName());
        } else if (currentOrganization.isMeteredLaundry()) {
            this.titleCredit = getApplication().getString(R.string.x_balance, currentOrganization.getMeteredBalanceName());
        } else if (currentOrganization.isHasAuxFunds()) {
            if (currentOrganization.getAuxFundsType() != null) {
                this.titleCredit = getApplication().getString(R.string.x_balance, currentOrganization.getAuxFundsType().getBalanceDescription());
            }
        } else {
            this.titleCredit = getApplication().getString(R.string.sq_rewards,  getApplication().getString(R.string.app_name));
        }

        notifyPropertyChanged(150);
    }

    public void setHidePrimaryBalanceButton(boolean hidePrimaryBalanceButton) {
        this.hidePrimaryBalanceButton = hidePrimaryBalanceButton;
        notifyPropertyChanged(59);
    }

    /**
     * The same ordering as setAtrium: store the flag, rebuild the bonus text, then notify.
     */
    public void setHasAuxFunds(boolean hasAuxFunds) {
        this.hasAuxFunds = hasAuxFunds;

        rebuildBonusCredit();
        notifyPropertyChanged(55);
        notifyPropertyChanged(136);
    }

    public void setMeteredLaundry(boolean meteredLaundry) {
        this.meteredLaundry = meteredLaundry;
        notifyPropertyChanged(89);
    }

    /**
     * Rebuilds the bonus text so that a zero bonus switches between blank and a formatted zero
     * when this flag changes.
     */
    public void setRewardCreditSupported(boolean rewardCreditSupported) {
        this.rewardCreditSupported = rewardCreditSupported;

        rebuildBonusCredit();

        notifyPropertyChanged(109);
        notifyPropertyChanged(136);
    }

    public void setNotificationsSupported(boolean notificationsSupported) {
        this.notificationsSupported = notificationsSupported;
        notifyPropertyChanged(95);
    }

    public void setListener(RoomListener listener) {
        this.listener = listener;
    }

    /**
     * Each click handler forwards to the listener and does nothing while no listener is set.
     */
    public void onClickRewards(View view) {
        if (listener != null) {
            listener.onAddRewards();
        }
    }

    public void onClickCredit(View view) {
        if (listener != null) {
            listener.onAddCredit();
        }
    }

    public void onClickNotificationReward(View view) {
        if (listener != null) {
            listener.onNotificationReward();
        }
    }

    public void onClickSettingsButton(View view) {
        if (listener != null) {
            listener.onSettingsButton();
        }
    }

    /**
     * Takes no View, unlike the other handlers, so it is called without arguments.
     */
    public void onClickAddMachineButton() {
        if (listener != null) {
            listener.onAddMachine();
        }
    }

    public void onClickPromoButton(View view) {
        if (listener != null) {
            listener.onPromoButton();
        }
    }
}
