/*
 * Shows a message dialog built from values that the static factories store in the fragment
 * arguments. onCreateView reads them back to set the title, an optional icon beside it, the
 * description and the dismiss button, plus a cancel button when its label is non-empty. Either
 * button calls its optional listener and then closes the dialog. The listeners and the title view
 * live only in fields, so setTitle works only once the view exists, and listeners must be set on
 * the instance that is shown.
 */
package com.telrotro.app.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrotro.app.R;

public class MessageDialog extends DialogFragment {

    /**
     * Assigned only in onCreateView and stays null until then; setTitle depends on it.
     */
    private TextView titleView;
    private DismissListener dismissListener;
    private CancelListener cancelListener;

    /**
     * The listener is optional; the dialog closes whether or not one is set.
     */
    private void onDismissClick(View v) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        dismiss();
    }

    /**
     * Reports through CancelListener, whose single method is also named onDismiss, then closes the
     * dialog just as the dismiss button does.
     */
    private void onCancelClick(View v) {
        if (cancelListener != null) {
            cancelListener.onDismiss();
        }
        dismiss();
    }

    /**
     * Leaves out the cancelable flag, so onCreateView falls back to false, and neither back nor an
     * outside touch closes the dialog.
     */
    public static MessageDialog newInstance(String title, String description, String dismissButton) {

        MessageDialog instance = new MessageDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("dismiss", dismissButton);

        instance.setArguments(args);

        return instance;
    }

    public static MessageDialog newInstance(String title, String description, String dismissButton, boolean isCancelable) {

        MessageDialog instance = new MessageDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("dismiss", dismissButton);
        args.putBoolean("cancelable", isCancelable);

        instance.setArguments(args);

        return instance;
    }

    /**
     * The only factory that stores a cancel label; a non-empty label makes onCreateView show the
     * cancel button.
     */
    public static MessageDialog newInstance(String title, String description, String dismissButton, String cancelButton, boolean isCancelable) {

        MessageDialog instance = new MessageDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("dismiss", dismissButton);
        args.putBoolean("cancelable", isCancelable);
        args.putString("cancel_button", cancelButton);

        instance.setArguments(args);

        return instance;
    }

    /**
     * titleResId is a drawable id placed to the right of the title, and zero or a negative value
     * shows no icon. An empty title hides the title view, and the icon with it.
     */
    public static MessageDialog newInstance(String title, int resId, String description, String dismissButton, boolean isCancelable) {

        MessageDialog instance = new MessageDialog();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("titleResId", resId);
        args.putString("description", description);
        args.putString("dismiss", dismissButton);
        args.putBoolean("cancelable", isCancelable);

        instance.setArguments(args);

        return instance;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Every setting is read from getArguments(), so the dialog must come from one of the
        // newInstance factories; otherwise the arguments are null.
        View dialogView = inflater.inflate(R.layout.dialog_machine_ready, container);

        // A missing flag means not cancelable; the same value governs both the back press and
        // touches outside the window.
        boolean isCancelable = getArguments().getBoolean("cancelable", false);
        setCancelable(isCancelable);
        getDialog().setCanceledOnTouchOutside(isCancelable);

        Window window = getDialog().getWindow();
        if (window != null) window.requestFeature(Window.FEATURE_NO_TITLE);

        titleView = dialogView.findViewById(R.id.title);
        // An empty or missing title hides the title view, which also hides any icon set on it
        // below.
        if (!TextUtils.isEmpty(getArguments().getString("title", "")))
            titleView.setText(getArguments().getString("title", ""));
        else
            titleView.setVisibility(View.GONE);

        // Only a positive id is used as a drawable; the default 0 means no icon.
        int drawableId = getArguments().getInt("titleResId", 0);
        if (drawableId > 0)
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);

        TextView description = dialogView.findViewById(R.id.description);
        description.setText(getArguments().getString("description", ""));

        TextView dismiss = dialogView.findViewById(R.id.dismiss);
        dismiss.setText(getArguments().getString("dismiss", ""));
        dismiss.setOnClickListener(this::onDismissClick);


        // Only a non-empty label reveals the cancel layout and wires its button; without one, the
        // cancel listener can never be reached.
        String cancelButton = getArguments().getString("cancel_button", "");
        if (!TextUtils.isEmpty(cancelButton)) {
            View cancelLayout = dialogView.findViewById(R.id.cancel_layout);
            cancelLayout.setVisibility(View.VISIBLE);
            TextView cancel = dialogView.findViewById(R.id.cancel);
            cancel.setText(cancelButton);
            // findViewById called on the cancel view returns that same view, so the listener is
            // attached to the cancel button.
            cancel.findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);
        }

        return dialogView;

    }

    /**
     * Show the dialog if the activity is not null
     */
    public void safeShow(@Nullable FragmentActivity activity, String tag) {
        // With a null activity, nothing is shown and no error is raised.
        if (activity != null) {
            FragmentManager fm = activity.getSupportFragmentManager();
            show(fm, tag);
        }
    }

    /**
     * Both setters return this, so a listener can be chained onto a factory call.
     */
    public MessageDialog setOnCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface CancelListener {
        void onDismiss();
    }

    /**
     * Requires onCreateView to have run. A non-empty title shows the view again, and an empty one
     * hides it.
     */
    public MessageDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity has saved its
     * state, where a plain commit would throw; the addition may then be lost when that state is
     * restored.
     */
    public void showDialogAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
