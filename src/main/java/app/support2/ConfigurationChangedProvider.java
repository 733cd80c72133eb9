/*
 * Lets callers register and remove Consumer callbacks that receive Configuration objects.
 */
package app.support2;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public interface ConfigurationChangedProvider {
    void addOnConfigurationChangedListener(Consumer<Configuration> listener);

    void removeOnConfigurationChangedListener(Consumer<Configuration> listener);
}
