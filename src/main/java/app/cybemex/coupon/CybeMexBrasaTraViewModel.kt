/*
 * Hilt-injected view model that loads coupon data by couponCode through SearchApi and publishes
 * the resulting UiState values on a LiveData for the UI. Each load wraps the API flow in a mapping
 * flow, collects it inside launch and writes every state to the same LiveData, so whichever load
 * emits last decides what is shown.
 */
package app.cybemex.coupon

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.data.api.SearchApi
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CybeMexBrasaTraViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val cybeMexRepository: SearchApi
) : BaseViewModel() {

    private val mutableUiStateLiveData = MutableLiveData<UiState<Any>>()
    val uiStateLiveData: MutableLiveData<UiState<Any>>
        get() = mutableUiStateLiveData

    var couponId: String = ""
    /**
     * Read inside each load's launched block, so it should be set before a load runs.
     */
    var couponCode: String = ""

    fun loadCouponDetail() {
        launch {
            CouponDetailFlow(
                flow = cybeMexRepository.fetchSearchHistory(couponCode),
                viewModel = this@CybeMexBrasaTraViewModel
            ).collectWithIndicator {
                mutableUiStateLiveData.value = it as UiState<Any>
            }
        }
    }

    fun loadBrasaTraDetail() {
        launch {
            BrasaTraFlow(
                flow = cybeMexRepository.fetchBrasaTraDetail(couponCode),
                viewModel = this@CybeMexBrasaTraViewModel
            ).collectWithIndicator {
                mutableUiStateLiveData.value = it as UiState<Any>
            }
        }
    }
}
