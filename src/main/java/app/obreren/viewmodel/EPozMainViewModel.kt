/*
 * Loads the EPoz main screen's data (profile counts, balance, game settings, banners, game lists,
 * game categories, popup announcements and top winners) from the injected sources and publishes it
 * through LiveData fields. Most loaders map each Resource emission to the matching UiState
 * (Success, Error or Loading) before storing it. Several loaders also copy successful results into
 * the static FilterHelper object, so those values outlive this ViewModel. Filter settings load on
 * construction. Top-winner updates come from one flow collection held in collectJob;
 * observeTopWinners or refreshTopWinners starts it, and stopTopWinnerUpdates ends it.
 */
package app.obreren.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.period.HomepageSection
import app.data.api.CouponApi
import app.data.api.GameLaunchApi
import app.data.api.LiveScoreSource
import app.home.lists.MainBettingViewModel
import app.push.SessionManager
import app.user.remote.ProfileRemoteDataSource
import app.util.GamePrefetcher
import com.milavo.android.utils.helpers.FilterHelper
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.domain.model.SocketTopWinner
import com.milavo.domain.model.epoz.PreLaunchExtras
import com.milavo.domain.util.Resource
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toAnnouncementUiModel
import com.milavo.presentation.remote.mapper.toItemUiListModel
import com.milavo.presentation.remote.mapper.toUiListModel
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.remote.model.epoz.EPozBannerUiModel
import com.milavo.presentation.remote.model.epoz.EPozFilterCategoryUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * ViewModel for the EPoz main screen.
 */
