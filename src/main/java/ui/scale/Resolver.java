/*
 * Declares resolve, which takes a Kotlin Continuation and returns an untyped result.
 */
package ui.scale;

import kotlin.coroutines.Continuation;

public interface Resolver {
    Object resolve(Continuation continuation);
}
