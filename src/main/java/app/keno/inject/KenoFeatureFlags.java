/*
 * Feature switch for Keno that always reports itself enabled.
 */
package app.keno.inject;

public abstract class KenoFeatureFlags {

    public static boolean isKenoEnabled()              { return true;  }
}
