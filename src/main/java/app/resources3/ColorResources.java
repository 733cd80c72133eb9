package app.resources3;

/**
 * Public mutable statics; reassigning one changes it for every reader.
 */
public abstract class ColorResources {
  public static int colorRes1 = 2131034115;

  public static int colorRes2 = 2131034116;
}
