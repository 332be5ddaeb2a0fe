/*
 * Backs the settings screen with bindable flags and formatted strings. It forwards account,
 * replenishment, membership-group, atrium, community-group and location-removal requests to
 * AccountsRepository and GeoBoundariesRepository. The request methods return repository LiveData
 * unobserved, so the screen observes them and feeds results back through the setters. Each setter
 * other than setListener stores its value and notifies bound views with a numeric id. setAtrium
 * and setHasAuxFunds also refresh the connect-funds text, but only when their flag is true. Clicks
 * go to an optional SettingsListener and are dropped while none is set.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.SettingsListener;
import com.telrotro.app.models.AccountReplenishmentDefault;
import com.telrotro.app.models.Currency;
import com.telrotro.app.pojo.DefaultReplenishmentParams;
import com.telrotro.app.pojo.UserMembershipGroup;
import com.telrotro.app.repository.AccountsRepository;
import com.telrotro.app.repository.GeoBoundariesRepository;
import com.telrotro.app.utilities.GeneralUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class SettingsViewModel extends BaseViewModel {
    private AccountsRepository accountsRepository;
    private GeoBoundariesRepository geoBoundariesRepository;

    private boolean includedLaundry;

    private boolean nfcLocation;

    private SettingsListener listener;

    private boolean atrium;

    /**
     * Null until setAtrium or setHasAuxFunds is called with true; a later call with false keeps
     * the old text.
     */
    private String connectFundsAccountText;

    private boolean autoReplenishmentEnabled;
    private boolean showPaymentMethods;
    private boolean showAutoRechargeSection;
    /**
     * replenishmentValue and replenishmentMinimumValueAmount hold formatted display text, not
     * numbers.
     */
    private String replenishmentValue;
    private String replenishmentMinimumValueAmount;
    private boolean hasAuxFunds;
    private boolean hasCommunityGroups;

    /**
     * Assign it through setMembershipGroup so the subtitle binding is notified; null makes
     * getMembershipSubtitle fall back to the default subtitle.
     */
    public UserMembershipGroup membershipGroup;

    public SettingsViewModel(Application application) {
        super(application);

        accountsRepository = new AccountsRepository();
        geoBoundariesRepository = new GeoBoundariesRepository();
    }

    /**
     * Fills connect_student_account with the account name and notifies. setAtrium and
     * setHasAuxFunds both call this, so whichever last ran with true decides the text.
     */
    private void updateConnectFundsAccountText(String accountName) {
        // Human-readable text for the Settings/Connect Funds UI
        this.connectFundsAccountText = getApplication().getString(R.string.connect_student_account, accountName);
        notifyPropertyChanged(30);
    }

    public LiveData<Resource<AccountReplenishmentDefault>> getReplenishmentDefaults(@NonNull String userId, @NonNull String accountId) {
        return accountsRepository.getReplenishmentDefaults(getApplication(), userId, accountId);
    }

    /**
     * Bundles the minimum amount, the active flag and the account id into
     * DefaultReplenishmentParams; the amount is passed on as given, with no range check here.
     */
    public LiveData<Resource<AccountReplenishmentDefault>> setReplenishmentDefaults(@NonNull String userId, int replenishmentMinValueAmount, boolean active, String accountId) {
        return accountsRepository.setReplenishmentDefaults(getApplication(), userId,
                new DefaultReplenishmentParams(replenishmentMinValueAmount, active, accountId));
    }

    public LiveData<Resource<UserMembershipGroup[]>> getUserMembershipGroup(@NonNull String userId, @NonNull String organizationId) {
        return accountsRepository.getUserMembershipGroups(getApplication(), userId, organizationId);
    }

    public LiveData<Resource<UserMembershipGroup>> addUserMembershipGroup(@NonNull String userId, @NonNull String groupId, @NonNull String organizationId) {
        return accountsRepository.joinUserMembershipGroup(getApplication(), userId, groupId, organizationId);
    }

    public LiveData<Resource<JsonObject>> removeUserMembershipGroup(@NonNull String userId, @NonNull String organizationId, @NonNull int membershipGroupId) {
        return accountsRepository.removeUserMembershipGroup(getApplication(), userId, organizationId, membershipGroupId);
    }

    public LiveData<Resource<String>> getAtrium(@NonNull String geoBoundaryId) {
        return accountsRepository.getAtrium(getApplication(), geoBoundaryId);
    }

    public LiveData<Resource<JsonArray>> getCommunityGroups(@NonNull String geoBoundaryId) {
        return accountsRepository.getCommunityGroups(getApplication(), geoBoundaryId);
    }

    public LiveData<Resource<JsonObject>> removeCustomerGeoBoundary(@NonNull String customerId, @NonNull String geoBoundaryId) {
        return geoBoundariesRepository.removeCustomerGeoBoundary(getApplication(), customerId, geoBoundaryId, geoBoundaryId);
    }

    @Bindable
    public boolean isIncludedLaundry() {
        return includedLaundry;
    }

    @Bindable
    public boolean isNfcLocation() {
        return nfcLocation;
    }

    @Bindable
    public String getConnectFundsAccountText() {
        return connectFundsAccountText;
    }

    @Bindable
    public boolean isAutoReplenishmentEnabled() {
        return autoReplenishmentEnabled;
    }

    @Bindable
    public boolean isAtrium() {
        return atrium;
    }

    @Bindable
    public boolean isHasAuxFunds() {
        return hasAuxFunds;
    }

    @Bindable
    public boolean isHasCommunityGroups() {
        return hasCommunityGroups;
    }

    @Bindable
    public boolean isShowAutoRechargeSection() {
        return showAutoRechargeSection;
    }

    @Bindable
    public boolean isShowPaymentMethods() {
        return showPaymentMethods;
    }

    @Bindable
    public String getReplenishmentValue() {
        return replenishmentValue;
    }

    @Bindable
    public String getReplenishmentMinimumValueAmount() {
        return this.replenishmentMinimumValueAmount;
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Computed on read: the group's name when a group is set, otherwise the
     * memberships_item_subtitle resource.
     */
    @Bindable
    public String getMembershipSubtitle() {
        return membershipGroup != null ? membershipGroup.getName() : getApplication().getString(R.string.memberships_item_subtitle);
    }


    public void setIncludedLaundry(boolean includedLaundry) {
        this.includedLaundry = includedLaundry;
        notifyPropertyChanged(61);
    }

    public void setMembershipGroup(UserMembershipGroup membershipGroup) {
        this.membershipGroup = membershipGroup;
        notifyPropertyChanged(88);
    }

    public void setNfcLocation(boolean nfcLocation) {
        this.nfcLocation = nfcLocation;
        notifyPropertyChanged(93);
    }

    /**
     * Notifies the flag first, then updates the text only when atrium is true; with false the
     * passed text is ignored and the previous text stays.
     */
    public void setAtrium(boolean atrium, String connectFundsAccountText) {
        this.atrium = atrium;
        notifyPropertyChanged(9);

        if(atrium == true) updateConnectFundsAccountText(connectFundsAccountText);
    }

    public void setAutoReplenishmentEnabled(boolean autoReplenishmentEnabled) {
        this.autoReplenishmentEnabled = autoReplenishmentEnabled;
        notifyPropertyChanged(11);
    }

    public void setShowAutoRechargeSection(boolean showAutoRechargeSection) {
        this.showAutoRechargeSection = showAutoRechargeSection;
        notifyPropertyChanged(123);
    }

    /**
     * Formats the amount in the given currency through GeneralUtils; the view receives text, not
     * the number.
     */
    public void setReplenishmentValue(Currency currency, int replenishmentValue) {
        this.replenishmentValue = GeneralUtils.getCurrencyString(currency, replenishmentValue);
        notifyPropertyChanged(107);
    }

    /**
     * Wraps the formatted minimum amount in auto_recharge_instruction, so the bound text is a full
     * sentence rather than a bare amount.
     */
    public void setReplenishmentMinimumValueAmount(Currency currency, int replenishmentMinimumValueAmount) {
        this.replenishmentMinimumValueAmount = getApplication().getString(R.string.auto_recharge_instruction, GeneralUtils.getCurrencyString(currency, replenishmentMinimumValueAmount));
        notifyPropertyChanged(106);
    }

    public void setShowPaymentMethods(boolean showPaymentMethods) {
        this.showPaymentMethods = showPaymentMethods;
        notifyPropertyChanged(132);
    }

    /**
     * Works the same way as setAtrium: the text changes only when hasAuxFunds is true.
     */
    public void setHasAuxFunds(boolean hasAuxFunds, String connectFundsAccountText) {
        this.hasAuxFunds = hasAuxFunds;
        notifyPropertyChanged(55);

        if(hasAuxFunds == true) updateConnectFundsAccountText(connectFundsAccountText);
    }

    public void setHasCommunityGroups(boolean hasCommunityGroups) {
        this.hasCommunityGroups = hasCommunityGroups;
        notifyPropertyChanged(56);
    }

    /**
     * Each click handler forwards to the listener and does nothing while it is null.
     */
    public void onClickMyTransactions(View view) {
        if (listener != null) {
            listener.onMyTransactions();
        }
    }

    public void onClickAutoRecharge(View view) {
        if (listener != null) {
            listener.onAutoRecharge();
        }
    }

    public void onClickAutoRechargeAmount(View view) {
        if (listener != null) {
            listener.onAutoRechargeAmount();
        }
    }

    public void onClickPaymentMethods(View view) {
        if (listener != null) {
            listener.onPaymentMethods();
        }
    }

    public void onClickPromotions(View view) {
        if (listener != null) {
            listener.onPromotions();
        }
    }

    public void onClickConnectStudentAccount(View view) {
        if (listener != null) {
            listener.onConnectStudentAccount();
        }
    }

    public void onClickMembershipGroup(View view) {
        if (listener != null) {
            listener.onMembershipGroup();
        }
    }

    public void onClickRemoveLocation(View view) {
        if (listener != null) {
            listener.onRemoveLocation();
        }
    }

    public void onClickClearCache(View view) {
        if (listener != null) {
            listener.onClearLocationCache();
        }
    }

    public void onClickContactSupport(View view) {
        if (listener != null) {
            listener.onContactSupport();
        }
    }
}
