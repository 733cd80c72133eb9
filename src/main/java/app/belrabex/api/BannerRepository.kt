package app.belrabex.api

import androidx.lifecycle.MutableLiveData
import com.milavo.android.network.requests.SPWagerRequest

/**
 * The WelbeZo pool's active program, wager and prize-info calls (implemented by BelrabexApi).
 */
interface BannerRepository {
    fun getActiveProgram(result: MutableLiveData<Any>)

    fun wager(request: SPWagerRequest, result: MutableLiveData<Any>)

    fun getLastProgram(result: MutableLiveData<Any>)

    fun getPrizeInfo(result: MutableLiveData<Any>)
}
