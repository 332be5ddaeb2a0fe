package testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.telrotro.app.R;

/** Finds what a user sees: views by their text or hint, a field's error, a dialog's message. */
public final class Screen {
    private Screen() {
    }

    /** The shown view under the root whose text or hint is the one given. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("nothing on the screen reads \"" + text + "\"");
        }
        return (T) found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null
                && text.contentEquals(((TextInputLayout) view).getHint())) {
            return ((TextInputLayout) view).getEditText();
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || (((TextView) view).getHint() != null && text.contentEquals(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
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
        while (!(view instanceof TextInputLayout)) {
            view = (View) view.getParent();
        }
        CharSequence error = ((TextInputLayout) view).getError();
        return error != null ? error.toString() : null;
    }

    /** The message of the dialog shown under the tag, or null when none is shown. */
    public static String dialog(FragmentActivity activity, String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null || dialog.getView() == null) {
            return null;
        }
        return ((TextView) dialog.getView().findViewById(R.id.description)).getText().toString();
    }
}
