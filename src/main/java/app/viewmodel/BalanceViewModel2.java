/*
 * Holds the display state for a balance and payment screen: balance label, reward points text,
 * time text, price message and promo flag. It extends PaymentViewModel with an AccountRepository
 * and keeps its own MachineRepository for command-status and top-off calls. setMachine caches the
 * machine's currency, which setPointsText and updateTimer use for formatting, so it should run
 * before them. updateTimer derives the time text and pointsAvailable from a unit count and the two
 * per-unit rates, then clears the points text so it is recomputed from the promotion. Click
 * handlers forward to an optional DryerPaymentListener.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.MachineCommand;
import com.telrotro.app.models.MachineRewards;
import com.telrotro.app.models.Organization;

import app.data.Resource2;
import com.telrotro.app.interfaces.DryerPaymentListener;
import app.repository.AccountRepository;
import app.repository.MachineRepository;
import app.resources2.StringRes;
import app.util.AppUtils;

import java.util.concurrent.TimeUnit;
import com.telrotro.app.BR;

public class BalanceViewModel2 extends PaymentViewModel {

    private MachineRewards promotion;
    private String message;
    private String pointsText;
    private String balanceText;
    private String timeText;
    private int pointsAvailable;
    private int unitsPerPoint;
    private int pointsPerUnit;
    private boolean isRedeemed;
    private boolean isLoading;
    private boolean hasPromo;
    private Organization machine;
    private Currency2 currency;
    private MachineRepository balanceRepository;
    private DryerPaymentListener listener;

    public BalanceViewModel2(Application application) {
        super(application, new AccountRepository());
        balanceRepository = new MachineRepository();
    }

    /**
     * Stores the formatted price in message, which getMessage returns, and reports it under
     * BR.dryerPrice; updateTimer is the only caller shown.
     */
    private void setTimeText(String currencyType) {
        message = currencyType;
        notifyFieldChanged(BR.dryerPrice);
    }

    public void setMachine(Organization machine) {
        this.machine = machine;
        // A null machine is still stored, but currency keeps its earlier value, so later
        // formatting uses the last non-null machine's currency.
        if (machine != null) currency = machine.getCurrency();
    }

    public void clearPoints() {
        setPointsText(null);
    }

    /**
     * A non-null argument is shown as given; null means recompute the points line from promotion,
     * pointsAvailable and currency.
     */
    public void setPointsText(String pointsText) {
        if (pointsText != null) {
            this.pointsText = pointsText;
            notifyFieldChanged(BR.payButtonSubText);
            return;
        }
        // With no promotion, or a points rate of zero or less, the line falls back to the loading
        // string.
        if (promotion != null && promotion.getPointsPerUnitUsage() > 0) {
            double amount = AppUtils.toDecimalAmount(currency, pointsAvailable);
            // If the converted amount is zero or negative, pointsText keeps its previous value,
            // but the change is still reported below.
            if (amount > 0) {
                // For example, an amount of 2.5 at 4 points per unit gives 10.0, shown as "10"; at
                // 3 per unit it gives 7.5, shown as "7.50".
                double points = amount * promotion.getPointsPerUnitUsage();
                final Context context = getApplication();
                // whole point counts are shown without decimals
                String value = (points == (long) points) ? "%.0f" : "%.2f";
                value = String.format(value, points);
                this.pointsText = context.getString(StringRes.points_label, value);
            }
        } else this.pointsText = getApplication().getString(StringRes.loading);
        notifyFieldChanged(BR.payButtonSubText);
    }

    public void setPromo(boolean hasPromo) {
        this.hasPromo = hasPromo;
        notifyFieldChanged(BR.showRedeemRewardText);
    }

    public void setRedeemed(boolean redeemed) {
        isRedeemed = redeemed;
        notifyFieldChanged(BR.rewardPaySupported);
    }

    public void setPointsPerUnit(int pointsPerUnit) {
        this.pointsPerUnit = pointsPerUnit;
    }

    public void setUnitsPerPoint(int unitsPerPoint) {
        this.unitsPerPoint = unitsPerPoint;
    }

    public void onPromoToggle(Boolean checked) {
        // Checking the toggle passes null, so the points are recomputed from the promotion;
        // unchecking shows the fixed description string instead.
        setPointsText(checked ? null : getApplication().getString(StringRes.points_2_buy_desc));
    }

    public String getBalanceText() {
        return balanceText;
    }

    public LiveData<String> fetchBalance(String taskId) {
        return balanceRepository.getCommandStatus(taskId);
    }

    public String getMessage() {
        return message;
    }

    public String getTimeText() {
        return timeText;
    }

    public Organization getMachine() {
        return machine;
    }

    public String getPointsText() {
        return pointsText;
    }

    public int getPointsAvailable() {
        return pointsAvailable;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public void onRedeemClick(View v) {
        if (listener != null) listener.onCreditPayButton();
    }

    public void onDismissClick(View v) {
        if (listener != null) listener.onRewardOptionSwitched();
    }

    public LiveData<Resource2<MachineCommand>> fetchPoints(String rewards, int cardNumber, String taskId, boolean updatePricesAfterLookup) {
        return balanceRepository.remoteTopoff(getApplication(), rewards, cardNumber, taskId, updatePricesAfterLookup);
    }

    /**
     * Does nothing while no machine is set, so no change is reported either.
     */
    public void refreshBalance() {
        if (this.machine == null) return;
        final Organization machine = this.machine;
        final Context context = getApplication();
        // The checks run in order: atrium, then metered laundry, then aux funds, and the first
        // match wins. Only the final fallback enables the promo text.
        if (machine.isAtrium()) {
            balanceText = context.getString(StringRes.tw2_balance, machine.getAtriumBalanceName());
            setPromo(false); // no promo for atrium balance
        } else if (machine.isMeteredLaundry()) {
            balanceText = context.getString(StringRes.tw2_balance, machine.getMeteredBalanceName());
            setPromo(false); // no promo for metered laundry
        } else if (machine.isHasAuxFunds()) {
            balanceText = context.getString(StringRes.tw2_balance, machine.getAuxFundsType().getBalanceDescription());
            setPromo(false); // no promo for aux funds
        } else {
            balanceText = context.getString(StringRes.tw_promotion, context.getString(StringRes.credits_short));
            setPromo(true);
        }
        notifyFieldChanged(BR.buttonRewardPay);
    }

    /**
     * Both values scale with units + 1. With pointsPerUnit 300 and units 2, seconds is 900, shown
     * as 15 minutes and 0 seconds.
     */
    public void updateTimer(int units) {
        int seconds = pointsPerUnit + (units * pointsPerUnit);
        final Context context = getApplication();
        long minutes = TimeUnit.SECONDS.toMinutes(seconds);
        // Subtracts the whole minutes from the total; for example, 125 seconds gives 2 minutes and
        // a remainder of 5.
        long secondsResult = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds));
        timeText = context.getString(StringRes.text_right_to_left, minutes, secondsResult);
        notifyFieldChanged(BR.dryerTime);
        // With unitsPerPoint 150 and units 2, this gives 450, which is formatted as the price and
        // also feeds the points recomputation.
        pointsAvailable = unitsPerPoint + (units * unitsPerPoint);
        int amount = pointsAvailable;
        setTimeText(AppUtils.formatCurrencyWithOptions(currency, amount, false, true));
        // Runs after pointsAvailable is updated, so setPointsText(null) computes the points from
        // the new amount rather than the old one.
        clearPoints();
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyFieldChanged(BR.hasEnoughFunds);
        // Every loading change also rebuilds the balance label and promo flag from the current
        // machine.
        refreshBalance();
    }

    public void setListener(DryerPaymentListener listener) {
        this.listener = listener;
    }

    public void setPromotion(MachineRewards promotion) {
        this.promotion = promotion;
    }
}
