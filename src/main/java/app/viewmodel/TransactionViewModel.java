/*
 * Holds the display state for a transaction screen: a price picked by index from an int array, a
 * card message, title, description and five can-flags, each reported under its own BR id. Three
 * methods forward to AccountRepository and one to AccountCreditRepository. setItems must run
 * before selectItem. The six click handlers forward one to one to an optional TransactionListener
 * declared here.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.Currency2;
import com.telrotro.app.models.Transaction;
import com.telrotro.app.pojo.StripeKeyData;

import app.data.Resource2;
import app.repository.AccountCreditRepository;
import app.repository.AccountRepository;
import app.resources2.StringRes;
import app.util.AppUtils;

import java.util.List;
import com.telrotro.app.BR;

public class TransactionViewModel extends BaseViewModel {

    private AccountCreditRepository userRepository;
    private AccountRepository transactionRepository;

    public TransactionViewModel(Application application) {
        super(application);
        userRepository = new AccountCreditRepository();
        transactionRepository = new AccountRepository();
    }

    /**
     * Callbacks the screen implements; each handler below calls exactly one of these and ignores
     * the click when no listener is set.
     */
    public interface TransactionListener {

        void onPay();

        void onCancel();

        void onRefund();

        void onRetry();

        void onReset();

        void onClose();
    }

    private String title;
    private String price;
    private String priceLabel;
    private String description;
    private String priceText;
    private String message;
    private int[] itemIds;
    private Currency2 machine;
    private boolean canReset;
    private boolean canDismiss;
    private boolean canCancel;
    private boolean canRetry;
    private boolean canRefund;
    private TransactionListener listener;

    /**
     * Reads itemIds[index] and formats it twice: plainly for price and with options for
     * priceLabel. The index must be within the array set by setItems.
     */
    public void selectItem(final int index) {
        price = AppUtils.formatCurrency(machine, itemIds[index]);
        priceLabel = AppUtils.formatCurrencyWithOptions(machine, itemIds[index], true, false);
        notifyFieldChanged(BR.creditAmount);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyFieldChanged(BR.creditAmountSub);
    }

    /**
     * Stores the array reference and the currency without reporting a change; selectItem formats
     * against both.
     */
    public void setItems(final int[] array, Currency2 machine) {
        itemIds = array;
        this.machine = machine;
    }

    public void updatePriceText(final Currency2 machine, double price) {
        final Context context = getApplication();
        // The cast to int drops the fractional part, so 199.9 is formatted as 199.
        priceText = context.getString(StringRes.price_format, AppUtils.formatCurrency(machine, (int) price));
        notifyFieldChanged(BR.currentBalance);
    }

    /**
     * The card text is used only when both parts are non-empty; a type with an empty lastFour
     * still shows default_message.
     */
    public void updateMessage(String cardType, String lastFour) {
        String result = getApplication().getString(StringRes.default_message);
        if (!TextUtils.isEmpty(cardType) && !TextUtils.isEmpty(lastFour))
            result = getApplication().getString(StringRes.release_machine, cardType, lastFour);
        message = result;
        notifyFieldChanged(BR.lastFour);
    }

    public void setListener(TransactionListener listener) {
        this.listener = listener;
    }

    public void setCanReset(boolean canReset) {
        this.canReset = canReset;
        notifyFieldChanged(BR.showGooglePay);
    }

    public void setCanDismiss(boolean canDismiss) {
        this.canDismiss = canDismiss;
        notifyFieldChanged(BR.showIdeal);
    }

    public void setCanRetry(boolean canRetry) {
        this.canRetry = canRetry;
        notifyFieldChanged(BR.showOneTime);
    }

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
        notifyFieldChanged(BR.showPurchaseButton);
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        notifyFieldChanged(BR.showSelectedPayment);
    }

    /**
     * Argument order changes on forwarding: code moves to just after partnerId, and the rest keep
     * their order.
     */
    public LiveData<Resource2<Transaction>> fetchTransaction(String partnerId, String taskId, String machineId, String transactionId, Boolean isTouchnetCard, String touchnetPrice, String touchnetDate, int code, String returnId, String paymentId, String token, String mobile, String email) {
        return transactionRepository.addCredit(getApplication(), partnerId, code, taskId, machineId, transactionId, isTouchnetCard, touchnetPrice, touchnetDate, returnId, paymentId, token, mobile, email);
    }

    /**
     * encipmentId moves ahead of machineId when forwarded to addCreditPlacetoPay.
     */
    public LiveData<Resource2<com.google.gson.JsonObject>> fetchQuote(String mName, String machineId, int encipmentId, String code, String deviceModel, String imei) {
        return transactionRepository.addCreditPlacetoPay(getApplication(), mName, encipmentId, machineId, code, deviceModel, imei);
    }

    public LiveData<Resource2<com.google.gson.JsonElement>> fetchUser(String taskId) {
        return userRepository.loadCreditValues(getApplication(), taskId);
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public String getDescription() {
        return description;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Passes the code and key list to getStripePaymentIntent and returns the key data LiveData.
     */
    public LiveData<Resource2<StripeKeyData>> fetchItems(int code, List<String> finalItemKey) {
        return transactionRepository.getStripePaymentIntent(getApplication(), code, finalItemKey);
    }

    public boolean isCanReset() {
        return canReset;
    }

    public boolean isCanDismiss() {
        return canDismiss;
    }

    public boolean isCanRetry() {
        return canRetry;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void onCancelClick(View v) {
        if (listener != null) listener.onCancel();
    }

    public void onRefundClick(View v) {
        if (listener != null) listener.onRefund();
    }

    public void onRetryClick(View v) {
        if (listener != null) listener.onRetry();
    }

    public void onResetClick(View v) {
        if (listener != null) listener.onReset();
    }

    public void onCloseClick(View v) {
        if (listener != null) listener.onClose();
    }

    public void onPayClick(View v) {
        if (listener != null) listener.onPay();
    }

    public void setTitle(String title) {
        this.title = title;
        notifyFieldChanged(BR.bottomButtonText);
    }
}
