/*
 * Shows a card-type icon at the left of a text field as the user types. On each text change, up to
 * three patterns, keyed by their drawable id, are tested against the whole text. The first match
 * sets the left compound drawable, and a generic card icon is used when none matches.
 */
package com.telrotro.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatEditText;

import com.telrotro.app.R_2;

import java.util.regex.Pattern;

public class CreditCardEditText extends AppCompatEditText {
    private final char separator = ' ';
    /**
     * Keyed by drawable resource id. SparseArray keeps its keys sorted, so the loop below tries
     * patterns in id order, not insertion order.
     */
    private SparseArray<Pattern> patterns = null;
    private final int defaultIconResId = R_2.drawable.bt_ic_card;
    private int currentIconResId = 0;

    public CreditCardEditText(Context context) {
        super(context);
        initPatterns();
    }

    public CreditCardEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPatterns();
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPatterns();
    }

    private void initPatterns() {
        // Guarded so that a second call keeps the existing map.
        if (patterns == null) {
            patterns = new SparseArray<Pattern>();
            // Each pattern is anchored and accepts digits only, and the leading digits (4; 5 then
            // 1–5; 3 then 4 or 7) do not overlap, so at most one pattern matches. For example,
            // "4111" matches the first pattern (a 4 then three digits), while "41" matches none.
            patterns.put(R_2.drawable.bt_ic_visa, Pattern.compile(("^4[0-9]{2,12}(?:[0-9]{3})?$")));
            patterns.put(R_2.drawable.bt_ic_mastercard, Pattern.compile(("^5[1-5][0-9]{1,14}$")));
            patterns.put(R_2.drawable.bt_ic_amex, Pattern.compile(("^3[47][0-9]{1,13}$")));
        }

    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // Covers a text change that arrives before a constructor has run initPatterns.
        if (patterns == null) initPatterns();

        int iconResId = 0;
        for (int i = 0; i < patterns.size(); i++) {
            int key = patterns.keyAt(i);
            Pattern currentPattern = patterns.get(key);
            if (currentPattern.matcher(s).find()) {
                iconResId = key;
                break;
            }
        }

        // A match keeps or replaces the icon, and no match falls back to the default, so clearing
        // the field restores the generic icon.
        if (iconResId > 0 && iconResId != currentIconResId) {
            currentIconResId = iconResId;
        } else if (iconResId == 0) {
            currentIconResId = defaultIconResId;
        }
        // Applied on every text change, even when the id has not changed.
        setCompoundDrawablesWithIntrinsicBounds(currentIconResId, 0, 0, 0);
    }
}
