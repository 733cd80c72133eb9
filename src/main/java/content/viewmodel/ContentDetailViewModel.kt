/*
 * A Hilt view model that loads one announcement's detail and, for logged-in users, the balance and
 * popup count, exposing each through its own LiveData. loadAnnouncement turns the Resource values
 * from fetchCouponDetail into UiState values and writes them to uiStateLiveData. refreshData
 * resets the header of couponBuilder and then, only after a login check, starts the popup and
 * balance requests. Those requests write their results into popupLiveData and
 * announcementLiveData.
 */
package content.viewmodel

import androidx.lifecycle.MutableLiveData
import app.coupon.period.HomepageSection
import app.data.api.CouponApi
import app.home.lists.MainBettingViewModel
import app.push.SessionManager
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toAnnouncementUiModel
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class ContentDetailViewModel @Inject constructor(
    private val contentRepository: CouponApi,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    val announcementLiveData: MutableLiveData<Resource<Balance>> = MutableLiveData()
    val popupLiveData: MutableLiveData<Resource<AnnouncementCount>> = MutableLiveData()


    var uiStateLiveData = MutableLiveData<UiState<AnnouncementDetailUiModel>>()

    val couponBuilder =
        MainBettingViewModel().createCopy()



    fun loadAnnouncement(id: String?) {
        // A null or empty id returns at once and leaves uiStateLiveData untouched.
        if (id.isNullOrEmpty()) return
        if (SelectionStateStore.isSelected(id, HomepageSection.PUL_KOCUR)) {
            // Selection edilibsə → API çağırma
            return
        }

        // Each emission of the flow, whether Loading, Success or Error, replaces the previous
        // UiState, so observers hold only the latest stage.
        launch {
            contentRepository.fetchCouponDetail(id)
                .map { resource ->  // Resource<DomainModel> → UiState<UiModel>
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toAnnouncementUiModel())
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect { uiState ->
                    uiStateLiveData.value = uiState
                }
        }

    }




    private fun loadPopup() {
        profileRemoteDataSource.getAnnouncementCount(popupLiveData)
    }

    fun refreshAnnouncements() {
        // Clears the cached balance first, then requests a fresh one whose result lands in
        // announcementLiveData.
        UserDataCache.resetBalance()
        profileRemoteDataSource.getUserBalance(announcementLiveData)
    }


    fun refreshData() {
        // Runs for every user; only the popup and balance requests depend on
        // SessionManager.isLoggedIn.
        couponBuilder.initHeader()
        if (SessionManager.isLoggedIn()) {
            loadPopup()
            refreshAnnouncements()
        }

    }


}
