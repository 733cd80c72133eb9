/*
 * Holds three consecutive resource id integers in mutable public static fields.
 */
package app.resources2;

public abstract class ResourceIdHolderB {
    public static int resourceIdFirst = 2131165408;
    public static int resourceIdSecond = 2131165409;
    public static int resourceIdThird = 2131165410;
}
