/*
 * Holds the state of a Keno ticket being built and submits it through KenoRepository. The ticket
 * has panels kept as DrawGameVariant entries in variants, plus a quantity, a quick pick flag and
 * other flags. Only panels whose numbers are all above zero count as completed, and those panels
 * drive validity, the panels in the request and the total price. Small wrapper Flow and
 * FlowCollector classes map the repository's Resource flows to UiState before they reach LiveData.
 * submitTicket feeds winningsLiveData, and loadSuperKenoConfig feeds ticketLiveData and keeps the
 * hot and cold numbers.
 */
package app.keno.ui2

import androidx.lifecycle.MutableLiveData
import app.extensions.copyOrEmpty
import app.extensions.orDefault
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.android.models.DrawGameVariant
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.model.keno.KenoNewTicketModel
import com.milavo.domain.model.keno.KenoNewTicketRequest
import com.milavo.domain.model.keno.IxnozoUserTicketPanel
import com.milavo.domain.model.keno.SuperKenoConfigModel
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.keno.KenoNewTicketUiModel
import com.milavo.presentation.remote.model.keno.SuperKenoConfigUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@HiltViewModel
class KenoViewModel @Inject constructor(
    private val repository: KenoRepository,
    private val profileDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    /**
     * This is the bundle being edited, if any; isPanelsChanged compares its panels against the
     * panels built now.
     */
    var bundle: KenoBundleUiModel? = null
    var isOwnerTemplate = false
    /**
     * Sent as wagerCode, not as multiplier, and cleared in buildTicketRequest when the panels
     * differ from the bundle's.
     */
    private var multiplier: Int? = null
    private var quickPick = false
    private var superKeno = false
    var enabled = false
    private var drawId: Boolean? = null
    var coldNumbers: List<Int>? = null
        private set
    var hotNumbers: List<Int>? = null
        private set
    val stateLiveData = MutableLiveData<Resource<Balance>>()
    val ticketLiveData = MutableLiveData<UiState<SuperKenoConfigUiModel>>()
    val winningsLiveData = MutableLiveData<UiState<KenoNewTicketUiModel>>()
    /**
     * This is UI text, parsed to Int where it is used, with 1 for null or unparsable text; it is
     * sent as the request's multiplier.
     */
    val quantityLiveData = MutableLiveData("1")
    var variants = arrayListOf<DrawGameVariant>()
    /**
     * Nothing here changes it, so every request asks for one sequential game.
     */
    private var ticketCount = 1

    // Publishes the config state and keeps its hot and cold numbers
    private inner class SuperKenoConfigCollector : FlowCollector<UiState<SuperKenoConfigUiModel>> {
        override suspend fun emit(value: UiState<SuperKenoConfigUiModel>) {
            ticketLiveData.value = value
            if (value is UiState.Success) {
                hotNumbers = value.data.hotNumbers
                coldNumbers = value.data.coldNumbers
            }
        }
    }

    /**
     * Collecting this collects the repository flow and maps each Resource to a UiState through
     * SuperKenoStateMapper.
     */
    private class SuperKenoConfigFlow(
        private val flow: Flow<Resource<SuperKenoConfigModel>>
    ) : Flow<UiState<SuperKenoConfigUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<SuperKenoConfigUiModel>>) {
            flow.collect(SuperKenoStateMapper(collector))
        }
    }

    private class SuperKenoStateMapper(
        private val collector: FlowCollector<UiState<SuperKenoConfigUiModel>>
    ) : FlowCollector<Resource<SuperKenoConfigModel>> {
        override suspend fun emit(value: Resource<SuperKenoConfigModel>) {
            collector.emit(
                when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
            )
        }
    }

    /**
     * Uses the same Resource to UiState mapping as SuperKenoConfigFlow, applied to the ticket
     * submission response.
     */
    private class KenoTicketFlow(
        private val flow: Flow<Resource<KenoNewTicketModel>>
    ) : Flow<UiState<KenoNewTicketUiModel>> {
        override suspend fun collect(collector: FlowCollector<UiState<KenoNewTicketUiModel>>) {
            flow.collect(KenoTicketCollector(collector))
        }
    }

    private class KenoTicketCollector(
        private val collector: FlowCollector<UiState<KenoNewTicketUiModel>>
    ) : FlowCollector<Resource<KenoNewTicketModel>> {
        override suspend fun emit(value: Resource<KenoNewTicketModel>) {
            collector.emit(
                when (value) {
                    is Resource.Success -> UiState.Success(value.data.toUiModel())
                    is Resource.Error -> UiState.Error(value.uiError)
                    is Resource.Loading -> UiState.Loading(value.progress)
                }
            )
        }
    }


    /**
     * Returns getMaxPanels() new variants, each with ten zeros as its numbers and one index from 1
     * to 4; variants itself is left unchanged.
     */
    fun createVariants(): List<DrawGameVariant> {
        return (1..getMaxPanels()).map {
            DrawGameVariant(
                10,
                it,
                emptyNumbers(),
            )
        }
    }

    /**
     * This appends rather than replaces, so calling it twice leaves eight blank panels.
     */
    fun addDefaultVariants() {
        for (n in 1..4) {
            variants.add(DrawGameVariant(10, n, MutableList(10) { 0 }))
        }
    }

    /**
     * Zero marks an unpicked slot, so a panel counts only when every number is positive; an empty
     * numbers list also passes, since all() is true on an empty list.
     */
    private fun getCompletedVariants(): List<DrawGameVariant> {
        return variants.filter {
            it.numbers.all { n -> n > 0 }
        }
    }

    fun getValidVariantCount(): Int = getCompletedVariants().size

    private fun emptyNumbers() = ArrayList<Int>(10).apply {
        repeat(10) { add(0) }
    }

    /**
     * Returns false when no panel is completed and true when every completed panel is empty.
     * Otherwise it is true only if each non-empty completed panel has exactly ten numbers.
     * Example: one filled panel of ten numbers and one panel with a zero slot gives one completed
     * panel of size ten, so the result is true.
     */
    fun isTicketValid(): Boolean {
        val variants = getCompletedVariants()

        val variantCount = getValidVariantCount()
        if (variantCount == 0) {
            return false
        }

        val onlySelectedVariants = variants.filter { it.numbers.isNotEmpty() }
        if (onlySelectedVariants.isEmpty()) {
            return true
        }

        // Her seçili varyantın 10 sayı içermesi gerekir
        val isValid = onlySelectedVariants.all { variant ->
            variant.numbers.size == 10
        }

        return isValid
    }

    private fun buildTicketRequest(): KenoNewTicketRequest {

        // A null quantity, or text that is not a whole number, becomes 1.
        val quantity = quantityLiveData.value?.toIntOrNull().orDefault(1)
        // The cleared multiplier stays null after the request is built, so later submissions send
        // no wagerCode until setMultiplier is called again.
        if (isPanelsChanged()) {
            multiplier = null
        }
        return KenoNewTicketRequest(
            bonusMultiplier = drawId,
            multiplier = quantity,
            numberOfSequentialGames = ticketCount,
            generateCode = superKeno,
            panels = buildPanels(),
            quickPick = quickPick,
            wagerCode = multiplier,
        )
    }


    /**
     * Compares the two with equals; with no bundle the old value is null, which never equals the
     * built list, so the result is true.
     */
    fun isPanelsChanged(): Boolean {
        val oldPanels = bundle?.panels
        val newPanels = buildPanels()
        return oldPanels != newPanels
    }

    fun isBundleOwner(): Boolean = bundle?.isOwner == true

    /**
     * Public API for creating and submitting ticket
     */
    fun submitTicket() {
        launch {
            val flow = repository.postSuperKenoNewTicket(buildTicketRequest())
            KenoTicketFlow(flow).collectWithIndicator { winningsLiveData.value = it }
        }
    }

    private fun buildPanels(): List<IxnozoUserTicketPanel> {
        val panels: MutableList<IxnozoUserTicketPanel> = arrayListOf()
        val variantCount = getValidVariantCount()
        // Indexes into the completed panels only and skips empty ones, so the result can be
        // shorter than variantCount.
        for (i in 0..<variantCount) {
            val variant = getCompletedVariants().get(i)
            if (variant.numbers.isNotEmpty()) {
                val newKenoPanel = IxnozoUserTicketPanel(variant.numbers.copyOrEmpty())
                panels.add(newKenoPanel)
            }
        }
        return panels
    }

    fun setQuickPick(quickPick: Boolean) {
        this.quickPick = quickPick
    }

    fun setDrawId(drawId: Boolean?) {
        this.drawId = drawId
    }

    fun setSuperKeno(superKeno: Boolean) {
        this.superKeno = superKeno
    }

    fun setVariant(variantData: DrawGameVariant, position: Int) {
        // position must be an existing index of variants or ArrayList throws
        // IndexOutOfBoundsException; after resetTicket the list is empty.
        variants[position] = variantData
    }

    fun setMultiplier(multiplier: Int?) {
        this.multiplier = multiplier
    }

    /**
     * Replaces variants with a new empty list and leaves superKeno, multiplier and quantity as
     * they were.
     */
    fun resetTicket(quickPick: Boolean) {

        this.quickPick = quickPick
        this.variants = arrayListOf()
    }

    fun refreshHistory() {
        UserDataCache.resetCache()
        profileDataSource.getUserBalance(stateLiveData)
    }

    /**
     * Loads Super Keno configuration and updates UI state.
     * Keeps the hot and cold numbers of a successfully loaded configuration.
     */
    fun loadSuperKenoConfig() {
        launch {
            val flow = repository.fetchSuperKenoConfig()
            SuperKenoConfigFlow(flow).collect(SuperKenoConfigCollector())
        }
    }

    /**
     * The total is the quantity times the number of completed panels, with null or unparsable text
     * counted as 1. For example, quantity "3" and two completed panels give 6.0; no unit price is
     * applied.
     */
    fun getTotalPrice(): Double {
        val count = quantityLiveData.value
        val variantCount = getValidVariantCount()
        val total = count?.toIntOrNull().orDefault(1) * variantCount
        return total.toDouble()
    }

    private fun getMaxPanels(): Int = 4
}
