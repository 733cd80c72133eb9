/*
 * Holds one public static class-name string that is not final.
 */
package rendatec.di;

public abstract class SettingsKt {
    public static String className = "R4.k";
}
