/*
 * Supplies the splash screen with data and click handling: three getters return LiveData from a
 * users repository and an applications repository, each built once in the constructor and given
 * the Application as context. The login and sign-up handlers forward clicks to a listener that the
 * screen registers through setListener.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.interfaces.SplashListener;
import com.telrotro.app.models.User;
import com.telrotro.app.pojo.CampaignParams;
import com.telrotro.app.repository.ApplicationsRepository;
import com.telrotro.app.repository.UsersRepository;
import com.google.gson.JsonObject;

public class SplashViewModel extends BaseViewModel {
    private UsersRepository usersRepository;
    private ApplicationsRepository applicationsRepository;

    /**
     * Set by the screen through setListener; while it is null, both click handlers ignore clicks.
     */
    private SplashListener listener;

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }

    public SplashViewModel(@NonNull Application application) {
        super(application);
        usersRepository = new UsersRepository();
        applicationsRepository = new ApplicationsRepository();
    }

    /**
     * Returns the repository's LiveData unchanged; nothing is cached in this class, so each call
     * goes back to the repository.
     */
    public LiveData<Resource<JsonObject>> campaignsStats(@NonNull String clientId, @NonNull CampaignParams params) {
        return applicationsRepository.campaignsStats(getApplication(), clientId, params);
    }

    public LiveData<Resource<User>> getUser(@NonNull String userId) {
        return usersRepository.getUser(getApplication(), userId);
    }

    public LiveData<Resource<com.telrotro.app.models.Application>> getMinAppVersion() {
        return applicationsRepository.getMinAppVersion(getApplication());
    }

    /**
     * The View argument is unused; the click is only forwarded to the listener.
     */
    public void onClickLogin(View v) {
        if (listener != null) listener.onLogin();
    }

    public void onClickSignUp(View v) {
        if (listener != null) listener.onSignUp();
    }
}
