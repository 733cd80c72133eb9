package app.work;

public interface Clock {
    /**
     * Abstracts time so implementations other than SystemClock2 can be substituted.
     */
    long currentTimeMillis();
}
