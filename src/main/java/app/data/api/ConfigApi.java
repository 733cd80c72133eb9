/*
 * Combines one suspending, key-based fetch of ChatsResponse flows with plain String Flow observers
 * and a cache reset.
 */
package app.data.api;

import com.milavo.domain.model.ChatsResponse;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ConfigApi {
    Object fetchConfig(String key, Continuation<? super Flow<ChatsResponse>> continuation);

    void clearConfigCache();

    Flow<String> getMarketConfig(String key);

    Flow<String> observeConfig();
}
