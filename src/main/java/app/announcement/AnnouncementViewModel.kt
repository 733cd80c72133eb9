/*
 * Loads one announcement's detail and keeps profile-related data for a screen, all published
 * through LiveData. loadAnnouncement turns the Resource stream from fetchCouponDetail into UiState
 * values in announcementState. refresh always runs initHeader on refreshController. When a session
 * is logged in, it also passes popupState and profileState to ProfileRemoteDataSource requests.
 * The getters return the same LiveData instances, so observers see every later write.
 */
package app.announcement

import androidx.lifecycle.MutableLiveData
import app.coupon.period.HomepageSection
import app.data.api.CouponApi
import app.home.lists.MainBettingViewModel
import app.push.SessionManager
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toAnnouncementUiModel
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class AnnouncementViewModel @Inject constructor(
    private val contentRepository: CouponApi,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
) : BaseViewModel() {

    /**
     * profileState and popupState are written only through the ProfileRemoteDataSource calls they
     * are passed to. Observers must read them through the getters.
     */
    private val profileState = MutableLiveData<Resource<Balance>>()
    private val popupState = MutableLiveData<Resource<AnnouncementCount>>()
    private var announcementState = MutableLiveData<UiState<AnnouncementDetailUiModel>>()

    /**
     * Created once per view model, from a new MainBettingViewModel instance. refresh and
     * getRefreshController both use this same object.
     */
    private val refreshController = MainBettingViewModel().createCopy()

    /**
     * Despite its name, this only requests the announcement count into popupState. Within this
     * class it is reached only from refresh, after the login check.
     */
    private fun fetchProfileData() {
        profileRemoteDataSource.getAnnouncementCount(popupState)
    }

    fun loadAnnouncement(id: String?) {
        // A null or empty id returns without a request, leaving announcementState as it was.
        if (id.isNullOrEmpty()) return
        // Also skips the request when SelectionStateStore reports this id as selected for
        // HomepageSection.PUL_GOTUR.
        if (SelectionStateStore.isSelected(id, HomepageSection.PUL_GOTUR)) return

        launch {
            // Each emission maps one-to-one: Success becomes the UI model, Error carries uiError
            // and Loading carries progress. Assigning value rather than calling postValue needs
            // this collection to run on the main thread.
            contentRepository.fetchCouponDetail(id)
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toAnnouncementUiModel())
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect { state -> announcementState.value = state }
        }
    }

    /**
     * Clears the cached balance before requesting a fresh one into profileState. It is public, so
     * it can run outside refresh and its login check.
     */
    fun trackScreenView() {
        UserDataCache.resetBalance()
        profileRemoteDataSource.getUserBalance(profileState)
    }

    /**
     * The header is re-initialised even when logged out. Only logged-in users trigger the count
     * and balance requests, in that order.
     */
    fun refresh() {
        refreshController.initHeader()
        if (SessionManager.isLoggedIn()) {
            fetchProfileData()
            trackScreenView()
        }
    }

    fun getPopupState(): MutableLiveData<Resource<AnnouncementCount>> = popupState
    fun getAnnouncementState(): MutableLiveData<UiState<AnnouncementDetailUiModel>> = announcementState
    fun getProfileState(): MutableLiveData<Resource<Balance>> = profileState
    fun getRefreshController(): MainBettingViewModel = refreshController
}
