package com.telrotro.app.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.telrotro.app.R;

import timber.log.Timber;

/**
 * Keeps at most one shared loading dialog so repeated show calls reuse the visible one.
 */
public class LoadingDialog extends Dialog{
    private static LoadingDialog instance = null;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        if (context instanceof Activity)
            setOwnerActivity((Activity) context);

        setContentView(R.layout.dialog_loading);
    }

    public static void kill() {
        if(instance != null && instance.isShowing()) {
            instance.dismiss();
        }
    }

    /**
     * Reuses the shared dialog only while it belongs to the given Context; a call from another
     * screen dismisses it and shows a fresh one there.
     */
    public static LoadingDialog show(Context context, int message) {
        if(instance != null && instance.getOwnerActivity() != context)
            instance.dismiss();
        if(instance == null)
            instance = new LoadingDialog(context);

        instance.setText(message);
        instance.show();

        return instance;
    }

    /**
     * Kill instance on dismiss
     * */
    @Override
    public void dismiss() {
        // Dismissing after the window has gone can throw; the error is only logged so the instance
        // is still cleared.
        try {
            super.dismiss();
        }catch (Exception e){
            Timber.e(e);
        }
        // Clearing here lets the next show create a fresh dialog bound to the current Context.
        instance = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.loading);
        findViewById(R.id.indeterminate_spinner).startAnimation(anim);
        // The user cannot cancel it; only dismiss or kill closes it.
        setCancelable(false);
    }

    /**
     * Set the message text for this dialog's window.
     *
     * @param text The new text to display as the message.
     * @see android.app.Dialog
     */
    public void setText(CharSequence text) {
        // Unlike setText(int), this throws if the layout has no text view.
        TextView txtTv = findViewById(R.id.text);
        txtTv.setText(text);
    }

    /**
     * Set the message text for this dialog's window.
     *
     */
    public void setText(int text) {
        TextView txtTv = findViewById(R.id.text);
        // Missing view or an invalid resource id is silently ignored.
        if(txtTv != null) {
            try {
                txtTv.setText(text);
                txtTv.requestFocus();
            } catch (Exception e) {
            }
        }
    }
}
