package com.milavo.domain.repository;

import Qb.e_2;

import com.milavo.domain.model.keno.KenoNewTicketRequest;
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel;

import java.util.HashMap;

/**
 * Draw, ticket, config and shared-coupon calls for Ekspress Keno and Super Keno, plus ixnozo
 * banners. Every method returns Object and takes $completion last. Draw results have separate
 * plain and external lookups by draw id.
 */
public interface KenoRepository {

    Object fetchEkspresKenoLastDraws(e_2<? super nc.e_2> $completion);

    Object fetchEkspresKenoTelnoLix(HashMap<String, Object> param, e_2<? super nc.e_2> $completion);

    Object fetchEkspresKenoDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchEkspresKenoExternalDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object postEkspresKenoNewTicket(KenoNewTicketRequest param, e_2<? super nc.e_2> $completion);

    Object fetchEkspresKenoConfig(e_2<? super nc.e_2> $completion);

    Object fetchEkspresKenoBanners(String type, e_2<? super nc.e_2> $completion);

    Object fetchIxnozoBanners(String type, e_2<? super nc.e_2> $completion);

    Object fetchEkspresKenoBrasaTra(String guid, e_2<? super nc.e_2> $completion);

    Object fetchSuperKenoDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchSuperKenoExternalDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchSuperKenoLastDraws(e_2<? super nc.e_2> $completion);

    Object fetchSuperKenoBrasaTra(String guid, e_2<? super nc.e_2> $completion);

    Object fetchSuperKenoUserTickets(HashMap<String, Object> param, e_2<? super nc.e_2> $completion);

    Object fetchSuperKenoConfig(e_2<? super nc.e_2> $completion);

    Object postSuperKenoNewTicket(KenoNewTicketRequest param, e_2<? super nc.e_2> $completion);

    /**
     * Uses the same SuperKenoCancelRequestModel as the ixnozo cancel calls.
     */
    Object postCancelSuperKenoTicket(SuperKenoCancelRequestModel param, e_2<? super nc.e_2> $completion);
}
