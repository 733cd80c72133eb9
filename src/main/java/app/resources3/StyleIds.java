package app.resources3;

/**
 * These fields are not final, so every read sees the last value assigned.
 */
public abstract class StyleIds {
  public static int styleAccent = 2131820546;

  public static int styleBorder = 2131820548;

  public static int styleTheme = 2131820549;
}
