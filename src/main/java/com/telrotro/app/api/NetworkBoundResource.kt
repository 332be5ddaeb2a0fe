package com.telrotro.app.api

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.data.Resource2 as Resource
import app.resources2.AppSession
import okhttp3.Headers

// ResultType: Type for the Resource data row
// RequestType: Type for the api response

abstract class NetworkBoundResource<ResultType, RequestType> @MainThread
/**
 * The constructor emits LOADING and starts the fetch right away. Subclasses must be ready for
 * createCall and loadFromDb before their own init blocks run.
 */
constructor(context: Context) {

    private val resultLiveData = MediatorLiveData<Resource<ResultType>>()

    init {

        // emit a LOADING status before the request starts
        resultLiveData.setValue(Resource.loading(null))

        fetch(context)
    }

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>

    @MainThread
    protected fun onFetchFailed() {}

    @WorkerThread
    protected fun processResponse(response: ApiResponse<RequestType>): RequestType? {
        return response.body
    }

    protected abstract fun saveCallResult(headers: Headers?, item: RequestType?)
    private fun fetch(c: Context) {
        // make call.
        val b = createCall()

        // observe the api response
        resultLiveData.addSource(b
        ) { response ->

            // the call delivers a single response; stop observing it
            resultLiveData.removeSource(b)

            // A null response gets no further emission, so observers stay on LOADING.
            if (response != null) {
                // only when response is successful store the result
                if (response.isSuccessful) {
                    // The body is stored before the reload so that loadFromDb reads the
                    // data that was just saved.
                    saveCallResult(response.headers, processResponse(response))
                    // reload the stored data and publish it as success
                    val dbSource = loadFromDb()
                    resultLiveData.addSource(dbSource
                    ) { newData ->
                        resultLiveData.removeSource(dbSource)
                        // The source is removed after its first value, so later changes to the
                        // stored data are not republished.
                        resultLiveData.setValue(Resource.success(newData))
                    }
                } else {
                    onFetchFailed()
                    // An expired-token message clears stored data and relaunches the app, and no
                    // ERROR is emitted. Observers will not leave the LOADING state on this path.
                    resultLiveData.removeSource(loadFromDb())

                    // expired token: force logout by clearing stored data and restarting the app
                    if (!TextUtils.isEmpty(response.errorMessage) && response.errorMessage.contains("jwt expired")) {
                        AppSession.clearSession(c)
                        val i = c.packageManager
                                .getLaunchIntentForPackage(c.packageName)
                        if (i != null) {
                            // FLAG_ACTIVITY_CLEAR_TOP brings the launcher activity back over the
                            // existing stack.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            c.startActivity(i)
                        }
                    } else {
                        resultLiveData.setValue(Resource.error(response.errorMessage, null))
                    }


                }
            }
        }
    }

    // The first value is always LOADING, and after that at most one SUCCESS or ERROR.
    fun asLiveData(): LiveData<Resource<ResultType>> {
        return resultLiveData
    }

}
