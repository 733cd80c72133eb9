package com.milavo.domain.repository;

import Qb.e_2;

/**
 * Takes no input besides the trailing $completion; the result is returned as Object.
 */
public interface UserRepository {

    Object getUserPreferences(e_2<? super nc.e_2> $completion);
}
