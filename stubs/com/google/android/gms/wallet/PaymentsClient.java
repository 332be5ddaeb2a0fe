/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here). This
 * machine has no Google Pay: readiness and payment data fail as without Play services
 * (ApiException API_NOT_CONNECTED), so nothing is ever paid, unless a test sets the system
 * property wallet.paymentData to the PaymentData JSON Google Pay is to return; then Google Pay is
 * ready and every payment request returns that JSON.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    static final String TEST_PAYMENT_DATA = "wallet.paymentData";

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        if (System.getProperty(TEST_PAYMENT_DATA) == null) {
            return Tasks.forException(notConnected());
        }
        return Tasks.forResult(Boolean.TRUE);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = System.getProperty(TEST_PAYMENT_DATA);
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
