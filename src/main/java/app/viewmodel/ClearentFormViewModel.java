/*
 * Builds payment-method parameters from form input and submits them, and fetches payment form
 * data. All of this goes through one AccountRepository created in the constructor. The two submit
 * methods differ only in how they fill PaymentMethodParams, and both end in addPaymentMethod.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import com.telrotro.app.models.PaymentMethod2;
import com.telrotro.app.pojo.PaymentMethodParams;
import app.data.Resource2;

public class ClearentFormViewModel extends BaseViewModel {

    private AccountRepository apiService;

    public ClearentFormViewModel(Application application) {
        super(application);
        apiService = new AccountRepository();
    }

    public LiveData<Resource2<PaymentMethod2>> submitCardForm(String formId,
                                              String nameOnCard, String cardNumber,
                                              String expMonth, boolean acceptsAch) {
        // Arguments are positional. The card form puts the name on card second and leaves the
        // third and fifth null. The token request below puts referrerId third and leaves the last
        // three null. The order must match the PaymentMethodParams constructor.
        PaymentMethodParams params = new PaymentMethodParams(formId, nameOnCard, null,
                acceptsAch, null, cardNumber, expMonth);
        // nameOnCard is sent twice: inside params and as the second argument of addPaymentMethod.
        return apiService.addPaymentMethod(getApplication(), nameOnCard, params);
    }

    public LiveData<Resource2<PaymentMethod2>> submitTokenRequest(String formId, String value,
                                              String referrerId, boolean mobileApp) {
        PaymentMethodParams params = new PaymentMethodParams(formId, value, referrerId,
                mobileApp, null, null, null);
        // The same value string goes into params and is also passed as the second argument, as in
        // submitCardForm.
        return apiService.addPaymentMethod(getApplication(), value, params);
    }

    public LiveData<Resource2<String>> loadClearentToken(String action, Boolean error,
                                                         Integer errMsg, String responseJson) {
        // All four arguments go to getAccountPaymentsForm unchanged; error and errMsg are boxed
        // types, so null can be passed through.
        return apiService.getAccountPaymentsForm(getApplication(), action, error, errMsg, responseJson);
    }

    public LiveData<Resource2<String>> loadFormStatus(String id) {
        return apiService.getPayeezyPaymentsForm(getApplication(), id);
    }

    /**
     * Returns a constant address, the same on every call.
     */
    public String getFormUrl() {
        return "https://api.cardform.example/clearent/form?deviceType=ANDROID";
    }

}
