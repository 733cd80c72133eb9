/*
 * A single suspending fetch whose Continuation and result types are raw.
 */
package app.data.api;

import kotlin.coroutines.Continuation;

public interface PromotionApi {
    Object fetchPromotions(Continuation continuation);
}
