/*
 * The view model loads a user balance, a web-view preparation result, virtual-sport highlights,
 * three banner game lists and game launch info, and exposes each through its own LiveData for the
 * screen to observe. For balance and web-view loading, the view model hands a LiveData to the
 * profile data source, which fills it itself. The other loads collect a repository Flow inside
 * launch, map each Resource to a UiState and post it. selectedSport is shared state, so
 * setSelectedSport must run before loadSportItems or loadEPoz, or they use its initial value.
 */
package app.zennerex

import androidx.lifecycle.MutableLiveData
import app.data.api.GameLaunchApi
import app.data.api.JalsaNoApi
import app.user.remote.ProfileRemoteDataSource
import com.milavo.domain.model.jalsano.ZenneRexHighlightRequest
import com.milavo.domain.util.Resource
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.PrepareWebViewResponse
import com.milavo.domain.util.UIError
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.util.UiState
import com.milavo.presentation.remote.model.einsant.PrepareWebViewUiModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexHighlightUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class ZenneRexViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val jalsaNoRepository: JalsaNoApi,
    private val ePozRepository: GameLaunchApi,
) : BaseViewModel() {

    /**
     * The profile and sport LiveData hold raw Resource values that ProfileRemoteDataSource posts;
     * unlike the others they are not mapped to UiState here.
     */
    private val profileLiveData: MutableLiveData<Resource<Balance>> = MutableLiveData()
    private val sportLiveData: MutableLiveData<Resource<PrepareWebViewResponse>> = MutableLiveData()
    private val highlightLiveData: MutableLiveData<UiState<ZenneRexHighlightUiModel>> = MutableLiveData()
    private val footballLiveData: MutableLiveData<UiState<List<ZenneRexGameUiModel>>> = MutableLiveData()
    private val otherLiveData: MutableLiveData<UiState<List<ZenneRexGameUiModel>>> = MutableLiveData()
    private val racesLiveData: MutableLiveData<UiState<List<ZenneRexGameUiModel>>> = MutableLiveData()


    /**
     * Despite its name, this receives every state from loadEPoz, including Loading and Success,
     * not only errors.
     */
    private val errorLiveData: MutableLiveData<UiState<PrepareWebViewUiModel>> = MutableLiveData()

    /**
     * Only setSelectedSport writes this. loadSportItems sends it uppercased, while loadEPoz sends
     * it as stored, so "football" becomes "FOOTBALL" only for the web-view call.
     */
    private var selectedSport: String = ""

    fun loadProfile() {
        profileRemoteDataSource.getUserBalance(profileLiveData)
    }

    fun loadSportItems() {
        profileRemoteDataSource.getPrepareWebViewUrl(selectedSport.uppercase(), sportLiveData)
    }

    /**
     * Each call starts a new collection without cancelling earlier ones. Unlike loadBanner and
     * loadEPoz, there is no try/catch here, so an exception from the flow is not turned into
     * UiState.Error.
     */
    fun loadHighlights(request: ZenneRexHighlightRequest){
        launch {
            jalsaNoRepository
                .fetchVirtualHighlights(request)
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> UiState.Success(resource.data.toUiModel())
                        is Resource.Error -> UiState.Error(resource.uiError)
                        is Resource.Loading -> UiState.Loading(resource.progress)
                    }
                }
                .collect { state ->
                    highlightLiveData.postValue(state)
                }
        }
    }

    fun loadBanner(bannerType: String) {
        // Each banner type posts to its own LiveData; unknown types are ignored.
        val targetLiveData = when (bannerType) {
            "ANDROID_VI_YARISLAR" -> racesLiveData
            "ANDROID_VI_FUTBOL" -> footballLiveData
            "ANDROID_VI_DIGER" -> otherLiveData
            else -> null
        } ?: return

        // The LiveData is chosen once before launch, so every state and any caught failure go to
        // the same target. For example, "ANDROID_VI_FUTBOL" posts only to footballLiveData.
        launch {
            try {
                jalsaNoRepository
                    .fetchVirtualSports(bannerType)
                    .map { resource ->
                        when (resource) {
                            is Resource.Success -> UiState.Success(
                                resource.data.map { it.toUiModel() },
                            )

                            is Resource.Error -> UiState.Error(resource.uiError)
                            is Resource.Loading -> UiState.Loading(resource.progress)
                        }
                    }
                    .collect { state ->
                        targetLiveData.postValue(state)
                    }
            } catch (e: Exception) {
                // A thrown exception becomes a UiState.Error that carries only the exception
                // message; this message may be null.
                targetLiveData.postValue(
                    UiState.Error(
                        com.milavo.domain.util.UIError(
                            message = e.message,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Getters return the MutableLiveData instances themselves rather than a read-only LiveData
     * view.
     */
    fun getProfileLiveData() = profileLiveData
    fun getSportLiveData() = sportLiveData
    fun setSelectedSport(selectedSport: String) {
        this.selectedSport = selectedSport
    }

    fun getHighlightLiveData() = highlightLiveData

    fun getFootballLiveData() = footballLiveData
    fun getOtherLiveData() = otherLiveData
    fun getRacesLiveData() = racesLiveData
    fun getSelectedSport() = selectedSport

    /**
     * selectedSport is read when the call is made, so a later setSelectedSport does not change a
     * request already started.
     */
    fun loadEPoz() {
        launch {
            try {
                ePozRepository
                    .fetchGameInfo(selectedSport)
                    .map { resource ->
                        when (resource) {
                            is Resource.Success -> UiState.Success(resource.data.toUiModel())
                            is Resource.Error -> UiState.Error(resource.uiError)
                            is Resource.Loading -> UiState.Loading(resource.progress)
                        }
                    }
                    .collect { state ->
                        errorLiveData.postValue(state)
                    }
            } catch (e: Exception) {
                errorLiveData.postValue(
                    UiState.Error(
                        UIError(
                            message = e.message,
                        ),
                    ),
                )
            }
        }
    }

    fun getErrorLiveData() = errorLiveData
}
