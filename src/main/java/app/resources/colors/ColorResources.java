/*
 * Holds two integer color resource ids as mutable static fields.
 */
package app.resources.colors;

/**
 * Resolved color resources.
 */
public final class ColorResources {
  public static int primaryColorRes = 2131099732;

  public static int secondaryColorRes = 2131099733;
}
