/*
 * Ekspress Keno and Super Keno share types throughout. Both post a KenoNewTicketRequest and get a
 * KenoNewTicketModel back. Both draw-result lookups yield KenoEkspressDrawResultModel, and both
 * BrasaTra lookups by guid yield KenoUserTicketModel. Only the config types differ per game.
 */
package com.milavo.domain.repository;

import kotlin.coroutines.Continuation;

import com.milavo.domain.model.keno.KenoNewTicketRequest;
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel;

import java.util.HashMap;
import java.util.List;

import com.milavo.domain.model.ixnozo.IxnozoBannerModel;
import com.milavo.domain.model.ixnozo.KenoUserTicketModel;
import com.milavo.domain.model.keno.TelnoLixModel;
import com.milavo.domain.model.keno.EkspresKenoConfigModel;
import com.milavo.domain.model.keno.KenoNewTicketModel;
import com.milavo.domain.model.keno.SuperKenoConfigModel;
import com.milavo.domain.model.keno.KenoEkspresLastResultedDrawModel;
import com.milavo.domain.model.keno.KenoEkspressDrawResultModel;
import com.milavo.domain.util.Resource;
import kotlinx.coroutines.flow.Flow;

/**
 * Draw, ticket, config and shared-coupon calls for Ekspress Keno and Super Keno, plus ixnozo
 * banners. Every method returns Object and takes $completion last. Draw results have separate
 * plain and external lookups by draw id.
 */
public interface KenoRepository {

    /**
     * The list element is the keno-package KenoEkspresLastResultedDrawModel, which is distinct
     * from the ixnozo-package class of the same name.
     */
    Object fetchEkspresKenoLastDraws(Continuation<? super Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>> $completion);

    /**
     * The parameters travel as an untyped HashMap, so their keys are not fixed by this signature.
     */
    Object fetchEkspresKenoTelnoLix(HashMap<String, Object> param, Continuation<? super Flow<Resource<TelnoLixModel>>> $completion);

    Object fetchEkspresKenoDrawResult(String drawId, Continuation<? super Flow<Resource<KenoEkspressDrawResultModel>>> $completion);

    Object fetchEkspresKenoExternalDrawResult(String drawId, Continuation<? super Flow<Resource<KenoEkspressDrawResultModel>>> $completion);

    Object postEkspresKenoNewTicket(KenoNewTicketRequest param, Continuation<? super Flow<Resource<KenoNewTicketModel>>> $completion);

    Object fetchEkspresKenoConfig(Continuation<? super Flow<Resource<EkspresKenoConfigModel>>> $completion);

    /**
     * Takes the same type string as fetchIxnozoBanners, but delivers a raw Flow instead of a typed
     * banner list.
     */
    Object fetchEkspresKenoBanners(String type, Continuation<? super Flow> $completion);

    Object fetchIxnozoBanners(String type, Continuation<? super Flow<Resource<List<IxnozoBannerModel>>>> $completion);

    Object fetchEkspresKenoBrasaTra(String guid, Continuation<? super Flow<Resource<KenoUserTicketModel>>> $completion);

    Object fetchSuperKenoDrawResult(String drawId, Continuation<? super Flow<Resource<KenoEkspressDrawResultModel>>> $completion);

    Object fetchSuperKenoExternalDrawResult(String drawId, Continuation<? super Flow<Resource<KenoEkspressDrawResultModel>>> $completion);

    Object fetchSuperKenoLastDraws(Continuation<? super Flow<Resource<List<KenoEkspresLastResultedDrawModel>>>> $completion);

    Object fetchSuperKenoBrasaTra(String guid, Continuation<? super Flow<Resource<KenoUserTicketModel>>> $completion);

    /**
     * Like fetchEkspresKenoTelnoLix, this takes a HashMap of parameters, but its result is a raw
     * Flow.
     */
    Object fetchSuperKenoUserTickets(HashMap<String, Object> param, Continuation<? super Flow> $completion);

    Object fetchSuperKenoConfig(Continuation<? super Flow<Resource<SuperKenoConfigModel>>> $completion);

    Object postSuperKenoNewTicket(KenoNewTicketRequest param, Continuation<? super Flow<Resource<KenoNewTicketModel>>> $completion);

    /**
     * Uses the same SuperKenoCancelRequestModel as the ixnozo cancel calls.
     */
    Object postCancelSuperKenoTicket(SuperKenoCancelRequestModel param, Continuation<? super Flow> $completion);
}
