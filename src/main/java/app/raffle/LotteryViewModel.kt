/*
 * Fetches the member's balance for the lottery screens through ProfileRemoteDataSource and also
 * holds three string keys that callers can overwrite.
 */
package app.raffle

import androidx.lifecycle.MutableLiveData
import app.user.remote.ProfileRemoteDataSource
import com.milavo.android.models.Balance
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LotteryViewModel @Inject constructor(private val profileRemoteDataSource: ProfileRemoteDataSource) :
    BaseViewModel() {
    /**
     * Stays empty until loadLotteryData is called.
     */
    val lotteryLiveData: MutableLiveData<Resource<Balance>> = MutableLiveData()
    var drawsKey: String = "tirajlar"
    var drawResultsKey: String = "tiraj-neticeleri"
    var ticketsKey: String = "biletlerim"

    fun loadLotteryData() {
        // The data source posts the member's balance into lotteryLiveData.
        profileRemoteDataSource.getUserBalance(lotteryLiveData)
    }
}
