/*
 * Holds one mutable static string, keyName, open to any caller.
 */
package app.injection.activities;

public abstract class KenoTargetNames {
   public static String keyName = "d5.G0";
}
