/*
 * Loads follower and following lists a page at a time for the user in userId and publishes each
 * call's Resource to LiveData. loadUsers picks the API call by tab type, and toggleFollow stores
 * its result in private LiveData.
 */
package social.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.period.FollowType
import app.social.SocialApi
import com.milavo.domain.util.Resource
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserListViewModel @Inject constructor(val dataSource: SocialApi) : BaseViewModel() {

    var userId: String? = null
    /**
     * Sent as the page index. It starts at 0, and only resetPaging changes it here.
     */
    var page = 0
    private val pageSize = 20
    var nextPage = 1

    val followers = MutableLiveData<Resource<Any?>>()
    val following = MutableLiveData<Resource<Any?>>()
    private val followResult = MutableLiveData<Resource<Any?>>()
    private val unfollowResult = MutableLiveData<Resource<Any?>>()

    fun resetPaging() {
        nextPage = 1
        page = 0
    }

    fun toggleFollow(userId: String, follow: Boolean) {
        viewModelScope.launch {
            // When follow is true, the result of fetchFollowers goes to followResult; otherwise
            // the result of fetchSharedTicket goes to unfollowResult. This launch has no exception
            // handler, unlike loadUsers.
            if (follow) followResult.value = dataSource.fetchFollowers(userId)
            else unfollowResult.value = dataSource.fetchSharedTicket(userId)
        }
    }

    fun loadUsers(tabType: String) {
        // The params are built before the launch, so the request uses page as it is at call time,
        // with size 20.
        val regularParams = HashMap<String, Any>()
        regularParams["page"] = page
        regularParams["size"] = pageSize

        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {

            // Without a userId nothing loads and no loading state is posted. A tab type that
            // matches neither FollowType leaves both LiveData unchanged.
            userId?.let { unwrappedUserId ->

                if (tabType == FollowType.FOLLOWER.type) {
                    followers.value = Resource.loading(null)
                    followers.value = dataSource.fetchRegularHistory(unwrappedUserId, regularParams)
                } else if (tabType == FollowType.FOLLOWING.type) {
                    following.value = Resource.loading(null)
                    following.value = dataSource.fetchProfileCoupons(unwrappedUserId, regularParams)
                }
            }
        }
    }
}
