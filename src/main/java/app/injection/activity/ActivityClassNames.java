package app.injection.activity;

/**
 * Public and non-final, so any code can reassign it at runtime.
 */
public abstract class ActivityClassNames {

    // Binary name of the view model class.
    public static String className = "m4.n";
}
