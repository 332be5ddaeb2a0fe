package testing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources2.AppSession;
import backend.Backend;

/** Finds and clicks what a user sees on a screen. */
public final class Screens {
    private Screens() {
    }

    /** A saved session of the user, as the log-in leaves it. */
    public static void signIn(Context context, String userId) {
        AppSession.saveToken(context, Backend.store().openSession(userId));
        AppSession.saveUserId(context, userId);
        AppSession.setFcmToken(context, "firebase-token");
    }

    /** The shown text view with the text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown text, or the nearest of its parents that takes clicks. */
    public static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
