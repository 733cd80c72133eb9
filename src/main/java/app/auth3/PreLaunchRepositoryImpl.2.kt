package app.auth3

import android.util.Log
import app.mapper2.toBingoGameLaunchModel
import app.mapper2.toEInstantBannerModel
import app.mapper2.toEPozBannerModel
import app.mapper2.toPrepareWebViewModel
import com.milavo.data.remote.model.einstant.BingoGameLaunchResponse
import com.milavo.data.remote.model.einstant.EInstantBannerResponse
import com.milavo.data.remote.model.einstant.PrepareWebViewResponse
import com.milavo.data.remote.model.epoz.EPozBannerResponse
import com.milavo.domain.model.einstant.BingoGameLaunchModel
import com.milavo.domain.model.einstant.EInstantBannerModel
import com.milavo.domain.model.einstant.PrepareWebViewModel
import com.milavo.domain.model.epoz.EPozBannerModel
import com.milavo.domain.model.epoz.PreLaunchResult
import com.milavo.domain.util.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock

class PreLaunchRepositoryImpl {

    /**
     * Suspends until the in-flight launch for the same key resumes the caller, or returns
     * PreLaunchResult.Miss when no launch for that key is in flight.
     */
    suspend fun consumePreLaunchResult(key: PreLaunchKey): PreLaunchResult {
        return suspendCancellableCoroutine { cont ->
            scope.launch {
                var registered = false
                // Attach the caller as a waiter of the in-flight launch with the same key.
                runCatching {
                    mutex.withLock {
                        val s = state
                        // The key must match; a caller asking for another key is never attached to
                        // this launch.
                        if (s is LaunchState.InFlightState && s.key == key) {
                            s.waiters += cont
                            registered = true
                        }
                    }
                }.onFailure { e ->
                    Log.w(TAG, "consumePreLaunchResult waiter register failed", e)
                }
                if (!registered) {
                    // The caller may have been cancelled while this coroutine waited for the
                    // mutex, so only a still-active continuation gets Miss.
                    if (cont.isActive) cont.resume(PreLaunchResult.Miss)
                    return@launch
                }

                // Installed only after cont is in waiters; if cont is already cancelled, the
                // handler runs at once, so the entry is still removed.
                cont.invokeOnCancellation {
                    // The handler cannot suspend, so removal under the mutex runs in its own
                    // coroutine on scope.
                    scope.launch {
                        runCatching {
                            mutex.withLock {
                                val s = state
                                // Any in-flight state is checked, not only the one cont joined; if
                                // the state has moved on, there is nothing to remove.
                                if (s is LaunchState.InFlightState) {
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
     * Wraps source and maps each emission one to one, in the same order, on the collector's
     * coroutine.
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
            override suspend fun emit(value: Resource<List<EInstantBannerResponse>>) {
                // Only Success data is mapped; Error keeps its uiError and Loading is re-emitted
                // as a fresh Loading().
                val mapped = when (value) {
                    is Resource.Success -> Resource.Success(
                        value.data.map { it.toEInstantBannerModel() }
                    )

                    is Resource.Error -> Resource.Error(value.uiError)
                    is Resource.Loading -> Resource.Loading()
                }
                downstream.emit(mapped)
            }
        }
    }

    /**
     * Same per-emission mapping as EInstantBannerFlow, for EPoz banners.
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
     * Maps a single PrepareWebViewResponse per Success; Error and Loading pass through as in the
     * banner flows.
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
     * Maps a single BingoGameLaunchResponse per Success; Error and Loading pass through as in the
     * banner flows.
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

    private companion object {
        const val TAG = "EPozRepositoryImpl"
    }
}

/**
 * Same mapping as BingoGameLaunchMappedFlow, declared at file level instead of inside the
 * repository.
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
