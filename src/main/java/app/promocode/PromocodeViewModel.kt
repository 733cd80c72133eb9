/*
 * Holds two LiveData streams for a promo-code screen: a balance resource that the profile data
 * source fills from construction onward, and a promocode UI state driven by submitPromocode. Each
 * submission collects the coupon status flow and turns every Resource emission into the matching
 * UiState, so observers see loading, success or error in turn.
 */
package app.promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.api.CouponApi
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.content.PromocodeUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@HiltViewModel
class PromocodeViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val contentRepository: CouponApi
) : BaseViewModel() {

    private val _profileState = MutableLiveData<Resource<Balance>>()
    val profileState: LiveData<Resource<Balance>> get() = _profileState

    private val _promocodeState = MutableLiveData<UiState<PromocodeUiModel>>()
    val promocodeState: LiveData<UiState<PromocodeUiModel>> get() = _promocodeState
    var selectedCode: String? = ""
    var lastCode: String? = ""

    init {
        observeProfileState()
    }

    /**
     * The code argument goes first to fetchCouponStatus; the second argument is the selectedCode
     * property, not this parameter, sent as an empty string when the property is null.
     */
    fun submitPromocode(selectedCode: String?){
        launch {
            // A null code sends no request, so promocodeState keeps whatever value it had.
            if (selectedCode == null) return@launch
            contentRepository.fetchCouponStatus(selectedCode, this@PromocodeViewModel.selectedCode.orEmpty())
                .map { state ->
                    when (state) {
                        is Resource.Success -> UiState.Success(state.data.toUiModel())
                        is Resource.Error -> UiState.Error(state.uiError)
                        is Resource.Loading -> UiState.Loading(state.progress)
                    }
                }
                .collect { state -> _promocodeState.value = state }
        }
    }
    fun observeProfileState() {
        profileRemoteDataSource.getUserBalance(_profileState)
    }
}
