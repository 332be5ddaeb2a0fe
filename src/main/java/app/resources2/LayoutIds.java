package app.resources2;

/**
 * Integer resource id of a layout, used to inflate it.
 */
public final class LayoutIds {

    public static int layoutA = 2130903366;
}
