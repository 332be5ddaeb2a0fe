/*
 * Both methods are one-line requests through the inherited accountsRepository and keep no state.
 * Each call returns the repository's LiveData for the caller to observe.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.pojo.DefaultPaymentMethodParams;
import com.google.gson.JsonObject;
import app.data.Resource2;

/**
 * Removes a payment method and sets the default payment method through the AccountRepository that
 * PaymentViewModel holds.
 */
public class MachineStatusViewModel extends PaymentViewModel {

    public MachineStatusViewModel(Application application) {
        super(application, new AccountRepository());
    }

    public LiveData<Resource2<JsonObject>> loadSettings(String id) {
        return accountsRepository.removePaymentMethod(getApplication(), id);
    }

    public LiveData<Resource2<PaymentMethod2>> loadHistory(String id, boolean isNew) {
        // isNew is the only value packed into DefaultPaymentMethodParams; the id travels
        // separately.
        DefaultPaymentMethodParams params = new DefaultPaymentMethodParams(isNew);
        return accountsRepository.setPaymentMethodDefault(getApplication(), id, params);
    }
}
