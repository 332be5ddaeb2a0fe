/*
 * Despite the name, its final fields copy R.color values, plus one R.drawable value. The
 * literal-valued fields, screen_background among them, are public and not final.
 */
package app.resources2;

import com.telrotro.app.R;

public final class BoolIds {

    /**
     * Literal values stay in these fields until some code assigns new ones, so readers get
     * whatever was set last.
     */
    public static int boolA = 2131034141;
    public static int boolB = 2131034143;
    public static int boolC = 2131034150;
    public static int boolD = 2131034151;
    public static int screen_background = 2131034172;
    public static int boolF = 2131034173;
    public static int boolG = 2131034205;
    public static int boolH = 2131034207;
    public static int boolI = 2131034266;
    public static int boolJ = 2131034268;
    public static int boolK = 2131034712;
    public static int boolL = 2131034935;
    public static int boolM = 2131034938;
    public static int boolN = 2131034961;
    public static int boolO = 2131035051;
    public static int boolP = 2131035052;
    public static int boolQ = 2131035053;
    public static int boolR = 2131035054;
    public static int boolS = 2131035056;
    public static int boolT = 2131035057;
    public static int boolU = 2131035060;
    public static int boolV = 2131035078;

    /**
     * These finals cannot change at run time. accent through toolbar_text each copy the R.color
     * entry of the same or similar name.
     */
    public static final int accent = R.color.accent;
    public static final int busyBackground = R.color.busyBackground;
    public static final int buttonDisabled = R.color.buttonDisabled;
    public static final int buttonEnabled = R.color.buttonEnabled;
    public static final int buttonText = R.color.buttonText;
    public static final int colorGreen = R.color.colorGreen;
    public static final int colorRead = R.color.colorRead;
    public static final int colorRedDark = R.color.colorRedDark;
    public static final int colorUnread = R.color.colorUnread;
    public static final int completeStatusColor = R.color.completeStatusColor;
    public static final int cycle_selected = R.color.cycle_selected;
    public static final int cycle_unselected = R.color.cycle_unselected;
    public static final int defaultStatusColor = R.color.defaultStatusColor;
    public static final int dialogBackground = R.color.dialogBackground;
    public static final int header_highlight_color = R.color.header_highlight_color;
    public static final int idleBackground = R.color.idleBackground;
    public static final int inactive = R.color.inactive;
    public static final int link_color = R.color.link_color;
    public static final int list_background = R.color.list_background;
    public static final int listBackground = R.color.listBackground;
    public static final int status_available = R.color.status_available;
    public static final int status_not_available = R.color.status_not_available;
    public static final int status_unavailable = R.color.status_unavailable;
    public static final int statusColorLong = R.color.statusColorLong;
    public static final int statusColorMedium = R.color.statusColorMedium;
    public static final int statusColorShort = R.color.statusColorShort;
    public static final int temperature_selected = R.color.temperature_selected;
    public static final int temperature_unselected = R.color.temperature_unselected;
    public static final int text_no_reward = R.color.text_no_reward;
    public static final int text_reward = R.color.text_reward;
    /**
     * The one entry here taken from R.drawable instead of R.color.
     */
    public static final int tickThumb = R.drawable.tick_thumb;
    public static final int titleText = R.color.titleText;
    public static final int toolbar_text = R.color.toolbar_text;
}
