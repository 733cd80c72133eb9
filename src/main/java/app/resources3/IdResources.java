package app.resources3;

/**
 * Not final, so readers get the current value. idRes4 does not follow idRes3 numerically.
 */
public abstract class IdResources {
  public static int idRes1 = 2130969793;

  public static int idRes2 = 2130969794;

  public static int idRes3 = 2130969795;

  public static int idRes4 = 2130970037;
}
