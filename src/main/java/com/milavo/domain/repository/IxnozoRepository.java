/*
 * Declares coroutine-style calls for RendaTec and Mega 5/36 draws and tickets, Mega Five draw
 * results, wager codes, shared tickets and ticket cancellation. Each method takes a Continuation
 * last and returns Object. The call either returns its result or suspends and delivers a Flow
 * through $completion. Some results are typed as Flow<Resource<...>>, and the rest are raw Flow
 * that callers must cast.
 */
package com.milavo.domain.repository;

import kotlin.coroutines.Continuation;

import com.milavo.domain.model.ixnozo.rendatec.RendaTecWagerRequestModel;
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel;
import com.milavo.domain.model.ixnozo.mega536.Mega536NewTicketRequest;
import com.milavo.domain.model.ixnozo.DrawTicketModel;
import com.milavo.domain.model.ixnozo.IxnozoDrawModel;
import com.milavo.domain.model.ixnozo.KenoUserTicketModel;
import com.milavo.domain.model.ixnozo.mega536.Mega536ConfigModel;
import com.milavo.domain.util.Resource;
import kotlinx.coroutines.flow.Flow;
import com.milavo.domain.model.ixnozo.rendatec.RendaTecDrawResultModel;
import com.milavo.domain.model.ixnozo.KenoEkspresLastResultedDrawModel;
import java.util.List;

public interface IxnozoRepository {

    /**
     * The plain lookup here and the external lookup below take the same drawId and yield the same
     * result type.
     */
    Object fetchRendaTecDrawResult(String drawId, Continuation<? super Flow<Resource<RendaTecDrawResultModel>>> $completion);

    Object fetchRendaTecExternalDrawResult(String drawId, Continuation<? super Flow<Resource<RendaTecDrawResultModel>>> $completion);

    Object fetchMega536LastDrawsResult(Continuation<? super Flow> $completion);

    Object fetchMegaFiveDrawResult(String drawId, Continuation<? super Flow> $completion);

    Object fetchMegaFiveExternalDrawResult(String drawId, Continuation<? super Flow> $completion);

    Object fetchMegaFiveLastDraws(Continuation<? super Flow> $completion);

    Object fetchRendaTecConfig(Continuation<? super Flow<Resource<IxnozoDrawModel>>> $completion);

    /**
     * Returns DrawTicketModel, the same result type as postMega536NewTicket.
     */
    Object postRendaTecNewTicket(RendaTecWagerRequestModel body, Continuation<? super Flow<Resource<DrawTicketModel>>> $completion);

    Object fetchMega536Config(Continuation<? super Flow<Resource<Mega536ConfigModel>>> $completion);

    Object fetchMega536DrawResult(String drawId, Continuation<? super Flow> $completion);

    Object fetchMega536ExternalDrawResult(String drawId, Continuation<? super Flow> $completion);

    Object postMega536NewTicket(Mega536NewTicketRequest body, Continuation<? super Flow<Resource<DrawTicketModel>>> $completion);

    /**
     * Uses the ixnozo-package KenoEkspresLastResultedDrawModel, a different class from the
     * keno-package one of the same name in KenoRepository.
     */
    Object fetchLastDrawsResult(Continuation<? super Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>> $completion);

    Object fetchBrasaTraDetail(String guid, Continuation<? super Flow> $completion);

    /**
     * The request body is passed as a String and sent together with a version value.
     */
    Object putWagerCode(String version, String requestBody, Continuation<? super Flow> $completion);

    Object fetchMega536SharedTicket(String guid, Continuation<? super Flow<Resource<KenoUserTicketModel>>> $completion);

    Object fetchWagerCodeCount(Continuation<? super Flow> $completion);

    Object fetchUserWagerCodes(String version, Continuation<? super Flow> $completion);

    Object checkWagerCode(String code, Continuation<? super Flow> $completion);

    /**
     * Takes the same cancel model as postCancelMega536Ticket.
     */
    Object postCancelRendaTecTicket(SuperKenoCancelRequestModel param, Continuation<? super Flow> $completion);

    Object postCancelMega536Ticket(SuperKenoCancelRequestModel param, Continuation<? super Flow> $completion);
}
