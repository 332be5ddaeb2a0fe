/*
 * Builds payment-method and payment-form requests for an account and hands them to one
 * AccountsRepository, returning its LiveData of Resource results. The two addPaymentMethod
 * overloads differ by argument count: one records a gateway id, the other a card's last four
 * digits and card type. One form method returns a fixed address without calling the repository.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.PaymentMethod;
import com.telrotro.app.pojo.PaymentMethodParams;
import com.telrotro.app.repository.AccountsRepository;

public class AddCardFirstPayViewModel extends BaseViewModel {

    private AccountsRepository accountsRepository;

    public AddCardFirstPayViewModel(Application application) {
        super(application);

        accountsRepository = new AccountsRepository();
    }

    /**
     * Gateway variant. The account id is sent both as the route argument and inside the params,
     * while the last4 and card type slots are left null.
     */
    public LiveData<Resource<PaymentMethod>> addPaymentMethod(@NonNull String paymentType,
                                                              @NonNull String accountId,
                                                              @NonNull String paymentGatewayId,
                                                              boolean defaultPaymentMethod) {
        return accountsRepository.addPaymentMethod(getApplication(), accountId,
                new PaymentMethodParams(paymentType, accountId, paymentGatewayId, defaultPaymentMethod, null, null, null));
    }

    public LiveData<Resource<String>> getAccountPaymentsForm(@NonNull String accountId, Boolean savePaymentMethod, Integer amountCents, String customerId) {
        return accountsRepository.getAccountPaymentsForm(getApplication(), accountId, savePaymentMethod, amountCents, customerId);
    }

    /**
     * Returns a constant address with no repository call and ignores any account.
     */
    public String getClearentPaymentsForm() {
        return "https://api.vendor.example/clearent/form?deviceType=ANDROID";
    }

    public LiveData<Resource<String>> getPayeezyPaymentsForm(@NonNull String accountId) {
        return accountsRepository.getPayeezyPaymentsForm(getApplication(), accountId);
    }

    /**
     * Card variant, chosen by its five arguments. last4 and cardType fill the last two params
     * slots, and the gateway id slot is null.
     */
    public LiveData<Resource<PaymentMethod>> addPaymentMethod(@NonNull String paymentType,
                                                              @NonNull String accountId,
                                                              @NonNull String last4,
                                                              @NonNull String cardType,
                                                              boolean defaultPaymentMethod) {
        return accountsRepository.addPaymentMethod(getApplication(), accountId,
                new PaymentMethodParams(paymentType, accountId, null, defaultPaymentMethod, null, last4, cardType));
    }
}
