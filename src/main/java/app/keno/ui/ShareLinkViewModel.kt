/*
 * Shortens a share link through the coupons data source and publishes the response. It also copies
 * a list of numbers into a NumberListAdapter that is attached from outside through numberAdapter.
 */
package app.keno.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon2.CouponsRemoteDataSource
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ShareLinkViewModel @Inject constructor(private val remoteDataSource: CouponsRemoteDataSource) :
    BaseViewModel() {

        var numbers: List<Int>? = listOf(1, 2, 3, 4, 5, 6)

    init {
        refreshAdapter()
    }

    private val result = MutableLiveData<Any?>()
    val shortenedLink: MutableLiveData<Any?>
        get() = result

    fun shareLink(url: String) {
        // Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared; a
        // failure goes to the exception handler before result is set.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            val data =
                ShortenerSharedLinkRequest(url)
            val res = remoteDataSource.shortenSharedLink(data)
            result.value = res
        }
    }

    var numberAdapter: NumberListAdapter? = null


    /**
     * Has no effect while numberAdapter is null; null numbers become an empty copy.
     */
    fun refreshAdapter() {
        val items = numbers
        numberAdapter?.clearItems()
        numberAdapter?.items = ArrayList(items ?: emptyList())
    }
}
