/*
 * Fetches and updates the signed-in user's profile data over HTTP by handing a response class, a
 * path, parameters, headers and a callback to the get, post and put helpers inherited from
 * BaseApi. Most methods report their outcome by setting a Resource on a MutableLiveData the caller
 * supplies, through one small private callback class per endpoint; updateUserProfile instead
 * suspends and resumes a coroutine. Balance and unread announcement count go through
 * UserDataCache: a fresh, non-null cached value is set straight back, and otherwise the request
 * runs and its callback rewrites the cache. Notification and preference reads are delegated to the
 * injected data sources, and one on/off setting lives in Prefs.
 */
package app.user.remote

import androidx.lifecycle.MutableLiveData
import app.network.api.ApiClient
import app.network.urls.ApiEndpoints
import app.network.urls.VelderioUrls
import app.notification.NotificationRemoteDataSource
import app.auth.LoginRemoteDataSource
import app.push.SessionManager
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.base.BaseApi
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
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
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.helpers.UserDataCache
import java.io.File
import app.network.callbacks.ApiCallback
import app.common.ResultCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each method returns at once and the answer arrives later on the supplied LiveData. The
 * exceptions are a cache hit or a value read from Prefs, where result is set before the call
 * returns.
 */
class UserRemoteDataSourceImpl(
    networkManager: ApiClient,
    private val notificationRemoteDataSource: NotificationRemoteDataSource,
    private val loginRemoteDataSource: LoginRemoteDataSource
) : BaseApi(networkManager), ProfileRemoteDataSource {

    /**
     * Keeps UserDataCache in step with every balance response, both success and failure, each
     * stamped with MyApplication.getCurrentDate().
     */
    private class BalanceCallback(
        private val result: MutableLiveData<Resource<Balance>>
    ) : ApiCallback<Balance> {
        override fun onSuccess(data: Balance) {
            UserDataCache.updateBalance(data, MyApplication.getCurrentDate())
            // The cache is written before the LiveData, so an observer that reads UserDataCache
            // when it reacts already sees this balance.
            result.setValue(Resource.success(data))
        }

        /**
         * On failure the cache is overwritten with a default Balance rather than cleared, and
         * stamped as stale, so the next getUserBalance sends the request again instead of
         * serving this default.
         */
        override fun onFailure(error: ServiceErrorModel) {
            // Reset the cached balance to defaults when the request fails.
            UserDataCache.resetBalance()
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Mirrors BalanceCallback for the unread announcement count: on success UserDataCache is
     * refreshed with the current date before result is set.
     */
    private class AnnouncementCountCallback(
        private val result: MutableLiveData<Resource<AnnouncementCount>>
    ) : ApiCallback<AnnouncementCount> {
        override fun onSuccess(data: AnnouncementCount) {
            UserDataCache.updateAnnouncementCount(data, MyApplication.getCurrentDate())
            result.setValue(Resource.success(data))
        }

        /**
         * As with the balance, a default AnnouncementCount is stored on failure. Its time is left
         * as it was, stale, as the request is sent only then, so the next getAnnouncementCount
         * requests again instead of serving this default.
         */
        override fun onFailure(error: ServiceErrorModel) {
            // Reset the cached count to defaults when the request fails.
            UserDataCache.setAnnouncementCount(AnnouncementCount())
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Preferences are fetched by notificationRemoteDataSource, which gets completion directly, so
     * this class never sees the answer.
     */
    override fun fetchNotifications(completion: ResultCallback<Resource<NotificationPrefResponse>>) {
        notificationRemoteDataSource.fetchPreferences(completion)
    }

    /**
     * Only a cached count that is both fresh and non-null skips the request. A fresh entry holding
     * null, or any stale entry, falls through to the network call, whose callback then rewrites
     * the cache.
     */
    override fun getAnnouncementCount(
        result: MutableLiveData<Resource<AnnouncementCount>>
    ) {
        val params = HashMap<String, Any>().apply {
            put("channel", "ANDROID")
        }
        val callback = AnnouncementCountCallback(result)
        val accessor = UserDataCache
        // Serve the cached count while it is still fresh.
        if (accessor.isAnnouncementCountFresh() && accessor.getAnnouncementCount() != null) {
            result.setValue(Resource.success(accessor.getAnnouncementCount()))
            return
        }
        get(
            AnnouncementCount::class.java,
            "/api/mobile/v1/user/announcement/count/not-read",
            params,
            SessionManager.getHeaders(),
            callback
        )
    }

    /**
     * The important announcement is kept in UserDataCache as well as delivered to result.
     */
    override fun getImportantAnnouncements(result: MutableLiveData<Resource<ImportantAnnouncementResponse>?>) {
        get(
            ImportantAnnouncementResponse::class.java,
            "/api/mobile/v1/user/announcement/important",
            hashMapOf<String, Any>("channel" to "ANDROID"),
            SessionManager.getHeaders(),
            object : ApiCallback<ImportantAnnouncementResponse> {
                // Unlike the count and the balance there is no freshness check, so every call goes
                // to the network. A null body is both cached and delivered as a success.
                override fun onSuccess(data: ImportantAnnouncementResponse?) {
                    UserDataCache.setImportantAnnouncement(data)
                    result.setValue(Resource.success(data))
                }

                // On failure the cached important announcement is left as it was, so an earlier
                // value survives.
                override fun onFailure(error: ServiceErrorModel?) {
                    result.setValue(Resource.errorModel(error))
                }
            }
        )
    }

    /**
     * The request path is derived from gameType by VelderioUrls.gameLaunchUrl, and no query
     * parameters are sent.
     */
    override fun getPrepareWebViewUrl(
        gameType: String,
        result: MutableLiveData<Resource<PrepareWebViewResponse>>
    ) {
        get(
            PrepareWebViewResponse::class.java,
            VelderioUrls.gameLaunchUrl(gameType),
            null,
            SessionManager.getHeaders(),
            PrepareWebViewCallback(result)
        )
    }

    /**
     * Sends the ID card details as a JSON body. uploadId goes in the params map rather than in the
     * body, and both outcomes reach result through IdCardInfoCallback.
     */
    override fun submitImage(
        uploadId: String,
        request: IdCardRequest,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        val params = HashMap<String, Any>().apply {
            put("uploadId", uploadId)
        }
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/identity/id-card/info",
            request.toJson(),
            IdCardInfoCallback(result),
            params,
            SessionManager.getHeaders()
        )
    }

    /**
     * Suspends until the upload callback runs. suspendCoroutine throws if its continuation is
     * resumed a second time, so SimpleResponseContinuation must resume on only one of success or
     * failure.
     */
    override suspend fun updateUserProfile(
        path: String,
        description: String,
        image: File
    ): Resource<SimpleResponse> = suspendCoroutine { continuation ->
        val params = HashMap<String, Any>()
        val requestFile = image.asRequestBody("image/*".toMediaTypeOrNull())
        // The multipart field is named file and carries the image's own file name, for example
        // avatar.png for /tmp/avatar.png.
        val filePart = MultipartBody.Part.createFormData("file", image.name, requestFile)
        // The description travels as a separate text/plain part next to the file part.
        val descriptionBody = description.toRequestBody("text/plain".toMediaTypeOrNull())

        // params stays empty, so no extra query values are sent. The upload URL is derived from
        // path by ApiEndpoints.uploadUrl.
        post(
            SimpleResponse::class.java,
            ApiEndpoints.uploadUrl(path),
            SimpleResponseContinuation(continuation),
            params,
            SessionManager.getHeaders(),
            filePart,
            null,
            descriptionBody
        )
    }

    /**
     * Sends no parameters, only the session headers, and reports through UploadIdCallback.
     */
    override fun getIdentityId(result: MutableLiveData<Resource<AccountVerifyUploadResponse>>) {
        get(
            AccountVerifyUploadResponse::class.java,
            "/api/mobile/v1/user/profile/identity-card/upload/get-upload-id",
            null,
            SessionManager.getHeaders(),
            UploadIdCallback(result)
        )
    }

    /**
     * result may be null. The preference is still posted in that case, but
     * NotificationPrefCallback drops its outcome.
     */
    override fun updateNotificationPreference(
        request: NotificationPrefRequest,
        result: MutableLiveData<Resource<SimpleResponse>>?
    ) {
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/notification/preferences",
            request.toJson(),
            NotificationPrefCallback(result),
            HashMap(),
            SessionManager.getHeaders()
        )
    }

    /**
     * Posts the freeze request as JSON with an empty params map and the session headers.
     */
    override fun freezeAccount(
        request: AccountFreezeRequest,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        post(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/freeze",
            request.toJson(),
            FreezeAccountCallback(result),
            HashMap(),
            SessionManager.getHeaders()
        )
    }

    /**
     * Teams are fetched with an empty header map instead of SessionManager.getHeaders(), so this
     * call attaches no session headers.
     */
    override fun getTeams(result: MutableLiveData<Resource<TeamsResponse>>) {
        get(
            TeamsResponse::class.java,
            "/api/mobile/v1/user/team",
            null,
            HashMap(),
            TeamsCallback(result)
        )
    }

    /**
     * Uses the same fresh-and-non-null cache rule as getAnnouncementCount, but checks it only
     * after the login check.
     */
    override fun getUserBalance(result: MutableLiveData<Resource<Balance>>) {
        // When no user is logged in the method returns without setting result. Observers then get
        // no success, error or loading value and keep whatever they last held.
        if (SessionManager.isLoggedIn().not()) return
        val callback = BalanceCallback(result)
        val accessor = UserDataCache
        // Serve the cached balance while it is still fresh.
        if (accessor.isBalanceFresh() && accessor.getBalance() != null) {
            result.setValue(Resource.success(accessor.getBalance()))
            return
        }
        get(
            Balance::class.java,
            "/api/mobile/v1/user/balance",
            null,
            SessionManager.getHeaders(),
            callback
        )
    }

    /**
     * Sends the preferences with PUT. put takes the headers before the JSON body, the reverse of
     * post's argument order.
     */
    override fun updateUserPreferences(
        request: UserPreferencesPutRequest,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        put(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/preferences",
            SessionManager.getHeaders(),
            request.toJson(),
            UpdatePreferencesCallback(result)
        )
    }

    /**
     * Reading preferences is delegated to loginRemoteDataSource, and UserPreferencesCallback
     * carries its answer onto result.
     */
    override fun getUserPreference(result: MutableLiveData<Resource<UserPreferences>>) {
        loginRemoteDataSource.fetchPreferences(UserPreferencesCallback(result))
    }

    /**
     * Writes the same SETTING_BASGEC_OPEN key that isBasgecOpen reads, so the next isBasgecOpen
     * call reflects isOpen.
     */
    override fun updateBasgecOpenSetting(isOpen: Boolean) {
        Prefs.getInstance().putBoolean("SETTING_BASGEC_OPEN", isOpen)
    }

    override fun isBasgecOpen(result: MutableLiveData<Resource<Boolean>>) {
        // With nothing stored yet the setting reads as true, so it counts as open until
        // updateBasgecOpenSetting stores false.
        val isOpen = Prefs.getInstance().getBoolean("SETTING_BASGEC_OPEN", true)
        // Answered from Prefs with no network request, so result is set before the call returns.
        result.setValue(Resource.success(isOpen))
    }

    /**
     * Counting is delegated to notificationRemoteDataSource, which sets result itself and does not
     * touch UserDataCache here.
     */
    override fun getNotificationCount(
        result: MutableLiveData<Resource<AnnouncementCount>>
    ) {
        notificationRemoteDataSource.getNotificationCount(result)
    }

    /**
     * startDate and endDate go unchanged into the fromDate and toDate query values.
     */
    override fun getCouponStatusAsync(
        startDate: Long,
        endDate: Long,
        result: MutableLiveData<Resource<CouponStatus>>
    ) {
        val params = HashMap<String, Any>().apply {
            put("fromDate", startDate)
            put("toDate", endDate)
        }

        get(
            CouponStatus::class.java,
            "/api/mobile/v1/coupon/status-count",
            params,
            SessionManager.getHeaders(),
            CouponStatusCallback(result)
        )
    }

    /**
     * Like getTeams, cities are fetched with an empty header map.
     */
    override fun getCities(result: MutableLiveData<Resource<CitiesResponse>>) {
        get(
            CitiesResponse::class.java,
            "/api/mobile/v1/user/cities",
            null,
            HashMap(),
            CitiesCallback(result)
        )
    }

    override fun getUserDetail(result: MutableLiveData<Resource<UserDetailResponse>>) {
        // A loading state is set before the request so observers can show progress.
        // UserDetailCallback later replaces it with success or error.
        result.setValue(Resource.loading(null))
        get(
            UserDetailResponse::class.java,
            "/api/mobile/v1/user/profile",
            null,
            SessionManager.getHeaders(),
            UserDetailCallback(result)
        )
    }

    override fun getMobilePhoneAsync(result: MutableLiveData<Resource<MobilePhoneResponse>>) {
        get(
            MobilePhoneResponse::class.java,
            "/api/mobile/v1/user/mobile-phone",
            null,
            SessionManager.getHeaders(),
            MobilePhoneCallback(result)
        )
    }

    /**
     * Uses PUT on the same profile path that getUserDetail reads with GET.
     */
    override fun updateUserInfo(
        request: UserInfoRequest,
        result: MutableLiveData<Resource<SimpleResponse>>
    ) {
        put(
            SimpleResponse::class.java,
            "/api/mobile/v1/user/profile",
            SessionManager.getHeaders(),
            request.toJson(),
            UpdateProfileCallback(result)
        )
    }

    /**
     * This callback and those below only wrap the outcome in Resource.success or
     * Resource.errorModel and set it on result. LiveData.setValue must run on the main thread, so
     * they depend on being invoked there.
     */
    private class UpdateProfileCallback(
        private val result: MutableLiveData<Resource<SimpleResponse>>
    ) : ApiCallback<SimpleResponse> {
        override fun onSuccess(data: SimpleResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Used by getCouponStatusAsync; it passes the counts through unchanged.
     */
    private class CouponStatusCallback(
        private val result: MutableLiveData<Resource<CouponStatus>>
    ) : ApiCallback<CouponStatus> {
        override fun onSuccess(data: CouponStatus) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    private class FreezeAccountCallback(
        private val result: MutableLiveData<Resource<SimpleResponse>>
    ) : ApiCallback<SimpleResponse> {
        override fun onSuccess(data: SimpleResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    private class CitiesCallback(
        private val result: MutableLiveData<Resource<CitiesResponse>>
    ) : ApiCallback<CitiesResponse> {
        override fun onSuccess(data: CitiesResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    private class UserDetailCallback(
        private val result: MutableLiveData<Resource<UserDetailResponse>>
    ) : ApiCallback<UserDetailResponse> {
        override fun onSuccess(data: UserDetailResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    private class MobilePhoneCallback(
        private val result: MutableLiveData<Resource<MobilePhoneResponse>>
    ) : ApiCallback<MobilePhoneResponse> {
        override fun onSuccess(data: MobilePhoneResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    private class PrepareWebViewCallback(
        private val result: MutableLiveData<Resource<PrepareWebViewResponse>>
    ) : ApiCallback<PrepareWebViewResponse> {
        override fun onSuccess(data: PrepareWebViewResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * result is nullable to match updateNotificationPreference; when it is null, both branches do
     * nothing.
     */
    private class NotificationPrefCallback(
        private val result: MutableLiveData<Resource<SimpleResponse>>?
    ) : ApiCallback<SimpleResponse> {
        override fun onSuccess(data: SimpleResponse) {
            result?.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result?.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Lets a suspend function use the callback API: either branch resumes updateUserProfile with a
     * Resource, so a failure comes back as a value rather than as a thrown exception.
     */
    private class SimpleResponseContinuation(
        private val continuation: kotlin.coroutines.Continuation<Resource<SimpleResponse>>
    ) : ApiCallback<SimpleResponse> {
        override fun onSuccess(data: SimpleResponse) {
            continuation.resume(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            continuation.resume(Resource.errorModel(error))
        }
    }

    /**
     * Used by getIdentityId; the response reaches result unchanged.
     */
    private class UploadIdCallback(
        private val result: MutableLiveData<Resource<AccountVerifyUploadResponse>>
    ) : ApiCallback<AccountVerifyUploadResponse> {
        override fun onSuccess(data: AccountVerifyUploadResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Typed on UserPreferences? so a null preferences body is delivered as Resource.success(null),
     * not as an error.
     */
    private class UserPreferencesCallback(
        private val result: MutableLiveData<Resource<UserPreferences>>
    ) : ApiCallback<UserPreferences?> {
        override fun onSuccess(data: UserPreferences?) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Used by submitImage to report the ID card info post.
     */
    private class IdCardInfoCallback(
        private val result: MutableLiveData<Resource<SimpleResponse>>
    ) : ApiCallback<SimpleResponse> {
        override fun onSuccess(data: SimpleResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Used by updateUserPreferences for the PUT outcome.
     */
    private class UpdatePreferencesCallback(
        private val result: MutableLiveData<Resource<SimpleResponse>>
    ) : ApiCallback<SimpleResponse> {
        override fun onSuccess(data: SimpleResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }

    /**
     * Used by getTeams; unlike the balance and count callbacks, nothing is cached.
     */
    private class TeamsCallback(
        private val result: MutableLiveData<Resource<TeamsResponse>>
    ) : ApiCallback<TeamsResponse> {
        override fun onSuccess(data: TeamsResponse) {
            result.setValue(Resource.success(data))
        }

        override fun onFailure(error: ServiceErrorModel) {
            result.setValue(Resource.errorModel(error))
        }
    }
}
