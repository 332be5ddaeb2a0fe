/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here). This
 * machine has no Google Pay: readiness and payment data fail as without Play services
 * (ApiException API_NOT_CONNECTED), so nothing is ever paid, unless a test's own call of
 * setTestPaymentData gives the PaymentData JSON Google Pay is to return; then Google Pay is ready
 * and every payment request returns that JSON.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private static String testPaymentData;

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** For tests only: the PaymentData JSON every payment request returns; null for none. */
    public static void setTestPaymentData(String json) {
        testPaymentData = json;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        if (testPaymentData == null) {
            return Tasks.forException(notConnected());
        }
        return Tasks.forResult(Boolean.TRUE);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = testPaymentData;
        if (json == null) {
            return Tasks.forException(notConnected());
        }
        return Tasks.forResult(new PaymentData(json));
    }

    private ApiException notConnected() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google Pay is not available (environment " + environment + ")"));
    }
}
