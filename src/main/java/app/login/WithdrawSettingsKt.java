/*
 * Holds one public static class-name string that is not final.
 */
package app.login;

public abstract class WithdrawSettingsKt {
    public static String className = "R5.i";
}
