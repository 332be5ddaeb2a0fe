package app.resources2;

/**
 * Integer ids of color resources; resolve them through the Context to get the color value.
 */
public final class ColorIds {

    public static int colorA = 2131100252;
    public static int colorB = 2131100255;
    public static int colorC = 2131100256;
}
