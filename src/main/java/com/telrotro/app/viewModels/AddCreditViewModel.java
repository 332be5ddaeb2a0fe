/*
 * Backs the add-credit screen. It formats the chosen amount, the balance and the card line into
 * bindable strings, toggles which payment options show, and forwards button clicks to a single
 * listener. Payment calls go to an AccountsRepository and credit presets come from a
 * DefaultRepository, and both return the repository LiveData unchanged. The amount presets and
 * their currency must be stored with setCreditAmounts before setCreditAmount can pick one by
 * index.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.Transaction;
import com.telrotro.app.pojo.StripeKeyData;
import com.telrotro.app.repository.AccountsRepository;
import com.telrotro.app.repository.DefaultRepository;
import com.telrotro.app.utilities.GeneralUtils;
import com.google.gson.JsonObject;

import java.util.List;

public class AddCreditViewModel extends BaseViewModel {

    private AccountsRepository accountsRepository;
    private DefaultRepository defaultRepository;

    private Currency currency;
    private String creditAmount;
    private String creditAmountNoSymbol;
    private String creditAmountSub;
    private String currentBalance;
    private String lastFour;
    private String title;

    /**
     * Preset amounts as ints, handed straight to the currency formatter and read by index in
     * setCreditAmount. The array is null until setCreditAmounts runs.
     */
    private int[] creditAmounts;
    private boolean showGooglePay;
    private boolean showIdeal;
    private boolean showOneTime;
    private boolean showPurchaseButton;
    private boolean showSelectedPayment;
    private String bottomButtonText;

    public AddCreditViewModel(Application application) {
        super(application);

        defaultRepository = new DefaultRepository();
        accountsRepository = new AccountsRepository();
    }

    /**
     * The repository takes totalCents right after accountId, ahead of paymentMethodId, so its
     * argument order differs from this signature. All other values keep their order.
     */
    public LiveData<Resource<Transaction>> addCredit(@NonNull String accountId, String paymentMethodId,
                                                     @NonNull String cardHolderName, String customerId,
                                                     Boolean savePaymentMethod, String clientSecret,
                                                     String pulse, int totalCents, @NonNull String currency,
                                                     @NonNull String description, @NonNull String applePayToken,
                                                     @NonNull String applePayPaymentMethodType, String applePayPmId) {
        return accountsRepository.addCredit(getApplication(), accountId, totalCents, paymentMethodId, cardHolderName,
                customerId, savePaymentMethod, clientSecret, pulse, currency, description,
                applePayToken, applePayPaymentMethodType, applePayPmId);
    }

    /**
     * The repository call moves totalCents ahead of paymentToken; the remaining arguments keep
     * this method's order.
     */
    public LiveData<Resource<JsonObject>> addCreditPlacetoPay(@NonNull String accountId,
                                                              @NonNull String paymentToken,
                                                              int totalCents,
                                                              @NonNull String description,
                                                              @NonNull String cardHolderName,
                                                              @NonNull String cardHolderEmail) {
        return accountsRepository.addCreditPlacetoPay(getApplication(), accountId, totalCents,
                paymentToken, description, cardHolderName, cardHolderEmail);
    }

    public LiveData<Resource<JsonObject>> getAccountCreditValues(@NonNull String accountId) {
        return defaultRepository.getAccountCreditValues(getApplication(), accountId);
    }

    @Bindable
    public String getBottomButtonText() {
        return bottomButtonText;
    }

    @Bindable
    public String getCreditAmount() {
        return creditAmount;
    }

    public String getCreditAmountNoSymbol() {
        return creditAmountNoSymbol;
    }

    @Bindable
    public String getCreditAmountSub() {
        return creditAmountSub;
    }

    @Bindable
    public String getCurrentBalance() {
        return currentBalance;
    }

    @Bindable
    public String getLastFour() {
        return lastFour;
    }

    /**
     * Passes the amount and the list of payment method types through unchanged and returns the
     * repository's result.
     */
    public LiveData<Resource<StripeKeyData>> getStripeIntent(@NonNull int amountCents, @NonNull List<String> paymentMethodTypes) {
        return accountsRepository.getStripeIntent(getApplication(), amountCents, paymentMethodTypes);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public boolean isShowGooglePay() {
        return showGooglePay;
    }

    @Bindable
    public boolean isShowIdeal() {
        return showIdeal;
    }

    @Bindable
    public boolean isShowOneTime() {
        return showOneTime;
    }

    @Bindable
    public boolean isShowPurchaseButton() {
        return showPurchaseButton;
    }

    @Bindable
    public boolean isShowSelectedPayment() {
        return showSelectedPayment;
    }

    /**
     * Receives the screen's button actions. Each onClick method below calls one of these only when
     * a listener is set, so clicks made before setListener are dropped.
     */
    public interface AddCreditListener {

        void onCancel();

        void onGooglePay();

        void onIdeal();

        void onPaymentMethod();

        void onOneTime();

        void onPurchase();
    }


    private AddCreditListener listener;

    public void onClickCancel(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void onClickGooglePay(View view) {
        if (listener != null) {
            listener.onGooglePay();
        }
    }

    public void onClickIdeal(View view) {
        if (listener != null) {
            listener.onIdeal();
        }
    }

    public void onClickOneTime(View view) {
        if (listener != null) {
            listener.onOneTime();
        }
    }

    public void onClickPaymentMethod(View view) {
        if (listener != null) {
            listener.onPaymentMethod();
        }
    }

    public void onClickPurchase(View view) {

        if (listener != null) {
            listener.onPurchase();
        }
    }
    /**
     * Like every setter below, this stores the value and then notifies data binding with a numeric
     * field id. Without the notification, bound views would keep showing the old value.
     */
    public void setBottomButtonText(String bottomButtonText) {

        this.bottomButtonText = bottomButtonText;
        notifyPropertyChanged(19);
    }

    /**
     * Looks up creditAmounts[index] and formats it twice with the stored currency: once normally
     * and once through the four-argument overload with flags true, false. setCreditAmounts must
     * run first, otherwise the array is null and this throws NullPointerException; an index
     * outside the array throws ArrayIndexOutOfBoundsException. For presets {500, 1000, 2000},
     * index 1 formats 1000. Only one notification is sent, for the formatted amount.
     */
    public void setCreditAmount(int index) {
        creditAmount = GeneralUtils.getCurrencyString(currency, creditAmounts[index]);
        creditAmountNoSymbol = GeneralUtils.getCurrencyString(currency, creditAmounts[index], true, false);
        notifyPropertyChanged(32);
    }

    public void setCreditAmountSub(String creditAmountSub) {

        this.creditAmountSub = creditAmountSub;
        notifyPropertyChanged(33);
    }

    /**
     * Sends no notification; the displayed values change only once setCreditAmount picks an index.
     */
    public void setCreditAmounts(int[] creditAmounts, Currency currency) {
        this.creditAmounts = creditAmounts;
        this.currency = currency;
    }

    /**
     * The double balance is cast to int before formatting, which drops any fractional part (1250.9
     * becomes 1250). The result is then inserted into the current-balance string resource.
     */
    public void setCurrentBalance(@NonNull Currency currency, double balance) {

        currentBalance = getApplication().getString(R.string.your_current_balance, GeneralUtils.getCurrencyString(currency, (int) balance));
        notifyPropertyChanged(34);
    }

    /**
     * The card line shows only when both the card type and the last four are non-empty, with null
     * counting as empty. For example, "Visa" with "" falls back to the add-card prompt string.
     */
    public void setLastFour(String cardType, String lastFour) {

        if (!TextUtils.isEmpty(cardType) && !TextUtils.isEmpty(lastFour)) {
            this.lastFour = getApplication().getString(R.string.card_type_last_four, cardType, lastFour);
        } else {
            this.lastFour = getApplication().getString(R.string.add_credit_or_debit_card);
        }

        notifyPropertyChanged(69);
    }

    public void setListener(AddCreditListener listener) {
        this.listener = listener;
    }

    public void setShowGooglePay(boolean showGooglePay) {

        this.showGooglePay = showGooglePay;
        notifyPropertyChanged(127);
    }

    public void setShowIdeal(boolean showIdeal) {

        this.showIdeal = showIdeal;
        notifyPropertyChanged(128);
    }

    public void setShowOneTime(boolean showOneTime) {

        this.showOneTime = showOneTime;
        notifyPropertyChanged(131);
    }

    public void setShowPurchaseButton(boolean showPurchaseButton) {

        this.showPurchaseButton = showPurchaseButton;
        notifyPropertyChanged(133);
    }

    public void setShowSelectedPayment(boolean showSelectedPayment) {

        this.showSelectedPayment = showSelectedPayment;
        notifyPropertyChanged(138);
    }

    public void setTitle(String title) {

        this.title = title;
        notifyPropertyChanged(149);
    }
}
