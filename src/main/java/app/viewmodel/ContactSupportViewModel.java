/*
 * Backs a sign-up contact form with text properties, two opt-in flags and a registration request
 * through BalanceRepository. Clicks forward to an optional SignUpListener. loadContactInfo keeps
 * the LiveData it returns in result, so each request replaces the stored one. The opt-in messages
 * return a fixed literal when AppUtils reports a Japan locale. Otherwise they fill opt_in_format
 * with a channel word and the app name.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.repository.BalanceRepository;
import app.resources2.StringRes;
import app.util.AppUtils;
import com.telrotro.app.models.User;
import app.data.Resource2;
import com.telrotro.app.interfaces.SignUpListener;
import com.telrotro.app.BR;

public class ContactSupportViewModel extends BaseViewModel {

    private BalanceRepository cardRepository;
    private String description;
    private String title;
    private String subtitle;
    private String footer;
    private String hint;
    /**
     * Holds the LiveData from the latest loadContactInfo call; each call overwrites it.
     */
    private LiveData<Resource2<User>> result;
    private SignUpListener listener;
    /**
     * Not set in the constructor, so it starts at Java's default false, the same value
     * emailEnabled is given there.
     */
    private boolean smsEnabled;

    private boolean emailEnabled;

    public ContactSupportViewModel(Application application) {
        super(application);
        cardRepository = new BalanceRepository();
        // Every text field starts empty rather than null, so the getters can be bound before any
        // setter runs.
        footer = "";
        hint = "";
        title = "";
        subtitle = "";
        description = "";
        emailEnabled = false;
    }

    /**
     * Both handlers have empty bodies: text changes are accepted and change no state.
     */
    public void onEmailChanged(String text) {
    }

    public void onNameChanged(String text) {
    }

    public LiveData<Resource2<User>> loadContactInfo(Context context, String userId,
                                                     String machineId, String accountId, String productId,
                                                     String page, String tzCode, String phoneNumber, boolean enableSms,
                                                     boolean sendEmail, String type) {
        // Uses the Context passed in rather than getApplication(). All eleven arguments go to
        // register in the same order.
        result = cardRepository.register(context, userId,
                machineId, accountId, productId, page, tzCode, phoneNumber,
                enableSms, sendEmail, type);
        return result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String s) {
        // The description, title, subtitle, hint and footer setters send no binding notification.
        // A bound view sees a new value only when it re-reads the getter.
        description = s;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String s) {
        title = s;
    }

    public void setSubtitle(String s) {
        subtitle = s;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setListener(SignUpListener listener) {
        this.listener = listener;
    }

    public void onAcceptClicked(View view) {
        if (listener != null) {
            listener.onFacebookSignUp();
        }
    }

    public void onDeclineClicked(View view) {
        if (listener != null) {
            listener.onGoogleSignUp();
        }
    }

    public void onDismissClicked(View view) {
        if (listener != null) {
            listener.onSignUp();
        }
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String s) {
        hint = s;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String s) {
        footer = s;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setSmsEnabled(boolean b) {
        smsEnabled = b;
        // setSmsEnabled notifies field showEmailOptIn, while setEmailEnabled below notifies
        // showSmsOptIn; views bound to those ids re-read after each change.
        notifyFieldChanged(BR.showEmailOptIn);
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public void setEmailEnabled(boolean b) {
        emailEnabled = b;
        notifyFieldChanged(BR.showSmsOptIn);
    }

    public String getEmailMessage() {
        // In a Japan locale a fixed literal is returned and no resource lookup is made.
        if (AppUtils.isJapanLocale()) {
            return "登録店舗のキャンペーンや新着情報をEメールで受け取る。";
        }

        String businessName = getApplication().getString(StringRes.app_name);
        // The channel word "Email" and the app name are the format arguments; getSmsMessage does
        // the same with "SMS".
        return getApplication().getString(StringRes.opt_in_format, "Email",
                businessName);
    }

    public String getSmsMessage() {
        if (AppUtils.isJapanLocale()) {
            return "登録店舗のキャンペーンや新着情報を電話番号のSMSで受け取る。";
        }

        String businessName = getApplication().getString(StringRes.app_name);
        return getApplication().getString(StringRes.opt_in_format, "SMS",
                businessName);
    }
}
