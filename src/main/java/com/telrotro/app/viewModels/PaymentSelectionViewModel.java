/*
 * Relays taps on a payment selection screen (rewards pay, account balance pay, close) to a
 * listener. It also builds the label for the balance pay button from the organization's type. The
 * label field starts null, so setButtonTextCreditPay must run before the label is shown.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;

import com.telrotro.app.R;
import com.telrotro.app.interfaces.PaymentSelectionListener;
import com.telrotro.app.models.Organization;

public class PaymentSelectionViewModel extends BaseViewModel {

    public PaymentSelectionViewModel(Application application) {
        super(application);
    }

    private PaymentSelectionListener listener;
    private String buttonTextCreditPay;

    public void onClickSQRewardsPay(View view) {
        if (listener != null) {
            listener.onSQRewardsPay();
        }
    }

    public void onClickAccountBalancePay(View view) {
        if (listener != null) {
            listener.onAccountBalancePay();
        }
    }

    public void onClickClose(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void setListener(PaymentSelectionListener listener) {
        this.listener = listener;
    }

    @Bindable
    public String getButtonTextCreditPay() {
        return buttonTextCreditPay;
    }

    /**
     * The checks run in a fixed order, so an organization that is both Atrium and metered gets the
     * Atrium balance name. Only when none of the three flags holds does the label fall back to the
     * rewards text built around the app name. A null org throws NullPointerException at the first
     * check.
     */
    public void setButtonTextCreditPay(Organization org) {
        if (org.isAtrium()) {
            buttonTextCreditPay = getApplication().getString(R.string.x_balance_pay, org.getAtriumBalanceName());
        } else if (org.isMeteredLaundry()) {
            buttonTextCreditPay = getApplication().getString(R.string.x_balance_pay, org.getMeteredBalanceName());
        } else if (org.isHasAuxFunds()) {
            buttonTextCreditPay = getApplication().getString(R.string.x_balance_pay, org.getAuxFundsType().getBalanceDescription());
        } else {
            buttonTextCreditPay = getApplication().getString(R.string.pay_with_sq_rewards, getApplication().getString(R.string.app_name));
        }
        // Tells bound views to re-read the label after it changes.
        notifyPropertyChanged(21);
    }
}
