/*
 * Declares a continuation that has a coroutine context and a resumeWith method taking an untyped
 * result.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
  CoroutineContext getContext();

  void resumeWith(Object result);
}
