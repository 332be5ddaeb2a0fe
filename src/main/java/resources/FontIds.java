/*
 * Maps font resource ids to constants. The subtitle and title fonts appear under both snake-case
 * and camel-case names, and each pair holds the same id.
 */
package resources;

import com.telrotro.app.R;

/**
 * Font resource ids.
 */
public final class FontIds {

    public static final int buttonFont = R.font.button_font;
    public static final int subtitle_font = R.font.subtitle_font;
    public static final int subtitleFont = R.font.subtitle_font;
    public static final int title_font = R.font.title_font;
    public static final int titleFont = R.font.title_font;
}
