/*
 * Holds one mutable static string, keyName, open to any caller.
 */
package app.injection.activities;

public abstract class HomeTargetNames {
   public static String keyName = "d5.A";
}
