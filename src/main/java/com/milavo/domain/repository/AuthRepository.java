/*
 * Declares a coroutine-style token refresh that takes a device id, refresh token and socket id and
 * delivers a Flow.
 */
package com.milavo.domain.repository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface AuthRepository {

    Object refreshToken(
            String deviceID,
            String refreshToken,
            String userSocketId,
            Continuation<? super Flow> $completion
    );
}
