/*
 * Exposes three phone-number requests from one PhoneNumberRepository, plus a title property for
 * data binding. Each load method returns the repository's LiveData unchanged for the caller to
 * observe. Every call passes the Application as context.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.PhoneNumberRepository;
import com.telrotro.app.models.PhoneNumber;
import com.google.gson.JsonElement;
import app.data.Resource2;

public class AccountViewModel extends BaseViewModel {

    /**
     * Created in the constructor and not reassigned, so all three load methods share the same
     * repository instance.
     */
    private PhoneNumberRepository accountRepository;

    private String title;
    public boolean hasCredit;
    public boolean hasDiscount;

    public AccountViewModel(Application application) {
        super(application);
        accountRepository = new PhoneNumberRepository();
    }

    public LiveData<Resource2<PhoneNumber>> loadMachines(String account,
                                                         String phoneNumber) {
        // Does no caching of its own; each call returns whatever addPhoneNumber returns.
        return accountRepository.addPhoneNumber(getApplication(), account, phoneNumber);
    }

    public LiveData<Resource2<JsonElement>> loadAccountDetails(String customerId,
                                                       String phoneNumber,
                                                       String confirmationCode) {
        return accountRepository.addPhoneNumberAndVerify(getApplication(), customerId,
                phoneNumber, confirmationCode);
    }

    public LiveData<Resource2<JsonElement>> loadRecentOrders(String id,
                                                     String account) {
        return accountRepository.verifyPhoneNumber(getApplication(), id, account);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Passes the literal id 101 to notifyFieldChanged rather than a BR constant, so only
        // observers keyed to that id refresh.
        notifyFieldChanged(101);
    }
}
