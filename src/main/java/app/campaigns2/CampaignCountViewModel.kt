/*
 * Supplies the user's campaign count to observers as a UiState held in LiveData.
 * fetchUserCampaignCount first checks UserDataCache. If the cached count is fresh and present, it
 * publishes that count at once as Success and makes no request. Otherwise it launches a coroutine
 * through BaseViewModel that collects the UserApi notification flow and turns each Resource into
 * the matching UiState. Exceptions thrown from that work become Error states whose message depends
 * on the exception type.
 */
package app.campaigns2

import androidx.lifecycle.MutableLiveData
import app.data.api.GameLaunchApi
import app.data.api.UserApi
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.model.MenuItemModel
import com.milavo.domain.util.Resource
import com.milavo.domain.util.UIError
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.campaigns.UserCampaignCountUiModel
import com.milavo.presentation.remote.model.einsant.EInstantBannerUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class CampaignCountViewModel @Inject constructor(
    private val campaignsRepository: UserApi,
    private val ePozRepository: GameLaunchApi
) : BaseViewModel() {

    var campaigns: List<MenuItemModel> = emptyList()

    val campaignsLiveData = MutableLiveData<UiState<List<EInstantBannerUiModel>>>()

    val userCampaignCountState =
        MutableLiveData<UiState<UserCampaignCountUiModel>>()

    fun fetchUserCampaignCount() {
        val cache = UserDataCache
        // Serve the cached count instead of asking the repository again.
        if (cache.isCampaignCountFresh() && cache.getUserCampaignCount() != null) {
            // The cache getter is called again here, and the !! relies on the non-null check just
            // above.
            userCampaignCountState.value = UiState.Success(cache.getUserCampaignCount()!!)
            return
        }

        // An IOException gets the internet-connectivity message and any other exception gets a
        // generic unknown-error message, both written to the same LiveData.
        launch(
            onError = { exception ->
                when (exception) {
                    is IOException -> userCampaignCountState.value =
                        UiState.Error(UIError(message = "İnternet sürəti ilə bağlı çətinlik baş verdi, xahiş edirik sonra yenidən cəhd edəsiniz."))

                    else -> userCampaignCountState.value =
                        UiState.Error(UIError(message = "Naməlum xəta baş verib."))
                }
            }
        ) {
            // Every emission replaces the state: Success data goes through toUiModel, Error keeps
            // its uiError, and Loading carries its progress value.
            campaignsRepository.fetchNotifications()
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toUiModel())
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect { userCampaignCountState.value = it }
        }
    }
}
