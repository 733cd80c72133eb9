package com.milavo.domain.repository;

import Qb.e_2;

/**
 * Takes the device id, refresh token and socket id; the result is returned untyped as Object.
 */
public interface AuthRepository {

    Object refreshToken(
            String deviceID,
            String refreshToken,
            String userSocketId,
            e_2<? super nc.e_2> $completion
    );
}
