/*
 * Offers one static check that, as written, always returns true.
 */
package app.config.defaults;

public abstract class AvailabilityFlags {
    public static boolean isAvailable() {
        return true;
    }
}
