/*
 * Forwards account transaction requests to an AccountsRepository created with the view model,
 * passing the application context on each call. Every call returns the repository's LiveData
 * directly and nothing is cached here, so each call yields its own result stream.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.Account;
import com.telrotro.app.repository.AccountsRepository;
import com.google.gson.JsonObject;

import java.util.List;

public class AccountTransactionsViewModel extends BaseViewModel {

    private AccountsRepository accountsRepository;

    public AccountTransactionsViewModel(Application application) {
        super(application);

        accountsRepository = new AccountsRepository();
    }

    public LiveData<Resource<JsonObject>> emailAccountTransaction(@NonNull String accountId) {
        return accountsRepository.emailAccountTransaction(getApplication(), accountId);
    }

    /**
     * The date strings pass through unchanged; any format or range checking is left to the
     * repository.
     */
    public LiveData<Resource<List<Account>>> getAccountTransactions(@NonNull String accountId, @NonNull String startDate, @NonNull String endDate) {
        return accountsRepository.getAccountTransactions(getApplication(), accountId, startDate, endDate);
    }
}
