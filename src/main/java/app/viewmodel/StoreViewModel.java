/*
 * Runs two account-transaction requests through one AccountRepository made in the constructor.
 * Each returns the repository's LiveData unchanged.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import com.telrotro.app.models.Account;
import com.google.gson.JsonObject;
import app.data.Resource2;

import java.util.List;

public class StoreViewModel extends BaseViewModel {

    private AccountRepository apiService;

    public StoreViewModel(Application application) {
        super(application);
        apiService = new AccountRepository();
    }

    public LiveData<Resource2<JsonObject>> loadProfileDetails(String accountId) {
        // Only the account id is sent, and the result comes back as a raw JsonObject.
        return apiService.emailAccountTransaction(getApplication(), accountId);
    }

    public LiveData<Resource2<List<Account>>> loadStoreReceipts(String accountType, String brandId, String id) {
        return apiService.getAccountTransactions(getApplication(), accountType, brandId, id);
    }
}
