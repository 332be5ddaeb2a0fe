/*
 * Backs a location list. It fetches a geo boundary or the user through their repositories, removes
 * a customer from a geo boundary, and holds a bindable location count that the screen sets after
 * loading. Each fetch returns LiveData built with the application context.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.Organization;
import com.telrotro.app.models.User;
import com.telrotro.app.repository.GeoBoundariesRepository;
import com.telrotro.app.repository.UsersRepository;
import com.google.gson.JsonObject;

public class LocationListViewModel extends BaseViewModel {

    /**
     * Both repositories are final and created once in the constructor, so every request from this
     * model goes through the same instances.
     */
    private final GeoBoundariesRepository geoBoundariesRepository;
    private final UsersRepository usersRepository;

    private int locationCount;

    public LocationListViewModel(@NonNull Application application) {
        super(application);
        this.geoBoundariesRepository = new GeoBoundariesRepository();
        this.usersRepository = new UsersRepository();
    }

    /**
     * A geo boundary comes back as an Organization resource.
     */
    public LiveData<Resource<Organization>> getGeoBoundary(@NonNull String geoBoundaryId) {
        return geoBoundariesRepository.getGeoBoundary(getApplication(), geoBoundaryId);
    }

    @Bindable
    public int getLocationCount() {
        return locationCount;
    }

    public LiveData<Resource<User>> getUser(@NonNull String userId) {
        return usersRepository.getUser(getApplication(), userId);
    }

    public LiveData<Resource<JsonObject>> removeCustomerGeoBoundary(@NonNull String geoBoundaryId, @NonNull String customerId) {
        return geoBoundariesRepository.removeCustomerGeoBoundary(getApplication(), geoBoundaryId, customerId, customerId);
    }

    public void setLocationCount(int count) {
        // The setter notifies bindings, so the displayed count updates as soon as it changes.
        locationCount = count;
        notifyPropertyChanged(74);
    }
}
