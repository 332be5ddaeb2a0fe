package app.resources2;

/**
 * Integer ids of dimension resources; the size in pixels is read from resources at runtime, so
 * these numbers are not sizes themselves.
 */
public final class DimenIds {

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
}
