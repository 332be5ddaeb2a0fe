/*
 * Stand-in for Stripe Android (com.stripe:stripe-android, not served here): confirms payment
 * intents for a fragment. Stripe's servers are not part of this build, so every confirmation
 * ends, on the main thread, in PaymentResult.Failed.
 */
package com.stripe.android.payments.paymentlauncher;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.model.ConfirmPaymentIntentParams;

public interface PaymentLauncher {
    Companion Companion = new Companion();

    void confirm(ConfirmPaymentIntentParams params);

    interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }

    final class Companion {
        private Companion() {
        }

        public PaymentLauncher create(Fragment fragment, String publishableKey, String stripeAccountId, PaymentResultCallback callback) {
            // Ignores the fragment and stripeAccountId and shows nothing; Stripe's launcher opens
            // its own activity to confirm the payment.
            Handler main = new Handler(Looper.getMainLooper());
            return params -> main.post(() -> callback.onPaymentResult(
                    new PaymentResult.Failed(new APIConnectionException("Stripe is not reachable (key " + publishableKey + ")"))));
        }
    }
}
