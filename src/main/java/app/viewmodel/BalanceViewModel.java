/*
 * Backs a balance dialog: three click handlers forward to an optional PaymentSelectionListener,
 * and updateBalanceLabel builds a label from an Organization's flags. The listener is set from
 * outside with setListener, and clicks do nothing until then. The label is kept in balanceLabel
 * and read through getBalanceLabel.
 */
package app.viewmodel;

import android.app.Application;
import android.view.View;

import app.resources2.StringRes;
import com.telrotro.app.models.Organization;
import com.telrotro.app.interfaces.PaymentSelectionListener;
import com.telrotro.app.BR;

public class BalanceViewModel extends BaseViewModel {

    /**
     * Null until setListener is called; every click handler checks for null, so earlier clicks are
     * ignored.
     */
    private PaymentSelectionListener listener;

    private String balanceLabel;

    public BalanceViewModel(Application application) {
        super(application);
    }

    public String getBalanceLabel() {
        return balanceLabel;
    }

    public void onViewDetailsClicked(View view) {
        if (listener != null) {
            listener.onSQRewardsPay();
        }
    }

    public void onCloseClicked(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void onRetryClicked(View view) {
        if (listener != null) {
            listener.onAccountBalancePay();
        }
    }

    /**
     * Checks run in a fixed order, Atrium first, then metered, then aux funds, so an organization
     * with several flags takes the first match. When none match, the app name fills the default
     * format. Every branch notifies field buttonTextCreditPay.
     */
    public void updateBalanceLabel(Organization account) {
        String balanceName;
        // The account must be non-null, since its flags are read at once.
        if (account.isAtrium()) {
            balanceName = account.getAtriumBalanceName();
            // Each named branch fills the same balance_format resource and differs only in where
            // the balance name comes from.
            balanceLabel = getApplication().getString(StringRes.balance_format, balanceName);
            notifyFieldChanged(BR.buttonTextCreditPay);
        } else if (account.isMeteredLaundry()) {
            balanceName = account.getMeteredBalanceName();
            balanceLabel = getApplication().getString(StringRes.balance_format, balanceName);
            notifyFieldChanged(BR.buttonTextCreditPay);
        } else if (account.isHasAuxFunds()) {
            balanceName = account.getAuxFundsType().getBalanceDescription();
            balanceLabel = getApplication().getString(StringRes.balance_format, balanceName);
            notifyFieldChanged(BR.buttonTextCreditPay);
        } else {
            balanceLabel = getApplication().getString(StringRes.default_balance_format,
                    getApplication().getString(StringRes.app_name));
            notifyFieldChanged(BR.buttonTextCreditPay);
        }
    }

    /**
     * Replaces any previous listener; passing null turns off all three click handlers.
     */
    public void setListener(PaymentSelectionListener listener) {
        this.listener = listener;
    }
}
