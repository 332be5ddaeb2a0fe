/*
 * Forwards payment completion to the activity; set listener before calling completePayment,
 * because an unset lateinit property throws.
 */
package app.viewmodel

import android.app.Application
import com.telrotro.app.activities.MercadoPaymentActivity

class MercadoPaymentViewModel(app: Application) : BaseViewModel(app) {

    lateinit var listener: MercadoPaymentActivity

    fun completePayment() {
        listener.submitCard()
    }

}
