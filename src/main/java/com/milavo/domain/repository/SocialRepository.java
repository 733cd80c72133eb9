package com.milavo.domain.repository;

import Qb.e_2;

/**
 * Single delete call keyed by a string id; the result is returned as Object.
 */
public interface SocialRepository {

    Object deleteNotifyScoialuser(String id, e_2<? super nc.e_2> $completion);
}
