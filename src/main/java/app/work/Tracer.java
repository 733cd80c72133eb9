/*
 * Declares beginSection and endSection markers, two calls on named counters that take an int, and
 * an isEnabled query.
 */
package app.work;

public interface Tracer {
    void beginSection(String sectionName);

    void endSection();

    void incrementCounter(String counterName, int value);

    void updateCounter(String counterName, int value);

    boolean isEnabled();
}
