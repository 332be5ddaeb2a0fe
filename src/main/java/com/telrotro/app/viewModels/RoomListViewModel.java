/*
 * Loads an organization by geo boundary id, and the unread mailbox notifications for the current
 * user in that boundary. Each request goes through a repository created with the view model and
 * comes back as LiveData.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.telrotro.app.Constants;
import com.telrotro.app.api.Resource;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.models.Organization;
import com.telrotro.app.repository.GeoBoundariesRepository;
import com.telrotro.app.repository.MailboxNotificationRepository;

import java.util.List;

import moe.banana.jsonapi2.ResourceIdentifier;

public class RoomListViewModel extends BaseViewModel {

    public RoomListViewModel(Application application) {
        super(application);
    }

    private GeoBoundariesRepository geoBoundariesRepository = new GeoBoundariesRepository();
    private MailboxNotificationRepository mailboxNotificationRepository = new MailboxNotificationRepository();

    public LiveData<Resource<Organization>> getGeoBoundary(@NonNull String geoBoundaryId) {
        return geoBoundariesRepository.getGeoBoundary(getApplication(), geoBoundaryId);
    }

    public LiveData<Resource<List<MailboxNotification>>> getUnreadMailboxNotificationCountForGeoBoundary(@NonNull String geoBoundaryId) {
        ResourceIdentifier user = Constants.getUser();
        // When Constants has no user, the method returns a LiveData that never receives a value.
        // Observers then get no callback at all, rather than a null or an error.
        if (user == null) {
            return new LiveData<Resource<List<MailboxNotification>>>() {};
        }
        String userId = user.getId();
        return mailboxNotificationRepository.getUnreadMailboxNotificationCountForGeoBoundary(getApplication(), userId, geoBoundaryId);
    }
}
