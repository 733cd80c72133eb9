/*
 * Exposes account-screen state as LiveData: the session member, a biometric result, balance,
 * announcement count, coupon status over a date window, a campaign count and banner data. Most
 * loaders pass a private MutableLiveData to a remote data source, which posts its results into it.
 * Each public getter returns that same mutable object. The campaign count comes from UserDataCache
 * while fresh; otherwise it is collected from a flow and mapped to UiState.
 */
package app.campaigns

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginRemoteDataSource
import app.data.api.UserApi
import app.extensions.getStatusLevel
import app.extensions.valueOrDefault
import app.user.remote.ProfileRemoteDataSource
import app.push.SessionManager
import com.milavo.android.appstate.Member
import com.milavo.android.models.Balance
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.CouponStatus
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.UserDataCache
import com.milavo.domain.util.Resource
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.mapper.toUiModel
import com.milavo.presentation.remote.model.campaigns.UserCampaignCountUiModel
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CampaignsViewModel @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val campaignsRepository: UserApi,
    ) : BaseViewModel() {

    val maxDisplayCount = 12
    val minDisplayCount = 6
    /**
     * Only incrementRetryCount changes this; nothing in this class resets it.
     */
    var retryCount = 0

    private val memberLiveData = MutableLiveData<Member?>()
    val memberState get() = memberLiveData
    private val biometricLoginLiveData = MutableLiveData<Resource<Any?>>()
    val biometricLoginState get() = biometricLoginLiveData
    private val campaignsLiveData = MutableLiveData<Resource<Balance>>()
    val campaignsState get() = campaignsLiveData
    private val campaignsPageLiveData = MutableLiveData<Resource<AnnouncementCount>>()
    val campaignsPageState get() = campaignsPageLiveData
    private val userCampaignCountLiveData = MutableLiveData<UiState<UserCampaignCountUiModel>>()
    val userCampaignCountState get() = userCampaignCountLiveData
    private val campaignCountStateLiveData = MutableLiveData<Resource<CouponStatus>>()
    val campaignCountStatus get() = campaignCountStateLiveData
    private val bannerLiveData = MutableLiveData<Resource<Any>>()
    val bannerState get() = bannerLiveData

    /**
     * Read from Prefs on every access and false until setBiometricAuthEnabled stores a value under
     * the same key.
     */
    val isBiometricAuthEnabled
        get() = Prefs.getInstance().getBoolean("BIOMETRIC_AUTH_ENABLED", false)

    fun updateMember() {
        memberState.value =
            SessionManager.getMember()

    }

    /**
     * Returns early with no session member, so neither the copy nor the analytics event happens.
     */
    fun copyMemberId() {
        if (SessionManager.getMember() == null) return
        Utils.copyCardNumber(SessionManager.getMember()?.id.toString(), "profileMenu")
        AnalyticsTracker.trackLabeledEvent("MyAccount","ProfileClick  ","Copy")
    }

    /**
     * Builds a local-time window from midnight seven days ago to the last millisecond of today.
     * For example, if today is the 15th, from is the 8th at 00:00:00.000 and end is the 15th at
     * 23:59:59.999, which spans eight calendar days.
     */
    fun fetchLastWeekResults() {
        viewModelScope.launch {
            val calendar = Calendar.getInstance()
            // Set to the last week
            calendar.add(Calendar.DAY_OF_MONTH, -7)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val from = calendar.timeInMillis

            // A fresh Calendar keeps today's date, so only the time of day is moved to its end.
            val calendar2 = Calendar.getInstance()

            calendar2.set(Calendar.HOUR_OF_DAY, 23)
            calendar2.set(Calendar.MINUTE, 59)
            calendar2.set(Calendar.SECOND, 59)
            calendar2.set(Calendar.MILLISECOND, 999)
            val end = calendar2.timeInMillis
            profileRemoteDataSource.getCouponStatusAsync(from, end, campaignCountStateLiveData)
        }
    }

    fun observeCampaignsPage() {
        profileRemoteDataSource.getAnnouncementCount(campaignsPageLiveData)
    }

    fun observeCampaignsList() {
        profileRemoteDataSource.getUserBalance(campaignsLiveData)
    }

    fun loadUserCampaignCount() {
        // Both checks are needed, because the !! below depends on the cached value being non-null.
        if (UserDataCache.isCampaignCountFresh() && UserDataCache.getUserCampaignCount() != null) {
            val cachedText = UserDataCache.getUserCampaignCount()
            userCampaignCountState.value = UiState.Success(cachedText!!)
        } else {
            // Uses BaseViewModel's launch. Each emitted Resource becomes a UiState, so observers
            // see Loading with its progress, then Success or Error.
            launch {
                campaignsRepository.fetchNotifications().collect { resource ->
                    userCampaignCountState.value = (
                        when (resource) {
                            is Resource.Loading -> UiState.Loading(resource.progress)
                            is Resource.Success -> {
                                UiState.Success(resource.data.toUiModel())
                            }
                            is Resource.Error -> UiState.Error(resource.uiError)
                        }
                    )

                }
            }

        }
    }

    fun loadBanners() {
        loginRemoteDataSource.loadUserData(bannerLiveData)
    }

    fun noOp() {
        // open place holder
    }

    /**
     * True only when getStatusLevel returns 0 and the remote config flag is set. A missing flag
     * counts as false.
     */
    fun isBiometricAvailable(context: Context): Boolean =
        getStatusLevel(context) == 0 &&
                AppConfigHelper.common.isBioLoginEnabled.valueOrDefault(false)

    fun setBiometricAuthEnabled(value: Boolean) {
        Prefs.getInstance().putBoolean("BIOMETRIC_AUTH_ENABLED", value)
    }

    /**
     * The cast only widens the element type to nullable so the LiveData fits logout's parameter.
     * The result still arrives in biometricLoginState.
     */
    fun checkBiometricLogin() {
        @Suppress("UNCHECKED_CAST")
        loginRemoteDataSource.logout(biometricLoginState as MutableLiveData<Resource<Any?>?>)
    }

    fun incrementRetryCount() {
        retryCount += 1
    }
}
