package app.injection.register;

/**
 * Public and non-final, so any code can reassign it at runtime.
 */
public abstract class RegisterClassNames {

    // Binary name of the view model class.
    public static String className = "m6.q";
}
