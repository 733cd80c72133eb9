/*
 * Holds one tag string in a mutable public static field.
 */
package app.league.sheet;

public abstract class LeagueTagB {
    public static String tag = "k7.j";
}
