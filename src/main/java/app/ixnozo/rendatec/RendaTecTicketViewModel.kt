/*
 * Holds the state of a ticket being built for the game type in gameTypeLiveData, which defaults to
 * "4", as a list of variants, each a pair of number lists where 0 marks an unpicked slot. Variants
 * whose numbers are all above 0 count as complete. They drive the price, the validity check and
 * the panels sent in a new-ticket request. initVariants or resetVariants must set up the list
 * before updateVariant can fill it, since out-of-range indexes are only logged. fetchConfig and
 * submitTicket map repository Resource flows to UiState through private wrapper flows, feeding
 * uiState and configStateLiveData.
 */
package app.ixnozo.rendatec

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.copyOrEmpty
import app.extensions.orDefault
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.android.models.DrawGameVariant
import com.milavo.android.models.IxnozoUserTicketPanel
import com.milavo.android.network.requests.RendaTecNewTicketRequest
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.model.ixnozo.DrawTicketModel
import com.milavo.domain.model.ixnozo.IxnozoDrawModel
import com.milavo.domain.model.ixnozo.rendatec.RendaTecWagerRequestModel
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.DrawTicketUiModel
import com.milavo.presentation.remote.model.ixnozo.RendaTecBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.IxnozoDrawUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class RendaTecTicketViewModel @Inject constructor(
    private val repository: IxnozoRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    /**
     * Filled by getUserBalance in clearCache with the refreshed balance.
     */
    val cleanupEvent = MutableLiveData<Resource<Balance>>()

    private val uiStateMutable = MutableLiveData<UiState<*>>()
    val uiState: LiveData<UiState<*>> get() = uiStateMutable

    val configStateLiveData = MutableLiveData<UiState<*>>()

    /**
     * Holds the game type as a string; getGameType parses it with toInt, so a non-numeric value
     * throws.
     */
    var gameTypeLiveData = MutableLiveData("4")

    /**
     * Each entry's pairNumbers holds two lists of length equal to the game type, with 0 meaning
     * not yet picked.
     */
    var variants: ArrayList<DrawGameVariant> = arrayListOf()

    var generateCode: Boolean = false
    var numberOfSequentialGames: Int = 1
    var quickPick: Boolean = false
    var wagerCode: Int? = null
    var bundle: RendaTecBundleUiModel? = null
    var pendingRefresh: Boolean = false

    fun getGameType(): Int = gameTypeLiveData.value.orDefault("4").toInt()

    /**
     * Type 4 tickets have four variant slots; every other type has one.
     */
    private fun getVariantsPerGame(): Int =
        if (gameTypeLiveData.value.orDefault("4").toInt() == 4) 4 else 1

    // Multiplier per completed variant used by totalPrice.
    fun getVariantWeight(): Int = when (getGameType()) {
        4 -> 2
        5 -> 50
        else -> 450
    }

    /**
     * Worked example: type 4 with 3 complete variants and 2 sequential games gives 3 * 2 * 2 = 12.
     */
    val totalPrice: Int
        get() = countCompleteVariants() * getVariantWeight() * numberOfSequentialGames

    /**
     * A variant counts as complete only when every number in both lists is above 0; an empty list
     * also passes, because all() is true on empty input.
     */
    private fun getCompletedVariants(): List<DrawGameVariant> = variants.filter { v ->
        v.pairNumbers.first.all { it > 0 } && v.pairNumbers.second.all { it > 0 }
    }

    fun countCompleteVariants(): Int = getCompletedVariants().size

    private fun hasFourCompletedVariants(): Boolean = countCompleteVariants() == 4

    private fun buildPanels(): List<IxnozoUserTicketPanel> =
        if (getGameType() == 4) {
            val panels = arrayListOf<IxnozoUserTicketPanel>()
            val completed = getCompletedVariants()
            // Four complete variants give indices 0..3. Otherwise the last index is count - 1,
            // floored at 0: two complete gives 0..1, and none gives 0, which the bounds check
            // below then skips, leaving no panels.
            val maxCase = if (hasFourCompletedVariants()) 3 else maxOf(0, countCompleteVariants() - 1)

            for (i in 0..maxCase) {
                if (i < completed.size && i < variants.size && i >= 0) {
                    val ticket1 = completed[i].pairNumbers.first
                    val ticket2 = completed[i].pairNumbers.second
                    // Only panels whose two lists both have exactly four numbers are sent.
                    if (ticket1.size == getGameType() && ticket2.size == getGameType()) {
                        panels.add(
                            IxnozoUserTicketPanel(
                                selections = ticket1.copyOrEmpty(),
                                secondSelections = ticket2.copyOrEmpty()
                            )
                        )
                    }
                }
            }
            panels
        } else if (variants.isNotEmpty()) {
            // Other game types always send the first variant, whether or not it is complete.
            listOf(
                IxnozoUserTicketPanel(
                    selections = variants[0].pairNumbers.first.copyOrEmpty(),
                    secondSelections = variants[0].pairNumbers.second.copyOrEmpty()
                )
            )
        } else {
            emptyList()
        }

    /**
     * Has a side effect: it may clear wagerCode before building the request, so later calls keep
     * it null.
     */
    fun getRequest(): RendaTecNewTicketRequest {
        // A changed ticket no longer matches the stored wager code.
        if (hasPanelChanges()) wagerCode = null
        return RendaTecNewTicketRequest(
            numberOfSequentialGames = numberOfSequentialGames,
            quickPick = quickPick,
            panels = buildPanels(),
            generateCode = generateCode,
            wagerCode = wagerCode
        )
    }

    /**
     * Replaces the whole variant at index; an index outside the current list is logged and
     * dropped, so the list must be initialised first.
     */
    fun updateVariant(data: DrawGameVariant, index: Int) {
        if (index >= 0 && index < variants.size) {
            variants[index] = data
        } else {
            Log.w("RendaTecTicketViewModel", "setVariantNumberList: index $index out of bounds for size ${variants.size}")
        }
    }

    /**
     * Builds a fresh list sized by getVariantsPerGame with ids starting at 1, but does not assign
     * it to variants.
     */
    fun createDefaultVariants(): List<DrawGameVariant> {
        val gt = getGameType()
        val result = mutableListOf<DrawGameVariant>()
        for (i in 1..getVariantsPerGame()) {
            result.add(
                DrawGameVariant(
                    combination = gt,
                    id = i,
                    numbers = emptyList(),
                    pairNumbers = Pair(List(gt) { 0 }, List(gt) { 0 })
                )
            )
        }
        return result
    }

    /**
     * Compares the bundle's original panels with the current panels by position;
     * any original panel that differs marks the ticket as changed.
     */
    fun hasPanelChanges(): Boolean {
        // Original panels come from the loaded bundle; with no bundle panels or no current panels,
        // the ticket counts as unchanged.
        val current = buildPanels()
        val original = bundle?.panels
        if (original.isNullOrEmpty() || current.isEmpty()) return false
        var changed = false
        // A missing current panel at an original's position counts as a change. Current panels
        // beyond the original count are ignored, so original 3 and current 2 is changed, but
        // original 2 and matching current 3 is not.
        original.forEachIndexed { index, ori ->
            changed = changed || !(index < current.size &&
                current[index].selections == ori.selections &&
                current[index].secondSelections == ori.secondSelections)
        }
        return changed
    }

    fun isBundleOwner(): Boolean = bundle?.isOwner == true

    fun fetchConfig() {
        // Each Resource state is mapped and written to uiState, with the indicator shown during
        // collection.
        launch {
            ConfigFlowWrapper(repository.fetchRendaTecConfig())
                .collectWithIndicator(isIndicatorEnabled = true) { uiStateMutable.value = it }
        }
    }

    fun resetVariants(generateCode: Boolean) {
        this.generateCode = generateCode
        // Leaves the list empty, so initVariants is needed before updateVariant can store
        // anything.
        variants = arrayListOf()
    }

    fun isPendingRefresh(): Boolean = pendingRefresh

    fun clearCache(){
        // The cache is reset before the balance is fetched, so the fetch is not served stale
        // cached data.
        UserDataCache.resetCache()
        profileRemoteDataSource.getUserBalance(cleanupEvent)
    }

    /**
     * Appends to the existing list rather than replacing it, so calling it twice without
     * resetVariants doubles the slots. Every slot shares the same zero-filled Pair.
     */
    fun initVariants(gameType: Int) {
        val emptyPairs = Pair(List(gameType) { 0 }, List(gameType) { 0 })
        if (gameType == 4) {
            for (i in 1..4) {
                variants.add(
                    DrawGameVariant(
                        combination = gameType,
                        id = i,
                        numbers = emptyList(),
                        pairNumbers = emptyPairs
                    )
                )
            }
        } else {
            variants.add(
                DrawGameVariant(
                    combination = gameType,
                    id = 1,
                    numbers = emptyList(),
                    pairNumbers = emptyPairs
                )
            )
        }
    }

    fun isCountValid(): Boolean {
        val gt = getGameType()
        val nonEmptyPairs = getCompletedVariants()
        if (nonEmptyPairs.isEmpty()) return false

        // Each complete variant adds both of its lists to the flattened count.
        val flattened = nonEmptyPairs.flatMap { v ->
            v.pairNumbers.first + v.pairNumbers.second
        }

        // Passes when the count is a multiple of twice the game type. For type 5, two variants of
        // 5 + 5 give 20 % 10 == 0, while one variant of 4 + 5 gives 9 and fails.
        return flattened.size % (gt * 2) == 0
    }

    fun submitTicket() {
        launch {
            // The request is built inside the coroutine, so it reflects the variant state at
            // launch time, including any wagerCode cleared by getRequest.
            val request = getRequest()
            TicketFlowWrapper(
                repository.postRendaTecNewTicket(RendaTecWagerRequestModel(
                    numberOfSequentialGames = request.numberOfSequentialGames,
                    quickPick = request.quickPick,
                    panels = request.panels?.map { panel ->
                        com.milavo.domain.model.ixnozo.mega536.IxnozoUserTicketPanel(
                            selections = panel.selections,
                            secondSelections = panel.secondSelections
                        )
                    },
                    generateCode = request.generateCode,
                    wagerCode = request.wagerCode
                ))
            ).collectWithIndicator(isIndicatorEnabled = true) { configStateLiveData.value = it }
        }
    }

    /**
     * Adapts the repository flow without buffering: each collection collects the upstream again
     * and maps every item as it arrives.
     */
    private class TicketFlowWrapper(
        private val upstream: Flow<Resource<DrawTicketModel>>
    ) : Flow<UiState<DrawTicketUiModel>> {
        override suspend fun collect(
            collector: FlowCollector<UiState<DrawTicketUiModel>>
        ) {
            upstream.collect(TicketStateMapper(collector))
        }
    }

    private class TicketStateMapper(
        private val collector: FlowCollector<UiState<DrawTicketUiModel>>
    ) : FlowCollector<Resource<DrawTicketModel>> {
        override suspend fun emit(value: Resource<DrawTicketModel>) {
            collector.emit(
                when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(progress = value.progress)
                }
            )
        }
    }

    /**
     * Same adapter as TicketFlowWrapper, applied to the config flow used by fetchConfig.
     */
    private class ConfigFlowWrapper(
        private val upstream: Flow<Resource<IxnozoDrawModel>>
    ) : Flow<UiState<IxnozoDrawUiModel>> {
        override suspend fun collect(
            collector: FlowCollector<UiState<IxnozoDrawUiModel>>
        ) {
            upstream.collect(ConfigStateMapper(collector))
        }
    }

    private class ConfigStateMapper(
        private val collector: FlowCollector<UiState<IxnozoDrawUiModel>>
    ) : FlowCollector<Resource<IxnozoDrawModel>> {
        override suspend fun emit(value: Resource<IxnozoDrawModel>) {
            collector.emit(
                when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(progress = value.progress)
                }
            )
        }
    }
}
