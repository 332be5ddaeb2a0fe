/*
 * Builds the rating dialog once from a Builder. On submit, the chosen rating goes either to a
 * plain callback or to a second dialog that collects text. The RatingDialog keeps the Builder
 * itself, so the threshold, form texts and callbacks are read when the user submits, while the
 * icon, title and button texts are fixed when build runs. Every callback is optional and is
 * skipped when null.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import app.resources2.StringRes;

/**
 * Asks for a star rating. A rating at or above the threshold counts as rated; a lower one asks for
 * written feedback instead.
 */
public class RatingDialog {

    /**
     * onRating carries text and a star count; rating-change events pass an empty string for the
     * text.
     */
    public interface RatingListener {
        void onRating(String feedback, float rating);
    }

    private final Builder builder;
    private final AlertDialog dialog;

    private RatingDialog(Builder builder) {
        this.builder = builder;
        RatingBar ratingBar = new RatingBar(builder.context);
        ratingBar.setNumStars(5);
        // Five stars with a step of 1 keep ratings to whole numbers from 0 to 5.
        ratingBar.setStepSize(1f);
        // Fires for every change, whether or not the user made it, since fromUser is not checked.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (builder.onRatingChanged != null) {
                builder.onRatingChanged.onRating("", rating);
            }
        });
        LinearLayout layout = new LinearLayout(builder.context);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The negative button has no listener, so it only closes the dialog. The positive button
        // reads the bar's rating at the moment it is pressed.
        dialog = new AlertDialog.Builder(builder.context)
                .setIcon(builder.icon)
                .setTitle(builder.title)
                .setView(layout)
                .setPositiveButton(builder.positiveButtonText, (d, which) -> onSubmitted(ratingBar.getRating()))
                .setNegativeButton(builder.negativeButtonText, null)
                .create();
    }

    private void onSubmitted(float rating) {
        // Example with threshold 4: 4 or 5 stars runs onRated, and 3 opens the feedback form. The
        // threshold defaults to 0, so without one every rating counts as rated.
        if (rating >= builder.threshold) {
            if (builder.onRated != null) {
                builder.onRated.run();
            }
            return;
        }
        // The form is built afresh for each low rating and shown at once; nothing keeps a
        // reference to it.
        EditText feedback = new EditText(builder.context);
        feedback.setHint(builder.formHint);
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.formTitle)
                .setView(feedback)
                .setPositiveButton(StringRes.submit, (d, which) -> {
                    if (builder.onFeedbackSubmitted != null) {
                        // Passes whatever was typed, which may be an empty string, together with
                        // the rating from the first dialog.
                        builder.onFeedbackSubmitted.onRating(feedback.getText().toString(), rating);
                    }
                })
                .setNegativeButton(builder.negativeButtonText, null)
                .show();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Collects settings through chained setters; any left unset stay null or 0.
     */
    public static class Builder {
        private final Context context;
        private Drawable icon;
        /**
         * Compared with >= against the submitted star count.
         */
        private float threshold;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private String formTitle;
        private String formHint;
        private Runnable onRated;
        private RatingListener onRatingChanged;
        private RatingListener onFeedbackSubmitted;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder positiveButtonText(String text) {
            this.positiveButtonText = text;
            return this;
        }

        public Builder negativeButtonText(String text) {
            this.negativeButtonText = text;
            return this;
        }

        public Builder formTitle(String formTitle) {
            this.formTitle = formTitle;
            return this;
        }

        public Builder formHint(String formHint) {
            this.formHint = formHint;
            return this;
        }

        public Builder onRated(Runnable onRated) {
            this.onRated = onRated;
            return this;
        }

        public Builder onRatingChanged(RatingListener listener) {
            this.onRatingChanged = listener;
            return this;
        }

        public Builder onFeedbackSubmitted(RatingListener listener) {
            this.onFeedbackSubmitted = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }
}
