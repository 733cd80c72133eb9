/*
 * Launches an instant game for the provider, id and mode held in the public fields. It first asks
 * the repository for a pre-launch result and passes a Hit's URL to the caller's callback. A Miss,
 * a Failed result or an exception starts a live launch instead. The live launch picks the Sideplay
 * or QuadSeven endpoint by which provider list holds providerName, maps each emitted Resource to a
 * UiState and sets it on that provider's LiveData. refreshLogin and loadProfile hand their
 * LiveData to remote data sources to fill.
 */
package app.obreren

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.auth.LoginRemoteDataSource
import app.coupon.period.GameProvider
import app.data.api.GameLaunchApi
import app.user.remote.ProfileRemoteDataSource
import app.util2.DeviceInfo
import com.milavo.domain.model.einstant.EInstantGameLaunchRequest
import com.milavo.domain.model.einstant.QuadSevenGameLaunchRequest
import com.milavo.domain.model.epoz.PreLaunchResult
import com.milavo.domain.util.Resource
import com.milavo.android.models.Balance
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.einsant.EInstantGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.QuadSevenGameLaunchUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map

/**
 * Launches Sideplay e-instant and QuadSeven games.
 *
 * A pre-launch result from the repository is used first; on a hit its URL is handed to the
 * caller. Otherwise the game is launched live through the matching endpoint.
 */
@HiltViewModel
class EInstantViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: GameLaunchApi,
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
) : BaseViewModel() {

    /**
     * These three fields are read inside the launch coroutines rather than passed in. They must be
     * set before launchGame or startLiveLaunch runs.
     */
    var gameId: Int = 0
    var mode: String = ""
    var providerName: String = ""

    /**
     * startLiveLaunch writes one of these per provider. The getters below return these same
     * objects.
     */
    private val einstantState: MutableLiveData<UiState<EInstantGameLaunchUiModel>> = MutableLiveData()
    private val quadSevenState: MutableLiveData<UiState<QuadSevenGameLaunchUiModel>> = MutableLiveData()

    val einstantLiveData: MutableLiveData<UiState<EInstantGameLaunchUiModel>> get() = einstantState
    val quadSevenLiveData: MutableLiveData<UiState<QuadSevenGameLaunchUiModel>> get() = quadSevenState

    /**
     * Filled by the remote data sources in loadProfile and refreshLogin.
     */
    private val profileState: MutableLiveData<Resource<Balance>> = MutableLiveData()
    private val loginState: MutableLiveData<Resource<Any>> = MutableLiveData()

    val profileLiveData: MutableLiveData<Resource<Balance>> get() = profileState
    val loginLiveData: MutableLiveData<Resource<Any>> get() = loginState

    /**
     * Passes a pre-launched URL to [onUrl] when the repository has one; otherwise (or when the
     * lookup fails) starts a live launch.
     */
    fun launchGame(onUrl: (String) -> Unit) {
        launch {
            // Any exception from the lookup becomes Miss, so a failing lookup still reaches
            // startLiveLaunch instead of ending the coroutine.
            val r = try {
                repository.fetchGameToken(providerName, gameId.toString(), mode)
            } catch (e: Throwable) {
                Log.w("EInstantWebViewModel", "consumePreLaunchResult failed; falling back to live launch", e)
                PreLaunchResult.Miss
            }
            // Failed is handled exactly like Miss, and its contents are ignored. startLiveLaunch
            // opens a second coroutine rather than running inside this one.
            when (r) {
                is PreLaunchResult.Hit -> onUrl(r.url)
                PreLaunchResult.Miss,
                is PreLaunchResult.Failed -> startLiveLaunch()
            }
        }
    }

    fun refreshLogin() {
        loginRemoteDataSource.getCredentials(loginState)
    }

    fun loadProfile() {
        profileRemoteDataSource.getUserBalance(profileState)
    }

    fun startLiveLaunch() {
        launch {
            // Sideplay is checked first, so a name in both lists goes to the e-instant endpoint. A
            // name in neither list launches nothing and leaves both LiveData unchanged.
            if (providerName in GameProvider.SIDEPLAY.providerList) {
                // Each Resource maps one-to-one to a UiState, with Loading keeping its progress.
                // collect suspends until the flow ends and sets every value on einstantState.
                repository.launchEInstantGame(EInstantGameLaunchRequest(gameId, mode))
                    .map { resource ->
                        when (resource) {
                            is Resource.Success -> UiState.Success(resource.data.toUiModel())
                            is Resource.Error -> UiState.Error(resource.uiError)
                            is Resource.Loading -> UiState.Loading(resource.progress)
                        }
                    }
                    .collect { einstantState.value = it }
            } else if (providerName in GameProvider.QUAD_SEVEN.providerList) {
                // Device info is only sent for fun-mode launches.
                val deviceInfo = if (mode == "FUN") DeviceInfo.getFullInfo(context) else null
                // For any mode other than FUN, deviceInfo is null in the request. The same mapping
                // as above feeds quadSevenState.
                repository.launchQuadSevenGame(
                    QuadSevenGameLaunchRequest(gameId, mode, deviceInfo)
                )
                    .map { resource ->
                        when (resource) {
                            is Resource.Success -> UiState.Success(resource.data.toUiModel())
                            is Resource.Error -> UiState.Error(resource.uiError)
                            is Resource.Loading -> UiState.Loading(resource.progress)
                        }
                    }
                    .collect { quadSevenState.value = it }
            }
        }
    }
}
