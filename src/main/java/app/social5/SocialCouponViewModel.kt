/*
 * Holds the chosen social coupon order. applyOrderType sets the matching sort flag on filterState
 * and then publishes the raw order string through orderTypeLiveData.
 */
package app.social5

import androidx.lifecycle.MutableLiveData
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SocialCouponViewModel @Inject constructor() : BaseViewModel() {
    val filterState = SocialCouponSortState()
    val orderTypeLiveData = MutableLiveData<String>()

    fun applyOrderType(socialCouponOrderType: String) {
        applyTopWonSort(socialCouponOrderType)
        postOrderType(socialCouponOrderType)
    }

    fun applyTopWonSort(topWonSortType: String) {
        // Only "EARNING" and "TOTAL_ODD" set a flag, and only to true. Any other string leaves
        // filterState unchanged, yet applyOrderType still publishes it.
        when {
            topWonSortType == "EARNING" -> {
                filterState.setEarningSelected(true)
            }

            topWonSortType == "TOTAL_ODD" -> {
                filterState.setTotalOddSelected(true)
            }
        }
    }

    fun postOrderType(orderType: String) {
        orderTypeLiveData.value = orderType
    }
}
