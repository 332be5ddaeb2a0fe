/*
 * Holds card number, expiry and a default flag for a card row, and wraps a BalanceRepository login
 * call. The click handlers forward to an optional LoginListener.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.telrotro.app.models.User;

import app.data.Resource2;
import com.telrotro.app.interfaces.LoginListener;
import app.repository.BalanceRepository;
import com.telrotro.app.BR;

public class PaymentMethodViewModel extends BaseViewModel {

    private String expiry;
    private String cardNumber;
    private boolean isDefault;
    private LiveData<Resource2<User>> cardData;
    private BalanceRepository cardRepository;
    private LoginListener listener;

    public PaymentMethodViewModel(Application application) {
        super(application);
        cardRepository = new BalanceRepository();
    }

    /**
     * Unlike the other fetch methods, this uses the caller's Context rather than getApplication.
     * All six strings are passed in order, and the returned LiveData is kept in cardData.
     */
    public LiveData<Resource2<User>> fetchCard(Context context, String taskId, String trxId, String name, String amount, String type, String paymentId) {
        cardData = cardRepository.login(context, taskId, trxId, name, amount, type, paymentId);
        return cardData;
    }

    public String getCardNumber() {
        // Returns null until setCardNumber is called; getExpiry instead maps null to an empty
        // string.
        return cardNumber;
    }

    /**
     * GONE removes the view from the layout when the card is not the default.
     */
    public int getVisibility() {
        return isDefault ? View.VISIBLE : View.GONE;
    }

    public String getExpiry() {
        return expiry == null ? "" : expiry;
    }

    public void onSaveClick(View v) {
        if (listener != null) listener.onLogin();
    }

    public void onDeleteClick(View v) {
        if (listener != null) listener.onForgotPassword();
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Reports under BR.email, the id a bound view for this value must observe.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        notifyFieldChanged(BR.email);
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
        notifyFieldChanged(66);
    }

    /**
     * Reports under BR.password.
     */
    public void setExpiry(String expiry) {
        this.expiry = expiry;
        notifyFieldChanged(BR.password);
    }
}
