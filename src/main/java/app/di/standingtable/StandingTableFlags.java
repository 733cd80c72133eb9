/*
 * Static switch whose isEnabled() returns true on every call, reading no state.
 */
package app.di.standingtable;

public abstract class StandingTableFlags {
    public static boolean isEnabled() { return true; }
}
