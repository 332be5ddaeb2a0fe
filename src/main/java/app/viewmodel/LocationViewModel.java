/*
 * Loads an organization for a location, and the mailbox notifications for that location for the
 * signed-in profile. loadMachines depends on AppSession holding a profile. Without one it skips
 * the repository and returns an empty LiveData that never emits.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.repository.GeoBoundaryRepository;
import app.repository.MailboxRepository;
import app.resources2.AppSession;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import app.data.Resource2;

import java.util.List;

import moe.banana.jsonapi2.ResourceIdentifier;

public class LocationViewModel extends BaseViewModel {

    private GeoBoundaryRepository locationRepository;
    private MailboxRepository userRepository;

    public LocationViewModel(Application application) {
        super(application);
        locationRepository = new GeoBoundaryRepository();
        userRepository = new MailboxRepository();
    }

    public LiveData<Resource2<Organization>> loadLocation(String locationId) {
        return locationRepository.fetchGeoBoundary(getApplication(), locationId);
    }

    public LiveData<Resource2<List<MailboxNotification>>> loadMachines(String locationId) {
        ResourceIdentifier identifier = AppSession.getProfile();
        if (identifier == null) {
            // An anonymous subclass is needed because LiveData is abstract; its observers get no
            // value, so callers see neither success nor error.
            return new LiveData<Resource2<List<MailboxNotification>>>() {
            };
        }

        // The profile's id is used as the user id for the request.
        String userId = identifier.getId();
        return userRepository.fetchGeoBoundaryMailboxNotifications(getApplication(),
                userId, locationId);
    }
}
