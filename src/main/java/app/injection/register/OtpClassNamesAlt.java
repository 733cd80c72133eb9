package app.injection.register;

/**
 * Holds the same value as OtpClassNames.className; keep the two in step.
 */
public abstract class OtpClassNamesAlt {

    // Binary name of the view model class.
    public static String className = "m6.u";
}
