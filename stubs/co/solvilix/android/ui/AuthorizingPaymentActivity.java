/*
 * Stand-in for the Solvilix payments SDK (not served here): its 3-D Secure authorization screen.
 * The gateway is not part of this build, so the screen closes at once, cancelled, and the charge
 * stays unauthorized.
 */
package co.solvilix.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class AuthorizingPaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
