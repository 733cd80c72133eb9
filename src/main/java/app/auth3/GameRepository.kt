/*
 * Turns remote game-launch and ticket responses into domain models for callers of SearchApi. Each
 * override builds its service call from the uuid (plus a gameId in one case), passes it to the
 * inherited safeApiCall, and wraps the returned Flow in one of five small Flow classes. Collecting
 * a wrapper collects the inner flow through a paired FlowCollector that rewrites each Resource one
 * for one: Error keeps only its uiError, Loading is rebuilt with no arguments, and Success has its
 * data converted by a mapper extension. The repository keeps no state beyond the injected service,
 * and a wrapper does nothing until it is collected.
 */
package app.auth3

import app.data.api.SearchApi
import app.mapper2.toBingoGameLaunchModel
import app.mapper2.toCybeMexBrasaTraModel
import app.mapper2.toPrepareWebViewModel
import com.milavo.data.remote.base.BaseRepository
import com.milavo.data.remote.model.cybemex.CybeMexBrasaTraResponse
import com.milavo.data.remote.model.cybemex.GrooveGameLaunchRequest
import com.milavo.data.remote.model.einstant.BingoGameLaunchResponse
import com.milavo.data.remote.model.einstant.PrepareWebViewResponse
import com.milavo.domain.model.cybemex.CybeMexBrasaTraModel
import com.milavo.domain.model.einstant.BingoGameLaunchModel
import com.milavo.domain.model.einstant.PrepareWebViewModel
import com.milavo.domain.util.Resource
import cybemex.CybeMexApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

/**
 * Each SearchApi method wraps one CybeMexApi call in safeApiCall and converts the response
 * Resource into the matching domain-model Resource.
 */
