package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import app.data.Resource2 as Resource
import app.repository.AccountRepository
import co.solvilix.android.models.Token
import com.telrotro.app.activities.StripePaymentResult
import com.telrotro.app.models.PaymentMethod2
import com.telrotro.app.pojo.PaymentMethodParams

open class PaymentViewModel(application: Application, @JvmField protected val accountsRepository: AccountRepository) : BaseViewModel(application) {

    fun getPaymentMethods(accountId: String): LiveData<Resource<List<PaymentMethod2>?>> {
        return accountsRepository.getAccountPaymentMethods(this.getApplication<Application>(), accountId)
    }

    /**
     * accountId is read from the params, so the path and body always name the same account.
     */
    fun createPaymentMethod(context: Context, paymentMethodParams: PaymentMethodParams): LiveData<Resource<PaymentMethod2?>> {
        return accountsRepository.addPaymentMethod(context, paymentMethodParams.accountId, paymentMethodParams)
    }
    /**
     * Builds params from an Solvilix card token; the card's financing value is sent as financing,
     * and a token without card leaves financing null.
     */
    fun buildPaymentParams(token: Token, userId: String, accountId: String): PaymentMethodParams {
        return PaymentMethodParams(
            userId = userId,
            accountId = accountId,
            creditCardCryptogram = null,
            isDefault = true,
            financing = token.card?.financing,
            paymentNonce = token.id,
            zipCode = null
        )
    }
    /**
     * Same shape as the Solvilix params, but account, brand and token come from the Stripe result
     * instead of the arguments.
     */
    fun buildStripeParams(stripePaymentResult: StripePaymentResult, userId: String): PaymentMethodParams {
        return PaymentMethodParams(
            userId = userId,
            accountId = stripePaymentResult.accountId,
            creditCardCryptogram = null,
            isDefault = true,
            financing = stripePaymentResult.brand,
            paymentNonce = stripePaymentResult.token,
            zipCode = null
        )
    }
}
