/*
 * Singleton event that StripePaymentViewModel.onSubmitCard wraps and posts.
 */
package com.telrotro.app.viewModels

object StripePaymentEventSubmitCard : StripePaymentEvent()
