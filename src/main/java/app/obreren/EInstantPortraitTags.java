/*
 * Holds a static tag string that is not final, so any code can reassign it.
 */
package app.obreren;

public abstract class EInstantPortraitTags {

  public static String TAG = "X4.s";
}
