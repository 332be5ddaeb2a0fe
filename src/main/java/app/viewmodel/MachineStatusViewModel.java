package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.pojo.DefaultPaymentMethodParams;
import com.google.gson.l_2;
import app.data.Resource2;

/**
 * Reads account settings and sets the default payment method through the AccountRepository that
 * PaymentViewModel holds.
 */
public class MachineStatusViewModel extends PaymentViewModel {

    public MachineStatusViewModel(Application application) {
        super(application, new AccountRepository());
    }

    public LiveData<Resource2<l_2>> loadSettings(String id) {
        return accountsRepository.fetchAccountSettings(getApplication(), id);
    }

    /**
     * Despite its name, this builds DefaultPaymentMethodParams from isNew and calls
     * setPaymentMethodDefault for the given id.
     */
    public LiveData<Resource2<PaymentMethod2>> loadHistory(String id, boolean isNew) {
        DefaultPaymentMethodParams params = new DefaultPaymentMethodParams(isNew);
        return accountsRepository.setPaymentMethodDefault(getApplication(), id, params);
    }
}
