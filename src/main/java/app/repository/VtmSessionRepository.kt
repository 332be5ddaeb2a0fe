/*
 * Creates a VTM session through the API service and watches that session's status string in
 * Firebase Realtime Database. createVtmSession uses the same NetworkBoundResource shape as the
 * other repositories and stores the response in vtmSession. observeVtmStatus keeps one
 * ValueEventListener at a time in statusRef and statusListener. It posts each status to the single
 * vtmStatus LiveData that it returns.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources2.AppSession
import com.telrotro.app.pojo.VtmSessionParams
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonElement
import com.telrotro.app.api.ApiHolder
import com.telrotro.app.api.ApiResponse
import com.telrotro.app.api.NetworkBoundResource
import app.data.Resource2
import okhttp3.Headers

class VtmSessionRepository {

    private val vtmSession = MutableLiveData<JsonElement?>()
    private val vtmStatus = MutableLiveData<String>()
    private var statusRef: DatabaseReference? = null
    private var statusListener: ValueEventListener? = null

    // MARK: - Fetch data
    fun observeVtmStatus(sessionId: String): LiveData<String> {
        // All calls return the same vtmStatus, so the listener of the previous call is removed
        // before a new one is attached.
        statusListener?.let { statusRef?.removeEventListener(it) }
        // The path is built from sessionId, so for session "s1" the listener watches
        // vtmSession/s1/status.
        val dbRef = FirebaseDatabase.getInstance("https://status-db.example/").getReference("vtmSession/$sessionId/status")
        val listener = object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                // Errors are ignored
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // An absent node posts nothing, so vtmStatus keeps its earlier value, which can be
                // a status from a previous session.
                if (dataSnapshot.exists()) {
                    val value = dataSnapshot.getValue(String::class.java)
                    // postValue can be called from any thread and delivers on the main thread; if
                    // several values are posted before delivery, only the last reaches observers.
                    vtmStatus.postValue( value)
                }
            }
        }
        dbRef.addValueEventListener(listener)
        // Both are stored only after the listener is attached, and the next observeVtmStatus call
        // uses them to detach it.
        statusRef = dbRef
        statusListener = listener
        return vtmStatus
    }

    // MARK: - Insert data
    fun createVtmSession(context: Context, vtmId: String, roomId: String?, connectionToken: String?): LiveData<Resource2<JsonElement?>> {
        return object : NetworkBoundResource<JsonElement?, JsonElement?>(context) {
            override fun loadFromDb(): LiveData<JsonElement?> {
                return vtmSession
            }

            override fun createCall(): LiveData<ApiResponse<JsonElement?>> {
                return ApiHolder.service.createVtmSession(AppSession.getToken(null), vtmId,
                    VtmSessionParams(roomId), connectionToken)
            }

            override fun saveCallResult(headers: Headers?, item: JsonElement?) {
                vtmSession.value = item
            }

        }.asLiveData()
    }
}