@HiltViewModel
class EPozMainViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val repository: GameLaunchApi,
    private val topWinnerRepository: LiveScoreSource,
    private val contentRepository: CouponApi
) : BaseViewModel() {
    ///helper
    val gameHelper = MainBettingViewModel().createCopy()

    ///states
    val userBalanceState = MutableLiveData<Resource<Balance>>()
    /**
     * Despite its name, this holds the announcement count result; the LiveData itself is handed to
     * getAnnouncementCount to fill.
     */
    val userProfileState = MutableLiveData<Resource<AnnouncementCount>>()
    var announcementState = MutableLiveData<UiState<AnnouncementDetailUiModel>>()
    var filterCategoryState = MutableLiveData<UiState<List<EPozFilterCategoryUiModel>>>()
    var bannerState = MutableLiveData<UiState<List<EPozBannerUiModel>>>()
    /**
     * Written only on Success (the data) or Error (an empty list), so a Loading emission leaves
     * the previous list in place.
     */
    val itemListState = MutableLiveData<List<Any>>()
    /**
     * The single active top-winner collection; it is cancelled before a new one starts, so two
     * collectors never post into topWinnerState together.
     */
    private var collectJob: Job? = null

    init {
        // Runs for every new instance, but it returns at once when FilterHelper.isFilterApplied is
        // already true from an earlier successful load, since that flag lives in a static object.
        loadFilterCategories()
    }

    /**Get user data*/
    private fun loadUserProfile() {
        profileRemoteDataSource.getAnnouncementCount(userProfileState)
    }

    /**Get user balance*/
    private fun loadUserBalance() {
        profileRemoteDataSource.getUserBalance(userBalanceState)
    }

    /**
     * Sends the pre-launch request for a game.
     * Failures are logged and otherwise ignored.
     */
    fun preLaunchGame(
        provider: String,
        gameId: String,
        playType: String,
        extra: PreLaunchExtras
    ) {
        // runCatching traps any Throwable thrown synchronously by the call, so callers never see a
        // failure, and the returned value is discarded.
        runCatching {
            repository.preLaunchGame(provider, gameId, playType, extra)
        }.onFailure { error ->
            Log.w("EPozMainViewModel", "preLaunchGame crashed; skipping speculative", error)
        }
    }

    /**
     * Prefetches the launch of a game through [GamePrefetcher].
     * Failures are logged and otherwise ignored.
     */
    fun prefetchGame(
        provider: String,
        gameId: String,
        playType: String,
        gameKey: String
    ) {
        // Same containment as preLaunchGame, with gameKey passed through to the prefetcher.
        runCatching {
            GamePrefetcher.prefetch(repository, provider, gameId, playType, gameKey)
        }.onFailure { error ->
            Log.w("EPozMainViewModel", "prefetchLaunch crashed; skipping", error)
        }
    }

    fun refreshIfLoggedIn() {
        // The header is reinitialized on every call; profile and balance are fetched only for a
        // logged-in session, so a logged-out user keeps whatever those states held before.
        gameHelper.initHeader()
        if (SessionManager.isLoggedIn()) {
            loadUserProfile()
            loadUserBalance()
        }
    }

    fun refreshTopWinners() {
        // loadItemList only launches its own coroutine and returns, so the flow collection
        // restarts without waiting for the category list.
        loadItemList()
        observeTopWinners()
    }

    /**
     * Kept private and mutable; screens observe it only through the read-only topWinnerObservable
     * below.
     */
    private val topWinnerState = MutableLiveData<SocketTopWinner>()
    val topWinnerObservable: LiveData<SocketTopWinner> = topWinnerState
    fun stopTopWinnerUpdates() {
        // Goes through the repository first, then cancels the collector; the safe call skips the
        // cancel when no collection was ever started.
        disconnectTopWinners()
        collectJob?.cancel()
    }

    fun disconnectTopWinners() {
        topWinnerRepository.refreshScores()
    }

    fun observeTopWinners() {
        // Cancelling the previous job first makes repeated calls restart the collection instead of
        // stacking collectors.
        collectJob?.cancel()
        Log.d("EInstantMainViewModel", "🔄 TopWinner flow collection başlatılıyor...")

        collectJob = viewModelScope.launch {
            try {
                // Null emissions are dropped; non-null ones are cast to SocketTopWinner, and a
                // value of another type throws inside the try and ends collection through the
                // catch below.
                topWinnerRepository.observeScores()
                    .collect { topWinner ->
                        if (topWinner != null) topWinnerState.postValue(topWinner as SocketTopWinner)
                    }
            } catch (e: Exception) {
                // Cancellation from stopTopWinnerUpdates or a restart arrives here and is only
                // logged; any other exception is logged as an error and ends collection until
                // observeTopWinners is called again.
                if (e is CancellationException) {
                    Log.d("EInstantMainViewModel", "🛑 TopWinner flow collection iptal edildi")
                } else {
                    Log.e("EInstantMainViewModel", "❌ TopWinner flow collection hatası", e)
                }
            }
        }
    }

    /**
     * Loads the content of a popup announcement; skipped when the id is empty
     * or already selected for [HomepageSection.EPOZ_QAZAN_HOMEPAGE].
     */
    fun loadPopupContent(popupId: String?) {
        if (popupId.isNullOrEmpty() || SelectionStateStore.isSelected( popupId,
                HomepageSection.EPOZ_QAZAN_HOMEPAGE)) return

        launch {
            contentRepository.fetchCouponDetail(popupId)
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toAnnouncementUiModel())
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect {
                    // Every mapped state, including Loading and Error, replaces the previous
                    // announcement state.
                    announcementState.value = it
                }
        }
    }

    /**Loads the EPoz banners and, when logged in, the game list*/
    fun loadBanners() {
        // Login status is read once at the start, so logging in while the banners load does not
        // bring in the game list during this run.
        launch {
            //set login status
            val isLoggedIn = SessionManager.isLoggedIn()
            //get data
            repository.fetchGameFavorites().map { resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.toItemUiListModel())
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }

            }.collectWithIndicator {

                /// Handling state
                if(it is UiState.Success){
                    // Only Android banners go into FilterHelper.filterCategories, while
                    // bannerState below still receives the full list.
                    FilterHelper.isLoading = true
                    FilterHelper.filterCategories = it.data.filter { b -> b.isAndroid }
                }
                bannerState.value = it
            }
            // The game list request starts only after the banner collection has returned, and only
            // for a logged-in session.
            if(!isLoggedIn){
                return@launch
            }
            //get data
            repository.fetchGameList().map {  resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.toItemUiListModel())
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collectWithIndicator {
                if(it is UiState.Success){
                    FilterHelper.isRefreshing = true
                    // Game list results reach no LiveData here; only FilterHelper.selectedFilters
                    // gets the Android entries, sorted by compareBanners.
                    FilterHelper.selectedFilters = it.data.filter { b -> b.isAndroid }.sortedWith { banner1, banner2 ->
                        compareBanners(banner1, banner2)
                    }
                }
            }
        }
    }

    /**
     * Null upc or onlinePlayers counts as 0, and a upc of 0 or below counts as none. Examples: upc
     * 5 against upc 0 gives -1, so the first comes first; upc 3 against upc 7 gives 7.compareTo(3)
     * = 1, so the 7 comes first; with no upc on either, players 10 against 40 gives
     * 40.compareTo(10) = 1, so 40 comes first.
     */
    private fun compareBanners(banner1: EPozBannerUiModel, banner2: EPozBannerUiModel): Int {
        val upc1 = banner1.upc ?: 0
        val upc2 = banner2.upc ?: 0
        val count1 = banner1.onlinePlayers ?: 0
        val count2 = banner2.onlinePlayers ?: 0

        val hasUpc1 = upc1 > 0
        val hasUpc2 = upc2 > 0

        // Sıralama: Önce UPC’si olanlar, sonra Online Player’ı olanlar
        return when {
            hasUpc1 && !hasUpc2 -> -1  // UPC’si olan öne geçer
            !hasUpc1 && hasUpc2 -> 1   // UPC’si olmayan arkaya kalır
            hasUpc1 && hasUpc2 -> upc2.compareTo(upc1)  // İkisi de UPC’li ise, büyük UPC önce gelsin
            else -> count2.compareTo(count1)  // UPC yoksa, büyük Online Player öne gelsin
        }
    }

    /** Get filter categories
     *  Skipped while [FilterHelper.isFilterAppliedState] returns true
     *  **/
    fun loadFilterCategories() {
        // The flag is set on the first successful load, so later calls return immediately until it
        // is cleared.
        if (FilterHelper.isFilterApplied) return

        launch {
            //get data
            repository.fetchGameSettings().map {  resource ->
                when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.toUiListModel())
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }.collect{
                /// Handling state
                if(it is UiState.Success){
                    FilterHelper.isFilterApplied = true
                    // FilterHelper keeps only the active categories, while filterCategoryState
                    // receives the whole mapped list.
                    FilterHelper.sortOptions = it.data.filter { f -> f.isActive }
                }
                filterCategoryState.value = it
            }
        }
    }

    fun loadItemList() {
        launch {
            // Data is passed through unmapped, which is why itemListState is typed as List<Any>.
            repository.fetchGameCategories().map {
                when (it) {
                    is Resource.Success -> UiState.Success(it.data)
                    is Resource.Error -> UiState.Error(it.uiError)
                    is Resource.Loading -> UiState.Loading(it.progress)
                }
            }.collect {
                /// Handling state
                if(it is UiState.Success){
                    itemListState.value = it.data
                }

                if (it is UiState.Error){
                    // An error clears the list instead of keeping stale categories on screen.
                    val successState = emptyList<Any>()
                    itemListState.value = successState
                 }
            }
        }
    }
}
