/*
 * Requests Stripe keys for the current account and posts submit-card events through LiveData.
 * Observers use stripePaymentEvents, a read-only view of the mutable source.
 */
package com.telrotro.app.viewModels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telrotro.app.Constants
import com.telrotro.app.api.Resource
import com.telrotro.app.pojo.StripeKeyData
import com.telrotro.app.repository.AccountsRepository
import com.telrotro.app.utilities.Event

class StripePaymentViewModel(app: Application) : BaseViewModel(app) {

    private val _stripePaymentEvents =
        MutableLiveData<Event<StripePaymentEvent>>()
    val stripePaymentEvents: LiveData<Event<StripePaymentEvent>>
        get() {
            return _stripePaymentEvents
        }

    fun getStripeTokens(): LiveData<Resource<StripeKeyData>> {
        // With no current account, this returns LiveData already holding an error instead of
        // calling the repository.
        val user = Constants.getCurrentAccount()
            ?: return MutableLiveData<Resource<StripeKeyData>>().also {
                it.value = Resource.error("No account available", null)
            }
        val apRepository = AccountsRepository()
        return apRepository.getStripeKeys(getApplication(), user.userNonce)
    }

    fun onSubmitCard() {
        // LiveData.setValue must run on the main thread.
        _stripePaymentEvents.value = Event(StripePaymentEventSubmitCard)
    }
}
