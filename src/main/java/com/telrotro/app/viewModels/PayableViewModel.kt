/*
 * Builds PaymentMethodParams from a Solvilix token or a Stripe payment result, registers them, and
 * lists an account's payment methods through the repository given to the constructor. A typical
 * path is processSolvilixToken or processStripeToken, then registerCard with the returned params.
 */
package com.telrotro.app.viewModels

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import co.solvilix.android.models.Token
import com.telrotro.app.activities.StripePaymentResult
import com.telrotro.app.api.Resource
import com.telrotro.app.models.PaymentMethod
import com.telrotro.app.pojo.PaymentMethodParams
import com.telrotro.app.repository.AccountsRepository

open class PayableViewModel(application: Application, accountsRepository: AccountsRepository) :
    BaseViewModel(application) {
    @JvmField
    val accRepo: AccountsRepository = accountsRepository

    fun getAccountPaymentMethods(accountId: String): LiveData<Resource<List<PaymentMethod>>> {
        return accRepo.getAccountPaymentMethods(getApplication(), accountId)
    }

    /**
     * Will return a PaymentMethodParams used to register payment method
     */
    fun processSolvilixToken(token: Token, userId: String, accountId: String): PaymentMethodParams {
        // Positional arguments: user and account ids first, then null, true, the financing value
        // and the token id, then null; financing is null when the token has no card.
        return PaymentMethodParams(
            userId,
            accountId,
            null,
            true,
            token.card?.financing, token.id, null
        )
    }

    fun processStripeToken(
        stripePaymentResult: StripePaymentResult,
        userId: String
    ): PaymentMethodParams {
        // Unlike the Solvilix path, the account id comes from the Stripe result rather than from a
        // parameter.
        return PaymentMethodParams(
            userId,
            stripePaymentResult.accountId,
            null,
            true,
            stripePaymentResult.financing, stripePaymentResult.token,
            null
        )
    }

    /**
     * Needs a PaymentMethodParams to register card
     */
    fun registerCard(
        context: Context,
        paymentMethodParams: PaymentMethodParams
    ): LiveData<Resource<PaymentMethod>> {
        // The account id passed separately is read from the same params object, so the two always
        // match.
        return accRepo.addPaymentMethod(
            context,
            paymentMethodParams.accountId,
            paymentMethodParams
        )
    }
}
