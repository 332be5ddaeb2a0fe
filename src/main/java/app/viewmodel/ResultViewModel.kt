package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.Resource2 as Resource
import app.repository.AccountRepository
import app.resources2.AppSession
import app.util.ConsumableEvent as Event
import com.telrotro.app.pojo.StripeKeyData

class ResultViewModel(app: Application) : BaseViewModel(app) {

    private val _state = MutableLiveData<Event<UiState>>()
    val state: LiveData<Event<UiState>>
        get() = _state

    /**
     * Wrapping IdleState in a new Event lets observers that consume events see the reset as fresh.
     */
    fun resetState() {
        _state.setValue(Event(IdleState))
    }

    fun loadAccountInfo(): LiveData<Resource<StripeKeyData?>> {
        val account = AppSession.getCurrentAccount()
        // With no current account in the session, returns an already-failed result instead of
        // calling the repository, so observers still get exactly one Resource.
        if(account == null){
            val data = MutableLiveData<Resource<StripeKeyData?>>()
            data.setValue(Resource.error("No account available", null))
            return data
        }
        val endpoint = AccountRepository()
        // userNonce of the current customer identifies the account whose Stripe keys are fetched.
        return endpoint.getStripeKeys(getApplication(), account.userNonce)
    }
}
