/*
 * Two literal-valued, reassignable ints, then finals copied from R. Most come from R.drawable,
 * cycle_font comes from R.font, and the status bar and toolbar entries come from R.color, each
 * with a separate _root variant.
 */
package app.resources2;

import com.telrotro.app.R;

public final class DrawableIds {

    public static int drawableA = 2131230720;
    public static int drawableB = 2131230721;

    public static final int bkImageComplete = R.drawable.bk_image_complete;
    public static final int bkImageDefault = R.drawable.bk_image_default;
    public static final int centerImageReady = R.drawable.center_image_ready;
    public static final int cycle_font = R.font.cycle_font;
    public static final int executeButtonBackground = R.drawable.execute_button_background;
    public static final int executeButtonBackgroundDisabled = R.drawable.execute_button_background_disabled;
    public static final int ic_option_selected = R.drawable.ic_option_selected;
    public static final int ic_option_unselected = R.drawable.ic_option_unselected;
    public static final int inputBackgroundDisabled = R.drawable.input_background_disabled;
    public static final int inputBackgroundEnabled = R.drawable.input_background_enabled;
    public static final int status_bar = R.color.status_bar;
    public static final int status_bar_root = R.color.status_bar_root;
    public static final int toolbar_background = R.color.toolbar_background;
    public static final int toolbar_background_root = R.color.toolbar_background_root;
    public static final int toolbar_text = R.color.toolbar_text;
    public static final int toolbar_text_root = R.color.toolbar_text_root;
}
