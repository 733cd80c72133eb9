/*
 * Flag holder whose isEnabled check always returns true.
 */
package app.livedetail;

public abstract class LiveDetailDefaults {
    public static boolean isEnabled(){
        return true;
    }
}
