package app.injection.register;

/**
 * Public and non-final, so any code can reassign it at runtime.
 */
public abstract class OtpClassNames {

    // Binary name of the view model class.
    public static String className = "m6.u";
}
