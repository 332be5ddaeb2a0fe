/*
 * Base view model that is also a data-binding Observable, keeping binding callbacks in a registry
 * created on first use.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application), Observable {
    @delegate:Transient
    private val bindingRegistry by lazy { PropertyChangeRegistry() }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        bindingRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        bindingRegistry.remove(callback)
    }

    fun notifyFieldChanged(fieldId: Int) {
        // Subclasses call this from property setters with a generated field id, and the registry
        // passes this instance and that id to the added callbacks.
        bindingRegistry.notifyCallbacks(this, fieldId, null)
    }
}
