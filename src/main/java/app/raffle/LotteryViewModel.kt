package app.raffle

import androidx.lifecycle.MutableLiveData
import app.user.remote.ProfileRemoteDataSource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LotteryViewModel @Inject constructor(private val profileRemoteDataSource: ProfileRemoteDataSource) :
    BaseViewModel() {
    val lotteryLiveData: MutableLiveData<Any?> = MutableLiveData()
    var drawsKey: String = "tirajlar"
    var drawResultsKey: String = "tiraj-neticeleri"
    var ticketsKey: String = "biletlerim"

    fun loadLotteryData() {
        // The data source posts into lotteryLiveData. Its type is Any?, so observers must cast the
        // value.
        profileRemoteDataSource.fetchLotteryData(lotteryLiveData)
    }
}
