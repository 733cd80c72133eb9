package app.injection.squads;

/**
 * Public and non-final, so any code can reassign it at runtime.
 */
public abstract class SquadsClassNames {

    // Binary name of the view model class.
    public static String className = "m5.d";
}
