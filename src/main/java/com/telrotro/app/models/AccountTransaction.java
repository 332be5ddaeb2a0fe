/*
 * Models one "account-transactions" entry and turns its raw fields into display text for a
 * transaction list. getTitle and getSubTitle both branch on the type lookup key, using localized
 * resources, the machine name or the ordered description resources to build the text. Unknown keys
 * fall back to the raw key. Amount and reward getters format integer values through
 * AppUtils.formatCurrency. getTransactionDate reads a UTC timestamp and re-renders it in the
 * device locale.
 */
package com.telrotro.app.models;

import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.resources2.StringRes;
import app.util.AppUtils;
import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "account-transactions")
public class AccountTransaction extends Resource {

    /**
     * Each constant must match a userAccountTransactionTypeLookupKey value exactly, because the
     * switch statements below compare the strings case-sensitively.
     */
    public static final String ATRIUM_MACHINE_PAYMENT = "ATRIUM_MACHINE_PAYMENT";
    public static final String DEPOSIT_FUNDS = "DEPOSIT_FUNDS";
    public static final String IN_STORE_PURCHASE = "IN_STORE_PURCHASE";
    public static final String MACHINE_PAYMENT = "MACHINE_PAYMENT";
    public static final String MACHINE_PAYMENT_DISCONNECTED = "MACHINE_PAYMENT_DISCONNECTED";
    public static final String MACHINE_PAYMENT_REFUND = "MACHINE_PAYMENT_REFUND";
    public static final String METERED_LAUNDRY_AMT_SET = "METERED_LAUNDRY_AMT_SET";
    public static final String ORGANIZATION_BALANCE_ADJUSTMENT = "ORGANIZATION_BALANCE_ADJUSTMENT";
    public static final String PAYMENT_CENTER_DEPOSIT_CASH = "PAYMENT_CENTER_DEPOSIT_CASH";
    public static final String PAYMENT_CENTER_DEPOSIT_CREDIT = "PAYMENT_CENTER_DEPOSIT_CREDIT";
    public static final String REWARDS_CREDIT_PROMO_REDEEMED = "REWARDS_CREDIT_PROMO_REDEEMED";
    public static final String REWARDS_POINTS_PROMO_REDEEMED = "REWARDS_POINTS_PROMO_REDEEMED";
    public static final String SIGN_UP_BONUS = "SIGN_UP_BONUS";
    public static final String VTM_DEPOSIT_FUNDS = "VTM_DEPOSIT_FUNDS";

    /**
     * Kept as text and parsed only when a currency is supplied to getAppliedAmount.
     */
    private String appliedAmount;
    private Boolean appliedAmountIsRewardsCredit;
    private Integer depositRewardsEarned;
    private Boolean isCredit;
    private String machineName;
    private Integer pointsRewardsCreditEarned;
    private Integer promotionalCredit;
    private String transactionDate;
    /**
     * Order matters: index 1 is read as the machine type and index 2 as the machine number.
     */
    private HasMany<TransactionDescription> transactionDescription;
    private String userAccountBalanceAmount;
    private String userAccountTransactionTypeLookupKey;
    private String promoCode;
    private String paymentTransactionNonce;
    private Boolean isDebit;

    /**
     * With a null currency the raw text is returned unchanged, even if it is null or empty.
     */
    public String getAppliedAmount(Currency2 currency) {
        if (currency == null){
            return appliedAmount;
        }else{
            // Writes "0" back into the field, so a later call with a null currency also returns
            // "0" rather than an empty value.
            if (TextUtils.isEmpty(appliedAmount)) {
                appliedAmount = "0";
            }
            // The parsed double is truncated toward zero before formatting, so "12.9" is formatted
            // as 12. Non-numeric text makes parseDouble throw NumberFormatException.
            return AppUtils.formatCurrency(currency, (int) Double.parseDouble(appliedAmount));
        }
    }

    public Boolean getAppliedAmountIsRewardsCredit() {
        return appliedAmountIsRewardsCredit;
    }

    public Boolean getCredit() {
        return isCredit;
    }

    public Boolean getDebit() {
        return isDebit;
    }

    /**
     * A null amount and a zero amount both return null, so callers can hide the line in either
     * case.
     */
    public String getDepositRewardsEarned(Currency2 currency) {
        if (depositRewardsEarned!=null && depositRewardsEarned!=0){
            return AppUtils.formatCurrency(currency, depositRewardsEarned);
        }
        return null;
    }

