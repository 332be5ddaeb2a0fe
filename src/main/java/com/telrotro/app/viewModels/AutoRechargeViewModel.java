/*
 * Backs the auto-recharge screen. It loads credit presets and saved payment methods, shows the
 * chosen amount, the instruction text and the card line, and saves replenishment defaults through
 * an AccountsRepository. Presets arrive as strings through setCreditAmounts, and setCreditAmount
 * then picks one by index. Button clicks go to an AutoRechargeListener when one is set, and each
 * display setter notifies data binding so bound views refresh.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.R;
import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.AutoRechargeListener;
import com.telrotro.app.models.AccountReplenishmentDefault;
import com.telrotro.app.models.Currency;
import com.telrotro.app.models.PaymentMethod;
import com.telrotro.app.pojo.DefaultReplenishmentParams;
import com.telrotro.app.repository.AccountsRepository;
import com.telrotro.app.repository.DefaultRepository;
import com.telrotro.app.utilities.GeneralUtils;
import com.google.gson.JsonObject;

import java.util.List;

public class AutoRechargeViewModel extends BaseViewModel {

    private AccountsRepository accountsRepository;
    private DefaultRepository defaultRepository;

    /**
     * Holds the last LiveData returned by getAccountCreditValues; each call replaces it.
     */
    private LiveData accountCreditValuesLiveData;

    private String creditAmount;
    private String instruction;
    private String lastFour;
    private boolean showSelectedPayment;

    /**
     * Declared as a raw List, so setCreditAmount casts each element back to String. It is filled
     * only by setCreditAmounts, which takes a List<String>.
     */
    private List creditAmounts;

    public AutoRechargeViewModel(Application application) {
        super(application);

        defaultRepository = new DefaultRepository();
        accountsRepository = new AccountsRepository();
    }

    public LiveData<Resource<JsonObject>> getAccountCreditValues(@NonNull String accountId) {
        return accountCreditValuesLiveData = defaultRepository.getAccountCreditValues(getApplication(), accountId);
    }

    public LiveData<Resource<List<PaymentMethod>>> getAccountPaymentMethods(@NonNull String accountId) {
        return accountsRepository.getAccountPaymentMethods(getApplication(), accountId);
    }

    @Bindable
    public String getCreditAmount() {
        return creditAmount;
    }

    @Bindable
    public String getInstruction() {
        return instruction;
    }

    @Bindable
    public String getLastFour() {
        return lastFour;
    }

    @Bindable
    public boolean isShowSelectedPayment() {
        return showSelectedPayment;
    }

    private AutoRechargeListener listener;

    public void onClickCancel(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void onClickConfirm(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void onClickPaymentMethod(View view) {
        if (listener != null) {
            listener.onPaymentMethod();
        }
    }
    /**
     * setCreditAmounts must run first, or this throws NullPointerException; an index past the end
     * of the list throws IndexOutOfBoundsException. With presets ["$10", "$25"], index 1 sets
     * "$25".
     */
    public void setCreditAmount(int index) {

        creditAmount = (String) creditAmounts.get(index);
        notifyPropertyChanged(32);
    }

    public void setCreditAmounts(List<String> creditAmounts) {
        this.creditAmounts = creditAmounts;
    }

    /**
     * Formats the limit in cents with the given currency and inserts the result into the
     * instruction string resource.
     */
    public void setInstructions(Currency currency, int balanceLimitCents) {

        instruction = getApplication().getString(R.string.auto_recharge_instruction, GeneralUtils.getCurrencyString(currency, balanceLimitCents));
        notifyPropertyChanged(64);
    }

    /**
     * Unlike the add-credit version, this has no empty check: the card type and last four go
     * straight into the card line resource.
     */
    public void setLastFour(String cardType, String lastFour) {

        this.lastFour = getApplication().getString(R.string.card_type_last_four, cardType, lastFour);
        notifyPropertyChanged(69);
    }

    public void setListener(AutoRechargeListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps the amount, the save flag and the payment method id into one
     * DefaultReplenishmentParams body, and passes the account id separately.
     */
    public LiveData<Resource<AccountReplenishmentDefault>> setReplenishmentDefaults(@NonNull String accountId,
                                                                                    int amountCents,
                                                                                    boolean savePaymentMethod,
                                                                                    String paymentMethodId) {
        return accountsRepository.setReplenishmentDefaults(getApplication(), accountId,
                new DefaultReplenishmentParams(amountCents, savePaymentMethod, paymentMethodId));
    }


    public void setShowSelectedPayment(boolean showSelectedPayment) {

        this.showSelectedPayment = showSelectedPayment;
        notifyPropertyChanged(138);
    }
}
