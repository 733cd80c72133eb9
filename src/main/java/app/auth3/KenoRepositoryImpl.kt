package app.auth3

import app.keno4.KenoApi
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.keno.KenoNewTicketRequest
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel
import com.milavo.domain.repository.KenoRepository

/**
 * Every endpoint goes through execute from BaseRepository. Each result except the cancel call is
 * then wrapped in its own type, so callers get a distinct return type per endpoint.
 */
class KenoRepositoryImpl(private val service: KenoApi) : BaseRepository(), KenoRepository {
    override suspend fun fetchEkspresKenoBanners(type: String) =
        BannerListFlow(execute { service.fetchEkspresKenoBanners(type) })

    override suspend fun fetchEkspresKenoConfig() =
        ExpressKenoConfigFlow(execute { service.fetchEkspresKenoConfig() })

    override suspend fun fetchEkspresKenoDrawResult(drawId: String) =
        KenoEkspressDrawResultFlow(execute { service.fetchEkspresKenoDrawResult(drawId) })

    override suspend fun fetchEkspresKenoExternalDrawResult(drawId: String) =
        KenoEkspressDrawResultSyncFlow(execute { service.fetchEkspresKenoExternalDrawResult(drawId) })

    override suspend fun fetchEkspresKenoLastDraws() =
        KenoLastResultedDrawsFlow(execute { service.fetchEkspresKenoLastDraws() })

    /**
     * A shared Ekspres coupon is fetched through the ticket endpoint, with the coupon id passed
     * straight to it.
     */
    override suspend fun fetchEkspresKenoBrasaTra(couponId: String) =
        KenoUserTicketFlow(execute { service.fetchEkspresKenoTicket(couponId) })

    /**
     * The params map is handed to the service as is; no keys are checked or added here.
     */
    override suspend fun fetchEkspresKenoTelnoLix(params: HashMap<String, String>) =
        TelnoLixFlow(execute { service.fetchEkspresKenoTelnoLix(params) })

    override suspend fun fetchIxnozoBanners(type: String) =
        IxnozoBannerListFlow(execute { service.fetchIxnozoBanners(type) })

    override suspend fun fetchSuperKenoConfig() =
        SuperKenoConfigFlow(execute { service.fetchSuperKenoConfig() })

    override suspend fun fetchSuperKenoDrawResult(drawId: String) =
        DrawResultFlow(execute { service.fetchSuperKenoDrawResult(drawId) })

    override suspend fun fetchSuperKenoExternalDrawResult(drawId: String) =
        LatestDrawResultFlow(execute { service.fetchSuperKenoExternalDrawResult(drawId) })

    override suspend fun fetchSuperKenoLastDraws() =
        LastResultedDrawsFlow(execute { service.fetchSuperKenoLastDraws() })

    override suspend fun fetchSuperKenoBrasaTra(couponId: String) =
        UserTicketFlow(execute { service.fetchSuperKenoBrasaTra(couponId) })

    override suspend fun fetchSuperKenoUserTickets(params: HashMap<String, String>) =
        EkspresUserTicketFlow(execute { service.fetchSuperKenoUserTickets(params) })

    /**
     * The cancel result is returned as execute gives it, with no wrapper type around it.
     */
    override suspend fun postCancelSuperKenoTicket(model: SuperKenoCancelRequestModel) =
        execute { service.postCancelSuperKenoTicket(model) }

    /**
     * Ekspres and Super Keno tickets use the same KenoNewTicketRequest; only the endpoint and the
     * wrapper differ.
     */
    override suspend fun postEkspresKenoNewTicket(request: KenoNewTicketRequest) =
        PostEkspresKenoNewTicketFlow(execute { service.postEkspresKenoNewTicket(request) })

    override suspend fun postSuperKenoNewTicket(request: KenoNewTicketRequest) =
        NewTicketRetryFlow(execute { service.postSuperKenoNewTicket(request) })
}
