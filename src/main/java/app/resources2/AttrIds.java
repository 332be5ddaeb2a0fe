package app.resources2;

/**
 * Integer resource ids for attributes; each must match the value generated for its resource.
 */
public final class AttrIds {

    public static int attrA = 2130772002;
    public static int attrB = 2130772015;
    public static int attrC = 2130772016;
    public static int attrD = 2130772017;
    public static int attrE = 2130772018;
    public static int attrF = 2130772019;
}
