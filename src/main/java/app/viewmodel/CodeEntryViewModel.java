/*
 * Holds a code typed by the user and whether it is valid, and forwards three button clicks to an
 * optional PaymentMethodSelectionListener. setCode updates the code and valid together, so isValid
 * reflects the last code entered.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import com.telrotro.app.interfaces.PaymentMethodSelectionListener;
import app.resources2.AppSession;
import app.resources2.StringRes;
import com.telrotro.app.BR;

public class CodeEntryViewModel extends BaseViewModel {

    private PaymentMethodSelectionListener listener;

    /**
     * Starts true, so the input shows as valid before the first setCode. It is public, so writing
     * it directly skips the binding notification.
     */
    public boolean valid = true;
    private String code;

    public CodeEntryViewModel(Application application) {
        super(application);
    }

    public String getHint() {
        // The hint comes from a string resource, read on each call rather than stored.
        return getApplication().getString(StringRes.cash);
    }

    public boolean isValid() {
        return valid;
    }

    public void onCancelClicked(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void onNextClicked(View view) {
        if (listener != null) {
            listener.onCreditPay();
        }
    }

    public void onHelpClicked(View view) {
        if (listener != null) {
            listener.onUseKiosk();
        }
    }

    public void setListener(PaymentMethodSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Any change re-checks the code: it is valid only when AppSession finds a cycle for it.
     * Listeners are then told through binding field showCreditDebit.
     */
    public void setCode(String s) {
        code = s;
        valid = AppSession.getOrgPaymentGateway(s) != null;
        notifyFieldChanged(BR.showCreditDebit);
    }
}
