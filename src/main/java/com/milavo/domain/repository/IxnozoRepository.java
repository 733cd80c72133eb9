package com.milavo.domain.repository;

import Qb.e_2;

import com.milavo.domain.model.ixnozo.rendatec.RendaTecWagerRequestModel;
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel;
import com.milavo.domain.model.ixnozo.mega536.Mega536NewTicketRequest;

/**
 * Calls for the 4+4, Mega Five and Mega536 games and for wager codes. Each game has separate
 * draw-result and external draw-result lookups by draw id. All results come back untyped as
 * Object.
 */
public interface IxnozoRepository {

    Object fetchRendaTecDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchRendaTecExternalDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchMega536LastDrawsResult(e_2<? super nc.e_2> $completion);

    Object fetchMegaFiveDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchMegaFiveExternalDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchMegaFiveLastDraws(e_2<? super nc.e_2> $completion);

    Object fetchRendaTecConfig(e_2<? super nc.e_2> $completion);

    Object postRendaTecNewTicket(RendaTecWagerRequestModel body, e_2<? super nc.e_2> $completion);

    Object fetchMega536Config(e_2<? super nc.e_2> $completion);

    Object fetchMega536DrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object fetchMega536ExternalDrawResult(String drawId, e_2<? super nc.e_2> $completion);

    Object postMega536NewTicket(Mega536NewTicketRequest body, e_2<? super nc.e_2> $completion);

    Object fetchLastDrawsResult(e_2<? super nc.e_2> $completion);

    Object fetchBrasaTraDetail(String guid, e_2<? super nc.e_2> $completion);

    /**
     * The body is passed as a raw String alongside a version string. fetchUserWagerCodes takes the
     * same kind of version argument.
     */
    Object putWagerCode(String version, String requestBody, e_2<? super nc.e_2> $completion);

    Object fetchMega536SharedTicket(String guid, e_2<? super nc.e_2> $completion);

    Object fetchWagerCodeCount(e_2<? super nc.e_2> $completion);

    Object fetchUserWagerCodes(String version, e_2<? super nc.e_2> $completion);

    Object checkWagerCode(String code, e_2<? super nc.e_2> $completion);

    /**
     * Both cancel calls reuse SuperKenoCancelRequestModel from the Super Keno package.
     */
    Object postCancelRendaTecTicket(SuperKenoCancelRequestModel param, e_2<? super nc.e_2> $completion);

    Object postCancelMega536Ticket(SuperKenoCancelRequestModel param, e_2<? super nc.e_2> $completion);
}
