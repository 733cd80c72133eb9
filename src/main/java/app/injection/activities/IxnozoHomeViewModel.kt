/*
 * Holds the state for a home screen built from banner sections. It also holds one content detail,
 * the user's balance, an announcement count, and two indicator lists with their adapters and click
 * positions. loadBanners sends each known banner type to its own LiveData and converts repository
 * Resource values to UiState. For slider types it also rebuilds indicator rows, with only the
 * first row marked selected. The adapters are created lazily by their getters, and item lists
 * stored before that are applied by a later update call. initialize sets up the session holder's
 * header and requests balance and announcement data only for a logged-in session.
 */
package app.injection.activities

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.coupon.period.HomepageSection
import app.data.api.CouponApi
import app.extensions.orDefault
import app.home.lists.MainBettingViewModel
import app.list.MRecycleAdapter
import app.ui.listeners.RowClickListener
import app.push.SessionManager
import app.resources3.ResourceIds
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.ui.views.list.models.IxnozoSliderIndicatorRow
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.domain.repository.KenoRepository
import com.milavo.domain.util.Resource
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.presentation.remote.model.ixnozo.IxnozoBannerUiModel
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.domain.util.UIError
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toAnnouncementUiModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * The injected application context is used in the shown code only to map banner data to UI models
 * in loadBanners.
 */
