/*
 * Holds social and sharing toggles in toggleState and loads them at creation from the notification
 * preferences, the social preferences API and a locally stored flag. Each load that reports a
 * particular value raises shareCount, and onToggleClicked ignores clicks until clickCount reaches
 * shareCount. After that, index 0 writes the notification social flag, index 1 the local share
 * flag, and indices 2 and 3 push the social preferences to the server.
 */
package app.social2

import androidx.lifecycle.viewModelScope
import app.extensions.onSuccess
import app.extensions.valueOrDefault
import app.social.SocialApi
import app.user.remote.ProfileRemoteDataSource
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.NotificationPrefRequest
import com.milavo.android.network.requests.SocialUserPreferencesRequest
import com.milavo.android.network.responses.NotificationPrefResponse
import com.milavo.android.network.responses.SocialUserPreferencesResponse
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.manager.MNotificationManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SocialPreferencesViewModel @Inject constructor(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    val socialRemoteDataSource: SocialApi
) : BaseViewModel() {

    /**
     * Rises by one for each of these: notification social true, showCouponsToEveryone false,
     * couponCommentAllowed false, and the saved share flag true. Its range is 0 to 4.
     */
    private var shareCount = 0
    var clickCount = 0
    val toggleState = SocialPrefViewModel()

    /**
     * Stays the default instance until a successful notification fetch replaces it.
     * saveSocialPreference sends this whole object.
     */
    private var notificationPrefs = NotificationPrefResponse()

    companion object {}

    /**
     * None of these loads waits for another. applyPreferences runs in a coroutine, so its
     * increments may land after init returns.
     */
    init {
        // 1) Paylaşım (share) prefsini API’dan yükle
        loadSocialPreferences()
        observeNotificationPrefs()
        loadSavedSharePreference()
    }

    private fun observeNotificationPrefs() {
        profileRemoteDataSource.fetchNotifications { resource ->
            applyNotificationPrefs(resource)
        }
    }

    private fun applyNotificationPrefs(resource: Resource<*>) {
        // Only a SUCCESS with non-null data is applied. Any other status leaves notificationPrefs
        // and toggleState untouched.
        if (resource.status == Resource.Status.SUCCESS) {
            (resource.data as NotificationPrefResponse?)?.let {
                notificationPrefs = it
                    val social= notificationPrefs.social
                if (social) shareCount++
                toggleState.setCouponsVisible(social)

            }
        }
    }

    fun loadSocialPreferences() {
        viewModelScope.launch {
            socialRemoteDataSource.fetchPreferences().onSuccess {
                applyPreferences(it as SocialUserPreferencesResponse?)
            }
        }
    }

    private fun applyPreferences(response: SocialUserPreferencesResponse?) {


        // A null response or a null field counts as true, so it adds nothing to shareCount.
        val showCoupons = response?.showCouponsToEveryone.valueOrDefault(true)
        if (!showCoupons) shareCount++

        val commentAllowed = response?.couponCommentAllowed.valueOrDefault(true)
        if (!commentAllowed) shareCount++
        toggleState.setPreferences(response)
    }

    fun loadSavedSharePreference() {
        // The flag defaults to true when the key is absent, which counts one toward shareCount.
        val saved = Prefs.getInstance().getBoolean("SHARE_ON_COUPON_SOCIAL", true)
        if (saved) shareCount++
        toggleState.setCommentsVisible(saved)
    }

    fun onToggleClicked(index: Int) {
        // With shareCount 3, calls one to three only raise clickCount and the fourth call flips a
        // toggle. Indices outside 0 to 3 also only raise the count.
        if (clickCount >= shareCount) {
            when (index) {
                0 -> {
                    toggleState.allowCoupons = !toggleState.allowCoupons
                    saveSocialPreference(toggleState.allowCoupons)
                }
                1 -> {
                    toggleState.allowComments = !toggleState.allowComments
                    saveShareOnCouponSocial(toggleState.allowComments)
                }
                2 -> {
                    toggleState.couponsForEveryone = !toggleState.couponsForEveryone
                    syncSocialPreferences()
                }
                3 -> {
                    toggleState.commentAllowed = !toggleState.commentAllowed
                    syncSocialPreferences()
                }
            }
        }
        clickCount++
    }

    fun saveSocialPreference(isSocial: Boolean) {
        notificationPrefs.social = isSocial
        // The callback is null, so the result of this update is not observed. The local manager is
        // updated regardless.
        profileRemoteDataSource.updateNotificationPreference(NotificationPrefRequest(notificationPrefs), null)
        MNotificationManager.getInstance().applyPreferences(notificationPrefs)
    }

    fun syncSocialPreferences() {
        // The request fields are inverted, as setPreferences reads them: couponsForEveryone true
        // sends showCouponsToEveryone false, and commentAllowed true sends couponCommentAllowed false.
        val body = SocialUserPreferencesRequest(
            showCouponsToEveryone = !toggleState.couponsForEveryone,
            couponCommentAllowed = !toggleState.commentAllowed
        )
        viewModelScope.launch {

            // toggleState keeps the new value only when the call succeeds; otherwise the saved
            // preferences are loaded back from the server.
            var updated = false
            socialRemoteDataSource.updatePreferences(body).onSuccess { updated = true }
            // If the reload fails as well, toggleState keeps the flipped value.
            if (!updated) {
                socialRemoteDataSource.fetchPreferences().onSuccess {
                    toggleState.setPreferences(it as SocialUserPreferencesResponse?)
                }
            }
        }
    }

    fun saveShareOnCouponSocial(value: Boolean) {
        // This is the same key that loadSavedSharePreference reads at creation, and it is stored
        // only locally.
        Prefs.getInstance().putBoolean("SHARE_ON_COUPON_SOCIAL", value)
    }
}
