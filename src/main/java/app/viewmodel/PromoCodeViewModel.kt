/*
 * Offers promo-code redemption as LiveData through its own repository instance, and holds a
 * bindable flag for whether a code succeeded.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.data.Resource2 as Resource
import app.repository.UserRepository
import app.resources2.BR
import com.telrotro.app.models.CampaignPromotion

class PromoCodeViewModel(application: Application) : BaseViewModel(application) {

    private val promoRepository = UserRepository()

    fun redeemPromoCode(userId: String, promoCode: String, roomId: String): LiveData<Resource<CampaignPromotion?>> {
        return promoRepository.redeemPromoCode(this.getApplication<Application>().applicationContext, userId, promoCode, roomId)
    }

    var successfulCode: Boolean? = false
        set(value) {
            field = value
            // Bound views are notified on every assignment, even when the value is unchanged; the
            // flag can also be set to null.
            notifyFieldChanged(BR.successfulCode)
        }
}