@HiltViewModel
class IxnozoHomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kenoRepository: KenoRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val contentRepository: CouponApi
): BaseViewModel() {

    /**
     * Stays null until getPrimaryAdapter is first called, and the update and submit methods skip
     * all adapter work while it is null.
     */
    private var primaryAdapter: MRecycleAdapter? = null
    private var secondaryAdapter: MRecycleAdapter? = null
    private val _sliderLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    private val _basicSliderLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    /**
     * A copy produced by createCopy from a new MainBettingViewModel; initialize calls initHeader
     * on it and getSessionHolder exposes it.
     */
    private val _sessionHolder = MainBettingViewModel().createCopy()
    private val _oneBannerLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    private val _raffleBannerLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    private val _bannerLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    /**
     * Each pair holds a 1-based indicator position and whether that indicator is selected; only
     * the Boolean reaches the rows built by toIndicatorRows.
     */
    private var primaryItems: ArrayList<Pair<Int,Boolean>>? = null
    private var secondaryItems: ArrayList<Pair<Int,Boolean>>? = null
    private val _gamesLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    private val _netiCelerLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    private val _templateLiveData = MutableLiveData<UiState<List<IxnozoBannerUiModel>>>()
    private val _homeBanners = MutableLiveData<Resource<AnnouncementCount>>()
    private val _noticeLiveData = MutableLiveData<UiState<AnnouncementDetailUiModel>>()
    private val _detailLiveData = MutableLiveData<UiState<*>>()
    private val _secondaryClickLiveData = MutableLiveData<Int>()
    /**
     * Filled through getUserBalance when initialize runs for a logged-in session.
     */
    private var _stateLiveData = MutableLiveData<Resource<Balance>>()

    fun getSliderLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> {
        return _sliderLiveData
    }

    fun getNetiCelerLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> {
        return _netiCelerLiveData
    }

    fun getTemplateLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> {
        return _templateLiveData
    }

    fun getSessionHolder(): MainBettingViewModel {
        return _sessionHolder
    }

    fun getOneBannerLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> {
        return _oneBannerLiveData
    }

    fun getRaffleBannerLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> {
        return _raffleBannerLiveData
    }

    fun getBannerLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> {
        return _bannerLiveData
    }

    fun setPrimaryItems(x: ArrayList<Pair<Int, Boolean>>?) {
        this.primaryItems = x
    }

    private val primaryClickLiveData = MutableLiveData<Int>()

    /**
     * Only clicks on a view whose id is ResourceIds.se publish the row position; clicks on any
     * other view are ignored.
     */
    private val primaryClickListener = RowClickListener {
            v,
            data,
            pos ->
        if(v.id == ResourceIds.se) {
            primaryClickLiveData.value = pos
        }
    }

    /**
     * Same id filter as the primary listener, but positions go to the secondary click LiveData.
     */
    private val secondaryClickListener =
        RowClickListener { v, data, pos ->
            if (v.id == ResourceIds.se) {
                _secondaryClickLiveData.value = pos
            }
        }

    fun setSecondaryItems(y: ArrayList<Pair<Int, Boolean>>?) {
        this.secondaryItems = y
    }

    fun updatePrimaryList() {
        // Either missing piece ends the call silently, and the stored items stay in place so a
        // later call can apply them.
        val currentItems = primaryItems ?: return
        val adapter = primaryAdapter ?: return
        // The adapter is cleared first, so its content is fully replaced rather than merged with
        // the old rows.
        adapter.clearList()
        adapter.setList(toIndicatorRows(ArrayList(currentItems)))
    }

    fun updateSecondaryList() {
        val currentItems = secondaryItems ?: return
        val adapter = secondaryAdapter ?: return
        adapter.clearList()
        adapter.setList(toIndicatorRows(ArrayList(currentItems)))
    }

    fun initialize() {
        _sessionHolder.initHeader()


        // When no session is logged in, the balance and announcement LiveData get no request from
        // here.
        if (SessionManager.isLoggedIn()) {
            subscribeSliderData()
            subscribeHomeBanners()
        }
    }

    /**
     * The list is stored even when no adapter exists yet, so updatePrimaryList can show it later.
     * This path maps the given list directly and hands it to updateList instead of setList.
     */
    fun submitPrimaryList(newList: ArrayList<Pair<Int, Boolean>>) {
        this.primaryItems = newList
        val adapter = primaryAdapter ?: return

        adapter.clearList()
        adapter.updateList(toIndicatorRows(newList))
    }

    fun submitSecondaryList(newList: ArrayList<Pair<Int, Boolean>>) {
        this.secondaryItems = newList
        val adapter = secondaryAdapter ?: return

        adapter.clearList()
        adapter.updateList(toIndicatorRows(newList))
    }

    fun loadContent(contentId: String?) {
        // A null or empty id returns without touching the notice LiveData.
        if (contentId.isNullOrEmpty()) return

        // A content id already selected for the Ixnozo homepage section is not fetched again,
        // and the state LiveData keeps its last value.
        if (SelectionStateStore.isSelected(contentId, HomepageSection.IXNOZO_HOMEPAGE)) return

        // Every emission of the flow, including loading and error states, is mapped to a UiState
        // and posted to the notice LiveData in arrival order.
        launch {
            contentRepository.fetchCouponDetail(contentId)
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toAnnouncementUiModel())
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect { state -> _noticeLiveData.value = state }
        }
    }

    fun loadBanners(bannerType: String) {
        // An unknown type string returns before any request, so no LiveData changes. For example,
        // "ANDROID_IXNOZO_GAMES" sends its results only to the games LiveData.
        val liveData = when (bannerType) {
            "ANDROID_IXNOZO_BASIC_SLIDER" -> _basicSliderLiveData
            "ANDROID_IXNOZO_SLIDER" -> _sliderLiveData
            "ANDROID_IXNOZO_GAMES" -> _gamesLiveData
            "ANDROID_IXNOZO_NETICELER" -> _netiCelerLiveData
            "ANDROID_IXNOZO_TEMPLATE" -> _templateLiveData
            "ANDROID_IXNOZO_ONE_BANNER" -> _oneBannerLiveData
            "ANDROID_IXNOZO_RAFFLE_BANNER" -> _raffleBannerLiveData
            "ANDROID_IXNOZO_BANNER" -> _bannerLiveData
            else -> null
        } ?: return

        launch {
            kenoRepository.fetchIxnozoBanners(bannerType)
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.map { it.toUiModel(context) })
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect { state ->
                    try {
                        // The banner state is published before the indicator work, so observers
                        // see the list first. If the indicator step throws, the catch below then
                        // overwrites that state with an error.
                        liveData.value = state
                        if (state is UiState.Success<*>) {
                            // A null data value makes the !! below throw, which the catch turns
                            // into the "-1" error state.
                            val data = state.data as List<*>?
                            when (bannerType) {
                                "ANDROID_IXNOZO_SLIDER", "ANDROID_IXNOZO_BASIC_SLIDER" -> {
                                    val items = ArrayList<Pair<Int, Boolean>>().apply {
                                        // With three banners the items become (1,true), (2,false),
                                        // (3,false), so the first indicator starts selected.
                                        for (i in 1..data!!.size.orDefault(1)) {
                                            add(Pair(i, i == 1))
                                        }
                                    }
                                    setPrimaryItems(items)
                                    updatePrimaryList()
                                }
                                "ANDROID_IXNOZO_NETICELER" -> {
                                    val items = ArrayList<Pair<Int, Boolean>>().apply {
                                        for (i in 1..data!!.size.orDefault(1)) {
                                            add(Pair(i, i == 1))
                                        }
                                    }
                                    setSecondaryItems(items)
                                    updateSecondaryList()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception in the block above replaces this type's state with an
                        // error that carries only the code "-1".
                        liveData.value = UiState.Error(
                            UIError(
                                errorCode = "-1"
                            )
                        )
                    }
                }
        }
    }

    private fun subscribeSliderData() {
        // The LiveData itself is handed to the data source, which is left to post the balance
        // result into it.
        profileRemoteDataSource.getUserBalance(_stateLiveData)
    }

    private fun subscribeHomeBanners() {
        // The announcement count result goes into the home banner LiveData the same way.
        profileRemoteDataSource.getAnnouncementCount(_homeBanners)
    }

    fun getNoticeLiveData(): MutableLiveData<UiState<AnnouncementDetailUiModel>> {
        return _noticeLiveData
    }

    fun getStateLiveData(): MutableLiveData<Resource<Balance>> {
        return _stateLiveData
    }

    fun getHomeBannerLiveData(): MutableLiveData<Resource<AnnouncementCount>> {
        return _homeBanners
    }

    fun getGamesLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> {
        return _gamesLiveData
    }

    /**
     * Created on first call with the primary click listener and cached, so later calls return the
     * same instance.
     */
    fun getPrimaryAdapter(): MRecycleAdapter {
        return primaryAdapter ?: MRecycleAdapter(primaryClickListener)
            .also { primaryAdapter = it }
    }

    fun getSecondaryAdapter(): MRecycleAdapter {
        return secondaryAdapter ?: MRecycleAdapter(secondaryClickListener)
            .also { secondaryAdapter = it }
    }

    fun getPrimaryItems(): ArrayList<Pair<Int, Boolean>>? = primaryItems

    fun getSecondaryItems(): ArrayList<Pair<Int, Boolean>>? = secondaryItems

    /**
     * The Int position is dropped; each row gets only the selected flag, kept in list order.
     */
    fun toIndicatorRows(list: ArrayList<Pair<Int, Boolean>>): List<IxnozoSliderIndicatorRow> =
        list.map { IxnozoSliderIndicatorRow(it.second) }

    fun getPrimaryClickLiveData(): MutableLiveData<Int> = primaryClickLiveData

    fun getSecondaryClickLiveData(): MutableLiveData<Int> = _secondaryClickLiveData
    fun getBasicSliderLiveData(): MutableLiveData<UiState<List<IxnozoBannerUiModel>>> = _basicSliderLiveData
}
