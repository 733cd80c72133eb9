package app.resources3;

/**
 * Mutable public statics; values rise with the name but skip numbers, for example 2131296261 to
 * 2131296263.
 */
public abstract class IdentifierResources {
  public static int identifierRes1 = 2131296260;

  public static int identifierRes2 = 2131296261;

  public static int identifierRes3 = 2131296263;

  public static int identifierRes4 = 2131296265;

  public static int identifierRes5 = 2131296267;
}
