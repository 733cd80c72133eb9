package app.belvavio.inject;

public abstract class PreStatisticsClassNames {

    // Class name used as a lookup key.
    public static String className = "L6.j";
}
