/*
 * Three literal-valued, reassignable ints, followed by finals that copy three R.dimen values for
 * cycle spacing and several R.color values. toolbar_text copies the same R entry as
 * BoolIds.toolbar_text and DrawableIds.toolbar_text.
 */
package app.resources2;

import com.telrotro.app.R;

public final class ColorIds {

    public static int colorA = 2131100252;
    public static int colorB = 2131100255;
    public static int colorC = 2131100256;

    public static final int cycle_padding = R.dimen.cycle_padding;
    public static final int cycle_text_width = R.dimen.cycle_text_width;
    public static final int cycle_vertical_padding = R.dimen.cycle_vertical_padding;
    public static final int disabledColor = R.color.disabledColor;
    public static final int enabledColor = R.color.enabledColor;
    public static final int option_title_default = R.color.option_title_default;
    public static final int option_title_disabled = R.color.option_title_disabled;
    public static final int option_title_highlighted = R.color.option_title_highlighted;
    public static final int toolbar_text = R.color.toolbar_text;
}
