/*
 * Declares one public, non-final static string field that any caller can reassign.
 */
package app.hilt.entrypoints;

public abstract class EntryPointNames {
    public static String entryPointClassName = "f6.E";
}
