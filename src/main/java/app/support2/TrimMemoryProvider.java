package app.support2;

import app.pool.ComponentCallbackListener;

/**
 * Each listener added here should be removed through the same object once it is no longer needed.
 */
public interface TrimMemoryProvider {
    void addOnTrimMemoryListener(ComponentCallbackListener listener);

    void removeOnTrimMemoryListener(ComponentCallbackListener listener);
}
