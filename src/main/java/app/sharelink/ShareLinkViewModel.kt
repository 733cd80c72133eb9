/*
 * Asks CouponsRemoteDataSource to shorten a link inside viewModelScope and publishes the returned
 * Resource through a LiveData that the screen gets from getShortUrlOf.
 */
package app.sharelink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon2.CouponsRemoteDataSource
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ShareLinkViewModel @Inject constructor(

    val dataSource: CouponsRemoteDataSource

) : BaseViewModel() {

    private val shortUrl : MutableLiveData<Resource<Any>> = MutableLiveData()
    fun getShortUrlOf() = shortUrl

    fun shortenUrl(url : String) {
        // An exception from the call goes to the handler from ExceptionHelper and skips the
        // assignment, so shortUrl keeps its previous value; viewModelScope dispatches on the main
        // thread, which setting value needs.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            shortUrl.value = dataSource.shortenSharedLink(ShortenerSharedLinkRequest(url))
        }
    }
}
