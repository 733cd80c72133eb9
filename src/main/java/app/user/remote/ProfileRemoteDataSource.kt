/*
 * Declares the remote calls for a member's profile, balance, preferences, announcements, identity
 * upload and account settings. Most methods return nothing and take the MutableLiveData that the
 * Resource answer is to be delivered into, so callers observe the holder they pass.
 * fetchNotifications reports through a ResultCallback instead. updateUserProfile is a suspend
 * function that returns its Resource directly. updateBasgecOpenSetting takes no result holder at
 * all.
 */
package app.user.remote

import androidx.lifecycle.MutableLiveData
import app.common.ResultCallback
import com.milavo.android.models.Balance
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.requests.AccountFreezeRequest
import com.milavo.android.network.requests.IdCardRequest
import com.milavo.android.network.requests.NotificationPrefRequest
import com.milavo.android.network.requests.UserInfoRequest
import com.milavo.android.network.requests.UserPreferencesPutRequest
import com.milavo.android.network.responses.AccountVerifyUploadResponse
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.CitiesResponse
import com.milavo.android.network.responses.CouponStatus
import com.milavo.android.network.responses.ImportantAnnouncementResponse
import com.milavo.android.network.responses.MobilePhoneResponse
import com.milavo.android.network.responses.NotificationPrefResponse
import com.milavo.android.network.responses.PrepareWebViewResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.TeamsResponse
import com.milavo.android.network.responses.UserDetailResponse
import com.milavo.domain.util.Resource
import java.io.File

/**
 * The member's profile, balance, preferences and identity calls (implemented by
 * UserRemoteDataSourceImpl).
 */
interface ProfileRemoteDataSource {
    fun fetchNotifications(completion: ResultCallback<Resource<NotificationPrefResponse>>)

    /**
     * Delivers the same AnnouncementCount type as getNotificationCount, so an observer cannot tell
     * the two answers apart by type.
     */
    fun getAnnouncementCount(result: MutableLiveData<Resource<AnnouncementCount>>)

    /**
     * The Resource inside the holder is nullable, so observers must accept a null value as well as
     * the Resource states.
     */
    fun getImportantAnnouncements(result: MutableLiveData<Resource<ImportantAnnouncementResponse>?>)

    fun getPrepareWebViewUrl(gameType: String, result: MutableLiveData<Resource<PrepareWebViewResponse>>)

    fun submitImage(uploadId: String, request: IdCardRequest, result: MutableLiveData<Resource<SimpleResponse>>)

    /**
     * This is the only suspend call here, so it must run in a coroutine; the caller gets the
     * Resource back instead of observing a holder.
     */
    suspend fun updateUserProfile(path: String, description: String, image: File): Resource<SimpleResponse>

    fun getIdentityId(result: MutableLiveData<Resource<AccountVerifyUploadResponse>>)

    /**
     * The result holder itself may be null, which the type allows for callers that do not observe
     * the answer.
     */
    fun updateNotificationPreference(request: NotificationPrefRequest, result: MutableLiveData<Resource<SimpleResponse>>?)

    fun freezeAccount(request: AccountFreezeRequest, result: MutableLiveData<Resource<SimpleResponse>>)

    fun getTeams(result: MutableLiveData<Resource<TeamsResponse>>)

    fun getUserBalance(result: MutableLiveData<Resource<Balance>>)

    fun updateUserPreferences(request: UserPreferencesPutRequest, result: MutableLiveData<Resource<SimpleResponse>>)

    fun getUserPreference(result: MutableLiveData<Resource<UserPreferences>>)

    /**
     * Gives the caller no result; to read the setting back, use isBasgecOpen.
     */
    fun updateBasgecOpenSetting(isOpen: Boolean)

    fun isBasgecOpen(result: MutableLiveData<Resource<Boolean>>)

    fun getNotificationCount(result: MutableLiveData<Resource<AnnouncementCount>>)

    /**
     * Despite the Async suffix, this delivers through the passed holder like the other methods;
     * the range is given as two Long values.
     */
    fun getCouponStatusAsync(startDate: Long, endDate: Long, result: MutableLiveData<Resource<CouponStatus>>)

    fun getCities(result: MutableLiveData<Resource<CitiesResponse>>)

    fun getUserDetail(result: MutableLiveData<Resource<UserDetailResponse>>)

    fun getMobilePhoneAsync(result: MutableLiveData<Resource<MobilePhoneResponse>>)

    fun updateUserInfo(request: UserInfoRequest, result: MutableLiveData<Resource<SimpleResponse>>)
}
