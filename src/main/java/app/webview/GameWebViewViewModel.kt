package app.webview

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.data.api.GameLaunchApi
import app.data.api.SearchApi
import app.home.lists.MainBettingViewModel
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.domain.model.einstant.BingoGameLaunchModel
import com.milavo.domain.model.einstant.PrepareWebViewModel
import com.milavo.domain.model.epoz.PreLaunchResult
import com.milavo.domain.util.Resource
import com.milavo.domain.util.UIError
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.einsant.BingoGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.PrepareWebViewUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds one LiveData per game provider and fills it in two stages: each consume*PreLaunch method
 * first asks fetchGameToken for a ready result, and any miss, failure or thrown error sends the
 * same call on to the matching observe* method. That method collects a Resource flow through a
 * small wrapper flow that turns each Resource into a UiState and writes it to the provider's
 * state.
 */
@HiltViewModel
class GameWebViewViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val ePozRepository: GameLaunchApi,
    private val cybeMexRepository : SearchApi
) : BaseViewModel() {

    /**
     * Filled by the data source itself, which receives this LiveData and posts the balance into
     * it; screens read it through getProfileState after calling loadProfile.
     */
    private val profileState = MutableLiveData<Resource<Balance>>()

    fun loadProfile() {
        profileRemoteDataSource.getUserBalance(profileState)
    }

    fun getProfileState(): MutableLiveData<Resource<Balance>> = profileState

    /**
     * Starts as true and changes only through setReady; this class itself never reads it other
     * than in isReady().
     */
    private var isReady: Boolean = true

    private val preparedState = MutableLiveData<UiState<*>>()
    private val nsoftState = MutableLiveData<UiState<PrepareWebViewUiModel>>()
    private val session = MainBettingViewModel().createCopy()


    /**
     * These getters come before the fields they return, which is fine because they are functions
     * that run after construction, not initializers that read the fields early.
     */
    fun getBetSolutionState(): MutableLiveData<UiState<BingoGameLaunchUiModel>> = betSolutionState
    fun getBingoState(): MutableLiveData<UiState<BingoGameLaunchUiModel>> = bingoState
    fun getGrooveState(): MutableLiveData<UiState<PrepareWebViewUiModel>> =  grooveState

    private val bingoState = MutableLiveData<UiState<BingoGameLaunchUiModel>>()
    private val grooveState = MutableLiveData<UiState<PrepareWebViewUiModel>>()
    private val betSolutionState = MutableLiveData<UiState<BingoGameLaunchUiModel>>()
    fun getNsoftState(): MutableLiveData<UiState<PrepareWebViewUiModel>> = nsoftState


    fun isReady() = isReady

    fun setReady(ready: Boolean) {
        isReady = ready
    }


    /**
     * Hit publishes its url straight to nsoftState. Miss, Failed or a thrown error falls back to
     * observeNsoftGame(fallbackCode), and a null fallbackCode then leaves nsoftState unchanged.
     */
    fun consumeNsoftPreLaunch(
        provider: String,
        gameId: String,
        playType: String,
        fallbackCode: String?
    ) {
        launch {
            // Catching Throwable here turns a thrown error into Miss, so a call that throws ends
            // on the same fallback path as a call that returns no token.
            val result = try {
                ePozRepository.fetchGameToken(provider, gameId, playType)
            } catch (throwable: Throwable) {
                Log.w(TAG, "consumePreLaunchResult NSOFT failed; falling back", throwable)
                PreLaunchResult.Miss
            }
            when (result) {
                is PreLaunchResult.Hit -> nsoftState.value = UiState.Success(PrepareWebViewUiModel(result.url))
                PreLaunchResult.Miss, is PreLaunchResult.Failed -> observeNsoftGame(fallbackCode)
            }
        }
    }

    /**
     * If gameType or playType is null, no token fetch runs and the call goes straight to
     * observeGrooveGame with those nulls. For example, gameType "x" with playType null skips
     * fetchGameToken.
     */
    fun consumeGroovePreLaunch(
        provider: String,
        gameType: String?,
        playType: String?
    ) {
        if (gameType == null || playType == null) {
            observeGrooveGame(gameType, playType)
            return
        }
        launch {
            val result = try {
                ePozRepository.fetchGameToken(provider, gameType, playType)
            } catch (throwable: Throwable) {
                Log.w(TAG, "consumePreLaunchResult GROOVE failed; falling back", throwable)
                PreLaunchResult.Miss
            }
            when (result) {
                is PreLaunchResult.Hit -> grooveState.value = UiState.Success(PrepareWebViewUiModel(result.url))
                // A miss re-uses the same two arguments for the search-based fallback, so both are
                // non-null here.
                PreLaunchResult.Miss, is PreLaunchResult.Failed -> observeGrooveGame(gameType, playType)
            }
        }
    }


    /**
     * Uses the Hit's config, not its url, so a Hit whose config is null also falls back to
     * observeBingoGame(gameType), the same as a Miss.
     */
    fun consumeBingoPreLaunch(
        provider: String,
        gameType: String,
        playType: String
    ) {
        launch {
            val result = try {
                ePozRepository.fetchGameToken(provider, gameType, playType)
            } catch (throwable: Throwable) {
                Log.w(TAG, "consumePreLaunchResult BINGO failed; falling back", throwable)
                PreLaunchResult.Miss
            }
            // The safe cast yields null for Miss or Failed, so a single null check covers every
            // non-usable result.
            val config = (result as? PreLaunchResult.Hit)?.config
            if (config != null) {
                bingoState.value = UiState.Success(config.toUiModel())
            } else {
                observeBingoGame(gameType)
            }
        }
    }


    /**
     * Same shape as the bingo path, but the result goes to betSolutionState and the fallback is
     * observeBetSolutionGame(gameType).
     */
    fun consumeBetSolutionPreLaunch(
        provider: String,
        gameType: String,
        playType: String
    ) {
        launch {
            val result = try {
                ePozRepository.fetchGameToken(provider, gameType, playType)
            } catch (throwable: Throwable) {
                Log.w(TAG, "consumePreLaunchResult BETSOLUTION failed; falling back", throwable)
                PreLaunchResult.Miss
            }
            val config = (result as? PreLaunchResult.Hit)?.config
            if (config != null) {
                betSolutionState.value = UiState.Success(config.toUiModel())
            } else {
                observeBetSolutionGame(gameType)
            }
        }
    }

    /**
     * A null code returns before launching, so nothing is emitted and nsoftState keeps its
     * previous value.
     */
    fun observeNsoftGame(code: String?) {
        if (code == null) return
        launch {
            try {
                val gameFlow = ePozRepository.fetchGameInfo(code)
                NsoftResourceFlow(gameFlow).collect(NsoftStateCollector())
            } catch (e: Exception) {
                nsoftState.value = UiState.Error(UIError(message = e.message))
            }
        }
    }

    /**
     * Null arguments are passed through to fetchSearchResults unchanged. Errors are caught and
     * written to grooveState the same way as on the nsoft path.
     */
    fun observeGrooveGame(gameType: String?, playType: String?) {
        launch {
            try {
                val gameFlow = cybeMexRepository.fetchSearchResults(gameType, playType)
                GrooveResourceFlow(gameFlow).collect(GrooveStateCollector())
            } catch (e: Exception) {
                grooveState.value = UiState.Error(UIError(message = e.message))
            }
        }
    }

    /**
     * Unlike the nsoft and groove paths there is no catch here, so an exception thrown while
     * fetching or collecting is not turned into an Error on bingoState.
     */
    fun observeBingoGame(gameType: String) {
        launch {
            val prepareFlow = cybeMexRepository.deleteSearchHistory(gameType)
            BingoResourceFlow(prepareFlow).collect(BingoStateCollector())
        }
    }
    /**
     * Also has no catch, so failures are not mapped onto betSolutionState.
     */
    fun observeBetSolutionGame(gameType: String) {
        launch {
            val prepareFlow = cybeMexRepository.fetchSearchSuggestions(gameType)
            BetSolutionResourceFlow(prepareFlow).collect(BetSolutionStateCollector())
        }
    }

    /**
     * Declared inner so it can write the outer betSolutionState. It uses setValue, which LiveData
     * allows only on the main thread.
     */
    private inner class BetSolutionStateCollector : FlowCollector<UiState<BingoGameLaunchUiModel>> {
        override suspend fun emit(value: UiState<BingoGameLaunchUiModel>) {
            betSolutionState.value = value
        }
    }

    /**
     * A hand-written mapping flow: collecting it collects source and forwards each element through
     * BetSolutionResourceMapper. It is cold, so each collect starts a new collection of source.
     */
    private class BetSolutionResourceFlow(
        private val source: Flow<Resource<BingoGameLaunchModel>>
    ) : Flow<UiState<BingoGameLaunchUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<BingoGameLaunchUiModel>>) {
            // Suspends until source finishes, so the launching coroutine stays busy for the flow's
            // whole life.
            source.collect(BetSolutionResourceMapper(collector))
        }

        private class BetSolutionResourceMapper(
            private val collector: FlowCollector<UiState<BingoGameLaunchUiModel>>
        ) : FlowCollector<Resource<BingoGameLaunchModel>> {
            override suspend fun emit(value: Resource<BingoGameLaunchModel>) {
                // Success is converted with toUiModel, Error passes its uiError through unchanged,
                // and Loading keeps its progress value.
                val mapped = when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
                collector.emit(mapped)
            }
        }
    }

    /**
     * Writes every mapped bingo state to bingoState with setValue, so the same main-thread rule
     * applies.
     */
    private inner class BingoStateCollector : FlowCollector<UiState<BingoGameLaunchUiModel>> {
        override suspend fun emit(value: UiState<BingoGameLaunchUiModel>) {
            bingoState.value = value
        }
    }

    /**
     * Same mapping as BetSolutionResourceFlow; it is kept separate only so the bingo path has its
     * own collector chain.
     */
    private class BingoResourceFlow(
        private val source: Flow<Resource<BingoGameLaunchModel>>
    ) : Flow<UiState<BingoGameLaunchUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<BingoGameLaunchUiModel>>) {
            source.collect(BingoResourceMapper(collector))
        }

        private class BingoResourceMapper(
            private val collector: FlowCollector<UiState<BingoGameLaunchUiModel>>
        ) : FlowCollector<Resource<BingoGameLaunchModel>> {
            override suspend fun emit(value: Resource<BingoGameLaunchModel>) {
                // Maps Resource cases to UiState one for one, with no filtering, so every emission
                // from source reaches bingoState.
                val mapped = when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
                collector.emit(mapped)
            }
        }
    }

    /**
     * Receives mapped groove states, so search results and their loading or error steps all land
     * in grooveState.
     */
    private inner class GrooveStateCollector : FlowCollector<UiState<PrepareWebViewUiModel>> {
        override suspend fun emit(value: UiState<PrepareWebViewUiModel>) {
            grooveState.value = value
        }
    }

    /**
     * Wraps the PrepareWebViewModel flow from fetchSearchResults, and Success becomes a
     * PrepareWebViewUiModel through toUiModel.
     */
    private class GrooveResourceFlow(
        private val source: Flow<Resource<PrepareWebViewModel>>
    ) : Flow<UiState<PrepareWebViewUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<PrepareWebViewUiModel>>) {
            source.collect(GrooveResourceMapper(collector))
        }

        private class GrooveResourceMapper(
            private val collector: FlowCollector<UiState<PrepareWebViewUiModel>>
        ) : FlowCollector<Resource<PrepareWebViewModel>> {
            override suspend fun emit(value: Resource<PrepareWebViewModel>) {
                // Error and Loading are passed on without change, so the UI sees the upstream
                // uiError and progress as given.
                val mapped = when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
                collector.emit(mapped)
            }
        }
    }



    /**
     * The fallback counterpart to the Hit branch of consumeNsoftPreLaunch, which writes nsoftState
     * directly.
     */
    private inner class NsoftStateCollector : FlowCollector<UiState<PrepareWebViewUiModel>> {
        override suspend fun emit(value: UiState<PrepareWebViewUiModel>) {
            nsoftState.value = value
        }
    }

    /**
     * Wraps the fetchGameInfo flow and uses the same mapping as GrooveResourceFlow, but feeds a
     * separate collector and state.
     */
    private class NsoftResourceFlow(
        private val source: Flow<Resource<PrepareWebViewModel>>
    ) : Flow<UiState<PrepareWebViewUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<PrepareWebViewUiModel>>) {
            source.collect(NsoftResourceMapper(collector))
        }

        private class NsoftResourceMapper(
            private val collector: FlowCollector<UiState<PrepareWebViewUiModel>>
        ) : FlowCollector<Resource<PrepareWebViewModel>> {
            override suspend fun emit(value: Resource<PrepareWebViewModel>) {
                // Success, Error and Loading each map to the matching UiState, so the order of
                // emissions is kept unchanged.
                val mapped = when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
                collector.emit(mapped)
            }
        }
    }

    companion object {
        /**
         * Tag for the Log.w calls made when a pre-launch token fetch throws.
         */
        private const val TAG = "GameWebViewViewModel"
    }

}
