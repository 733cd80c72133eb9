/*
 * Asks the coupon data source for a shortened version of a shared link and publishes the result
 * through LiveData. Each shortenLink call starts its own coroutine, so several calls can overlap,
 * and the last to finish sets the value.
 */
package keno.coupon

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
class SharedLinkViewModel @Inject
constructor(private val couponDataSource: CouponsRemoteDataSource) : BaseViewModel() {
    private val _shortenedLink = MutableLiveData<Resource<Any>>()
    val shortenedLink: MutableLiveData<Resource<Any>>
        get() = _shortenedLink

    fun shortenLink(url: String) {
        // If shortenSharedLink throws, the handler from ExceptionHelper receives the exception and
        // the assignment below is skipped, so shortenedLink keeps its previous value.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            // viewModelScope runs on the main dispatcher, which makes setting value directly
            // allowed here.
            _shortenedLink.value = couponDataSource.shortenSharedLink(ShortenerSharedLinkRequest(url))
        }
    }
}
