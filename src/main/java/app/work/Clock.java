package app.work;

public interface Clock {
    /**
     * Abstracts time so implementations other than SystemClock can be substituted.
     */
    long currentTimeMillis();
}
