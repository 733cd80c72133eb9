/*
 * Exposes banner and announcement data to the UI as LiveData of UiState. loadBanners picks one of
 * five banner LiveData by a type key and streams virtual sports results from JalsaNoApi into it.
 * loadPopup streams a coupon detail from CouponApi, mapped to an announcement model, into
 * contentState. Both convert each Resource emission to the matching UiState inside launch, so
 * observers see loading, success and error steps in the order they arrive.
 */
package app.zennerex

import app.coupon.period.HomepageSection
import app.data.api.CouponApi
import app.data.api.JalsaNoApi
import app.home.lists.MainBettingViewModel
import app.user.remote.ProfileRemoteDataSource
import androidx.lifecycle.MutableLiveData
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.domain.util.Resource
import com.milavo.domain.util.UIError
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toAnnouncementUiModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class BannerViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val jalsaNoRepository: JalsaNoApi,
    private val contentRepository: CouponApi
) : BaseViewModel() {

    private val configProvider = MainBettingViewModel().createCopy()

    private val popupLiveData = MutableLiveData<UiState<AnnouncementDetailUiModel>>()
    private val announcementLiveData = MutableLiveData<UiState<AnnouncementDetailUiModel>>()

    /**
     * One LiveData per banner type key; loadBanners writes only to the one its key selects.
     */
    val sliderBanners = MutableLiveData<UiState<List<ZenneRexGameUiModel>>>()
    val oneCikanlarBanners = MutableLiveData<UiState<List<ZenneRexGameUiModel>>>()
    val futbolBanners = MutableLiveData<UiState<List<ZenneRexGameUiModel>>>()
    val digerBanners = MutableLiveData<UiState<List<ZenneRexGameUiModel>>>()
    val yarislarBanners = MutableLiveData<UiState<List<ZenneRexGameUiModel>>>()

    /**
     * Written only by loadPopup; the private setter stops other classes from replacing the
     * instance observers are bound to.
     */
    var contentState: MutableLiveData<UiState<AnnouncementDetailUiModel>> = MutableLiveData()
        private set

    fun loadPopup(announcementUiId: String?) {
        // A null or empty id returns before any request, leaving contentState untouched.
        if (announcementUiId.isNullOrEmpty()) return

        // Skips the fetch when SelectionStateStore already marks this id as selected for
        // HomepageSection.VIRTUAL_IDMAN_HOMEPAGE.
        if (SelectionStateStore.isSelected(announcementUiId, HomepageSection.VIRTUAL_IDMAN_HOMEPAGE))
            return

        launch {
            contentRepository.fetchCouponDetail(announcementUiId).map {
                when (it) {
                    is Resource.Success -> UiState.Success(it.data.toAnnouncementUiModel())
                    is Resource.Error -> UiState.Error(it.uiError)
                    is Resource.Loading -> UiState.Loading(it.progress)
                }
            }.collect {
                contentState.value = it
            }
        }
    }

    fun loadBanners(bannerType: String) {
        // Matching is case-sensitive: "android_vi_slider" falls to the else branch and returns
        // without making a request.
        val state = when(bannerType) {
            "ANDROID_VI_SLIDER" -> sliderBanners
            "ANDROID_VI_ONE_CIKANLAR" -> oneCikanlarBanners
            "ANDROID_VI_FUTBOL" -> futbolBanners
            "ANDROID_VI_DIGER" -> digerBanners
            "ANDROID_VI_YARISLAR" -> yarislarBanners
            else -> null
        }?: return

        launch {
            // An exception from the flow ends the stream and is posted to the same LiveData as an
            // Error with its message, so the observer still receives a final state.
            try {
                jalsaNoRepository.fetchVirtualSports(bannerType).map {
                    when (it) {
                        is Resource.Success -> UiState.Success(it.data.map { it.toUiModel() })
                        is Resource.Error -> UiState.Error(it.uiError)
                        is Resource.Loading -> UiState.Loading(it.progress)
                    }
                }.collect { state.value = it }
            } catch (e: Exception) {
                state.value = UiState.Error(UIError(message = e.message))
            }
        }
    }
}
