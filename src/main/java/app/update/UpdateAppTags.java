/*
 * Holds a static tag string that is not final, so any code can reassign it.
 */
package app.update;

public abstract class UpdateAppTags {

    public static String TAG = "X6.j";
}
