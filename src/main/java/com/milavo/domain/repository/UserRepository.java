/*
 * Declares getUserPreferences, a coroutine-style call delivering an untyped Flow.
 */
package com.milavo.domain.repository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UserRepository {

    Object getUserPreferences(Continuation<? super Flow> $completion);
}
