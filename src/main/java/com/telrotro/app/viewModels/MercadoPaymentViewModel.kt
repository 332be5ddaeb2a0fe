/*
 * Forwards card submission to listener, which must be assigned before onSubmitCard runs.
 */
package com.telrotro.app.viewModels

import android.app.Application
import com.telrotro.app.activities.MercadoPaymentActivity

class MercadoPaymentViewModel(app: Application) : BaseViewModel(app) {

    fun onSubmitCard() {
        listener.onSubmitCard()
    }

    lateinit var listener: MercadoPaymentActivity
}