    /**
     * Prefixes a non-empty nonce with "#", so "A1B2" becomes "#A1B2". An empty or null nonce gives
     * null.
     */
    public String getPaymentTransactionNonce() {
        return !TextUtils.isEmpty(paymentTransactionNonce) ? "#"+paymentTransactionNonce : null;
    }

    public Integer getPointsRewardsCreditEarned() {
        return pointsRewardsCreditEarned;
    }

    public Integer getPromotionalCredit() {
        return promotionalCredit;
    }

    /**
     * currencyFormatted is only placed into the text for metered laundry and machine payment
     * types. The other types ignore it.
     */
    public String getSubTitle(Context context, String currencyFormatted) {
        // The lookup key must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (userAccountTransactionTypeLookupKey) {
            case REWARDS_POINTS_PROMO_REDEEMED:
                return context.getString(StringRes.promoCodeSubtitle, promoCode);
            case REWARDS_CREDIT_PROMO_REDEEMED:
                return context.getString(StringRes.promoCodeSubtitle, promoCode);
            case PAYMENT_CENTER_DEPOSIT_CREDIT:
            case PAYMENT_CENTER_DEPOSIT_CASH:
            case DEPOSIT_FUNDS:
            case VTM_DEPOSIT_FUNDS:
            case SIGN_UP_BONUS:
                return context.getString(StringRes.depositSubtitle);
            case IN_STORE_PURCHASE:
                return context.getString(StringRes.inStorePurchaseSubtitle);
            case ORGANIZATION_BALANCE_ADJUSTMENT:
                // isCredit is unboxed here, so this type needs a non-null credit flag.
                return context.getString(isCredit ?
                        StringRes.balanceAdjustmentCredit : StringRes.balanceAdjustmentDebit);
            case METERED_LAUNDRY_AMT_SET:
                return context.getString(StringRes.meteredLaundrySubtitle, currencyFormatted);
            case ATRIUM_MACHINE_PAYMENT:
                return context.getString(StringRes.machinePaymentAmountSubtitle, currencyFormatted);
            case MACHINE_PAYMENT:
                // Unboxes appliedAmountIsRewardsCredit, so MACHINE_PAYMENT rows need that flag
                // present.
                if (appliedAmountIsRewardsCredit){
                    if (TextUtils.isEmpty(currencyFormatted)){
                        // In the Japanese locale the resource prefix goes before the
                        // rewards-credit subtitle. Other locales use the subtitle alone.
                        if (AppUtils.isJapanLocale()){
                           return context.getString(StringRes.japanesePrefix) + context.getString(StringRes.rewardsCreditPaymentSubtitle);
                        }
                        return context.getString(StringRes.rewardsCreditPaymentSubtitle);
                    }else{
                       return context.getString(StringRes.machinePaymentAmountSubtitle, currencyFormatted);
                    }
                }else{
                   return context.getString(StringRes.machinePaymentSubtitle);
                }
            case MACHINE_PAYMENT_DISCONNECTED:
                // Any failure, such as an unset relationship or an empty description list, falls
                // back to an empty subtitle instead of the raw key.
                try {
                    return transactionDescription.get(getDocument()).get(0).getText();
                } catch (Exception e) {
                    return "";
                }
            case MACHINE_PAYMENT_REFUND:
                // machine type and number taken from the description
                if (transactionDescription != null) {
                    List<TransactionDescription> descriptions = transactionDescription.get(getDocument());
                    // Needs at least three descriptions, because indexes 1 and 2 are read. Shorter
                    // lists fall through to the raw key.
                    if (descriptions.size() > 2) {
                        String description = descriptions.get(1).getText();
                        if (!TextUtils.isEmpty(description)) {
                            // Any type text without "Washer" is labelled as a dryer, including
                            // unrelated text.
                            description = description.contains("Washer") ? context.getString(StringRes.washer) : context.getString(StringRes.dryer);
                            String machineNumber = descriptions.get(2).getText();
                            if (!TextUtils.isEmpty(machineNumber)) {
                                // Keeps only '#' and digits. For example, "Machine #12A" becomes
                                // "#12", and the result is the washer or dryer label, a space,
                                // then "#12".
                                machineNumber = machineNumber.replaceAll("[^#0123456789]","");
                                description += (" " + machineNumber);
                            }
                            return description;
                        }
                    }
                }
                // Returned when the refund descriptions are missing, too short or have an empty
                // type text.
                return userAccountTransactionTypeLookupKey;
        }
        return userAccountTransactionTypeLookupKey;
    }

    /**
     * The same non-null key precondition as getSubTitle applies, since this also switches on the
     * lookup key.
     */
    public String getTitle(Context context) {
        switch (userAccountTransactionTypeLookupKey) {
            case ATRIUM_MACHINE_PAYMENT:
            case MACHINE_PAYMENT:
                //prettified name
                if (!TextUtils.isEmpty(machineName) && machineName != null && machineName.length() < 8) {
                    return machineName;
                }
                //standard name
                if (transactionDescription != null) {
                    List<TransactionDescription> descriptions = transactionDescription.get(getDocument());
                    // Same three-description requirement and washer/dryer rule as the refund
                    // subtitle.
                    if (descriptions.size() > 2) {
                        String description = descriptions.get(1).getText();
                        if (!TextUtils.isEmpty(description)) {
                            description = description.contains("Washer") ? context.getString(StringRes.washer) : context.getString(StringRes.dryer);
                            String machineNumber = descriptions.get(2).getText();
                            if (!TextUtils.isEmpty(machineNumber)) {
                                machineNumber = machineNumber.replaceAll("[^#0123456789]","");
                                description += (" " + machineNumber);
                            }
                            return description;
                        }
                    }
                }
                return userAccountTransactionTypeLookupKey;
            case MACHINE_PAYMENT_REFUND:
                return context.getString(StringRes.machinePaymentRefundTitle);
            case DEPOSIT_FUNDS:
                return context.getString(StringRes.depositFundsTitle);
            case ORGANIZATION_BALANCE_ADJUSTMENT:
                // In the Japanese locale the title is the resource prefix joined to a fixed
                // Japanese literal, not a string resource.
                if (AppUtils.isJapanLocale()){
                   return context.getString(StringRes.japanesePrefix) + "リワード更新";
                }
                return context.getString(StringRes.balanceAdjustmentTitle);
            case VTM_DEPOSIT_FUNDS:
                return context.getString(StringRes.vtmDepositTitle);
            case MACHINE_PAYMENT_DISCONNECTED:
                // A fixed English literal, so this title is not localized.
                return "NFC Machine Payment";
            case PAYMENT_CENTER_DEPOSIT_CREDIT:
            case PAYMENT_CENTER_DEPOSIT_CASH:
                return context.getString(StringRes.paymentCenterDepositTitle);
            case METERED_LAUNDRY_AMT_SET:
                return context.getString(StringRes.meteredLaundryTitle);
            case SIGN_UP_BONUS:
                return context.getString(StringRes.signUpBonusTitle);
            case REWARDS_CREDIT_PROMO_REDEEMED:
                if (AppUtils.isJapanLocale()){
                   return context.getString(StringRes.japanesePrefix) + "リワード更新";
                }
                return context.getString(StringRes.rewardsCreditPromoTitle);
            case REWARDS_POINTS_PROMO_REDEEMED:
                return context.getString(StringRes.rewardsPointsPromoTitle);
            case IN_STORE_PURCHASE:
                return context.getString(StringRes.inStorePurchaseTitle);
        }
        // Unlisted lookup keys are shown as the raw key text.
        return userAccountTransactionTypeLookupKey;
    }

    /**
     * The timestamp must start with date, 'T', time and three-digit milliseconds. Any text after
     * the milliseconds, such as a zone suffix, is ignored by DateFormat.parse.
     */
    public String getTransactionDate() {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        // The stored value is read as UTC, while the short date-time output uses the device's
        // default time zone and locale.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = formatter.parse(transactionDate);
            // A new formatter is created on every call, so no SimpleDateFormat instance is shared
            // between threads.
            formatter =
                    DateFormat.getDateTimeInstance(
                        DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()
                    );
            return formatter.format(date);
        } catch (ParseException ex) {
            // Unparseable text is reported together with the raw value, and the caller receives
            // null.
            AppUtils.reportError("getTransactionDate" + transactionDate);
            return null;
        }
    }

    public List<TransactionDescription> getTransactionDescription() {
        return transactionDescription != null ? transactionDescription.get(getDocument()) : null;
    }

    public String getUserAccountBalanceAmount() {
        return userAccountBalanceAmount;
    }

    public String getUserAccountTransactionTypeLookupKey() {
        return userAccountTransactionTypeLookupKey;
    }
}
