/*
 * Static switch; isEnabled takes no input and returns true on every call.
 */
package app.di.mostplayed;

public abstract class FeatureToggles {
    public static boolean isEnabled(){
        return true;
    }
}
