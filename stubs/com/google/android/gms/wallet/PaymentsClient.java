/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here). Google
 * Pay shows as ready, but its payment sheet is always closed unpaid: every payment request ends
 * cancelled, unless a test's own call of setTestPaymentData gives the PaymentData JSON Google Pay
 * is to return; then every payment request returns that JSON.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static String testPaymentData;

    PaymentsClient(int environment) {
    }

    /** For tests only: the PaymentData JSON every payment request returns; null for none. */
    public static void setTestPaymentData(String json) {
        testPaymentData = json;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        // This stub ignores the request and always answers true, while the real client asks Google
        // Play services whether this user and device can pay.
        return Tasks.forResult(Boolean.TRUE);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = testPaymentData;
        if (json == null) {
            return Tasks.forCanceled();
        }
        return Tasks.forResult(new PaymentData(json));
    }
}
