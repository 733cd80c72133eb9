/*
 * Loads the campaign list and exposes it to the screen as UI state. loadCampaigns picks one of two
 * UserApi flows based on SessionManager login status. It maps every Resource emission to the
 * matching UiState and pushes it into the private MutableLiveData that observers read through
 * uiState. Exceptions handed to launch's onError become Error states via emitError.
 */
package app.campaigns3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.api.UserApi
import app.push.SessionManager
import com.milavo.android.ui.scenes.campaigns.CampaignsAdapter
import com.milavo.domain.util.Resource
import com.milavo.domain.util.UIError
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiListModel
import com.milavo.presentation.remote.model.campaigns.CampaignDataUiModel as Screen
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class ScreenViewModel @Inject constructor(
    private val repository: UserApi,
    @ApplicationContext private val context: Context
) : BaseViewModel() {

    private val _uiState = MutableLiveData<UiState<List<Screen>>>()
    val uiState: LiveData<UiState<List<Screen>>>
        get() = _uiState
    val filters = CampaignsAdapter()
    var campaigns : List<Screen>? = null

    fun loadCampaigns() {
        launch(onError = { exception -> emitError(exception) }) {

            // A user who is not logged in gets fetchBalance and a logged-in user gets
            // fetchProfile; both results go through the same mapping below.
            val repositoryFlow = if (!SessionManager.isLoggedIn()) {
                repository.fetchBalance()
            } else {
                repository.fetchProfile()
            }

            repositoryFlow.collect { result ->
                val state = when (result) {
                    is Resource.Success -> UiState.Success(result.data.toUiListModel(context))
                    is Resource.Error -> UiState.Error(result.uiError)
                    is Resource.Loading -> UiState.Loading(result.progress)
                }
                // Only Success overwrites campaigns, so a later Loading or Error emission keeps
                // the last loaded list.
                if (state is UiState.Success) {
                    campaigns = state.data
                }
                // Assigning value calls LiveData's setValue, which must run on the main thread.
                _uiState.value = state
            }
        }
    }

    private fun emitError(exception: Throwable) {
        // An IOException yields the connection message; every other exception type yields the
        // generic message.
        when (exception) {
            is IOException -> {
                _uiState.value = UiState.Error(
                    UIError(
                        message = "İnternet sürəti ilə bağlı çətinlik baş verdi, xahiş edirik sonra yenidən cəhd edəsiniz."
                    )
                )
            }
            else -> {
                _uiState.value = UiState.Error(
                    UIError(
                        message = "Naməlum xəta baş verib."
                    )
                )
            }
        }
    }
}
