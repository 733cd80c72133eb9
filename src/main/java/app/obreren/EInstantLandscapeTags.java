/*
 * Holds a static tag string that is not final, so any code can reassign it.
 */
package app.obreren;

public abstract class EInstantLandscapeTags {

  public static String TAG = "X4.s";
}
