/*
 * Drives the app's screens in tests the way a user would. It writes a session straight into
 * AppSession, launches the splash and main activities through Robolectric, and walks the view tree
 * depth-first to find views by text or hint, click them, type into fields, and read errors and
 * dialog messages. Every search skips a view that is not VISIBLE together with all of its
 * children, and returns the first match in child order.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.telrotro.app.R;
import com.telrotro.app.activities.MainActivity;
import com.telrotro.app.activities.SplashActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.resources2.AppSession;
import backend.Backend;

/** Finds, reads and clicks what a user sees on a screen: views by their text or hint, a field's error, a dialog's message. */
public final class Screens {
    private Screens() {
    }

    /** A saved session of the user, as the log-in leaves it. */
    public static void signIn(Context context, String userId) {
        // The session is opened in the running backend's Store, so Backend.start must have run
        // first; otherwise store() gives null here.
        AppSession.saveToken(context, Backend.store().openSession(userId));
        AppSession.saveUserId(context, userId);
        AppSession.setFcmToken(context, "firebase-token");
    }

    /** The start with the user's saved session: the splash fetches the user and starts the main screen, shown once it has a screen. */
    public static MainActivity startSignedIn(Context context, String userId) throws InterruptedException {
        signIn(context, userId);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash starts the main screen only after its request to the backend returns, so the
        // looper runs until that start is queued. peek leaves the intent in place for the get
        // below.
        Looper.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Robolectric does not launch started activities itself, so the intent the splash started
        // is built into a MainActivity here.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Looper.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return activity;
    }

    /** The shown text view with the text, or null. */
    public static TextView withText(View view, String text) {
        // A hidden or gone view hides its whole subtree, so the search stops here. contentEquals
        // compares characters only, so styled text matches as well.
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
        // Climbs to the first ancestor that has a click listener, as when a label sits inside a
        // clickable row. If no view has one, the topmost view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown texts under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out. The list runs depth-first, with each parent's text before its
        // children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The shown view under the root whose text or hint is the one given. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View root, String text) {
        View found = findByTextOrHint(root, text);
        if (found == null) {
            throw new AssertionError("nothing on the screen reads \"" + text + "\"");
        }
        return (T) found;
    }

    private static View findByTextOrHint(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A TextInputLayout shows the hint itself, so a match on its hint returns the layout's
        // EditText, the view that takes the typed text.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null
                && text.contentEquals(((TextInputLayout) view).getHint())) {
            return ((TextInputLayout) view).getEditText();
        }
        // A plain TextView or EditText matches on either its text or its own hint.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || (((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByTextOrHint(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the field that shows the hint. */
    public static void type(View root, String hint, String text) {
        ((TextView) view(root, hint)).setText(text);
    }

    /** The error the field's TextInputLayout shows, or null. */
    public static String error(View root, String hint) {
        View view = view(root, hint);
        // The field must sit inside a TextInputLayout, because the loop only stops on one.
        while (!(view instanceof TextInputLayout)) {
            view = (View) view.getParent();
        }
        CharSequence error = ((TextInputLayout) view).getError();
        return error != null ? error.toString() : null;
    }

    /** The message of the dialog shown under the tag, or null when none is shown. */
    public static String dialog(FragmentActivity activity, String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A dialog that has been added but not yet created has no view, and it counts as not
        // shown. The message is read from its R.id.description text view.
        if (dialog == null || dialog.getView() == null) {
            return null;
        }
        return ((TextView) dialog.getView().findViewById(R.id.description)).getText().toString();
    }
}
