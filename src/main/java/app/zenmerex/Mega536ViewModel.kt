/*
 * Holds the editing state of a Mega536 ticket: panels of picked numbers, the chosen draw size, a
 * quick-pick flag and an optional bundle. It turns that state into a validity check, a price and a
 * new-ticket request. Panels are created with initVariants, usually right after resetTicket
 * empties the list, and are then replaced one at a time through setVariant. Validation, pricing
 * and request building all work only on the panels whose numbers are all non-zero. fetchConfig and
 * placeTicket map repository Resource values to UiState and push them into resultState and
 * navigationEvent, while loadProfile fills loadingState.
 */
package app.zenmerex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.copyOrEmpty
import app.extensions.orDefault
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.android.models.DrawGameVariant
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.model.ixnozo.mega536.IxnozoUserTicketPanel
import com.milavo.domain.model.ixnozo.mega536.Mega536NewTicketRequest
import com.milavo.domain.repository.IxnozoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.ixnozo.DrawTicketUiModel
import com.milavo.presentation.remote.model.ixnozo.FiveFifthsConfigUiModel
import com.milavo.presentation.remote.model.ixnozo.MegaBundleUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class Mega536ViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val ixnozoRepository: IxnozoRepository
) : BaseViewModel() {

    // UI STATES
    val loadingState = MutableLiveData<Resource<Balance>>()
    val resultState = MutableLiveData<UiState<FiveFifthsConfigUiModel>>()
    private val _navigationEvent = MutableLiveData<UiState<DrawTicketUiModel>>()
    val navigationEvent: LiveData<UiState<DrawTicketUiModel>> get() = _navigationEvent

    // DATA
    private var drawSize = MutableLiveData("5")
    /**
     * Exposes the mutable holder itself, so outside code can change the draw size that every
     * getter below reads.
     */
    val drawSizeState: MutableLiveData<String> get() = drawSize
    var variants: ArrayList<DrawGameVariant> = ArrayList()
    var quickPick = false
    var ticketValid = false
    var bundle: MegaBundleUiModel? = null
    var isOwnerTemplate = false
    var ticketSlot: Int? = null

    // ------------------------------------------
    // VALIDATION
    // ------------------------------------------
    val isTicketValid: Boolean
        get() = ticketValid

    /**
     * True only when exactly four panels are filled, which is the panel count that initVariants
     * creates for size 5.
     */
    val isFourNumberDraw: Boolean
        get() = countFilledVariants() == 4

    /**
     * A panel counts as filled when none of its numbers is 0. For size 5, at least two filled
     * panels are needed and their combined number count must be a multiple of 5, so three filled
     * panels of five give 15 and pass. Any other size needs exactly that many numbers across the
     * filled panels; size 7 with one full panel of seven passes.
     */
    val isSetComplete: Boolean
        get() {
            val size = drawSizeInt
            if (size == 5) {
                val filled = getFilledVariants()
                if (filled.size < 2) return false
                val allNums = filled.flatMap { it.numbers }
                return allNums.size % 5 == 0
            }
            val allNums = getFilledVariants().flatMap { it.numbers }
            return allNums.size == size
        }

    /**
     * When there is no bundle, the left side is null and never equals the built list, so this
     * reads true.
     */
    val isPanelsChanged: Boolean get() = bundle?.panels != buildPanels()
    val isBundleOwner: Boolean get() = bundle?.isOwner.orDefault()

    // ------------------------------------------
    // CALCULATIONS
    // ------------------------------------------
    val ticketPrice: Double
        get() = when {
            // Size 5 is always priced by its filled panel count, even before the set is complete.
            // Other sizes cost 0 until the set is complete.
            !isSetComplete && drawSizeInt != 5 -> 0.0
            else -> combinationCount(countFilledVariants())
        }

    // Number of combinations for the selected draw size; for size 5 the filled panel count is used
    fun combinationCount(n: Int): Double {
        return when (drawSizeInt) {
            // Each filled size-5 panel counts as one combination, so three filled panels give 3.0.
            5 -> n.toDouble()
            // Values for sizes 6 to 13 equal C(size, 5), the number of 5-number combinations; for
            // example, C(8, 5) = 56.
            6 -> 6.0
            7 -> 21.0
            8 -> 56.0
            9 -> 126.0
            10 -> 252.0
            11 -> 462.0
            12 -> 792.0
            13 -> 1287.0
            else -> 5.0
        }
    }

    // ------------------------------------------
    // HELPERS
    // ------------------------------------------
    val drawSizeInt: Int get() = drawSize.value.orDefault("5").toInt()

    /**
     * Appends to the existing list without clearing it, so calling it twice doubles the panels.
     * Size 5 gets panels numbered 1 to 4, and any other size gets a single panel. Zero in a panel
     * marks a number not yet picked.
     */
    fun initVariants(size: Int) {
        if (size == 5) {
            for (i in 1..4) {
                val nums = MutableList(size) { 0 }
                variants.add(DrawGameVariant(size, i, nums))
            }
        } else {
            val nums = MutableList(size) { 0 }
            variants.add(DrawGameVariant(size, 1, nums))
        }
    }

    private fun getFilledVariants(): List<DrawGameVariant> {
        return variants.filter { v -> v.numbers.all { it > 0 } }
    }

    fun countFilledVariants(): Int = getFilledVariants().size

    fun createZeroList(size: Int): List<Int> = MutableList(size) { 0 }

    // ------------------------------------------
    // API
    // ------------------------------------------
    fun buildInitialVariants(): List<DrawGameVariant> {
        val size = drawSizeInt
        val list = mutableListOf<DrawGameVariant>()
        for (i in 1..panelCount) {
            list.add(DrawGameVariant(size, i, createZeroList(size)))
        }
        return list
    }

    /**
     * Matches the panel counts that initVariants uses.
     */
    private val panelCount: Int
        get() = if (drawSizeInt == 5) 4 else 1

    fun buildTicketRequest(): Mega536NewTicketRequest {
        return Mega536NewTicketRequest(
            numberOfSequentialGames = bundle?.ticketDrawSize.orDefault(1),
            panels = buildPanels(),
            generateCode = quickPick,
            wagerCode = ticketSlot
        )
    }

    private fun buildPanels(): List<IxnozoUserTicketPanel> {
        val size = drawSizeInt
        if (size == 5) {
            val panels = mutableListOf<IxnozoUserTicketPanel>()
            // For size 5 the range ends at the last filled index either way; with 0 filled panels,
            // 0..-1 is empty. Panels whose length differs from the draw size are skipped.
            val count = if (isFourNumberDraw) 3 else countFilledVariants() - 1
            for (i in 0..count) {
                val numbers = getFilledVariants()[i].numbers
                if (numbers.size == drawSizeInt) {
                    panels.add(IxnozoUserTicketPanel(numbers.copyOrEmpty()))
                }
            }
            return panels
        }
        // Requires at least one panel, or the index throws; only the first panel is sent, whether
        // or not it is filled.
        return listOf(IxnozoUserTicketPanel(variants[0].numbers.copyOrEmpty()))
    }

    fun setVariant(variantData: DrawGameVariant, position: Int) {
        // Position must be an existing index, or ArrayList.set throws IndexOutOfBoundsException.
        variants[position] = variantData
    }


    fun resetTicket(isQucikPic: Boolean) {
        quickPick = isQucikPic
        // Leaves the list empty, so initVariants must run before setVariant or buildPanels.
        variants = ArrayList()
    }

    // ------------------------------------------
    // NETWORK
    // ------------------------------------------
    fun loadProfile() {
        // The cache is reset before the balance request, which writes its results into
        // loadingState.
        UserDataCache.resetCache()
        profileRemoteDataSource.getUserBalance(loadingState)
    }

    fun fetchConfig() {
        launch {
            val flow = ixnozoRepository.fetchMega536Config().map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.toUiModel())
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }
            flow.collectWithIndicator { state ->
                resultState.value = state
            }
        }
    }

    fun placeTicket() {
        launch {
            // The request is built when this call runs, so later panel edits do not change a
            // ticket already being posted.
            val flow = ixnozoRepository.postMega536NewTicket(buildTicketRequest()).map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.toUiModel())
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }
            flow.collectWithIndicator { state ->
                _navigationEvent.value = state
            }
        }
    }
}
