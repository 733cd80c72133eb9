/*
 * Holds a single static switch whose isEnabled check always returns true.
 */
package app.mapper;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
