package app.auth3

import app.mapper2.toEInstantGameLaunchModel
import app.mapper2.toEPozFilterCategoryModel
import app.mapper2.toPrepareWebViewModel
import app.mapper2.toQuadSevenGameLaunchModel
import app.mapper2.toSolriDexBrasaTraModel
import app.remote.api.GamesApi
import com.milavo.data.remote.model.einstant.EInstantGameLaunchResponse
import com.milavo.data.remote.model.einstant.PrepareWebViewResponse
import com.milavo.data.remote.model.einstant.QuadSevenGameLaunchResponse
import com.milavo.data.remote.model.einstant.SolriDexBrasaTraResponse
import com.milavo.data.remote.model.epoz.EPozFilterCategoryResponse
import com.milavo.domain.model.SocketTopWinner
import com.milavo.domain.model.einstant.BingoGameLaunchModel
import com.milavo.domain.model.epoz.PreLaunchResult
import com.milavo.domain.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import retrofit2.Response
import android.util.Log
import app.mapper2.toBingoGameLaunchModel
import app.mapper2.toEInstantBannerModel
import app.mapper2.toEPozBannerModel
import com.milavo.data.remote.model.einstant.BingoGameLaunchResponse
import com.milavo.data.remote.model.einstant.EInstantBannerResponse
import com.milavo.data.remote.model.epoz.EPozBannerResponse
import com.milavo.domain.model.einstant.EInstantBannerModel
import com.milavo.domain.model.einstant.PrepareWebViewModel
import com.milavo.domain.model.epoz.EPozBannerModel
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import app.coupon.period.GameProvider
import app.data.api.GameLaunchApi
import com.milavo.data.remote.BaseResponseModel
import com.milavo.data.remote.base.BaseRepository
import com.milavo.domain.model.einstant.EInstantGameLaunchModel
import com.milavo.domain.model.einstant.EInstantGameLaunchRequest
import com.milavo.domain.model.einstant.QuadSevenGameLaunchModel
import com.milavo.domain.model.einstant.QuadSevenGameLaunchRequest
import com.milavo.domain.model.einstant.SolriDexBrasaTraModel
import com.milavo.domain.model.epoz.EPozFilterCategoryModel
import com.milavo.domain.model.epoz.PreLaunchExtras
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

/** A pre-launch is found again by its provider, game and play mode. */
data class PreLaunchKey(val provider: String, val gameId: String, val mode: String)

/**
 * Implements the game-launch API over the games service and keeps the only shared mutable state
 * here: the pre-launch in flight and the callers waiting on it. That state is guarded by the
 * mutex. Every listing and launch method wraps the service call in safeApiCall. It then turns the
 * response types into domain models with one of the mapping flows below.
 */
