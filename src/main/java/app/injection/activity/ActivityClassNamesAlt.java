package app.injection.activity;

/**
 * Holds the same value as ActivityClassNames.className; keep the two in step.
 */
public abstract class ActivityClassNamesAlt {

    // Binary name of the view model class.
    public static String className = "m4.n";
}
