/*
 * Backs a settings screen for payments and auto-recharge. It forwards requests to
 * AccountRepository and GeoBoundaryRepository, keeps status flags and display text for binding,
 * and routes ten click handlers to an optional SettingsListener. Each setter stores its value and
 * notifies one generated binding field. setFailed and setPending also build errorMessage through
 * showError when their flag becomes true. Amounts are formatted with AppUtils.formatCurrency and
 * stored for the bound getters.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import app.repository.GeoBoundaryRepository;
import app.resources2.StringRes;
import app.util.AppUtils;
import com.telrotro.app.models.AccountReplenishmentDefault;
import com.telrotro.app.models.Currency2;
import com.telrotro.app.pojo.DefaultReplenishmentParams;
import com.telrotro.app.pojo.UserMembershipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.data.Resource2;
import com.telrotro.app.interfaces.SettingsListener;
import com.telrotro.app.BR;

public class MachineViewModel extends BaseViewModel {

    private GeoBoundaryRepository locationRepository;
    private AccountRepository apiService;

    private SettingsListener listener;
    private boolean notificationsEnabled;
    private boolean receiptSent;
    /**
     * Written only by showError, so it keeps the last error even after failed or pending is set
     * back to false.
     */
    private String errorMessage;

    private boolean active;
    private boolean pending;
    private boolean verified;
    private boolean loading;
    private boolean failed;
    private boolean completed;
    /**
     * Public and bound through field membershipSubtitle by setPaymentMethod. Assigning it directly
     * skips that notification.
     */
    public UserMembershipGroup paymentMethod;
    /**
     * Null until updateSuccessMessage runs; amountText likewise stays null until updateAmountText.
     */
    private String successMessage;
    private String amountText;

    public MachineViewModel(Application application) {
        super(application);
        apiService = new AccountRepository();
        locationRepository = new GeoBoundaryRepository();
    }

    /**
     * Wraps the detail text in error_format and notifies field connectFundsAccountText.
     */
    private void showError(String detailMessage) {
        // The detail text is the format argument of error_format, and the result replaces any
        // earlier error.
        errorMessage = getApplication().getString(StringRes.error_format,
                detailMessage);
        notifyFieldChanged(BR.connectFundsAccountText);
    }

    public LiveData<Resource2<JsonElement>> loadTransactionDetails(String locationId,
                                                           String id) {
        // id is passed twice, as the third and fourth arguments of removeCustomerGeoBoundary.
        return locationRepository.removeCustomerGeoBoundary(getApplication(), locationId, id,
                id);
    }

    public LiveData<Resource2<JsonObject>> loadRefundStatus(String deviceId,
                                                     String token,
                                                     int amount) {
        // amount is an int passed as given; this method does no range check.
        return apiService.removeUserMembershipGroup(getApplication(),
                deviceId, token, amount);
    }

    public LiveData<Resource2<UserMembershipGroup[]>> loadPaymentMethodList(String deviceId,
                                                                            String commerceId) {
        return apiService.getUserMembershipGroups(getApplication(), deviceId, commerceId);
    }

    public LiveData<Resource2<AccountReplenishmentDefault>> loadTransactionHistory(String accountId, String id) {
        return apiService.getReplenishmentDefaults(getApplication(), accountId, id);
    }

    public LiveData<Resource2<AccountReplenishmentDefault>> loadPayment(String id,
                                                                        int amount, boolean sendReceipt, String email) {
        // amount, sendReceipt and email are packed into DefaultReplenishmentParams in that order;
        // id travels separately.
        DefaultReplenishmentParams params = new DefaultReplenishmentParams(amount, sendReceipt, email);
        return apiService.setReplenishmentDefaults(getApplication(), id, params);
    }

    public LiveData<Resource2<UserMembershipGroup>> loadPaymentProfile(String paymentProcessorId,
                                                                       String customerId,
                                                                       String id) {
        return apiService.joinUserMembershipGroup(getApplication(), paymentProcessorId, customerId, id);
    }

    public LiveData<Resource2<JsonArray>> loadMachineInfo(String id) {
        return apiService.getCommunityGroups(getApplication(), id);
    }

    public LiveData<Resource2<String>> loadTransactionId(String accountId) {
        return apiService.getAtrium(getApplication(), accountId);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPaymentMethodName() {
        // Falls back to the no_payment_method string when no group is set, so a missing group
        // shows that text.
        return paymentMethod != null ? paymentMethod.getName() :
                getApplication().getString(StringRes.no_payment_method);
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public String getAmountText() {
        return amountText;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isReceiptSent() {
        return receiptSent;
    }

    public void setFailed(boolean failed, String message) {
        this.failed = failed;
        // The flag's field is notified first, and the error text is built only when failed is
        // true. Clearing the failure leaves errorMessage as it was.
        notifyFieldChanged(BR.atrium);
        if (failed) {
            showError(message);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyFieldChanged(BR.autoReplenishmentEnabled);
    }

    public void setPending(boolean pending, String message) {
        this.pending = pending;
        // Mirrors setFailed, with field hasAuxFunds, and also calls showError only when the flag
        // turns true.
        notifyFieldChanged(BR.hasAuxFunds);
        if (pending) {
            showError(message);
        }
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
        notifyFieldChanged(BR.hasCommunityGroups);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyFieldChanged(BR.includedLaundry);
    }

    public void setListener(SettingsListener listener) {
        this.listener = listener;
    }

    /**
     * Each click handler from here on forwards to exactly one listener method and does nothing
     * while listener is null.
     */
    public void onNextClicked(View view) {
        if (listener != null) {
            listener.onAutoRecharge();
        }
    }

    public void onBackClicked(View view) {
        if (listener != null) {
            listener.onAutoRechargeAmount();
        }
    }

    public void onPauseClicked(View view) {
        if (listener != null) {
            listener.onClearLocationCache();
        }
    }

    public void onRetryClicked(View view) {
        if (listener != null) {
            listener.onConnectStudentAccount();
        }
    }

    public void onResumeClicked(View view) {
        if (listener != null) {
            listener.onContactSupport();
        }
    }

    public void onEditClicked(View view) {
        if (listener != null) {
            listener.onMembershipGroup();
        }
    }

    public void onDeleteClicked(View view) {
        if (listener != null) {
            listener.onMyTransactions();
        }
    }

    public void onSaveClicked(View view) {
        if (listener != null) {
            listener.onPaymentMethods();
        }
    }

    public void onShareClicked(View view) {
        if (listener != null) {
            listener.onPromotions();
        }
    }

    public void onPrintClicked(View view) {
        if (listener != null) {
            listener.onRemoveLocation();
        }
    }

    public void setPaymentMethod(UserMembershipGroup paymentMethod) {
        this.paymentMethod = paymentMethod;
        notifyFieldChanged(BR.membershipSubtitle);
    }

    public void setCompleted(boolean b) {
        completed = b;
        notifyFieldChanged(BR.nfcLocation);
    }

    public void updateSuccessMessage(Currency2 currency, int amount) {
        // The formatted amount is the argument of amount_added_format; amount is an int, so
        // callers convert before calling.
        successMessage = getApplication().getString(StringRes.amount_added_format,
                AppUtils.formatCurrency(currency, amount));
        notifyFieldChanged(BR.replenishmentMinimumValueAmount);
    }

    public void updateAmountText(Currency2 currency, int amount) {
        // Stores only the formatted amount, without the wrapping format used by
        // updateSuccessMessage.
        amountText = AppUtils.formatCurrency(currency, amount);
        notifyFieldChanged(BR.replenishmentValue);
    }

    public void setNotificationsEnabled(boolean b) {
        notificationsEnabled = b;
        notifyFieldChanged(BR.showAutoRechargeSection);
    }

    public void setReceiptSent(boolean b) {
        receiptSent = b;
        notifyFieldChanged(BR.showPaymentMethods);
    }
}