class PreLaunchRepositoryImpl @Inject constructor(
    private val service: GamesApi
) : GameLaunchApi, BaseRepository() {

    /**
     * The SupervisorJob lets one failing launch or waiter coroutine end without cancelling the
     * scope or its other children. Nothing in this class cancels the scope, so its work runs on
     * past any caller.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Every read and write of state, and of the waiters list of an in-flight state, happens inside
     * mutex.withLock.
     */
    private val mutex = Mutex()
    /**
     * This holds either Idle or the newest flight started by preLaunchGame. A later call replaces
     * an earlier flight, even one with a different key.
     */
    private var state: LaunchState = LaunchState.Idle

    /** One launch is in flight at a time; a caller asking for the same key waits for its result. */
    private sealed class LaunchState {
        object Idle : LaunchState()
        /**
         * Instances are compared by identity (===) when a launch finishes, so each call must
         * create its own object even for an equal key.
         */
        class InFlightState(val key: PreLaunchKey) : LaunchState() {
            /**
             * This list is only changed under the mutex. A finishing launch copies it before
             * resuming anyone, so waiters are never resumed while the lock is held.
             */
            val waiters = mutableListOf<CancellableContinuation<PreLaunchResult>>()
        }
    }

    /**
     * Starts the launch of a game ahead of its screen. Its screen takes the address through
     * [fetchGameToken] while the launch is in flight; a finished launch is not kept.
     */
    override fun preLaunchGame(provider: String, gameId: String, mode: String, preLaunchExtras: PreLaunchExtras) {
        val key = PreLaunchKey(provider, gameId, mode)
        // The flight is built before launching so the coroutine can later check, by identity,
        // whether state still points at this very launch.
        val flight = LaunchState.InFlightState(key)
        // The function returns at once; state is only assigned once this coroutine runs on the IO
        // dispatcher.
        scope.launch {
            // This overwrites any earlier flight. That earlier flight's waiters stay on its own
            // object and are still resumed when its coroutine finishes.
            mutex.withLock { state = flight }
            // This holder is shared with LaunchUrlCollector, which writes the outcome into it. If
            // it stays null, no Success or Error was ever emitted.
            val result = Ref.ObjectRef<PreLaunchResult?>()
            // runCatching turns any thrown exception into Failed. This includes a
            // NumberFormatException from gameId.toInt() on an id like "abc", and also a
            // CancellationException.
            runCatching {
                when {
                    // The Nsoft extras are checked first, so they win over the provider list. That
                    // branch sends the extras' product, not gameId.
                    preLaunchExtras is PreLaunchExtras.Nsoft ->
                        safeApiCall { service.getNsoftGameLunch(preLaunchExtras.product, "MOBILE", "ANDROID") }
                            .collect(LaunchUrlCollector<PrepareWebViewResponse>({ it.url }, result))
                    // Any provider outside the QUAD_SEVEN list, including an empty one, falls
                    // through to the e-instant launch with the numeric game id.
                    provider in GameProvider.QUAD_SEVEN.providerList ->
                        safeApiCall { service.launchQuadSevenGame(QuadSevenGameLaunchRequest(gameId.toInt(), mode, null)) }
                            .collect(LaunchUrlCollector<QuadSevenGameLaunchResponse>({ it.authUrl }, result))
                    else ->
                        safeApiCall { service.launchEInstantGame(EInstantGameLaunchRequest(gameId.toInt(), mode)) }
                            .collect(LaunchUrlCollector<EInstantGameLaunchResponse>({ it.url }, result))
                }
            }.onFailure { result.element = PreLaunchResult.Failed(it) }
            // Under the lock, state is reset to Idle only if no newer flight has replaced this
            // one. The waiters are copied so they can be resumed after the lock is released.
            val waiters = mutex.withLock {
                if (state === flight) state = LaunchState.Idle
                flight.waiters.toList()
            }
            // With no stored outcome, for example when the flow only emitted Loading, every waiter
            // gets Miss.
            val outcome = result.element ?: PreLaunchResult.Miss
            // Each active waiter gets the same outcome object. Waiters already cancelled are
            // skipped, because resuming them is not needed.
            waiters.forEach { if (it.isActive) it.resume(outcome) }
        }
    }

    /**
     * This suspends until the in-flight launch with an equal key finishes. It returns Miss at once
     * if no such launch is current.
     */
    override suspend fun fetchGameToken(provider: String, gameId: String, mode: String): PreLaunchResult =
        consumePreLaunchResult(PreLaunchKey(provider, gameId, mode))

    /**
     * The service's win list passes through unchanged apart from the Resource wrapping. castFlow
     * then restores the element type that the star-projected flow lost.
     */
    override suspend fun fetchGameCategories(): Flow<Resource<List<SocketTopWinner>>> =
        castFlow(SocketTopWinnerFlow(safeApiCall { service.getLatestWins() }))

    /**
     * The banner type "EQH_GAMES" is sent to the banner endpoint as is, and the result is mapped
     * into EPoz banner models.
     */
    override suspend fun fetchGameFavorites(): Flow<Resource<List<EPozBannerModel>>> =
        EPozBannerFlow(safeApiCall { service.fetchEPozBanners("EQH_GAMES") })

    /**
     * This calls the same service endpoint wrapper as other lists but a different service method.
     * Member games arrive as EPoz banner responses and are mapped the same way.
     */
    override suspend fun fetchGameList(): Flow<Resource<List<EPozBannerModel>>> =
        EPozBannerFlow(safeApiCall { service.getEPozMemberGames() })

    /**
     * Filter categories are mapped one by one. castFlow is needed because EPozFilterCategoryFlow
     * emits Resource<*>.
     */
    override suspend fun fetchGameSettings(): Flow<Resource<List<EPozFilterCategoryModel>>> =
        castFlow(EPozFilterCategoryFlow(safeApiCall { service.getEPozFilterCategories() }))

    /**
     * bannerType is passed straight through to the e-instant banner endpoint.
     */
    override suspend fun fetchGameHistory(bannerType: String): Flow<Resource<List<EInstantBannerModel>>> =
        EInstantBannerFlow(safeApiCall { service.getEInstantBanners(bannerType) })

    /**
     * This uses the same Nsoft endpoint and fixed "MOBILE"/"ANDROID" arguments as the Nsoft
     * pre-launch. Here the whole response is mapped into a PrepareWebViewModel instead of keeping
     * only its url.
     */
    override suspend fun fetchGameInfo(productId: String): Flow<Resource<PrepareWebViewModel>> =
        PrepareWebViewMappingFlow(safeApiCall { service.getNsoftGameLunch(productId, "MOBILE", "ANDROID") })

    /**
     * launchRequest returns Response<*> from one of three endpoints. The cast is unchecked because
     * of type erasure, so whichever endpoint answered, its body is read as a
     * SolriDexBrasaTraResponse.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchGameUrl(ticket: String, provider: String): Flow<Resource<SolriDexBrasaTraModel>> =
        castFlow(SolriDexBrasaTraFlow(safeApiCall { launchRequest(provider, ticket) as Response<BaseResponseModel<SolriDexBrasaTraResponse>> }))

    /**
     * This is a direct launch with the caller's request. Unlike preLaunchGame, it returns the
     * mapped model flow rather than storing a url for waiters.
     */
    override suspend fun launchEInstantGame(request: EInstantGameLaunchRequest): Flow<Resource<EInstantGameLaunchModel>> =
        castFlow(EInstantGameLaunchFlow(safeApiCall { service.launchEInstantGame(request) }))

    override suspend fun launchQuadSevenGame(request: QuadSevenGameLaunchRequest): Flow<Resource<QuadSevenGameLaunchModel>> =
        castFlow(QuadSevenGameLaunchFlow(safeApiCall { service.launchQuadSevenGame(request) }))

    /**
     * The cast only changes the static type and checks nothing at runtime. It holds as long as the
     * wrapped flow really emits a Resource of T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castFlow(flow: Flow<Resource<*>>): Flow<Resource<T>> = flow as Flow<Resource<T>>

    /**
     * The raw Response is returned so each branch can hit an endpoint with its own body type. The
     * cast happens in fetchGameUrl.
     */
    private suspend fun launchRequest(
        provider: String,
        ticket: String
    ): Response<*> = when {
        // Only the exact strings "NSOFT" and "GROOVE" get their own endpoints; any other provider,
        // including an empty one, goes to the e-instant endpoint as its provider.
        provider == "NSOFT" -> service.getNsoftSharedTicket(ticket)
        provider == "GROOVE" -> service.getGrooveSharedTicket(ticket)
        else -> service.getEInstantSharedTicket(ticket, provider)
    }

    /**
     * This registers the caller as a waiter from a coroutine on the repository scope, because the
     * mutex can only be taken while suspended. The caller stays suspended until the launch resumes
     * it or it is resumed with Miss below.
     */
    suspend fun consumePreLaunchResult(key: PreLaunchKey): PreLaunchResult {
        return suspendCancellableCoroutine { cont ->
            scope.launch {
                // The flag stays false both when no flight matches and when taking the lock
                // throws. Both cases end in Miss.
                var registered = false
                // Attach the caller as a waiter of the in-flight launch with the same key.
                runCatching {
                    mutex.withLock {
                        val s = state
                        // The key must match provider, gameId and mode exactly. For example, a
                        // flight for mode "real" does not serve a request for mode "demo".
                        if (s is LaunchState.InFlightState && s.key == key) {
                            s.waiters += cont
                            registered = true
                        }
                    }
                }.onFailure { e ->
                    Log.w(TAG, "consumePreLaunchResult waiter register failed", e)
                }
                if (!registered) {
                    // The isActive check avoids resuming a caller that was already cancelled while
                    // this coroutine waited for the lock.
                    if (cont.isActive) cont.resume(PreLaunchResult.Miss)
                    return@launch
                }

                // The handler is installed only after registration, so an unregistered caller has
                // nothing to remove. It cannot take the mutex itself because it does not suspend,
                // so it launches a coroutine that does.
                cont.invokeOnCancellation {
                    scope.launch {
                        runCatching {
                            mutex.withLock {
                                val s = state
                                if (s is LaunchState.InFlightState) {
                                    // The waiter is removed from whichever flight is current when
                                    // the lock is taken. If the state is Idle, nothing is removed.
                                    s.waiters -= cont
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This wraps a flow of e-instant banner responses and maps each emission on the fly while a
     * collector collects. It keeps no state between collections.
     */
    private class EInstantBannerFlow(
        private val source: Flow<Resource<List<EInstantBannerResponse>>>
    ) : Flow<Resource<List<EInstantBannerModel>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<EInstantBannerModel>>>) {
            source.collect(EInstantBannerCollector(collector))
        }

        private class EInstantBannerCollector(
            private val downstream: FlowCollector<Resource<List<EInstantBannerModel>>>
        ) : FlowCollector<Resource<List<EInstantBannerResponse>>> {
            /**
             * Success lists are mapped item by item. An error passes its uiError through
             * unchanged, and Loading is rebuilt without data.
             */
            override suspend fun emit(value: Resource<List<EInstantBannerResponse>>) {
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(
                        value.data.map { it.toEInstantBannerModel() }
                    )

                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                // Each upstream value yields exactly one downstream value, in the same order.
                downstream.emit(mapped)
            }
        }
    }

    /**
     * This has the same shape as EInstantBannerFlow, but for EPoz banners. It backs both
     * fetchGameFavorites and fetchGameList.
     */
    private class EPozBannerFlow(
        private val source: Flow<Resource<List<EPozBannerResponse>>>
    ) : Flow<Resource<List<EPozBannerModel>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<EPozBannerModel>>>) {
            source.collect(EPozBannerCollector(collector))
        }

        private class EPozBannerCollector(
            private val downstream: FlowCollector<Resource<List<EPozBannerModel>>>
        ) : FlowCollector<Resource<List<EPozBannerResponse>>> {
            /**
             * An empty Success list stays an empty Success list, not Loading or Error.
             */
            override suspend fun emit(value: Resource<List<EPozBannerResponse>>) {
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(
                        value.data.map { it.toEPozBannerModel() }
                    )

                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                downstream.emit(mapped)
            }
        }
    }


    /**
     * This is a typed mapping flow for the prepare-web-view response. fetchGameInfo returns it
     * directly, without castFlow.
     */
    private class PrepareWebViewMappingFlow(
        private val source: Flow<Resource<PrepareWebViewResponse>>
    ) : Flow<Resource<PrepareWebViewModel>> {
        override suspend fun collect(collector: FlowCollector<Resource<PrepareWebViewModel>>) {
            source.collect(PrepareWebViewMappingCollector(collector))
        }

        private class PrepareWebViewMappingCollector(
            private val downstream: FlowCollector<Resource<PrepareWebViewModel>>
        ) : FlowCollector<Resource<PrepareWebViewResponse>> {
            override suspend fun emit(value: Resource<PrepareWebViewResponse>) {
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.toPrepareWebViewModel())
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                downstream.emit(mapped)
            }
        }
    }

    /**
     * This maps a bingo launch response into its model, one emission at a time, keeping Error and
     * Loading as they are.
     */
    private class BingoGameLaunchMappedFlow(
        private val source: Flow<Resource<BingoGameLaunchResponse>>
    ) : Flow<Resource<BingoGameLaunchModel>> {
        override suspend fun collect(collector: FlowCollector<Resource<BingoGameLaunchModel>>) {
            source.collect(BingoGameLaunchMappedCollector(collector))
        }

        private class BingoGameLaunchMappedCollector(
            private val downstream: FlowCollector<Resource<BingoGameLaunchModel>>
        ) : FlowCollector<Resource<BingoGameLaunchResponse>> {
            override suspend fun emit(value: Resource<BingoGameLaunchResponse>) {
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(value.data.toBingoGameLaunchModel())
                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                downstream.emit(mapped)
            }
        }
    }

    /**
     * TAG is the log tag used when registering a waiter fails in consumePreLaunchResult.
     */
    private companion object {
        const val TAG = "EPozRepositoryImpl"
    }
}

/**
 * This emits Resource<*>, so a caller must pass it through castFlow to get the typed
 * PrepareWebViewModel flow back.
 */
private class PrepareWebViewFlow(
    private val upstream: Flow<Resource<PrepareWebViewResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(PrepareWebViewCollector(collector))
    }
}

/**
 * Each response value is mapped into a PrepareWebViewModel inside a new Resource.Success. Error
 * keeps its uiError, and Loading carries no data.
 */
private class PrepareWebViewCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<PrepareWebViewResponse>> {
    override suspend fun emit(value: Resource<PrepareWebViewResponse>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.toPrepareWebViewModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * This maps the ticket-launch response into SolriDexBrasaTraModel. fetchGameUrl uses it with
 * castFlow.
 */
private class SolriDexBrasaTraFlow(
    private val upstream: Flow<Resource<SolriDexBrasaTraResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(SolriDexBrasaTraCollector(collector))
    }
}

private class SolriDexBrasaTraCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<SolriDexBrasaTraResponse>> {
    /**
     * This is the only step that reads the body as a SolriDexBrasaTraResponse, so a body of a
     * different type would only fail when it is mapped here.
     */
    override suspend fun emit(value: Resource<SolriDexBrasaTraResponse>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.toSolriDexBrasaTraModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * fetchGameSettings uses this star-projected wrapper around the filter-category list.
 */
private class EPozFilterCategoryFlow(
    private val upstream: Flow<Resource<List<EPozFilterCategoryResponse>>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(EPozFilterCategoryCollector(collector))
    }
}

private class EPozFilterCategoryCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<List<EPozFilterCategoryResponse>>> {
    /**
     * The list is mapped element by element, so a list of three responses gives three category
     * models in the same order.
     */
    override suspend fun emit(value: Resource<List<EPozFilterCategoryResponse>>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.map { it.toEPozFilterCategoryModel() })
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * Items are not converted, because the service already returns SocketTopWinner. This only rewraps
 * each Resource as Resource<*>.
 */
private class SocketTopWinnerFlow(
    private val upstream: Flow<Resource<List<SocketTopWinner>>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(SocketTopWinnerCollector(collector))
    }
}

private class SocketTopWinnerCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<List<SocketTopWinner>>> {
    override suspend fun emit(value: Resource<List<SocketTopWinner>>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.map { it })
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

// Stores the launch outcome in result; loading states leave it unchanged.
private class BingoLaunchCollector(
    private val result: Ref.ObjectRef<PreLaunchResult?>
) : FlowCollector<Resource<BingoGameLaunchModel>> {
    /**
     * The last Success or Error written wins, since each one replaces the stored outcome.
     */
    override suspend fun emit(value: Resource<BingoGameLaunchModel>) {
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                val url = value.data.url
                // A null or empty url, for example "", counts as a failed launch rather than a
                // Hit.
                result.element = if (!url.isNullOrEmpty()) {
                    // The Hit keeps the whole bingo model next to its url.
                    PreLaunchResult.Hit(url, value.data)
                } else {
                    PreLaunchResult.Failed(IllegalStateException("Bingo/Betsolution launch url is null/empty"))
                }
            }
            is Resource.Error -> {
                // When the error has no message, the fixed text "Launch API error" is used
                // instead.
                result.element = PreLaunchResult.Failed(RuntimeException(value.uiError.message ?: "Launch API error"))
            }
        }
    }
}

/**
 * This maps a QuadSeven launch response into its model, keeping Error and Loading, for the direct
 * launchQuadSevenGame path.
 */
private class QuadSevenGameLaunchCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<QuadSevenGameLaunchResponse>> {
    override suspend fun emit(value: Resource<QuadSevenGameLaunchResponse>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.toQuadSevenGameLaunchModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * This is the star-projected flow that launchQuadSevenGame casts back through castFlow.
 */
private class QuadSevenGameLaunchFlow(
    private val upstream: Flow<Resource<QuadSevenGameLaunchResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(QuadSevenGameLaunchCollector(collector))
    }
}

// Stores the launch outcome in result, taking the url from the response via transform.
private class LaunchUrlCollector<T>(
    private val transform: (T) -> String?,
    private val result: Ref.ObjectRef<PreLaunchResult?>
) : FlowCollector<Resource<T>> {
    /**
     * The same instance serves all three pre-launch branches. Only the transform differs: it reads
     * url from the Nsoft and e-instant responses and authUrl from QuadSeven.
     */
    override suspend fun emit(value: Resource<T>) {
        when (value) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                val url = transform(value.data)
                // A Success whose url is null or "" is stored as Failed, so waiters can tell an
                // empty address from a Miss.
                result.element = if (!url.isNullOrEmpty()) {
                    PreLaunchResult.Hit(url)
                } else {
                    PreLaunchResult.Failed(IllegalStateException("Launch response url is null/empty"))
                }
            }
            is Resource.Error -> {
                // Error replaces any earlier Hit stored from the same flow, because only the
                // latest outcome is kept.
                result.element = PreLaunchResult.Failed(RuntimeException(value.uiError.message ?: "Launch API error"))
            }
        }
    }
}

private class EInstantGameLaunchCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<EInstantGameLaunchResponse>> {
    /**
     * This maps an e-instant launch response into its model for the direct launchEInstantGame
     * path, keeping Error and Loading as they are.
     */
    override suspend fun emit(value: Resource<EInstantGameLaunchResponse>) {
        downstream.emit(
            when (value) {
                is Resource.Success -> Resource.Success(value.data.toEInstantGameLaunchModel())
                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
        )
    }
}

/**
 * launchEInstantGame casts this star-projected flow back through castFlow.
 */
private class EInstantGameLaunchFlow(
    private val upstream: Flow<Resource<EInstantGameLaunchResponse>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(EInstantGameLaunchCollector(collector))
    }
}


/**
 * This has the same mapping as BingoGameLaunchMappedFlow, but as a top-level class with its
 * collector nested inside it.
 */
private class BingoGameLaunchMappedFlowAlt(
    private val source: Flow<Resource<BingoGameLaunchResponse>>
) : Flow<Resource<BingoGameLaunchModel>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Resource<BingoGameLaunchModel>>) {
        source.collect(BingoGameLaunchMappedCollectorAlt(collector))
    }

    private class BingoGameLaunchMappedCollectorAlt(
        private val downstream: kotlinx.coroutines.flow.FlowCollector<Resource<BingoGameLaunchModel>>
    ) : kotlinx.coroutines.flow.FlowCollector<Resource<BingoGameLaunchResponse>> {
        /**
         * Success becomes the mapped bingo model, Error keeps its uiError, and Loading is rebuilt
         * without data. Exactly one value is emitted per upstream value.
         */
        override suspend fun emit(value: Resource<BingoGameLaunchResponse>) {
            val mapped = when (value) {
                is Resource.Success -> Resource.Success(
                    value.data.toBingoGameLaunchModel()
                )

                is Resource.Error -> Resource.Error(value.uiError)
                is Resource.Loading -> Resource.Loading()
            }
            downstream.emit(mapped)
        }
    }
}
