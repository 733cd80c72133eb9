/*
 * Holds a static keyName string equal to the one in HomeTargetNames.
 */
package app.injection.activities;

public abstract class HomeTargetPaths {
   public static String keyName = "d5.A";
}
