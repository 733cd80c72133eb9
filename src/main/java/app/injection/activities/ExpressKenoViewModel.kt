/*
 * Holds the state of the express keno home screen: LiveData fields fed by repository flows and
 * profile calls, plus two lazily built adapters that show the hot and cold numbers. loadConfig
 * stores the hot and cold lists and pushes them into the adapters, but only into adapters already
 * created through hotAdapter or coldAdapter. refreshHotNumbers and refreshColdNumbers can be
 * called again once the adapters exist. loadBanner sends each known banner type to its own
 * LiveData and ignores other types. Tapping a number row opens the ticket screen and passes
 * whether the row is cold.
 */
package app.injection.activities

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.list.ListItem
import app.list.MRecycleAdapter
import app.ui.listeners.RowClickListener
import app.push.SessionManager
import app.home.lists.MainBettingViewModel
import app.resources3.ResourceIds
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.ui.scenes.zenmerex.expresskeno.ExpressKenoTicketActivity
import com.milavo.android.ui.views.list.models.KenoHomeNumbersRow
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.ExpressKenoState
import com.milavo.domain.model.keno.EkspresKenoBannerModel
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.keno.EkspresKenoBannerUiModel
import com.milavo.presentation.remote.model.keno.EkspresKenoConfigUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ExpressKenoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kenoRepository: KenoRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
) : BaseViewModel() {

    /**
     * Stays null until the matching getter is first read, and while null the refresh methods do
     * nothing.
     */
    private var hotNumbersAdapter: MRecycleAdapter? = null
    private var coldNumbersAdapter: MRecycleAdapter? = null

    val categoryRightState = MutableLiveData<UiState<List<EkspresKenoBannerUiModel>>>()
    val configState = MutableLiveData<UiState<EkspresKenoConfigUiModel>>()
    /**
     * Set only by a successful config result, so both lists are null before that.
     */
    var hotNumbers: List<Int>? = null
    var coldNumbers: List<Int>? = null
    val ticketSelection = MainBettingViewModel().createCopy()

    val profileState = MutableLiveData<Resource<Balance>>()
    val bannerState = MutableLiveData<Resource<AnnouncementCount>>()

    val sliderState = MutableLiveData<UiState<List<EkspresKenoBannerUiModel>>>()
    val telnoLixState = MutableLiveData<UiState<List<EkspresKenoBannerUiModel>>>()

    private fun loadBanners() {
        profileRemoteDataSource.getAnnouncementCount(bannerState)
    }

    private fun loadProfile() {
        profileRemoteDataSource.getUserBalance(profileState)
    }

    /**
     * Creates the adapter on first access with the shared click listener, then returns the same
     * instance.
     */
    val hotAdapter: MRecycleAdapter
        get() {
            if (hotNumbersAdapter == null) hotNumbersAdapter =
                MRecycleAdapter(numberClickListener)
            return hotNumbersAdapter!!
        }

    val coldAdapter: MRecycleAdapter
        get() {
            if (coldNumbersAdapter == null) coldNumbersAdapter =
                MRecycleAdapter(numberClickListener)
            return coldNumbersAdapter!!
        }

    /**
     * Acts only on taps of the view with id ResourceIds.ee, and the model must be a
     * KenoHomeNumbersRow (the type mapToRows produces) or the cast throws.
     */
    fun onNumberClick(v: View, model: ListItem, position: Int) {
        if (v.id == ResourceIds.ee) {
            ExpressKenoState.isFirstFlag()
            Utils.startActivityWithFlags(
                ExpressKenoTicketActivity::class.java,
                bundleOf("isColdNumber" to (model as KenoHomeNumbersRow).isColdNumber),
                false
            )
        }
    }

    /**
     * Set during construction, so it is ready before any adapter getter can use it.
     */
    private val numberClickListener =
        RowClickListener { v: View, model: ListItem, position: Int ->
            onNumberClick(
                v,
                model,
                position
            )
        }

    /**
     * The header is initialised on every call, but banner and balance requests go out only for a
     * logged-in session.
     */
    fun refresh() {
        ticketSelection.initHeader()
        if (SessionManager.isLoggedIn()) {
            loadBanners()
            loadProfile()
        }
    }

    fun loadBanner(bannerType: String) {
        // For example, "MOBILE_KENO_CATEGORY_RIGHT" results go to categoryRightState, while an
        // unlisted type returns at once without launching anything.
        val liveData = when (bannerType) {
            "MOBILE_KENO_EKSPRES_SLIDER" -> sliderState
            "MOBILE_KENO_CATEGORY_RIGHT" -> categoryRightState
            "MOBILE_KENO_EKSPRES_WINNER_CHECK" -> telnoLixState
            else -> return
        }
        launch {
            @Suppress("UNCHECKED_CAST")
            (kenoRepository.fetchEkspresKenoBanners(bannerType) as Flow<Resource<List<EkspresKenoBannerModel>>>).collect { result ->
                val uiState = when (result) {
                    is Resource.Success -> UiState.Success(
                        result.data.map { it.toUiModel() }
                    )

                    is Resource.Error -> UiState.Error(result.uiError)
                    is Resource.Loading -> UiState.Loading(result.progress)
                }
                // Every emission, including Loading, replaces the previous value, so observers see
                // the progress and then the final Success or Error.
                liveData.value = uiState
            }

        }
    }

    fun loadConfig() {
        launch {
            kenoRepository.fetchEkspresKenoConfig().collect { result ->
                val uiState = when (result) {
                    is Resource.Success -> UiState.Success(result.data.toUiModel(context))
                    is Resource.Error -> UiState.Error(result.uiError)
                    is Resource.Loading -> UiState.Loading(result.progress)
                }
                configState.value = uiState
                // Only Success updates the hot and cold lists, and Loading or Error leaves the
                // earlier lists in place.
                if (uiState is UiState.Success) {
                    hotNumbers = uiState.data.hotNumbers
                    coldNumbers = uiState.data.coldNumbers
                    // A null or empty list skips the refresh, so the adapter keeps the rows it
                    // already had.
                    if (!hotNumbers.isNullOrEmpty()) refreshHotNumbers()
                    if (!coldNumbers.isNullOrEmpty()) refreshColdNumbers()
                }
            }
        }
    }

    /**
     * For example, [3, 17] with isColdNumber true gives two rows, for 3 and 17, both marked cold.
     */
    fun mapToRows(
        intArray: ArrayList<Int>,
        isColdNumber: Boolean
    ): List<KenoHomeNumbersRow> =
        intArray.map { KenoHomeNumbersRow(it, isColdNumber) }

    /**
     * Returns early if no cold list has been loaded or coldAdapter was never read; otherwise it
     * replaces every row with rows marked cold.
     */
    fun refreshColdNumbers() {
        val coldNumbers = this.coldNumbers ?: return
        val coldAdapter = this.coldNumbersAdapter ?: return

        coldAdapter.clearList()
        coldAdapter.updateList(mapToRows(ArrayList(coldNumbers), true))
    }

    /**
     * Same as refreshColdNumbers, but the rows are marked not cold.
     */
    fun refreshHotNumbers() {
        val hotNumbers = this.hotNumbers ?: return
        val hotAdapter = this.hotNumbersAdapter ?: return

        hotAdapter.clearList()
        hotAdapter.updateList(mapToRows(ArrayList(hotNumbers), false))
    }
}
