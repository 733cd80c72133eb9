package app.injection.register;

/**
 * Holds the same value as RegisterClassNames.className; keep the two in step.
 */
public abstract class RegisterClassNamesAlt {

    // Binary name of the view model class.
    public static String className = "m6.q";
}
