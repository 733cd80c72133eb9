/*
 * Static switch whose isEnabled() returns true on every call, reading no state.
 */
package app.di.deposit;

public abstract class DepositFlags {
    public static boolean isEnabled() {
        return true;
    }
}
