package app.resources2;

/**
 * Integer ids of drawable resources; each must match the generated id.
 */
public final class DrawableIds {

    public static int drawableA = 2131230720;
    public static int drawableB = 2131230721;
    public static int drawableC = 2131230722;
}
