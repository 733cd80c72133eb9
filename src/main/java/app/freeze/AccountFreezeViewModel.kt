/*
 * Holds the state of an account-freeze screen and sends the freeze request. A numeric choice from
 * the screen goes through selectPeriod, which sets a PeriodOption and a display label together.
 * freezeAccount passes the request to the profile data source along with the shared result
 * LiveData, and observers watch result for the response.
 */
package app.freeze

import androidx.lifecycle.MutableLiveData
import app.coupon.period.PeriodOption
import app.coupon.period.UnsubscribeReason
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.network.requests.AccountFreezeRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountFreezeViewModel @Inject constructor(private val dataSource: ProfileRemoteDataSource) :
    BaseViewModel() {

    /**
     * selectedDate and selectionState are public vars that any caller can set. Nothing in this
     * class reads them.
     */
    var selectedDate: String? = null
    var selectionState: UnsubscribeReason = UnsubscribeReason.NON_SELECT
    /**
     * Only selectPeriod writes freezePeriod and periodLabel, so the two stay in step. Until a
     * matching index arrives they hold NOT_CHOOSE and an empty label.
     */
    var freezePeriod: PeriodOption = PeriodOption.NOT_CHOOSE
        private set
    var periodLabel: String = ""
        private set

    /**
     * This single LiveData is handed to the data source on every freezeAccount call, so repeated
     * requests all report through the same object.
     */
    val result = MutableLiveData<Resource<SimpleResponse>>()

    fun freezeAccount(request: AccountFreezeRequest) {
        dataSource.freezeAccount(request, result)
    }

    /**
     * Indices 0 to 8 map in order to the period options. For example, index 4 gives ONE_WEEK with
     * its week label, and index 8 gives UNLIMITED.
     */
    fun selectPeriod(index: Int) {
        val selected: PeriodOption
        when (index) {
            0 -> {
                selected = PeriodOption.THREE_DAYS
                this.periodLabel = "3 gündük"
            }
            1 -> {
                selected = PeriodOption.FOUR_DAYS
                this.periodLabel = "4 gündük"
            }
            2 -> {
                selected = PeriodOption.FIVE_DAYS
                this.periodLabel = "5 gündük"
            }
            3 -> {
                selected = PeriodOption.SIX_DAYS
                this.periodLabel = "6 gündük"
            }
            4 -> {
                selected = PeriodOption.ONE_WEEK
                this.periodLabel = "1 həftə"
            }
            5 -> {
                selected = PeriodOption.TWO_WEEK
                this.periodLabel = "2 həftə"
            }
            6 -> {
                selected = PeriodOption.THREE_WEEK
                this.periodLabel = "3 həftə"
            }
            7 -> {
                selected = PeriodOption.FOUR_WEEK
                this.periodLabel = "4 həftə"
            }
            8 -> {
                selected = PeriodOption.UNLIMITED
                this.periodLabel = "müddətsiz"
            }
            // Any other index leaves the current period and label unchanged.
            else -> return
        }
        // This line is reached only after a matched branch, because the else branch returns first.
        this.freezePeriod = selected
    }
}
