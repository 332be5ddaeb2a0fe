/*
 * Sealed root for events that StripePaymentViewModel posts to its observers.
 */
package com.telrotro.app.viewModels

sealed class StripePaymentEvent
