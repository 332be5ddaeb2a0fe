/*
 * Backs the main laundry room screen with data from five repositories plus the AccountRepository
 * held by PaymentViewModel. It keeps display state such as credit text, payment amount, banner
 * image and color, and the balance title. The auto-refill, subscription and loyalty setters feed
 * both isPayable and updateCreditText, so each calls rebuildCreditText before notifying its
 * binding fields. rebuildCreditText reads the current organization from AppSession and the public
 * balanceInfo. Clicks forward to an optional RoomListener.
 */
package app.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import app.repository.MachineRepository;
import app.repository.MachineRepository2;
import app.repository.MailboxRepository;
import app.repository.RewardsProgramRepository;
import app.repository.UserRepository;
import app.resources2.AppSession;
import app.resources2.StringRes;
import app.util.AppUtils;
import com.telrotro.app.models.Account;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.Machine;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.RewardsProgram;
import com.telrotro.app.models.RoomBanner;
import com.telrotro.app.models.SubAccount;
import com.telrotro.app.models.User;
import app.data.Resource2;
import com.telrotro.app.interfaces.RoomListener;

import java.util.List;

import moe.banana.jsonapi2.ResourceIdentifier;
import com.telrotro.app.BR;

public class LaundryHomeViewModel extends PaymentViewModel {

    private UserRepository receiptRepository;
    private MachineRepository machineRepository;
    private MachineRepository2 promotionRepository;
    private RewardsProgramRepository paymentRepository;
    private MailboxRepository userRepository;

    /**
     * Null until setListener; each click handler checks it before forwarding.
     */
    private RoomListener listener;

    private String message = "";
    private String deviceId;
    private String title;
    private String subtitle;
    private double balance;
    private double creditLimit;
    private String balanceText;
    private boolean visible;
    private boolean paymentEnabled;
    private String paymentAmount;
    private String imageUrl;
    private String creditText;
    private int color;
    private boolean cardOnFile;
    private boolean autoRefill;
    private boolean subscribed;
    private boolean loyaltyActive;
    private boolean creditAvailable;
    private boolean showBalance;
    private boolean notificationsOn;

    /**
     * Public and assigned from outside; isPayable and rebuildCreditText read its promotional
     * credit and treat null as no credit. Assigning it triggers no rebuild. The text changes only
     * on the next setAutoRefill, setSubscribed or setLoyaltyActive call, or a direct
     * updateCreditText call.
     */
    public SubAccount balanceInfo;

    public LaundryHomeViewModel(Application application) {
        // A new AccountRepository goes to PaymentViewModel, which exposes it as accountsRepository
        // for loadPaymentToken and loadBalanceInfo.
        super(application, new AccountRepository());
        receiptRepository = new UserRepository();
        machineRepository = new MachineRepository();
        promotionRepository = new MachineRepository2();
        paymentRepository = new RewardsProgramRepository();
        userRepository = new MailboxRepository();

        // paymentAmount and creditText start as the zero_amount string resource, so bound views
        // have text before any update.
        paymentAmount = getApplication().getString(StringRes.zero_amount);
        message = "";
        balance = 0.0;
        creditLimit = 0.0;
        creditText = getApplication().getString(StringRes.zero_amount);
        // visible and showBalance start true; the other flags keep Java's default false.
        visible = true;
        showBalance = true;
    }

