/*
 * Gives the toolbar font's resource id a short constant name.
 */
package core;

import com.telrotro.app.R;

/**
 * Font resource ids.
 */
public final class FontIds {

    public static final int toolbar_font = R.font.toolbar_font;
}
