/*
 * Links and unlinks an auxiliary funds account. The connect and unlink calls go through an
 * AccountsRepository using the public accountId field, which callers must set first. The username,
 * password and description are bound fields whose getters turn null into "". The click handlers
 * call a listener that callers assign directly.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.AuxFundsListener;
import com.telrotro.app.repository.AccountsRepository;
import com.google.gson.JsonObject;

public class AuxFundsLoginViewModel extends BaseViewModel {

    private AccountsRepository accountsRepository;

    /**
     * Must be assigned before the connect or unlink buttons are clicked, because the click
     * handlers call it without a null check.
     */
    public AuxFundsListener listener;
    public String accountId;
    private String connectDescription;
    private String password;
    private String username;
    public boolean showUnlink = false;

    public AuxFundsLoginViewModel(Application application) {
        super(application);

        accountsRepository = new AccountsRepository();
    }

    /**
     * Sends the username and password arguments rather than the bound fields, so callers choose
     * which values go out.
     */
    public LiveData<Resource<JsonObject>> connectTouchNet(String username, String password) {
        return accountsRepository.connectTouchNet(getApplication(), accountId, username, password);
    }
    @Bindable
    public String getConnectDescription() {
        return connectDescription == null ? "" : connectDescription;
    }

    @Bindable
    public String getPassword() {
        return password == null ? "" : password;
    }

    @Bindable
    public String getUsername() {
        return username == null ? "" : username;
    }

    public void onClickConnect(View view) {
        listener.onClickConnect();
    }

    public void onClickUnlink(View view) {
        listener.onClickUnlink();
    }

    public void setConnectDescription(String connectDescription) {

        this.connectDescription = connectDescription;
        notifyPropertyChanged(29);
    }

    public void setPassword(String password) {

        this.password = password;
        notifyPropertyChanged(96);
    }

    public void setUsername(String username) {

        this.username = username;
        notifyPropertyChanged(155);
    }

    public LiveData<Resource<JsonObject>> unlinkAuxFunds() {
        return accountsRepository.unlinkAuxFunds(getApplication(), accountId);
    }
}
