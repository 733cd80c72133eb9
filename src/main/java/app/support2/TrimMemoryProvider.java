/*
 * Lets callers register and remove Consumer callbacks that receive Integer values.
 */
package app.support2;

import androidx.core.util.Consumer;

public interface TrimMemoryProvider {
    void addOnTrimMemoryListener(Consumer<Integer> listener);

    void removeOnTrimMemoryListener(Consumer<Integer> listener);
}
