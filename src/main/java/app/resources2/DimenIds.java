/*
 * Groups resource ids under one class. It has twenty-five literal-valued public ints that any code
 * can reassign, and final fields whose values come from R.drawable, R.dimen and R.color, whatever
 * the class name suggests.
 */
package app.resources2;

import com.telrotro.app.R;

public final class DimenIds {

    /**
     * These are set from literal numbers instead of R, so they change only if some code assigns
     * them.
     */
    public static int dimenA = 2131165378;
    public static int dimenB = 2131165379;
    public static int dimenC = 2131165380;
    public static int dimenD = 2131165386;
    public static int dimenE = 2131165415;
    public static int dimenF = 2131165419;
    public static int dimenG = 2131165450;
    public static int dimenH = 2131165451;
    public static int dimenI = 2131165793;
    public static int dimenJ = 2131165855;
    public static int dimenK = 2131165858;
    public static int dimenL = 2131165859;
    public static int dimenM = 2131165910;
    public static int dimenN = 2131165911;
    public static int dimenO = 2131165912;
    public static int dimenP = 2131165913;
    public static int dimenQ = 2131165915;
    public static int dimenR = 2131165916;
    public static int dimenS = 2131165996;
    public static int dimenT = 2131165998;
    public static int dimenU = 2131166006;
    public static int dimenV = 2131166011;
    public static int dimenW = 2131166012;
    public static int dimenX = 2131166013;
    public static int dimenY = 2131166120;

    /**
     * From here the finals copy R.drawable entries for buttons, backgrounds, icons and tick marks.
     */
    public static final int buttonPrimary = R.drawable.button_primary;
    public static final int buttonSecondary = R.drawable.button_secondary;
    public static final int cardBackground = R.drawable.card_background;
    public static final int completeBackground = R.drawable.complete_background;
    public static final int deleteIcon = R.drawable.delete_icon;
    public static final int disabledButtonBackground = R.drawable.disabled_button_background;
    public static final int enabledButtonBackground = R.drawable.enabled_button_background;
    public static final int ic_check = R.drawable.ic_check;
    public static final int ic_delete = R.drawable.ic_delete;
    public static final int idleBackground = R.drawable.idle_background;
    public static final int loadingBackground = R.drawable.loading_background;
    public static final int machineBackground = R.drawable.machine_background;
    /**
     * Option spacing and text width come from R.dimen.
     */
    public static final int option_margin = R.dimen.option_margin;
    public static final int option_padding = R.dimen.option_padding;
    public static final int option_text_width = R.dimen.option_text_width;
    public static final int place_to_pay_logo = R.drawable.place_to_pay_logo;
    public static final int readyToStartImage = R.drawable.ready_to_start_image;
    /**
     * The status colors come from R.color, although they sit among the drawable ids.
     */
    public static final int statusColorComplete = R.color.statusColorComplete;
    public static final int statusColorDefault = R.color.statusColorDefault;
    public static final int statusColorHigh = R.color.statusColorHigh;
    public static final int statusColorLow = R.color.statusColorLow;
    public static final int statusColorMid = R.color.statusColorMid;
    public static final int tickMarked = R.drawable.tick_marked;
    public static final int tickMarkedPassed = R.drawable.tick_marked_passed;
    public static final int tickPassed = R.drawable.tick_passed;
}
