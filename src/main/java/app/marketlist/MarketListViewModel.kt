/*
 * Exposes three LiveData streams of Resource values, each filled by a viewModelScope coroutine
 * that calls SocialApi. loadItems puts a loading state and then one leaderboard page into detail,
 * loadCategories puts pre-approved data into items only when unread notifications exist, and
 * loadDetail puts a loading state and then followers or shared-ticket data into loading.
 */
package app.marketlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.social.SocialApi
import com.milavo.domain.util.Resource
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MarketListViewModel @Inject constructor(
    val dataSource: SocialApi,
) : BaseViewModel() {

    private val pageSize = 20
    var page = 0
    var currentPage = 1

    private val _items = MutableLiveData<Resource<*>>()
    val items: LiveData<Resource<*>> get() = _items

    private val _loading = MutableLiveData<Resource<*>>()
    val loading: LiveData<Resource<*>> get() = _loading

    private val _detail = MutableLiveData<Resource<*>>()
    val detail: LiveData<Resource<*>> get() = _detail

    fun loadItems() {
        // The inner launch is a child of this coroutine, so a failure in fetchLeaderboard reaches
        // this handler.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _detail.value = Resource.loading(null)
            launch {
                _detail.value = dataSource.fetchLeaderboard(page, pageSize)
            }
        }
    }



    fun loadCategories() {
        if (!SocialFollowManager().hasUnreadNotifications()) return

        viewModelScope.launch {
            _items.value = dataSource.fetchPreApproved()
        }
    }

    fun loadDetail(followers: Boolean, id: String) {
        // Set before launching, so observers get the loading state even before the coroutine
        // starts.
        _loading.value = Resource.loading(null)
        viewModelScope.launch {
            _loading.value = if (followers) dataSource.fetchFollowers(id) else dataSource.fetchSharedTicket(id)
        }
    }
}
