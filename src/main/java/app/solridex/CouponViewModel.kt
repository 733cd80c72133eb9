/*
 * Keeps a bet id and a provider that the screen sets, and on loadCoupon() asks the game-launch API
 * for that pair. Each Resource the returned flow emits becomes a UiState on couponState. Both
 * setters must run first, because loadCoupon() reads the two fields only when it is called.
 */
package app.solridex

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.data.api.GameLaunchApi
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The shared virtual or instant game ticket's view model (SolriDexSharedDetailActivity): loads the
 * ticket of a bet id from its provider's shared-ticket endpoint and posts it as the screen's state.
 */
@HiltViewModel
class CouponViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gameLaunchRepository: GameLaunchApi
) : BaseViewModel() {

    /**
     * Overwritten by each setOperatorBetId call and read only inside loadCoupon(), so a change
     * affects only later loads.
     */
    private var operatorBetId = ""
    private var provider = ""

    /**
     * Written through value, so the collector must run on the main thread. Each emitted Resource
     * replaces the previous state.
     */
    val couponState = MutableLiveData<UiState<*>>()

    fun setOperatorBetId(operatorBetId: String) {
        this.operatorBetId = operatorBetId
    }

    fun setProvider(provider: String) {
        this.provider = provider
    }

    /**
     * Each call starts a new collection. Nothing here cancels an earlier one.
     */
    fun loadCoupon() {
        launch {
            // As a when expression it must cover every Resource subtype. Success is mapped to a UI
            // model with the application context, Error passes its uiError on, and Loading passes
            // its progress on.
            gameLaunchRepository.fetchGameUrl(operatorBetId, provider).collectWithIndicator { resource ->
                couponState.value = when (resource) {
                    is Resource.Success -> UiState.Success(resource.data.toUiModel(context))
                    is Resource.Error -> UiState.Error(resource.uiError)
                    is Resource.Loading -> UiState.Loading(resource.progress)
                }
            }
        }
    }
}
