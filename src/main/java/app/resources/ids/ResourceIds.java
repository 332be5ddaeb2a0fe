package app.resources.ids;

/**
 * Resolved resource ids.
 */
public final class ResourceIds {
  /**
   * This field is public, static and not final, so any code can reassign it at runtime.
   */
  public static int resourceId = 2131297436;
}
