/*
 * Fetches and updates mailbox notifications through ApiHolder.service. Each method wraps one
 * request in an anonymous NetworkBoundResource that stores the reply in a MutableLiveData owned by
 * this instance and returns that same holder from loadFromDb. The three list fetches (by room,
 * filtered by room, and by geo boundary) all write to mailboxNotificationsLiveData, so whichever
 * reply was saved last is what any of them reads back. Read-state changes use a separate
 * single-item holder.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import app.resources2.AppSession
import com.telrotro.app.models.MailboxNotification
import com.telrotro.app.pojo.MailboxNotificationParams
import okhttp3.Headers

class MailboxRepository {

    /**
     * Shared by all three list fetches; it holds only the most recently saved list, whichever
     * query produced it.
     */
    private val mailboxNotificationsLiveData = MutableLiveData<List<MailboxNotification>>()
    private val mailboxNotificationLiveData = MutableLiveData<MailboxNotification>()

    fun fetchMailboxNotifications(context: Context, userId: String, roomId: String): LiveData<Resource2<List<MailboxNotification>>> {
        return object :
            NetworkBoundResource<List<MailboxNotification>, List<MailboxNotification>>(context) {
            override fun loadFromDb(): LiveData<List<MailboxNotification>> {
                return mailboxNotificationsLiveData
            }

            override fun createCall(): LiveData<ApiResponse<List<MailboxNotification>>> {
                return ApiHolder.service.getMailboxNotifications(AppSession.getToken(null), userId, roomId)
            }

            override fun saveCallResult(headers: Headers?, item: List<MailboxNotification>?) {
                // A null item replaces the current list with null, and the response headers are
                // ignored.
                mailboxNotificationsLiveData.setValue(item)
            }
        }.asLiveData()
    }

    /**
     * Calls the same endpoint as fetchMailboxNotifications with the same user and room, adding two
     * booleans, true then false. It reads and writes the same shared list holder.
     */
    fun fetchFilteredMailboxNotifications(context: Context, userId: String, roomId: String): LiveData<Resource2<List<MailboxNotification>>> {
        return object :
            NetworkBoundResource<List<MailboxNotification>, List<MailboxNotification>>(context) {
            override fun loadFromDb(): LiveData<List<MailboxNotification>> {
                return mailboxNotificationsLiveData
            }

            override fun createCall(): LiveData<ApiResponse<List<MailboxNotification>>> {
                return ApiHolder.service.getMailboxNotifications(
                    AppSession.getToken(null),
                    userId,
                    roomId,
                    true,
                    false
                )
            }

            override fun saveCallResult(headers: Headers?, item: List<MailboxNotification>?) {
                mailboxNotificationsLiveData.setValue(item)
            }
        }.asLiveData()
    }

    /**
     * Queries by geo boundary id instead of room id, with a single trailing false argument. Its
     * result still lands in the shared list holder.
     */
    fun fetchGeoBoundaryMailboxNotifications(context: Context, userId: String, geoBoundaryId: String): LiveData<Resource2<List<MailboxNotification>>> {
        return object :
            NetworkBoundResource<List<MailboxNotification>, List<MailboxNotification>>(context) {
            override fun loadFromDb(): LiveData<List<MailboxNotification>> {
                return mailboxNotificationsLiveData
            }

            override fun createCall(): LiveData<ApiResponse<List<MailboxNotification>>> {
                return ApiHolder.service.getMailboxNotificationsForGeoBoundary(
                    AppSession.getToken(null),
                    userId,
                    geoBoundaryId,
                    false
                )
            }

            override fun saveCallResult(headers: Headers?, item: List<MailboxNotification>?) {
                mailboxNotificationsLiveData.setValue(item)
            }
        }.asLiveData()
    }

    fun setMailboxNotificationStatus(context: Context, mailboxNotificationId: String, isRead: Boolean): LiveData<Resource2<MailboxNotification>> {
        return object :
            NetworkBoundResource<MailboxNotification, MailboxNotification>(context) {
            override fun loadFromDb(): LiveData<MailboxNotification> {
                return mailboxNotificationLiveData
            }

            /**
             * isRead is wrapped in MailboxNotificationParams as the request body, while the id
             * selects which notification to change.
             */
            override fun createCall(): LiveData<ApiResponse<MailboxNotification>> {
                return ApiHolder.service.setMailboxNotificationStatus(
                    AppSession.getToken(null), mailboxNotificationId,
                    MailboxNotificationParams(isRead)
                )
            }

            override fun saveCallResult(headers: Headers?, item: MailboxNotification?) {
                // One holder serves every notification id, so the last saved update wins
                // regardless of which notification it concerned.
                mailboxNotificationLiveData.setValue(item)
            }
        }.asLiveData()
    }
}
