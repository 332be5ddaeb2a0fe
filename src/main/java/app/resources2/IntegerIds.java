package app.resources2;

/**
 * Integer ids of integer resources; the values themselves are read from resources at runtime.
 */
public final class IntegerIds {

    public static int integerA = 2131361792;
    public static int integerB = 2131361793;
}
