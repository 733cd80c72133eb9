package app.cybemex.coupon

import android.content.Context
import androidx.lifecycle.L_2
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

    /**
     * Both loaders post to this one LiveData, so observers see whichever load emitted last.
     */
    private val mutableUiStateLiveData = L_2<UiState<Any>>()
    val uiStateLiveData: L_2<UiState<Any>>
        get() = mutableUiStateLiveData

    /**
     * Read when a load starts; set it before calling either loader.
     */
    var couponId: String = ""
    var couponCode: String = ""

    fun loadCouponDetail() {
        launch {
            CouponDetailFlow(
                flow = cybeMexRepository.fetchSearchHistory(couponId),
                viewModel = this@CybeMexBrasaTraViewModel
            ).collectWithIndicator {
                // The cast is unchecked; the mapper has already produced a UiState.
                mutableUiStateLiveData.o(it as UiState<Any>)
            }
        }
    }

    fun loadBrasaTraDetail() {
        launch {
            BrasaTraFlow(
                flow = cybeMexRepository.fetchBrasaTraDetail(couponId),
                viewModel = this@CybeMexBrasaTraViewModel
            ).collectWithIndicator {
                mutableUiStateLiveData.o(it as UiState<Any>)
            }
        }
    }
}
