/*
 * Holds the state of a Keno ticket being edited: up to four variants of ten number slots each,
 * where 0 marks an empty slot, plus the multiplier, rounds and quick-pick, doubling and bonus
 * flags. loadConfig streams the game config into configState and caches its hot and cold numbers.
 * submitTicket turns the filled variants into a request and streams the reply into ticketState.
 * buildPanels feeds both that request and isTicketChanged, whose comparison with the loaded bundle
 * decides whether ticketId is still sent. The variant list starts empty and reset replaces it, so
 * variantItems or initVariants must fill it before setVariant writes by index.
 */
package app.keno.inject

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.DrawGameVariant
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.model.keno.KenoNewTicketRequest
import com.milavo.domain.model.keno.IxnozoUserTicketPanel
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.android.models.Balance
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.keno.EkspresKenoConfigUiModel
import com.milavo.presentation.remote.model.keno.KenoNewTicketUiModel
import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.extensions.copyOrEmpty
import app.extensions.orDefault
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import app.user.remote.ProfileRemoteDataSource

/**
 * Hilt injects the application context, which loadConfig passes to the config's toUiModel mapping.
 */
@HiltViewModel
class KenoTicketViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kenoRepository: KenoRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    val configState = MutableLiveData<UiState<EkspresKenoConfigUiModel>>()
    val ticketState = MutableLiveData<UiState<KenoNewTicketUiModel>>()

    val profileState = MutableLiveData<Resource<Balance>>()

    /**
     * Kept as text, and getMultiplierValue converts it to an Int for the request and for
     * totalCost.
     */
    var multiplier = MutableLiveData("1")

    /**
     * Each row is built with 10, a 1-based row number and ten slots, and only positive slot values
     * count as picks.
     */
    var variants = arrayListOf<DrawGameVariant>()

    // id of the loaded ticket, sent along with the request
    var ticketId: Int? = null

    // --- Keno config/state ---
    private val maxVariants = 4

    /**
     * Set by reset and sent unchanged as the request's quickPick.
     */
    var quickPick = false

    var rounds = 1
    var bonusEnabled = false

    // Owner/edit mode
    var bundle: KenoBundleUiModel? = null
    var actionTemplate = false
    var isLoading: Boolean = false

    /**
     * Doubles the base stake in totalCost and is sent as bonusMultiplier.
     */
    var isDoubled: Boolean = false

    /**
     * Both stay null until a config load succeeds.
     */
    private var hotNumbers: List<Int>? = null
    private var coldNumbers: List<Int>? = null

    fun loadConfig() {
        launch {
            kenoRepository.fetchEkspresKenoConfig()
                .map { res ->
                    when (res) {
                        is Resource.Loading -> UiState.Loading(res.progress)
                        is Resource.Success -> UiState.Success(res.data.toUiModel(context))
                        is Resource.Error -> UiState.Error(res.uiError)
                    }
                }.collect { state ->
                    configState.value = state
                    // Only a Success state updates the cache, so Loading and Error keep whatever
                    // hot and cold lists an earlier load stored.
                    if (state is UiState.Success) {
                        // cache hot/cold numbers
                        hotNumbers = state.data.hotNumbers
                        coldNumbers = state.data.coldNumbers
                    }
                }
        }
    }

    // compares the current panels with the panels of the loaded bundle
    fun isTicketChanged(): Boolean {
        val current = buildPanels()
        // With no loaded bundle there is nothing to compare against, so the ticket counts as
        // unchanged.
        val prev = bundle?.panels ?: return false
        var changed = false
        // Each earlier panel is checked at the same index, and a panel with no current counterpart
        // counts as changed: a bundle with two panels against one current panel returns true.
        prev.forEachIndexed { idx, t ->
            var panelChanged = true
            val now = current.getOrNull(idx)
            if (now != null) {
                if (now.selections == t.selections && now.secondSelections == t.secondSelections) {
                    panelChanged = false
                }
            }
            if (panelChanged) changed = true
        }

        return changed
    }

    fun submitTicket() {
        launch {
            kenoRepository.postEkspresKenoNewTicket(buildTicketRequest())
                .map { res ->
                    when (res) {
                        is Resource.Loading -> UiState.Loading(res.progress)
                        is Resource.Success -> UiState.Success(res.data.toUiModel())
                        is Resource.Error -> UiState.Error(res.uiError)
                    }
                }
                .collectWithIndicator {
                    ticketState.value = it
                }
        }
    }


    /**
     * isTicketChanged runs first so that a changed ticket goes out with a null wagerCode. The
     * cleared ticketId stays null for later submissions too.
     */
    private fun buildTicketRequest(): KenoNewTicketRequest {
        // drop the ticket id once the panels differ from the loaded bundle
        if (isTicketChanged()) {
            ticketId = null
        }
        return KenoNewTicketRequest(
            bonusMultiplier = isDoubled,
            multiplier = getMultiplierValue(),
            numberOfSequentialGames = rounds,
            quickPick = quickPick,
            panels = buildPanels(),
            generateCode = bonusEnabled,
            wagerCode = ticketId
        )
    }

    /**
     * Each filled variant becomes one panel in row order with its zero slots dropped: a row of 5,
     * 12 and eight zeros gives selections [5, 12]. Empty rows are skipped, so a panel's index can
     * differ from its row number.
     */
    fun buildPanels(): List<IxnozoUserTicketPanel> {
        val panels = arrayListOf<IxnozoUserTicketPanel>()
        val count = countFilledVariants()
        val raw = getFilledVariants()
        for (i in 0 until count) {
            if (i < raw.size) {
                val nums = raw[i].numbers.filter { it > 0 }
                if (nums.isNotEmpty()) {
                    panels.add(IxnozoUserTicketPanel(selections = nums.copyOrEmpty()))
                }
            }
        }
        return panels
    }

    fun refreshProfile() {
        // The cached balance is cleared before the remote call posts the new value into
        // profileState.
        UserDataCache.resetBalance()
        profileRemoteDataSource.getUserBalance(profileState)
    }

    /**
     * The list is replaced rather than cleared, and variantItems refills it with empty rows on its
     * next call.
     */
    fun reset(quickPick: Boolean) {
        this.quickPick = quickPick
        // start again from an empty variant list
        this.variants = arrayListOf()
    }

    fun initVariants() {
        // This appends, so calling it on a non-empty list adds four more rows numbered 1 to 4.
        for (r in 1..maxVariants) {
            variants.add(
                DrawGameVariant(
                    10,
                    r,
                    List(10) { 0 }
                )
            )
        }
    }

    fun maxVariants(): Int = maxVariants

    /** The rows the screen shows: the ticket's variants, four empty ones to start with. */
    fun variantItems(): List<DrawGameVariant> {
        if (variants.isEmpty()) initVariants()
        return variants
    }

    fun setVariants(list: List<DrawGameVariant>) {
        variants = ArrayList(list)
    }

    fun isOwner(): Boolean = bundle?.isOwner == true


    /**
     * Once a filled variant exists, the combined list cannot be empty, so the result matches
     * countFilledVariants() > 0.
     */
    fun hasSelections(): Boolean {
        if (countFilledVariants() == 0) return false
        val all = arrayListOf<Int>()
        variants.forEach { v -> all.addAll(v.numbers) }
        return all.isNotEmpty()
    }

    /**
     * Builds four fresh empty rows without touching the variants field.
     */
    fun buildVariants(): List<DrawGameVariant> {
        return (1..maxVariants()).map { r ->
            DrawGameVariant(
                10,
                r,
                createZeroNumbers()
            )
        }
    }

    /**
     * precIndex must lie within the current list size, so the list has to be filled first.
     */
    fun setVariant(variantData: DrawGameVariant, precIndex: Int) {
        variants.set(precIndex, variantData)
    }


    fun getFilledVariants(): List<DrawGameVariant> =
        variants.filter { it.numbers.any { n -> n > 0 } }

    fun countFilledVariants(): Int = getFilledVariants().size


    private fun createZeroNumbers(): List<Int> = List(10) { 0 }

    /**
     * A row is complete only when all ten slots are positive: nine picks and one zero do not
     * count.
     */
    fun hasCompleteVariant(): Boolean {
        if (variants.isEmpty()) return false
        return variants.any { hasCompleteNumbers(it) }
    }

    private fun hasCompleteNumbers(model: DrawGameVariant): Boolean {
        return model.numbers.size == 10 && model.numbers.all { it > 0 }
    }

    fun getMultiplierValue(): Int = multiplier.value?.toInt().orDefault(1)

    fun getHotNumbers() = hotNumbers
    fun getColdNumbers() = coldNumbers


    /**
     * Cost is the multiplier times a base stake of 2 when doubled or 1 otherwise, times the filled
     * variants. Multiplier 3, doubled, with two filled rows gives 3 × 2 × 2 = 12.0. Rounds are not
     * part of it.
     */
    fun totalCost(): Double {
        val baseStake = (if (isDoubled) 2 else 1).toDouble()
        val mult = getMultiplierValue().toDouble()
        val ticketCount = countFilledVariants().toDouble()
        return mult * baseStake * ticketCount
    }
}
