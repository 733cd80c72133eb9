/*
 * Implements IxnozoRepository as a thin adapter over the injected LotteryApi: each override
 * forwards its arguments unchanged to a single API call and runs that call inside safeApiCall. The
 * class declares no state of its own besides the service reference, so its methods need no
 * particular call order. Most results pass into a wrapper specific to the endpoint, but the rename
 * and the two cancel methods return safeApiCall's result as is.
 */
package app.auth3

import app.lottery.api.LotteryApi
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.ixnozo.rendatec.RendaTecWagerRequestModel
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel
import com.milavo.domain.model.ixnozo.mega536.Mega536NewTicketRequest
import com.milavo.domain.repository.IxnozoRepository
import javax.inject.Inject

/**
 * Every method routes its LotteryApi call through BaseRepository.safeApiCall, and most wrap that
 * result in a game-specific type.
 */
class IxnozoRepositoryImpl @Inject constructor(
    private val ixnozoService: LotteryApi,
) : BaseRepository(), IxnozoRepository {

    /**
     * Takes no arguments, and nothing here checks the configuration result before it goes into
     * IxnozoDrawCollector.
     */
    override suspend fun fetchRendaTecConfig(): IxnozoDrawCollector {
        return IxnozoDrawCollector(safeApiCall { ixnozoService.fetchRendaTecConfig() })
    }

    override suspend fun fetchMega536Config(): Mega536ConfigCollector {
        return Mega536ConfigCollector(safeApiCall { ixnozoService.fetchMega536Config() })
    }

    /**
     * Uses ExpressDrawResultMapFlow, a different wrapper from the ExpressDrawResultFlow returned
     * by fetchMegaFiveDrawResult, though both take a draw id.
     */
    override suspend fun fetchMegaFiveExternalDrawResult(id: String): ExpressDrawResultMapFlow {
        return ExpressDrawResultMapFlow(safeApiCall { ixnozoService.fetchMegaFiveExternalDrawResult(id) })
    }

    /**
     * The external result and fetchRendaTecDrawResult hit different endpoints with the same id
     * and return different wrapper types, so they are not interchangeable.
     */
    override suspend fun fetchRendaTecExternalDrawResult(id: String): RendaTecDrawResultCollector {
        return RendaTecDrawResultCollector(safeApiCall { ixnozoService.fetchRendaTecExternalDrawResult(id) })
    }

    /**
     * Shares KenoDrawResultFlow with fetchMega536DrawResult, so callers cannot tell external
     * results from regular Mega536 results by type alone.
     */
    override suspend fun fetchMega536ExternalDrawResult(id: String): KenoDrawResultFlow {
        return KenoDrawResultFlow(safeApiCall { ixnozoService.fetchMega536ExternalDrawResult(id) })
    }

    /**
     * The API call takes no id, and its result goes into KenoEkspresLastResultsCollector rather
     * than the KenoLastResultsFlow used by the Mega536 and MegaFive last-draw methods.
     */
    override suspend fun fetchLastDrawsResult(): KenoEkspresLastResultsCollector {
        return KenoEkspresLastResultsCollector(safeApiCall { ixnozoService.fetchLastDrawsResult() })
    }

    override suspend fun fetchMega536LastDrawsResult(): KenoLastResultsFlow {
        return KenoLastResultsFlow(safeApiCall { ixnozoService.fetchMega536LastDraws() })
    }

    override suspend fun fetchRendaTecDrawResult(id: String): RendaTecResultCollector {
        return RendaTecResultCollector(safeApiCall { ixnozoService.fetchRendaTecDrawResult(id) })
    }

    override suspend fun fetchMega536DrawResult(id: String): KenoDrawResultFlow {
        return KenoDrawResultFlow(safeApiCall { ixnozoService.fetchMega536DrawResult(id) })
    }

    /**
     * The two new-ticket posts return unrelated wrappers, DrawTicketCollector here and
     * NewDrawTicketFlow for RendaTec, and each passes its body through unchanged.
     */
    override suspend fun postMega536NewTicket(body: Mega536NewTicketRequest): DrawTicketCollector {
        return DrawTicketCollector(safeApiCall { ixnozoService.postMega536NewTicket(body) })
    }

    override suspend fun postRendaTecNewTicket(body: RendaTecWagerRequestModel): NewDrawTicketFlow {
        return NewDrawTicketFlow(safeApiCall { ixnozoService.postRendaTecNewTicket(body) })
    }

    /**
     * Calls getMega536UserTicket with the id unchanged.
     */
    override suspend fun fetchMega536SharedTicket(id: String): UserTicketFlow {
        return UserTicketFlow(safeApiCall { ixnozoService.getMega536UserTicket(id) })
    }

    /**
     * Calls getRendaTecUserTicket, and its UserTicketAltFlow differs from the UserTicketFlow
     * returned by fetchMega536SharedTicket.
     */
    override suspend fun fetchBrasaTraDetail(id: String): UserTicketAltFlow {
        return UserTicketAltFlow(safeApiCall { ixnozoService.getRendaTecUserTicket(id) })
    }

    override suspend fun fetchUserWagerCodes(id: String): WagerCodesFlow {
        return WagerCodesFlow(safeApiCall { ixnozoService.fetchWagerCodeList(id) })
    }

    override suspend fun fetchWagerCodeCount(): WagerCodeCountFlow {
        return WagerCodeCountFlow(safeApiCall { ixnozoService.fetchWagerCodeCount() })
    }

    /**
     * The return type is inferred from safeApiCall and not wrapped like the fetches, so a change to
     * updateWagerCodeName's result type changes this override's signature.
     */
    override suspend fun putWagerCode(code: String, name: String) =
        safeApiCall { ixnozoService.updateWagerCodeName(code, name) }

    /**
     * Returns KenoUserTicketFlow, a type separate from both user-ticket wrappers above, and looks
     * the ticket up by wager code rather than by ticket id.
     */
    override suspend fun checkWagerCode(code: String): KenoUserTicketFlow {
        return KenoUserTicketFlow(safeApiCall { ixnozoService.checkWagerCode(code) })
    }

    /**
     * Unwrapped like putWagerCode; callers get safeApiCall's result directly.
     */
    override suspend fun postCancelMega536Ticket(body: SuperKenoCancelRequestModel) =
        safeApiCall { ixnozoService.postCancelMega536Ticket(body) }

    override suspend fun fetchMegaFiveDrawResult(id: String): ExpressDrawResultFlow {
        return ExpressDrawResultFlow(safeApiCall { ixnozoService.fetchMegaFiveDrawResult(id) })
    }

    /**
     * Wraps the result in the same KenoLastResultsFlow as fetchMega536LastDrawsResult, so recent
     * draws for both games arrive in one type.
     */
    override suspend fun fetchMegaFiveLastDraws(): KenoLastResultsFlow {
        return KenoLastResultsFlow(safeApiCall { ixnozoService.fetchMegaFiveLastDraws() })
    }

    /**
     * Takes the same SuperKenoCancelRequestModel as postCancelMega536Ticket but calls the RendaTec
     * cancel endpoint, and its return type is also inferred from safeApiCall.
     */
    override suspend fun postCancelRendaTecTicket(body: SuperKenoCancelRequestModel) =
        safeApiCall { ixnozoService.postCancelRendaTecTicket(body) }
}
