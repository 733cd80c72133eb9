/*
 * Holds a fixed flag; isEnabled always returns true.
 */
package app.obreren;

public abstract class EInstantLandscapeFlags {

  public static boolean isEnabled() {
    return true;
  }
}
