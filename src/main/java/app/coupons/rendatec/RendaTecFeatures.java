/*
 * Feature switch whose isEnabled check always answers true, with no configuration.
 */
package app.coupons.rendatec;

public abstract class RendaTecFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
