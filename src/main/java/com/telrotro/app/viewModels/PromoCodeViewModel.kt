/*
 * Redeems a promo code through UsersRepository and keeps a bindable successfulCode flag for the
 * view.
 */
package com.telrotro.app.viewModels

import android.app.Application
import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import com.telrotro.app.api.Resource
import com.telrotro.app.models.PromoCodeResponse
import com.telrotro.app.repository.UsersRepository

class PromoCodeViewModel(application: Application) : BaseViewModel(application) {
    val usersRepo = UsersRepository()

    fun redeemPromoCode(
        userId: String,
        promoCode: String,
        roomId: String
    ): LiveData<Resource<PromoCodeResponse>> {
        // The application context is passed rather than an activity, so the repository holds no
        // screen reference.
        val context: Context = getApplication<Application>().applicationContext
        return usersRepo.redeemPromoCode(context, userId, promoCode, roomId)
    }

    @get:Bindable
    var successfulCode: Boolean? = false
        set(value) {
            // Assigned before notifying so observers read the new value; the flag starts false but
            // also accepts null.
            field = value
            notifyPropertyChanged(147)
        }
}
