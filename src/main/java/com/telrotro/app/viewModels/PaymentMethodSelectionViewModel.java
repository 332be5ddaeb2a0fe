/*
 * Forwards taps on a payment-method choice screen (credit or debit, kiosk, close) to a listener
 * and exposes a bindable flag for whether the credit or debit option is offered. The flag starts
 * true and is recomputed from the organization's payment gateway each time setOrgId runs.
 */
package com.telrotro.app.viewModels;

import android.app.Application;
import android.view.View;

import androidx.databinding.Bindable;

import com.telrotro.app.Constants;
import com.telrotro.app.R;
import com.telrotro.app.interfaces.PaymentMethodSelectionListener;

public class PaymentMethodSelectionViewModel extends BaseViewModel {

    private String orgId;
    public boolean showCreditDebit = true;

    public PaymentMethodSelectionViewModel(Application application) {
        super(application);
    }

    private PaymentMethodSelectionListener listener;

    public void setListener(PaymentMethodSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Taps are dropped silently while no listener is set.
     */
    public void onClickCreditPay(View view) {
        if (listener != null) {
            listener.onCreditPay();
        }
    }

    public void onClickUseKiosk(View view) {
        if (listener != null) {
            listener.onUseKiosk();
        }
    }

    public void onClickClose(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    public String getKioskName() {
        return getApplication().getString(R.string.cash);
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
        // The option stays visible only when Constants returns a gateway for this org; a null
        // gateway hides it.
        showCreditDebit = Constants.getOrgPaymentGateway(orgId) != null;
        notifyPropertyChanged(124);
    }

    @Bindable
    public boolean getShowCreditDebit() {
        return showCreditDebit;
    }
}
