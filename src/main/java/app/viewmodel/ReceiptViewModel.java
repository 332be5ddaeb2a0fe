package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.view.View;

import app.listener.ReceiptListener;
import app.resources2.StringRes;

public class ReceiptViewModel extends BaseViewModel {

    private ReceiptListener listener;

    public ReceiptViewModel(Application application) {
        super(application);
    }

    /**
     * The credits short label fills the placeholder in the no_printer string.
     */
    public String formatTitle() {
        final Context context = getApplication();
        return String.format(context.getString(StringRes.no_printer), context.getString(StringRes.credits_short));
    }

    public void onPrintClick(View v) {
        if (listener != null) listener.onPrint();
    }

    public void setListener(ReceiptListener listener) {
        this.listener = listener;
    }
}
