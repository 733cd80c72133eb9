/*
 * Declares six network constants; their declaration order fixes the ordinals, with NOT_REQUIRED at
 * 0.
 */
package app.work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED;
}
