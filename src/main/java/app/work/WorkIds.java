/*
 * Holds one static int identifier that is not final, so any code can read or reassign it.
 */
package app.work;

public abstract class WorkIds {
    public static int workId = 2131034122;
}
