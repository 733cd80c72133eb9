/*
 * Holds one resource id integer in a mutable public static field.
 */
package app.resources2;

public abstract class ResourceIdHolderA {
    public static int resourceId = 2130969662;
}
