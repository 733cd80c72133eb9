/*
 * Suspend-style contract returning config and common-config results, each wrapped in a Resource,
 * through a Continuation.
 */
package app.network.config;

import com.milavo.domain.util.Resource;
import kotlin.coroutines.Continuation;

public interface ConfigDataSource {
    Object getConfig(Continuation<? super Resource<Object>> continuation);

    Object getCommonConfigs(Continuation<? super Resource<Object>> continuation);
}
