package app.auth3

import app.lottery.api.LotteryApi
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.ixnozo.rendatec.RendaTecWagerRequestModel
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel
import com.milavo.domain.model.ixnozo.mega536.Mega536NewTicketRequest
import com.milavo.domain.repository.IxnozoRepository

/**
 * Every method routes its LotteryApi call through BaseRepository.apiCall, and most wrap that
 * result in a game-specific type.
 */
class IxnozoRepositoryImpl(
    private val ixnozoService: LotteryApi,
) : BaseRepository(), IxnozoRepository {

    override suspend fun fetchRendaTecConfig(): IxnozoDrawCollector {
        return IxnozoDrawCollector(apiCall { ixnozoService.fetchRendaTecConfig() })
    }

    override suspend fun fetchMega536Config(): Mega536ConfigCollector {
        return Mega536ConfigCollector(apiCall { ixnozoService.fetchMega536Config() })
    }

    override suspend fun fetchMegaFiveExternalDrawResult(id: String): ExpressDrawResultMapFlow {
        return ExpressDrawResultMapFlow(apiCall { ixnozoService.fetchMegaFiveExternalDrawResult(id) })
    }

    /**
     * The external result and fetchRendaTecDrawResult hit different endpoints with the same id
     * and return different wrapper types, so they are not interchangeable.
     */
    override suspend fun fetchRendaTecExternalDrawResult(id: String): RendaTecDrawResultCollector {
        return RendaTecDrawResultCollector(apiCall { ixnozoService.fetchRendaTecExternalDrawResult(id) })
    }

    override suspend fun fetchMega536ExternalDrawResult(id: String): KenoDrawResultFlow {
        return KenoDrawResultFlow(apiCall { ixnozoService.fetchMega536ExternalDrawResult(id) })
    }

    override suspend fun fetchLastDrawsResult(): KenoEkspresLastResultsCollector {
        return KenoEkspresLastResultsCollector(apiCall { ixnozoService.fetchLastDrawsResult() })
    }

    override suspend fun fetchMega536LastDrawsResult(): KenoLastResultsFlow {
        return KenoLastResultsFlow(apiCall { ixnozoService.fetchMega536LastDrawsResult() })
    }

    override suspend fun fetchRendaTecDrawResult(id: String): RendaTecResultCollector {
        return RendaTecResultCollector(apiCall { ixnozoService.fetchRendaTecDrawResult(id) })
    }

    override suspend fun fetchMega536DrawResult(id: String): KenoEkspressDrawResultCollector {
        return KenoEkspressDrawResultCollector(apiCall { ixnozoService.fetchMega536DrawResult(id) })
    }

    override suspend fun postMega536NewTicket(body: Mega536NewTicketRequest): DrawTicketCollector {
        return DrawTicketCollector(apiCall { ixnozoService.postMega536NewTicket(body) })
    }

    override suspend fun postRendaTecNewTicket(body: RendaTecWagerRequestModel): NewDrawTicketFlow {
        return NewDrawTicketFlow(apiCall { ixnozoService.postRendaTecNewTicket(body) })
    }

    /**
     * Reads the Mega536 user-ticket endpoint; the "shared" name is only this repository's.
     */
    override suspend fun fetchMega536SharedTicket(id: String): UserTicketFlow {
        return UserTicketFlow(apiCall { ixnozoService.getMega536UserTicket(id) })
    }

    /**
     * A shared coupon is read through the four-plus-four user-ticket endpoint, not a separate
     * shared-coupon call.
     */
    override suspend fun fetchBrasaTraDetail(id: String): UserTicketAltFlow {
        return UserTicketAltFlow(apiCall { ixnozoService.getRendaTecUserTicket(id) })
    }

    override suspend fun fetchUserWagerCodes(id: String): WagerCodesFlow {
        return WagerCodesFlow(apiCall { ixnozoService.fetchWagerCodeList(id) })
    }

    override suspend fun fetchWagerCodeCount(): WagerCodeCountFlow {
        return WagerCodeCountFlow(apiCall { ixnozoService.fetchWagerCodeCount() })
    }

    /**
     * The return type is inferred from apiCall and not wrapped like the fetches, so a change to
     * updateWagerCodeName's result type changes this override's signature.
     */
    override suspend fun putWagerCode(code: String, name: String) =
        apiCall { ixnozoService.updateWagerCodeName(code, name) }

    override suspend fun checkWagerCode(code: String): KenoUserTicketCollector {
        return KenoUserTicketCollector(apiCall { ixnozoService.checkWagerCode(code) })
    }

    /**
     * Unwrapped like putWagerCode; callers get apiCall's result directly.
     */
    override suspend fun postCancelMega536Ticket(body: SuperKenoCancelRequestModel) =
        apiCall { ixnozoService.postCancelMega536Ticket(body) }

    override suspend fun fetchMegaFiveDrawResult(id: String): ExpressDrawResultFlow {
        return ExpressDrawResultFlow(apiCall { ixnozoService.fetchMegaFiveDrawResult(id) })
    }

    override suspend fun fetchMegaFiveLastDraws(): LastResultedDrawsFlow {
        return LastResultedDrawsFlow(apiCall { ixnozoService.fetchMegaFiveLastDraws() })
    }

    /**
     * The four-plus-four cancel takes the same SuperKenoCancelRequestModel as the Mega536 cancel,
     * so a change to that model affects both cancel requests.
     */
    override suspend fun postCancelRendaTecTicket(body: SuperKenoCancelRequestModel) =
        apiCall { ixnozoService.postCancelRendaTecTicket(body) }
}
