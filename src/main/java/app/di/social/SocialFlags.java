/*
 * Static switch whose isEnabled() returns true on every call, reading no state.
 */
package app.di.social;

public abstract class SocialFlags {
    public static boolean isEnabled() { return true; }
}
