/*
 * Keeps at most one custom-view dialog through a single static reference. Showing a new dialog
 * clears the old one first, and clear dismisses it and forgets it.
 */
package ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Shows a custom view in a dialog, one at a time, and lets the screen drop it when it goes away.
 */
public final class ViewUtils {
    private static AlertDialog customDialog;

    private ViewUtils() {
    }

    public static void showCustomDialog(Activity activity, View view) {
        // Clearing first dismisses any earlier dialog, so its reference is not overwritten while
        // it is still showing.
        clear();
        customDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void clear() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        customDialog = null;
    }
}
