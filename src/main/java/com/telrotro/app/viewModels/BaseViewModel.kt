package com.telrotro.app.viewModels

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application),
    Observable {
    /**
     * The registry is created lazily on first use, so a view model nobody observes never allocates
     * one.
     */
    @Transient
    private val registry: Lazy<PropertyChangeRegistry> = lazy { PropertyChangeRegistry() }

    private val internalRegistry: PropertyChangeRegistry
        get() {
            return registry.value
        }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        internalRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        internalRegistry.remove(callback)
    }

    /**
     * Notifies observers that all properties of this instance have changed.
     */
    fun notifyChange() {
        // Field id 0 is the data binding convention for "all properties", so every bound getter is
        // re-read.
        internalRegistry.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the
     * property that changes should be marked with @Bindable to generate a field in
     * BR to be used as `fieldId`.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        internalRegistry.notifyCallbacks(this, fieldId, null)
    }
}
