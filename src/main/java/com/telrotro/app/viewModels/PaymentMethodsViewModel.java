/*
 * Exposes two actions on a stored payment method: marking it as default or not, and removing it.
 * Each passes the application context and the id to the parent's accRepo and returns that call's
 * LiveData for the caller to observe. The constructor hands the parent a new AccountsRepository.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.PaymentMethod;
import com.telrotro.app.pojo.DefaultPaymentMethodParams;
import com.telrotro.app.repository.AccountsRepository;
import com.google.gson.JsonNull;

public class PaymentMethodsViewModel extends PayableViewModel {

    public PaymentMethodsViewModel(Application application) {
        super(application, new AccountsRepository());
    }

    public LiveData<Resource<PaymentMethod>> setPaymentMethodDefault(@NonNull String paymentMethodId, boolean isDefault) {
        // The boolean travels wrapped in a params object, so the same call both sets and clears
        // the default.
        DefaultPaymentMethodParams params = new DefaultPaymentMethodParams(isDefault);
        return accRepo.setPaymentMethodDefault(getApplication(), paymentMethodId, params);
    }

    public LiveData<Resource<JsonNull>> removePaymentMethod(@NonNull String paymentMethodId) {
        return accRepo.removePaymentMethod(getApplication(), paymentMethodId);
    }
}
