/*
 * Stand-in for the Solvilix payments SDK (not served here): its card entry screen. The gateway is
 * not part of this build, so the screen closes at once, cancelled, and no token is made.
 */
package co.solvilix.android.ui;

import android.app.Activity;
import android.os.Bundle;

public class CreditCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
