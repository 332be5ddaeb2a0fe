/*
 * Backs the dryer top-off payment screen with data-binding properties. It turns a per-step top-off
 * time and price into display text, picks the label for the balance or rewards pay button from the
 * organization, and builds the pay button's sub-text from reward rules. Callers must set the
 * top-off time and vend, and the organization or currency, before calling setDryerTime, which
 * recomputes time, price, vend amount and sub-text together. Button taps go to a listener, and
 * remote top-off commands and their status go through a MachinesRepository.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R_2;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.DryerPaymentListener;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.MachineCommand;
import com.telrotro.app.models.MachineRewards;
import com.telrotro.app.models.Organization;
import com.telrotro.app.repository.AccountsRepository;
import com.telrotro.app.repository.MachinesRepository;
import com.telrotro.app.utilities.GeneralUtils;

import java.util.concurrent.TimeUnit;

public class DryerPaymentViewModel extends PayableViewModel {

    private MachinesRepository machinesRepository;

    private String buttonRewardPay;

    private String dryerPrice;

    private String dryerTime;

    private String payButtonSubText;

    /**
     * Seconds added by one top-off step; setDryerTime reads it as seconds when it builds the
     * minutes and seconds text.
     */
    private int topOffTime;

    /**
     * Amount charged for one top-off step, scaled by setDryerTime and then passed with the
     * currency to the formatting helpers.
     */
    private int topOffVend;

    /**
     * Total amount for the chosen number of extra steps. Only setDryerTime recomputes it, and
     * setPayButtonSubText reads it to work out reward points.
     */
    private int vendAmount;

    private boolean showRedeemRewardText;

    private boolean rewardPaySupported;

    private boolean hasEnoughFunds;

    private DryerPaymentListener listener;

    private Organization organization;

    /**
     * Set directly by setCurrencyModel or taken from the organization in setOrganization, so
     * whichever of the two runs last decides the currency.
     */
    private Currency currency;

    private MachineRewards machineRewards;

    public DryerPaymentViewModel(@NonNull Application application) {
        super(application, new AccountsRepository());
        machinesRepository = new MachinesRepository();
    }

    @Bindable
    public String getButtonRewardPay() {
        return buttonRewardPay;
    }

    public LiveData<String> getCommandStatus(String commandId) {
        return machinesRepository.getCommandStatus(commandId);
    }

    @Bindable
    public String getDryerPrice() {
        return dryerPrice;
    }

    private void setDryerPrice(String dryerPrice) {
        this.dryerPrice = dryerPrice;
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getDryerTime() {
        return dryerTime;
    }

    @Bindable
    public boolean isHasEnoughFunds() {
        return hasEnoughFunds;
    }

    public MachineRewards getMachineRewards() {
        return machineRewards;
    }

    public Organization getOrganization() {
        return organization;
    }

    @Bindable
    public String getPayButtonSubText() {
        return payButtonSubText;
    }

    @Bindable
    public boolean isRewardPaySupported() {
        return rewardPaySupported;
    }

    @Bindable
    public boolean isShowRedeemRewardText() {
        return showRedeemRewardText;
    }

    public int getVendAmount() {
        return vendAmount;
    }

    /**
     * Both click handlers do nothing until setListener has supplied a listener.
     */
    public void onClickCreditPayButton(View view) {
        if (listener != null)
            listener.onCreditPayButton();
    }

    public void onUseRewardsSwitched(View view) {
        if (listener != null)
            listener.onRewardOptionSwitched();
    }

    public LiveData<Resource<MachineCommand>> remoteTopoff(@NonNull String machineIdString, int time, String phoneNumber, boolean requestUsage) {
        return machinesRepository.remoteTopoff(getApplication(), machineIdString, time, phoneNumber, requestUsage);
    }

    /**
     * Checks organization types in a fixed order: atrium first, then metered laundry, then
     * auxiliary funds. An organization that matches more than one gets the first label, and only
     * the rewards fallback shows the redeem-reward text. With no organization set, nothing changes
     * and no binding is notified.
     */
    public void setButtonRewardPay() {
        if (organization != null) {
            if (organization.isAtrium()) {
                buttonRewardPay = getApplication().getString(R_2.string.x_balance, organization.getAtriumBalanceName());
                setShowRedeemRewardText(false);
            } else if (organization.isMeteredLaundry()) {
                buttonRewardPay = getApplication().getString(R_2.string.x_balance, organization.getMeteredBalanceName());
                setShowRedeemRewardText(false);
            } else if (organization.isHasAuxFunds()) {
                buttonRewardPay = getApplication().getString(R_2.string.x_balance, organization.getAuxFundsType().getBalanceDescription());
                setShowRedeemRewardText(false);
            } else {
                buttonRewardPay = getApplication().getString(R_2.string.sq_rewards, getApplication().getString(R_2.string.app_name));
                setShowRedeemRewardText(true);
            }
            notifyPropertyChanged(20);
        }
    }

    public void setCurrencyModel(Currency currency) {
        this.currency = currency;
    }

    public void setDryerTime(int multiplier) {
        // Total time is the base step plus multiplier extra steps, so multiplier 0 gives one step;
        // with a 150 second step and multiplier 2, time is 450.
        int time = this.topOffTime + (multiplier * this.topOffTime);
        // The text is split into whole minutes and leftover seconds, so 450 seconds gives 7
        // minutes and 30 seconds.
        dryerTime = getApplication().getString(R_2.string.plus_x_min_y_sec,
                TimeUnit.SECONDS.toMinutes(time),
                TimeUnit.SECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(time)));
        notifyPropertyChanged(41);

        // The price scales the same way as the time: a step vend of 25 with multiplier 2 gives 75.
        vendAmount = this.topOffVend + (multiplier * this.topOffVend);
        // Formatting uses the currency field, so the organization or currency must be set before
        // this runs.
        setDryerPrice(GeneralUtils.getCurrencyString(currency, vendAmount, false, true));
        // update the pay button subtext
        setPayButtonSubText();
    }

    public void setHasEnoughFunds(boolean hasEnoughFunds) {
        this.hasEnoughFunds = hasEnoughFunds;
        notifyPropertyChanged(57);

        // Also refreshes the pay button label, although the label chosen does not depend on the
        // funds flag.
        setButtonRewardPay();
    }

    public void setListener(DryerPaymentListener listener) {
        this.listener = listener;
    }

    public void setMachineRewards(MachineRewards machineRewards) {
        this.machineRewards = machineRewards;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
        // A null organization leaves the previous currency in place.
        if (organization != null)
            this.currency = organization.getCurrency();
    }

    public void setPayButtonSubText() {
        // Recomputes the sub-text from the current rewards, currency and vend amount.
        setPayButtonSubText(null);
    }

    // a null sub-text falls back to the reward points or the plain confirm text
    public void setPayButtonSubText(String subText) {
        // An explicit sub-text, such as the low-balance message, replaces the computed one without
        // any look at rewards.
        if (subText != null) {
            payButtonSubText = subText;
            notifyPropertyChanged(97);
            return;
        }
        // Points are shown only when rewards exist with a positive points rate; otherwise the
        // plain confirm text is used.
        if (machineRewards != null && machineRewards.getPointsPerUnitUsage() > 0) {
            double costDouble = GeneralUtils.getCurrencyOverwriteDecimalPlacesValue(currency, vendAmount);
            // If the converted cost is zero or less, the sub-text keeps its previous value but the
            // change is still announced.
            if (costDouble > 0) {
                double pointValue = machineRewards.getPointsPerUnitUsage() * costDouble;
                // Whole values print without decimals: a rate of 2 on a cost of 1.5 gives 3, shown
                // as "3", while a cost of 1.25 gives 2.5, shown as "2.50" in the default locale.
                final boolean isExact = (pointValue == (long) pointValue);
                String pointString = String.format(isExact ? "%.0f" : "%.2f", pointValue);
                payButtonSubText = getApplication().getString(R_2.string.earn_x_reward_points, pointString);
            }
        } else {
            payButtonSubText = getApplication().getString(R_2.string.confirm_payment);
        }
        notifyPropertyChanged(97);
    }

    public void setRewardPaySupported(boolean rewardPaySupported) {
        this.rewardPaySupported = rewardPaySupported;
        notifyPropertyChanged(110);
    }

    public void setShowRedeemRewardText(boolean showRedeemRewardText) {
        this.showRedeemRewardText = showRedeemRewardText;
        notifyPropertyChanged(134);
    }

    public void setTopOffTime(int time) {
        this.topOffTime = time;
    }

    public void setTopOffVend(int vend) {
        this.topOffVend = vend;
    }

    public void updatePayButtonSubText(Boolean setAsReady) {
        // True recomputes the sub-text, and false shows the not-enough-balance message. The
        // Boolean is unboxed here, so passing null throws a NullPointerException.
        setPayButtonSubText(setAsReady ? null : getApplication().getString(R_2.string.not_enough_balance));
    }
}
