/*
 * Wraps three repository calls for a screen and holds a count that setCount reports under
 * BR.locationCount. Both repositories are final and created once per view model.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.Organization;
import com.telrotro.app.models.User;

import app.data.Resource2;
import app.repository.GeoBoundaryRepository;
import app.repository.UserRepository;
import com.telrotro.app.BR;

public class HistoryViewModel extends BaseViewModel {

    private int count;
    private final GeoBoundaryRepository machineRepository;
    private final UserRepository historyRepository;

    public HistoryViewModel(Application application) {
        super(application);
        machineRepository = new GeoBoundaryRepository();
        historyRepository = new UserRepository();
    }

    /**
     * Looks up the boundary by the given id and returns the repository's LiveData unchanged.
     */
    public LiveData<Resource2<Organization>> fetchMachine(String taskId) {
        return machineRepository.fetchGeoBoundary(getApplication(), taskId);
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the user record from UserRepository.fetchUser for the given id.
     */
    public LiveData<Resource2<User>> fetchHistory(String taskId) {
        return historyRepository.fetchUser(getApplication(), taskId);
    }

    public LiveData<Resource2<com.google.gson.JsonElement>> fetchRecord(String origin, String merchantId) {
        // Passes merchantId as both the third and the fourth argument to
        // removeCustomerGeoBoundary.
        return machineRepository.removeCustomerGeoBoundary(getApplication(), origin, merchantId, merchantId);
    }

    public void setCount(int count) {
        this.count = count;
        notifyFieldChanged(BR.locationCount);
    }
}
