/*
 * Holds a list of string choices with the chosen one, plus title and message text, for a selection
 * screen. It wraps an AccountCreditRepository call and two AccountRepository calls. setItems must
 * run before selectItem, because selectItem reads the stored list by index. The click handlers
 * forward to an optional AutoRechargeListener.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.AccountReplenishmentDefault;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.pojo.DefaultReplenishmentParams;

import app.data.Resource2;
import com.telrotro.app.interfaces.AutoRechargeListener;
import app.repository.AccountCreditRepository;
import app.repository.AccountRepository;
import app.resources2.StringRes;
import app.util.AppUtils;

import java.util.List;
import com.telrotro.app.BR;

public class SelectionViewModel extends BaseViewModel {

    private List<String> items;
    private String titleText;
    private String messageText;
    private String selectedItem;
    private boolean isSelected;
    private AccountCreditRepository userRepository;
    private AccountRepository transactionRepository;
    private AutoRechargeListener listener;
    private LiveData<Resource2<com.google.gson.JsonElement>> itemsData;

    public SelectionViewModel(Application application) {
        super(application);
        userRepository = new AccountCreditRepository();
        transactionRepository = new AccountRepository();
    }

    /**
     * Keeps the last LiveData in itemsData, replacing any earlier one.
     */
    public LiveData<Resource2<com.google.gson.JsonElement>> fetchCards(String taskId) {
        itemsData = userRepository.loadCreditValues(getApplication(), taskId);
        return itemsData;
    }

    /**
     * Returns the payment method list for the given reason, straight from the repository.
     */
    public LiveData<Resource2<List<PaymentMethod2>>> fetchItems(String reason) {
        return transactionRepository.getAccountPaymentMethods(getApplication(), reason);
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void onBackClick(View v) {
        if (listener != null) listener.onCancel();
    }

    public void onNextClick(View v) {
        if (listener != null) listener.onConfirm();
    }

    public void onHelpClick(View v) {
        if (listener != null) listener.onPaymentMethod();
    }

    /**
     * The index must lie between 0 and size - 1, or List.get throws IndexOutOfBoundsException;
     * with no list set it throws NullPointerException.
     */
    public void selectItem(final int index) {
        selectedItem = items.get(index);
        notifyFieldChanged(BR.creditAmount);
    }

    /**
     * Stores the list reference without reporting a change; the selection is unchanged until
     * selectItem runs.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * Formats price in the given currency and wraps it in the tt_worth string.
     */
    public void updateTitle(final Currency2 machine, int price) {
        final Context context = getApplication();
        titleText = context.getString(StringRes.tt_worth, AppUtils.formatCurrency(machine, price));
        notifyFieldChanged(BR.instructions);
    }

    /**
     * Both strings fill the release_machine resource in the order given.
     */
    public void updateMessage(String taskId, String machineId) {
        final Context context = getApplication();
        messageText = context.getString(StringRes.release_machine, taskId, machineId);
        notifyFieldChanged(BR.lastFour);
    }

    public void setListener(AutoRechargeListener listener) {
        this.listener = listener;
    }

    /**
     * Bundles price, useTotal and port into DefaultReplenishmentParams, in that order, and sends
     * them with the reason.
     */
    public LiveData<Resource2<AccountReplenishmentDefault>> fetchCard(String reason, int price, boolean useTotal, String port) {
        return transactionRepository.setReplenishmentDefaults(getApplication(), reason, new DefaultReplenishmentParams(price, useTotal, port));
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyFieldChanged(BR.showSelectedPayment);
    }
}
