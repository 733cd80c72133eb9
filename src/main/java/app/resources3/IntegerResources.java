/*
 * Holds one literal resource id as a reassignable static int.
 */
package app.resources3;

public abstract class IntegerResources {
  public static int integerRes1 = 2131427334;
}
