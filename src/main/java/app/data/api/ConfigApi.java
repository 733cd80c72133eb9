package app.data.api;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * fetchConfig and getMarketConfig are keyed by a string; clearConfigCache returns nothing.
 */
public interface ConfigApi {
    Object fetchConfig(String key, Continuation continuation);

    void clearConfigCache();

    Flow getMarketConfig(String key);

    Flow observeConfig();
}
