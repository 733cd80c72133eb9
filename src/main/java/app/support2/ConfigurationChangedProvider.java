package app.support2;

import app.pool.ComponentCallbackListener;

/**
 * Each listener added here should be removed through the same object once it is no longer needed.
 */
public interface ConfigurationChangedProvider {
    void addOnConfigurationChangedListener(ComponentCallbackListener listener);

    void removeOnConfigurationChangedListener(ComponentCallbackListener listener);
}