    public boolean isCreditAvailable() {
        return creditAvailable;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    /**
     * The screen is payable if any one of these holds: auto-refill, loyalty, a subscription,
     * promotional credit above 0, or a current organization whose gateway lookup key is "ITC".
     * The && terms bind tighter than ||, so each null check only guards its own condition.
     */
    public boolean isPayable() {
        // Example: with every flag false and promotional credit 2.5, the fourth term makes the
        // result true. With credit 0.0 and no current organization, the result is false.
        return isAutoRefill() || loyaltyActive || isSubscribed() || balanceInfo != null &&
                balanceInfo.getPromotionalCredit() > 0.0 ||
                AppSession.getCurrentOrganization() != null &&
                        AppSession.getCurrentOrganization().getPaymentGateway() != null &&
                        "ITC".equals(AppSession.getCurrentOrganization().getPaymentGateway()
                                .getLookupKey());
    }

    /**
     * Unlike the other click handlers here, this one takes no View argument.
     */
    public void onAddCreditClicked() {
        if (listener != null) {
            listener.onAddMachine();
        }
    }

    public void onDetailsClicked(View view) {
        if (listener != null) {
            listener.onPromoButton();
        }
    }

    public void onReceiptClicked(View view) {
        if (listener != null) {
            listener.onNotificationReward();
        }
    }

    public void onSupportClicked(View view) {
        if (listener != null) {
            listener.onAddRewards();
        }
    }

    public void onHistoryClicked(View view) {
        if (listener != null) {
            listener.onAddCredit();
        }
    }

    public void onCancelClicked(View view) {
        if (listener != null) {
            listener.onSettingsButton();
        }
    }

    public boolean isAutoRefill() {
        return autoRefill;
    }

    public void setAutoRefill(boolean autoRefill) {
        this.autoRefill = autoRefill;
        // Rebuilds before notifying, so observers of the new flag read credit text that already
        // accounts for it.
        rebuildCreditText();
        // The notified ids do not match the property name; views bound to atrium and showRewards
        // re-read after this change.
        notifyFieldChanged(BR.atrium);
        notifyFieldChanged(BR.showRewards);
    }

    public void applyPromoBanner(RoomBanner banner) {
        if (banner != null) {
            // imageUrl is set even if the banner has no color; in that case the previous color
            // stays.
            imageUrl = banner.getImageUrl();

            // Apply the banner's background color, if it has one
            applyColorHex(banner.getBgColorHex());
            // Notified after applyColorHex, which may already have notified bannerImageBgColor.
            notifyFieldChanged(BR.bannerImageUrl);
        }
    }

    public void applyColorHex(String colorHex) {
        // A null or empty hex leaves color unchanged and sends no notification. The hex comes
        // without '#': "FF0000" becomes "#FF0000" and parses to opaque red. Color.parseColor
        // throws IllegalArgumentException on text it cannot parse.
        if (!TextUtils.isEmpty(colorHex)) {
            color = Color.parseColor("#" + colorHex);
            notifyFieldChanged(BR.bannerImageBgColor);
        }
    }

    /**
     * Rebuilds the credit text in the current organization's currency, once a current organization
     * is set and balanceInfo is loaded; otherwise the old text stays.
     */
    private void rebuildCreditText() {
        ResourceIdentifier selected = AppSession.getCurrentOrganization();
        if (selected != null) {
            // The current organization's id is the key for the currency lookup.
            Currency2 currency = AppSession.getOrgCurrency(selected.getId());
            if (balanceInfo != null) {
                // The amount used is the promotional credit, not the balance field.
                updateCreditText(currency, balanceInfo.getPromotionalCredit());
            }
        }
    }

    public void updateCreditText(Currency2 currency, double balance) {
        // If there is promotional credit, show it.
        if (balance > 0.0 || isAutoRefill() || loyaltyActive || isSubscribed()) {
            // The cast truncates toward zero, so 12.75 becomes 12 and fractional credit is dropped
            // from the text.
            int intBalance = (int) balance;
            creditText = AppUtils.formatCurrency(currency, intBalance);
        } else {
            // With zero or negative credit and all three flags off, the text is cleared instead of
            // showing a formatted zero.
            creditText = "";
        }
        notifyFieldChanged(BR.bonusCredit);
    }

    public LiveData<Resource2<String>> loadPaymentToken(String deviceId) {
        // Uses the inherited accountsRepository rather than a repository created in this class.
        return accountsRepository.getAtrium(getApplication(), deviceId);
    }

    public int getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreditText() {
        return creditText;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String s) {
        deviceId = s;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle2() {
        return subtitle;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setTitle(String s) {
        title = s;
        // setTitle and setSubtitle each notify one field whose id differs from the property name:
        // connectionType and locationPIN.
        notifyFieldChanged(BR.connectionType);
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean b) {
        subscribed = b;
        rebuildCreditText();
        // Notified after the rebuild; showRewards is shared with setAutoRefill and
        // setLoyaltyActive, since all three flags affect isPayable.
        notifyFieldChanged(BR.hasAuxFunds);
        notifyFieldChanged(BR.showRewards);
    }

    public void setCardOnFile(boolean b) {
        cardOnFile = b;
        notifyFieldChanged(BR.hasMailbox);
    }

    public void setCreditAvailable(boolean b) {
        creditAvailable = b;
        notifyFieldChanged(BR.hidePrimaryBalanceButton);
    }

    public void setPaymentEnabled(boolean b) {
        paymentEnabled = b;
        notifyFieldChanged(BR.includedLaundry);
    }

    public void setListener(RoomListener listener) {
        this.listener = listener;
    }

    public void setSubtitle(String s) {
        subtitle = s;
        notifyFieldChanged(BR.locationPIN);
    }

    public LiveData<Resource2<RewardsProgram>> loadPaymentMethod(String serviceProvider) {
        return paymentRepository.getRewardsProgramsByGeoBoundary(getApplication(), serviceProvider);
    }

    public void setNotificationsOn(boolean b) {
        notificationsOn = b;
        notifyFieldChanged(BR.meteredLaundry);
    }

    public LiveData<Resource2<List<Machine>>> loadPromotions(String brandId) {
        return promotionRepository.fetchRoomMachines(getApplication(), brandId);
    }

    public String getMessage() {
        return message;
    }

    public void updatePaymentAmount(Currency2 currency, double paymentAmount) {
        // The amount is cast to int before formatting, so 9.99 shows as 9.
        this.paymentAmount = AppUtils.formatCurrency(currency, (int) paymentAmount);
        notifyFieldChanged(BR.myCredit);
    }

    public LiveData<Resource2<List<User>>> loadMachineHistory(String id, String type) {
        return machineRepository.fetchUserRoomMachines(getApplication(), id, type);
    }

    public LiveData<Resource2<List<MailboxNotification>>> loadUserMachines(String id,
                                                       String geolocationId) {
        return userRepository.fetchFilteredMailboxNotifications(getApplication(), id, geolocationId);
    }

    public LiveData<Resource2<SubAccount>> loadBalanceInfo(String accountId, String buildingId) {
        // The SubAccount this returns is not stored here; a caller that wants credit text must
        // assign it to balanceInfo.
        return accountsRepository.getSubAccount(getApplication(), accountId, buildingId);
    }

    public void setShowBalance(boolean shouldShow) {
        showBalance = shouldShow;
        notifyFieldChanged(BR.notificationsSupported);
    }

    /**
     * Loyalty affects both updateCreditText and isPayable, so the text is rebuilt and both fields
     * rewardCreditSupported and showRewards are notified.
     */
    public void setLoyaltyActive(boolean isActive) {
        loyaltyActive = isActive;
        rebuildCreditText();
        notifyFieldChanged(BR.rewardCreditSupported);
        notifyFieldChanged(BR.showRewards);
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
        notifyFieldChanged(BR.rewardPointsNeeded);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyFieldChanged(BR.rewardPointsSupported);
    }

    public void setMessage(String message) {
        this.message = message;
        notifyFieldChanged(BR.roomName);
    }

    /**
     * Same branch order as BalanceViewModel, but with the title formats and field titleCredit. If
     * aux funds is set but the type is null, the text is kept and the field is still notified.
     */
    public void updateBalanceText(Organization org) {
        String balanceName;
        if (org.isAtrium()) {
            balanceName = org.getAtriumBalanceName();
            balanceText = getApplication().getString(StringRes.balance_title_format, balanceName);
            notifyFieldChanged(BR.titleCredit);
        } else if (org.isMeteredLaundry()) {
            balanceName = org.getMeteredBalanceName();
            balanceText = getApplication().getString(StringRes.balance_title_format, balanceName);
            notifyFieldChanged(BR.titleCredit);
        } else if (org.isHasAuxFunds()) {
            if (org.getAuxFundsType() != null) {
                balanceName = org.getAuxFundsType().getBalanceDescription();
                balanceText = getApplication().getString(StringRes.balance_title_format, balanceName);
            }
            notifyFieldChanged(BR.titleCredit);
        } else {
            String label = getApplication().getString(StringRes.app_name);
            balanceText = getApplication().getString(StringRes.default_balance_title_format, label);
            notifyFieldChanged(BR.titleCredit);
        }
    }

    public String getBalanceText() {
        return balanceText;
    }

    public LiveData<Resource2<List<Account>>> loadReceipts(String accountId) {
        // Reads accounts from the UserRepository field, not from the inherited repository.
        return receiptRepository.fetchUserAccounts(getApplication(), accountId);
    }

}
