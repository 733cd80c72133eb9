/*
 * Declares one public, non-final static string field that any caller can reassign.
 */
package app.hilt.entrypoints;

public abstract class ComponentNames {
    public static String componentClassName = "f6.E";
}
