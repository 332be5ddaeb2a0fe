/*
 * Account list view model that holds only the application passed to its base.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

public class AccountListViewModel extends BaseViewModel {

    public AccountListViewModel(Application application) {
        super(application);
    }
}
