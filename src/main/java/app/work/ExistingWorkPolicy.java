/*
 * Declares four policy constants; REPLACE has ordinal 0 and APPEND_OR_REPLACE has ordinal 3.
 */
package app.work;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE;
}
