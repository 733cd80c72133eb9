/*
 * Backs the social profile screen. Creating it starts loads of the user, the preferences and the
 * photo status on the IO dispatcher, and results are posted to LiveData fields for the screen to
 * observe. The loaded user seeds profileForm and is kept through SocialFollowManager.
 * uploadProfile later combines the form's nickname, the three preference flags and any chosen
 * avatar bitmap into one request, and posts the outcome to saveStateLiveData. Several calls post a
 * loading Resource first, so observers see loading before the result.
 */
package app.di.social

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.BitmapRecycler
import app.extensions.onSuccessOrError
import app.extensions.valueOrDefault
import app.social.SocialApi
import app.user.remote.ProfileRemoteDataSource
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.SocialProfilePhotoRequest
import com.milavo.android.network.requests.SocialProfilePreferenceRequest
import com.milavo.android.network.responses.PhotoStatusResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.SocialAvatarResponse
import com.milavo.android.network.responses.SocialUserPreferencesResponse
import com.milavo.android.network.responses.SocialUserResponse
import com.milavo.android.utils.helpers.DispatcherProvider
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    val socialRemoteDataSource: SocialApi,
) : BaseViewModel() {

    val profileForm = ProfileFormState()

    val userLiveData = MutableLiveData<SocialUserResponse?>()
    val saveStateLiveData = MutableLiveData<Resource<Unit?>>()
    val photoLiveData = MutableLiveData<Resource<SimpleResponse?>>()
    val preferencesLiveData = MutableLiveData<Resource<SocialUserPreferencesResponse?>>()
    val couponsLiveData = MutableLiveData<Resource<*>>()
    val statusLiveData = MutableLiveData<Resource<*>>()
    val loadStateLiveData = MutableLiveData<Resource<PhotoStatusResponse?>>()

    var isEditing = false
    /**
     * These flags are copied into the request by uploadProfile, and the userPreferences setter
     * overwrites all three.
     */
    var isNotificationsEnabled = false
    var isShowCouponsToEveryone = false
    var isCouponCommentAllowed = false
    /**
     * Set by updateAvatar and sent with the upload request; uploadProfile clears it when
     * avatarResponse carries an id.
     */
    private var avatarBitmap: Bitmap? = null
    var avatarResponse: SocialAvatarResponse? = null

    // Setting the preferences also refreshes the three preference flags.
    var userPreferences: SocialUserPreferencesResponse? = null
        set(value) {
            field = value
            isNotificationsEnabled = value?.notification.valueOrDefault()
            isShowCouponsToEveryone = value?.showCouponsToEveryone.valueOrDefault()
            isCouponCommentAllowed = value?.couponCommentAllowed.valueOrDefault()
        }

    /**
     * These start three independent coroutines, so their results can arrive in any order.
     */
    init {
        loadUser()
        loadPreferences()
        loadStatus()
    }

    fun saveProfile() {
        uploadProfile()
    }

    fun loadUserByNickname(nickname: String?) {
        // Posted before the launch so observers see loading ahead of the fetched result; a null
        // nickname is sent as an empty string.
        statusLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(DispatcherProvider.io()) {
            statusLiveData.postValue(socialRemoteDataSource.fetchCouponLikes(nickname.orEmpty()))
        }
    }

    fun updateAvatar(bitmap: Bitmap, uri: Uri?) {
        avatarBitmap = bitmap
        // The form gets the same bitmap, which turns saveEnabled on.
        profileForm.setPhoto(bitmap)
    }

    fun uploadProfile() {
        avatarBitmap?.let { BitmapRecycler.recycle(it) }

        // Read on the calling thread before the coroutine starts; the fallback below rechecks the
        // form itself.
        val currentUsername = profileForm.nickname
        saveStateLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(DispatcherProvider.io()) {
            val req = SocialProfilePreferenceRequest()
            var nicknameToSend = currentUsername
            // Without an entered nickname, fall back to the stored social user's one.
            if (profileForm.nickname.isNullOrEmpty()) {
                // This is the user that loadUser saves, so the fallback depends on loadUser having
                // stored one.
                val currentUser = SocialFollowManager().getSocialUser()
                nicknameToSend = currentUser?.nickname
            }
            req.username = nicknameToSend
            req.couponCommentAllowed = isCouponCommentAllowed
            req.notifications = isNotificationsEnabled
            req.showCouponsToEveryone = isShowCouponsToEveryone

            // When an avatar id is present, the bitmap is dropped so updateProfilePhoto receives
            // null. loadUserByNickname is also started with that id and posts to statusLiveData
            // alongside the save.
            if (avatarResponse != null && avatarResponse?.id != null) {
                avatarBitmap = null
                loadUserByNickname(avatarResponse?.id.orEmpty())
            }

            socialRemoteDataSource.updateProfilePhoto(req, avatarBitmap) {
                // The callback's result is cast unchecked to Resource<Unit?>; the screen reads the
                // save outcome from saveStateLiveData.
                saveStateLiveData.postValue(it as Resource<Unit?>)
            }
        }
    }

    fun uploadPhoto(photo: String?) {
        photoLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(DispatcherProvider.io()) {
            // A null photo string becomes an empty request value rather than skipping the call.
            val request = SocialProfilePhotoRequest(photo.orEmpty())
            photoLiveData.postValue(socialRemoteDataSource.updateProfilePhoto(request) as Resource<SimpleResponse?>)
        }
    }

    fun loadCoupons() {
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher; postValue is
        // still used, and no loading state is posted first.
        viewModelScope.launch {
            couponsLiveData.postValue(socialRemoteDataSource.fetchCurrentUserProfile())
        }
    }

    fun loadStatus() {
        loadStateLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(DispatcherProvider.io()) {
            loadStateLiveData.postValue(socialRemoteDataSource.fetchNicknamePhoto() as Resource<PhotoStatusResponse?>)
        }
    }

    fun loadUser() {
        // The lambda posts the user and saves a non-null one through SocialFollowManager for
        // uploadProfile's nickname fallback. It then seeds profileForm.
        viewModelScope.launch(DispatcherProvider.io()) {
            (socialRemoteDataSource.fetchUserNotifications() as Resource<SocialUserResponse?>).onSuccessOrError { user: SocialUserResponse? ->
                userLiveData.postValue(user)
                user?.let { SocialFollowManager().setSocialUser(it) }
                profileForm.setUser(user)
            }
        }
    }

    /**
     * Called only from init; unlike loadStatus, it posts no loading state before the result.
     */
    private fun loadPreferences() {
        viewModelScope.launch(DispatcherProvider.io()) {
            preferencesLiveData.postValue(socialRemoteDataSource.fetchPreferences() as Resource<SocialUserPreferencesResponse?>)
        }
    }
}
