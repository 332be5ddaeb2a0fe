package app.resources2;

/**
 * Integer ids of boolean resources; the value is read from resources at runtime, and each id must
 * match its generated resource.
 */
public final class BoolIds {

    public static int boolA = 2131034141;
    public static int boolB = 2131034143;
    public static int boolC = 2131034150;
    public static int boolD = 2131034151;
    public static int boolE = 2131034172;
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
}
