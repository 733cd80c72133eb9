/*
 * Holds a static tag string that is not final, so any code can reassign it.
 */
package app.settings;

public abstract class SettingsTags {

    public static String TAG = "X5.h";
}
