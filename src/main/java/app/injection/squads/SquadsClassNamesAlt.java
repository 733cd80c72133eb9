package app.injection.squads;

/**
 * Holds the same value as SquadsClassNames.className; keep the two in step.
 */
public abstract class SquadsClassNamesAlt {

    // Binary name of the view model class.
    public static String className = "m5.d";
}
