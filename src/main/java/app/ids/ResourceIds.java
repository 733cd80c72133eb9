/*
 * Holds one static int resource identifier that is not final, so any code can read or reassign it.
 */
package app.ids;

public abstract class ResourceIds {
    public static int resourceId = 2131362367;
}
