/*
 * Exposes one flag whose provide method always returns true.
 */
package app.viewmodel2;

public abstract class ViewModelFeatureGate {

    public static boolean provide() {
        return true;
    }
}
