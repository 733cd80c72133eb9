/*
 * Feature switch whose isEnabled check always answers true, with no configuration.
 */
package app.home.lists;

public abstract class MainFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
