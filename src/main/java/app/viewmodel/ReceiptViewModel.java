/*
 * Builds a title string and forwards print clicks to an optional FindKioskListener.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.telrotro.app.interfaces.FindKioskListener;
import app.resources2.StringRes;

public class ReceiptViewModel extends BaseViewModel {

    private FindKioskListener listener;

    public ReceiptViewModel(Application application) {
        super(application);
    }

    /**
     * Uses the no_printer resource as a String.format pattern with credits_short as its single
     * argument, and rebuilds the title on every call.
     */
    public String formatTitle() {
        final Context context = getApplication();
        return String.format(context.getString(StringRes.no_printer), context.getString(StringRes.credits_short));
    }

    /**
     * Does nothing until setListener supplies a listener.
     */
    public void onPrintClick(View v) {
        if (listener != null) listener.onContinue();
    }

    public void setListener(FindKioskListener listener) {
        this.listener = listener;
    }
}
