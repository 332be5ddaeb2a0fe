/*
 * Wraps one MailboxRepository call that sets a notification's status.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.MailboxNotification;

import app.data.Resource2;
import app.repository.MailboxRepository;

public class OrderViewModel extends BaseViewModel {

    private MailboxRepository orderRepository;

    public OrderViewModel(Application application) {
        super(application);
        orderRepository = new MailboxRepository();
    }

    /**
     * The archive flag is passed straight through with the id.
     */
    public LiveData<Resource2<MailboxNotification>> fetchOrder(String taskId, boolean archive) {
        return orderRepository.setMailboxNotificationStatus(getApplication(), taskId, archive);
    }
}
