/*
 * Holds a static keyName string equal to the one in KenoTargetNames.
 */
package app.injection.activities;

public abstract class KenoTargetPaths {
   public static String keyName = "d5.G0";
}
