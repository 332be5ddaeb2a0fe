/*
 * Exposes one action for the mailbox notification screen: setting a read or unread status for a
 * user id through the MailboxNotificationRepository, and returning the repository's LiveData
 * result built with the application context.
 */
package com.telrotro.app.viewModels;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telrotro.app.api.Resource;
import com.telrotro.app.models.MailboxNotification;
import com.telrotro.app.repository.MailboxNotificationRepository;

public class MailboxNotificationViewModel extends BaseViewModel {

    private MailboxNotificationRepository mailboxNotificationRepository;

    public MailboxNotificationViewModel(Application application) {
        super(application);
        mailboxNotificationRepository = new MailboxNotificationRepository();
    }

    public LiveData<Resource<MailboxNotification>> setMailboxNotificationStatus(String userId, boolean isRead) {
        return mailboxNotificationRepository.setMailboxNotificationStatus(getApplication(), userId, isRead);
    }
}
