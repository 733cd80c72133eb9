/*
 * Implements KenoRepository by forwarding each call to the injected KenoApi, covering Ekspres
 * Keno, Super Keno and Ixnozo banners. Each suspend method makes exactly one service call inside
 * safeApiCall and returns the result directly. The class holds no state apart from the service, so
 * one call never affects another.
 */
package app.auth3

import app.keno4.KenoApi
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.keno.KenoNewTicketRequest
import com.milavo.domain.model.ixnozo.rendatec.SuperKenoCancelRequestModel
import com.milavo.domain.repository.KenoRepository
import javax.inject.Inject

/**
 * Every endpoint goes through safeApiCall from BaseRepository. Each result except the cancel call is
 * then wrapped in its own type, so callers get a distinct return type per endpoint.
 */
class KenoRepositoryImpl @Inject constructor(private val service: KenoApi) : BaseRepository(), KenoRepository {
    /**
     * Expression bodies leave every return type inferred, so swapping a wrapper changes the
     * override's signature, which must still match what KenoRepository declares.
     */
    override suspend fun fetchEkspresKenoBanners(type: String) =
        BannerListFlow(safeApiCall { service.fetchEkspresKenoBanners(type) })

    override suspend fun fetchEkspresKenoConfig() =
        ExpressKenoConfigFlow(safeApiCall { service.fetchEkspresKenoConfig() })

    override suspend fun fetchEkspresKenoDrawResult(drawId: String) =
        KenoEkspressDrawResultFlow(safeApiCall { service.fetchEkspresKenoDrawResult(drawId) })

    /**
     * The external draw result gets its own wrapper, KenoEkspressDrawResultSyncFlow, separate from
     * the plain draw result above, although both take the same drawId.
     */
    override suspend fun fetchEkspresKenoExternalDrawResult(drawId: String) =
        KenoEkspressDrawResultSyncFlow(safeApiCall { service.fetchEkspresKenoExternalDrawResult(drawId) })

    override suspend fun fetchEkspresKenoLastDraws() =
        KenoLastResultedDrawsFlow(safeApiCall { service.fetchEkspresKenoLastDraws() })

    /**
     * The couponId goes to the service's fetchEkspresKenoTicket, so the repository and API method
     * names differ here.
     */
    override suspend fun fetchEkspresKenoBrasaTra(couponId: String) =
        KenoUserTicketFlow(safeApiCall { service.fetchEkspresKenoTicket(couponId) })

    /**
     * The params map is handed to the service as given, with no copy or check here, so an empty
     * map or missing keys reach the API call unchanged.
     */
    override suspend fun fetchEkspresKenoTelnoLix(params: HashMap<String, Any>) =
        TelnoLixFlow(safeApiCall { service.fetchEkspresKenoTelnoLix(params) })

    override suspend fun fetchIxnozoBanners(type: String) =
        IxnozoBannerListFlow(safeApiCall { service.fetchIxnozoBanners(type) })

    override suspend fun fetchSuperKenoConfig() =
        SuperKenoConfigFlow(safeApiCall { service.fetchSuperKenoConfig() })

    override suspend fun fetchSuperKenoDrawResult(drawId: String) =
        DrawResultFlow(safeApiCall { service.fetchSuperKenoDrawResult(drawId) })

    /**
     * As with Ekspres, the external draw result uses a different wrapper, LatestDrawResultFlow,
     * from the plain one.
     */
    override suspend fun fetchSuperKenoExternalDrawResult(drawId: String) =
        LatestDrawResultFlow(safeApiCall { service.fetchSuperKenoExternalDrawResult(drawId) })

    override suspend fun fetchSuperKenoLastDraws() =
        LastResultedDrawsFlow(safeApiCall { service.fetchSuperKenoLastDraws() })

    override suspend fun fetchSuperKenoBrasaTra(couponId: String) =
        UserTicketFlow(safeApiCall { service.fetchSuperKenoBrasaTra(couponId) })

    override suspend fun fetchSuperKenoUserTickets(params: HashMap<String, Any>) =
        EkspresUserTicketFlow(safeApiCall { service.fetchSuperKenoUserTickets(params) })

    /**
     * The cancel result is returned as safeApiCall gives it, with no wrapper type around it.
     */
    override suspend fun postCancelSuperKenoTicket(model: SuperKenoCancelRequestModel) =
        safeApiCall { service.postCancelSuperKenoTicket(model) }

    override suspend fun postEkspresKenoNewTicket(request: KenoNewTicketRequest) =
        NewTicketFlow(safeApiCall { service.postEkspresKenoNewTicket(request) })

    /**
     * Both new-ticket calls take the same KenoNewTicketRequest, but this result is wrapped in
     * NewTicketRetryFlow and the Ekspres one in NewTicketFlow, so callers cannot handle the two as
     * one type.
     */
    override suspend fun postSuperKenoNewTicket(request: KenoNewTicketRequest) =
        NewTicketRetryFlow(safeApiCall { service.postSuperKenoNewTicket(request) })
}
