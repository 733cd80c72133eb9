/*
 * Flag holder whose isEnabled check always returns true.
 */
package app.solridex;

public abstract class ConfigDefaults {
    public static boolean isEnabled(){
        return true;
    }
}