class GameRepository @Inject constructor(
    private val service: CybeMexApi,
) : BaseRepository(), SearchApi {

    /**
     * Launches a Groove game for the given uuid and gameId, and PrepareWebViewFlow converts the
     * response into PrepareWebViewModel.
     */
    override suspend fun fetchSearchResults(
        uuid: String,
        gameId: String
    ): Flow<Resource<PrepareWebViewModel>> {
        return PrepareWebViewFlow(
            safeApiCall {
                // The platform and channel values are fixed literals rather than parameters, so
                // every request built here carries the same pair whatever the caller.
                service.launchGrooveGame(
                    GrooveGameLaunchRequest(
                        uuid,
                        gameId,
                        "ANDROID",
                        "MOBILE"
                    )
                )
            }
        )
    }

    /**
     * Reads the Betsolution game launch for uuid. deleteSearchHistory produces the same model type
     * from getBingoGameLaunch, so the two results come from different endpoints even though they
     * look alike to callers.
     */
    override suspend fun fetchSearchSuggestions(uuid: String): Flow<Resource<BingoGameLaunchModel>> {
        return LaunchBingoFlow(
            safeApiCall {
                service.getBetsolutionGameLaunch(
                    uuid, "MOBILE"
                )
            }
        )
    }

    override suspend fun fetchSearchHistory(uuid: String): Flow<Resource<CybeMexBrasaTraModel>> {
        return BrasaTraFlow(
            safeApiCall {
                // This uses the Nsoft ticket endpoint. fetchBrasaTraDetail reads the
                // Betsolution ticket, and both map to CybeMexBrasaTraModel.
                service.getNsoftTicket(uuid)
            }
        )
    }

    override suspend fun fetchBrasaTraDetail(uuid: String): Flow<Resource<CybeMexBrasaTraModel>> {
        return BrasaTraDetailFlow(
            safeApiCall {
                service.getBetsolutionTicket(uuid)
            }
        )
    }

    /**
     * Calls getBingoGameLaunch with the uuid and the fixed "MOBILE" value and returns the
     * converted launch model through OpenBingoFlow.
     */
    override suspend fun deleteSearchHistory(uuid: String): Flow<Resource<BingoGameLaunchModel>> {
        return OpenBingoFlow(
            safeApiCall {
                service.getBingoGameLaunch(
                    uuid, "MOBILE"
                )
            }
        )
    }

    /**
     * This is a cold adapter that only holds the inner flow. Each call to collect collects
     * innerFlow again through a new mapper, so a second collector repeats the whole upstream work.
     */
    class LaunchBingoFlow(
        private val innerFlow: Flow<Resource<BingoGameLaunchResponse>>
    ) : Flow<Resource<BingoGameLaunchModel>> {

        override suspend fun collect(collector: FlowCollector<Resource<BingoGameLaunchModel>>) {
            innerFlow.collect(LaunchBingoMapper(collector))
        }

        /**
         * Emits to the downstream collector in the same coroutine with no buffering. Each incoming
         * Resource therefore yields exactly one outgoing Resource in the same order, and an
         * exception thrown by the downstream emit is raised inside innerFlow's collect.
         */
        class LaunchBingoMapper(
            private val collector: FlowCollector<Resource<BingoGameLaunchModel>>
        ) : FlowCollector<Resource<BingoGameLaunchResponse>> {
            /**
             * The when has no else branch, so it compiles only while Error, Loading and Success
             * are all of Resource's cases. Adding a case to Resource will break this mapper and
             * the four others until each one handles it.
             */
            override suspend fun emit(value: Resource<BingoGameLaunchResponse>) {
                collector.emit(
                    when (value) {
                        is Resource.Error -> Resource.Error(value.uiError)
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Success -> Resource.Success(
                            value.data.toBingoGameLaunchModel()
                        )
                    }
                )
            }
        }
    }

    /**
     * This behaves the same as LaunchBingoFlow, but the two share no code, so any change to the
     * bingo mapping has to be made in both.
     */
    class OpenBingoFlow(
        private val innerFlow: Flow<Resource<BingoGameLaunchResponse>>
    ) : Flow<Resource<BingoGameLaunchModel>> {

        override suspend fun collect(collector: FlowCollector<Resource<BingoGameLaunchModel>>) {
            innerFlow.collect(OpenBingoMapper(collector))
        }

        class OpenBingoMapper(
            private val collector: FlowCollector<Resource<BingoGameLaunchModel>>
        ) : FlowCollector<Resource<BingoGameLaunchResponse>> {
            /**
             * For example, an inner Error with uiError e is emitted as an Error carrying e for the
             * model type, and Success(response) is emitted as
             * Success(response.toBingoGameLaunchModel()).
             */
            override suspend fun emit(value: Resource<BingoGameLaunchResponse>) {
                collector.emit(
                    when (value) {
                        is Resource.Error -> Resource.Error(value.uiError)
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Success -> Resource.Success(
                            value.data.toBingoGameLaunchModel()
                        )
                    }
                )
            }
        }
    }

    /**
     * This wraps the Groove launch flow from fetchSearchResults and uses the same one-in, one-out
     * forwarding as the other wrappers.
     */
    class PrepareWebViewFlow(
        private val innerFlow: Flow<Resource<PrepareWebViewResponse>>
    ) : Flow<Resource<PrepareWebViewModel>> {

        override suspend fun collect(collector: FlowCollector<Resource<PrepareWebViewModel>>) {
            innerFlow.collect(PrepareWebViewMapper(collector))
        }

        class PrepareWebViewMapper(
            private val collector: FlowCollector<Resource<PrepareWebViewModel>>
        ) : FlowCollector<Resource<PrepareWebViewResponse>> {
            /**
             * Only Success reads the response, through toPrepareWebViewModel. Error passes on
             * nothing but uiError, and Loading passes on no fields of the incoming value.
             */
            override suspend fun emit(value: Resource<PrepareWebViewResponse>) {
                collector.emit(
                    when (value) {
                        is Resource.Error -> Resource.Error(value.uiError)
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Success -> Resource.Success(
                            value.data.toPrepareWebViewModel()
                        )
                    }
                )
            }
        }
    }

    /**
     * This wraps the Nsoft ticket flow from fetchSearchHistory.
     */
    class BrasaTraFlow(
        private val innerFlow: Flow<Resource<CybeMexBrasaTraResponse>>
    ) : Flow<Resource<CybeMexBrasaTraModel>> {

        override suspend fun collect(collector: FlowCollector<Resource<CybeMexBrasaTraModel>>) {
            innerFlow.collect(BrasaTraMapper(collector))
        }

        class BrasaTraMapper(
            private val collector: FlowCollector<Resource<CybeMexBrasaTraModel>>
        ) : FlowCollector<Resource<CybeMexBrasaTraResponse>> {
            /**
             * A ticket response becomes a CybeMexBrasaTraModel only on Success. Error and Loading
             * never touch value.data, so they pass through even when no response arrived.
             */
            override suspend fun emit(value: Resource<CybeMexBrasaTraResponse>) {
                collector.emit(
                    when (value) {
                        is Resource.Error -> Resource.Error(value.uiError)
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Success -> Resource.Success(
                            value.data.toCybeMexBrasaTraModel()
                        )
                    }
                )
            }
        }
    }

    /**
     * This is the same mapping as BrasaTraFlow, through
     * CybeMexMapper.toCybeMexBrasaTraModel.
     */
    class BrasaTraDetailFlow(
        private val innerFlow: Flow<Resource<CybeMexBrasaTraResponse>>
    ) : Flow<Resource<CybeMexBrasaTraModel>> {

        /**
         * This wraps the Betsolution ticket flow from fetchBrasaTraDetail, and each collect starts
         * a fresh upstream collection.
         */
        override suspend fun collect(collector: FlowCollector<Resource<CybeMexBrasaTraModel>>) {
            innerFlow.collect(BrasaTraDetailMapper(collector))
        }

        class BrasaTraDetailMapper(
            private val collector: FlowCollector<Resource<CybeMexBrasaTraModel>>
        ) : FlowCollector<Resource<CybeMexBrasaTraResponse>> {

            /**
             * The result matches BrasaTraMapper case by case, so callers of fetchSearchHistory and
             * fetchBrasaTraDetail receive Resource values of the same shape.
             */
            override suspend fun emit(value: Resource<CybeMexBrasaTraResponse>) {
                collector.emit(
                    when (value) {
                        is Resource.Error -> Resource.Error(value.uiError)
                        is Resource.Loading -> Resource.Loading()
                        is Resource.Success -> Resource.Success(
                            value.data.toCybeMexBrasaTraModel()
                        )
                    }
                )
            }
        }
    }
}
