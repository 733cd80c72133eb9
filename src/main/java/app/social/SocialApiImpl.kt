/*
 * Connects the social screens to the network layer in two styles. Suspend methods call one
 * SocialRetrofitApi endpoint with MyApplication's default headers and turn the reply into a
 * Resource: success carrying response.data when the success flag holds, otherwise an error built
 * from the first reported error. Callback methods pass a response class, URL and one of the nested
 * ApiCallback adapters to the get, post, put and delete calls that go through BaseApi, and that
 * adapter later turns onSuccess or onFailure into a Resource for the completion. A few methods
 * also change local state: topic subscriptions and SocialFollowManager's followed-user records
 * change only after a successful reply, while the follow state is written before the request. The
 * class holds no state beyond the injected service and the ApiClient handed to BaseApi.
 */
package app.social

import android.graphics.Bitmap
import app.network.callbacks.ApiCallback
import app.extensions.valueOrDefault
import app.network.api.ApiClient
import app.network.urls.SocialUrls
import app.util.BitmapUtils
import com.milavo.android.MyApplication
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.network.base.BaseApi
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.requests.CommentReportAndDeleteRequest
import com.milavo.android.network.requests.CommentRequest
import com.milavo.android.network.requests.CommentSettingsRequest
import com.milavo.android.network.requests.SocialCommentRequest
import com.milavo.android.network.requests.SocialCouponsRequest
import com.milavo.android.network.requests.SocialPopularUserRequest
import com.milavo.android.network.requests.SocialProfilePhotoRequest
import com.milavo.android.network.requests.SocialProfilePreferenceRequest
import com.milavo.android.network.requests.SocialSearchCouponsRequest
import com.milavo.android.network.requests.SocialSearchRequest
import com.milavo.android.network.requests.SocialUserPreferencesRequest
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.network.responses.SocialCommentsResponse
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.manager.MNotificationManager
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Implementation of [SocialApi].
 *
 * Suspend calls go through [SocialRetrofitApi] and are mapped to [Resource].
 * Callback-based calls go through [BaseApi] and report a [Resource] to the completion.
 */
class SocialApiImpl(
    private val service: SocialRetrofitApi,
    networkManager: ApiClient
) : BaseApi(networkManager),
    SocialApi {

    /**
     * Sends userId with the caller's query map to service.getFollowing. The map is passed through
     * as given, so paging keys must already be in it.
     */
    override suspend fun fetchProfileCoupons(userId: String, request: HashMap<String, Any?>): Resource<Any?> {
        val response = service.getFollowing(userId, request, MyApplication.getDefaultHeaders())
        // The success flag alone picks the branch, read through valueOrDefault. Every suspend
        // method below repeats this same shape, so a change to how replies are mapped has to be
        // made in each one.
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            // errors?.firstOrNull() gives null both when errors is null and when it is empty, so
            // errorModel can receive null. Any errors after the first are dropped.
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Posts the CommentRequest unchanged through service.postComment.
     */
    override suspend fun submitComment(request: CommentRequest): Resource<Any?> {
        val response = service.postComment(request, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * The endpoint path comes from SocialUrls.couponsTabPath for request.couponsTabType and is
     * fetched with service.getByUrl, so the tab type alone selects which list is loaded.
     * request.parameter supplies the query.
     */
    override suspend fun fetchCoupons(request: SocialCouponsRequest): Resource<Any?> {
        val response = service.getByUrl(
            SocialUrls.couponsTabPath(request.couponsTabType),
            request.parameter,
            MyApplication.getDefaultHeaders()
        )
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.deleteProfileCoupon with couponId and returns its data. No local state is
     * touched.
     */
    override suspend fun fetchSocialDetails(couponId: String): Resource<Any?> {
        val response = service.deleteProfileCoupon(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.unnotifyUser. Only on success is the notification topic dropped and couponId
     * removed through a new SocialFollowManager instance, so a failed request leaves the local
     * subscription as it was.
     */
    override suspend fun fetchCouponDetails(couponId: String): Resource<Any?> {
        val response = service.unnotifyUser(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            // The topic name is couponId with a Social_ prefix, so couponId 42 gives Social_42.
            // The suspend likeCoupon subscribes to the same name, so both places must keep the
            // same prefix.
            MNotificationManager.getInstance()
                .unsubscribeFromTopic("Social_" + couponId)
            SocialFollowManager().removeFollowedUser(couponId)
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.addPreApproved for couponId.
     */
    override suspend fun fetchCouponLikes(couponId: String): Resource<Any?> {
        val response = service.addPreApproved(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.followUser for couponId after recording the follow locally.
     */
    override suspend fun fetchSharedTicket(couponId: String): Resource<Any?> {
        // The follow state is set to true before the request is sent and is not changed again on
        // failure, so it records the attempt rather than the server's answer.
        SocialFollowManager.updateFollowState(couponId, true)
        val response = service.followUser(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.unlikeCoupon for couponId.
     */
    override suspend fun fetchFollowing(couponId: String): Resource<Any?> {
        val response = service.unlikeCoupon(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.unfollowUser. It is the counterpart of fetchSharedTicket and writes the
     * opposite follow state.
     */
    override suspend fun fetchFollowers(couponId: String): Resource<Any?> {
        // The follow state becomes false before the network call, whatever the reply turns out to
        // be.
        SocialFollowManager.updateFollowState(couponId, false)
        val response = service.unfollowUser(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.getPreferences with headers only and no query.
     */
    override suspend fun fetchPreferences(): Resource<Any?> {
        val response = service.getPreferences(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Passes userId to service.likeCoupon.
     */
    override suspend fun fetchUser(userId: String): Resource<Any?> {
        val response = service.likeCoupon(userId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Passes userId to service.getCouponComments.
     */
    override suspend fun fetchRegularUsers(userId: String): Resource<Any?> {
        val response = service.getCouponComments(userId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Passes couponId to service.getSharedTicket.
     */
    override suspend fun fetchNotificationStatus(couponId: String): Resource<Any?> {
        val response = service.getSharedTicket(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.getCurrentUser with headers only.
     */
    override suspend fun fetchUserNotifications(): Resource<Any?> {
        val response = service.getCurrentUser(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    /**
     * Forwards request.parameters as the query of service.searchCouponEvents.
     */
    override suspend fun searchCoupons(request: SocialSearchCouponsRequest): Resource<Any?> {
        val response = service.searchCouponEvents(request.parameters, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Sends userId and the caller's map unchanged to service.getFollowers.
     */
    override suspend fun fetchRegularHistory(userId: String, request: HashMap<String, Any?>): Resource<Any?> {
        val response = service.getFollowers(userId, request, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Forwards request.parameters to service.searchSocial.
     */
    override suspend fun searchSocial(request: SocialSearchRequest): Resource<Any?> {
        val response = service.searchSocial(request.parameters, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.updateNotificationStatus with headers only.
     */
    override suspend fun fetchPreApproved(): Resource<Any?> {
        val response = service.updateNotificationStatus(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Builds a two-key paging query for service.getUserNotifications and fills in defaults for
     * missing arguments.
     */
    override suspend fun fetchLeaderboard(page: Int?, size: Int?): Resource<Any?> {
        val request = HashMap<String, Any?>().apply {
            // A null page becomes 0 and a null size becomes 20. So fetchLeaderboard(null, null)
            // asks for page 0 with size 20, and fetchLeaderboard(3, null) asks for page 3 with
            // size 20.
            this["page"] = page ?: 0
            this["size"] = size ?: 20
        }
        val response = service.getUserNotifications(request, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.getPreApprovedAvatars with headers only.
     */
    override suspend fun fetchCurrentUserProfile(): Resource<Any?> {
        val response = service.getPreApprovedAvatars(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.getNicknamePhotoStatus with headers only.
     */
    override suspend fun fetchNicknamePhoto(): Resource<Any?> {
        val response = service.getNicknamePhotoStatus(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Sends the preferences body through service.updatePreferencesRemote.
     */
    override suspend fun updatePreferences(request: SocialUserPreferencesRequest): Resource<Any?> {
        val response = service.updatePreferencesRemote(request, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Forwards request.parameters to service.getRegularUsers.
     */
    override suspend fun fetchPopularUsers(request: SocialPopularUserRequest): Resource<Any?> {
        val response = service.getRegularUsers(request.parameters, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.setDefaultProfilePhoto with the default headers alone.
     */
    override suspend fun updateProfilePhoto(request: SocialProfilePhotoRequest): Resource<Any?> {
        val response = service.setDefaultProfilePhoto(MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Sends userId and the settings body to service.updateCommentSettings.
     */
    override suspend fun saveCommentSettings(userId: String, request: CommentSettingsRequest): Resource<Any?> {
        val response = service.updateCommentSettings(userId, request, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Loads one page of won coupons. userId decides whether the generic list or a given profile's
     * list is fetched.
     */
    override suspend fun fetchWonCoupons(
        request: SocialCouponsRequest,
        page: Int,
        userId: String?
    ): Resource<Any?> {
        // The page size is fixed at 20 and only page varies, so page 2 asks for page 2 with size
        // 20.
        val query = HashMap<String, Any?>().apply {
            this["size"] = 20
            this["page"] = page
        }
        // isNullOrEmpty sends both a null and an empty userId to getWonCoupons. Any other value,
        // including one made only of spaces, goes to getProfileWonCoupons.
        val response = if (userId.isNullOrEmpty()) {
            service.getWonCoupons(query, MyApplication.getDefaultHeaders())
        } else {
            service.getProfileWonCoupons(userId, query, MyApplication.getDefaultHeaders())
        }
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Uses the same fixed paging and the same userId branching as fetchWonCoupons, but for liked
     * coupons.
     */
    override suspend fun fetchLikedCoupons(
        request: SocialCouponsRequest,
        page: Int,
        userId: String?
    ): Resource<Any?> {
        val query = HashMap<String, Any?>().apply {
            this["size"] = 20
            this["page"] = page
        }
        // A null or empty userId selects getLikedCoupons. Otherwise userId is passed to
        // getCouponLikes.
        val response = if (userId.isNullOrEmpty()) {
            service.getLikedCoupons(query, MyApplication.getDefaultHeaders())
        } else {
            service.getCouponLikes(userId, query, MyApplication.getDefaultHeaders())
        }
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Uses the same paging and branching pattern for the plain coupon lists.
     */
    override suspend fun fetchCouponsByPage(
        request: SocialCouponsRequest,
        page: Int,
        userId: String?
    ): Resource<Any?> {
        // Fixed size 20 together with the requested page.
        val query = HashMap<String, Any?>().apply {
            this["size"] = 20
            this["page"] = page
        }
        // A null or empty userId goes to getCoupons, and any other value goes to
        // getProfileCoupons.
        val response = if (userId.isNullOrEmpty()) {
            service.getCoupons(query, MyApplication.getDefaultHeaders())
        } else {
            service.getProfileCoupons(userId, query, MyApplication.getDefaultHeaders())
        }
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * Calls service.notifyUser. Only after a successful reply are the topic subscription and the
     * followed-user record added, which mirrors fetchCouponDetails.
     */
    override suspend fun likeCoupon(couponId: String): Resource<Any?> {
        val response = service.notifyUser(couponId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            // Subscribes to the same Social_-prefixed topic that fetchCouponDetails unsubscribes
            // from.
            MNotificationManager.getInstance()
                .subscribeToTopic("Social_" + couponId)
            SocialFollowManager().addFollowedUser(couponId)
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }
    /**
     * This overload of fetchCoupons is keyed by month. It sends monthIndex as the only query entry
     * to service.getRegularHistory.
     */
    override suspend fun fetchCoupons(monthIndex: Int): Resource<Any?> {
        val queries = HashMap<String, Any?>().apply {
            this["monthIndex"] = monthIndex
        }
        val response = service.getRegularHistory(queries, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    /**
     * Fetches one user record by id through service.getUserById.
     */
    override suspend fun fetchUserById(userId: String): Resource<Any?> {
        val response = service.getUserById(userId, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    /**
     * Sends the report body through service.reportCommentRemote.
     */
    override suspend fun reportComment(request: CommentReportAndDeleteRequest): Resource<Any?> {
        val response = service.reportCommentRemote(request, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    /**
     * Sends the same request type that reportComment uses to service.deleteComment.
     */
    override suspend fun deleteComment(request: CommentReportAndDeleteRequest): Resource<Any?> {
        val response = service.deleteComment(request, MyApplication.getDefaultHeaders())
        return if (response.success.valueOrDefault()) {
            Resource.success(response.data)
        } else {
            Resource.errorModel(response.errors?.firstOrNull())
        }
    }

    // Callback-based requests sent through BaseApi.
    override fun fetchCouponsAsync(
        couponId: String,
        queryParameter: HashMap<String, Any?>,
        completion: (Resource<Any?>) -> Unit
    ) {
        get(
            SocialCommentsResponse::class.java,
            SocialUrls.couponCommentsUrl(couponId),
            queryParameter,
            MyApplication.getDefaultHeaders(),
            CouponCommentsCallback(completion)
        )
    }

    /**
     * This non-suspend overload posts to SocialUrls.couponShareUrl with no body text and an empty
     * query map. It parses the reply as SimpleResponse and relays it through ShareCouponCallback.
     */
    override fun likeCoupon(couponId: String, completion: (Resource<Any?>) -> Unit) {
        // post takes the body before the callback and the query map after it. put and delete take
        // the headers before the body and the callback last. Because the orders differ, arguments
        // must be placed by position with care.
        post(
            SimpleResponse::class.java,
            SocialUrls.couponShareUrl(couponId),
            "",
            ShareCouponCallback(completion),
            HashMap<String, Any?>(),
            MyApplication.getDefaultHeaders()
        )
    }

    /**
     * Sends a PUT with no body to SocialUrls.couponFollowUrl. MarkCouponReadCallback relays the
     * result.
     */
    override fun unlikeCoupon(couponId: String, completion: (Resource<Any?>) -> Unit) {
        // For put, the order is class, URL, headers, body, then callback.
        put(
            SimpleResponse::class.java,
            SocialUrls.couponFollowUrl(couponId),
            MyApplication.getDefaultHeaders(),
            "",
            MarkCouponReadCallback(completion)
        )
    }

    /**
     * Sends a PUT with no body to SocialUrls.couponNotifyUrl. HideCouponCallback relays the
     * result.
     */
    override fun notifyUser(couponId: String, completion: (Resource<Any?>) -> Unit) {
        put(
            SimpleResponse::class.java,
            SocialUrls.couponNotifyUrl(couponId),
            MyApplication.getDefaultHeaders(),
            "",
            HideCouponCallback(completion)
        )
    }

    /**
     * Issues a DELETE to SocialUrls.commentRemoveUrl, built from both the coupon id and the
     * comment id.
     */
    override fun followUser(couponId: String, commentId: String, completion: (Resource<Any?>) -> Unit) {
        // delete takes its arguments in the same order as put.
        delete(
            SimpleResponse::class.java,
            SocialUrls.commentRemoveUrl(couponId, commentId),
            MyApplication.getDefaultHeaders(),
            "",
            RemoveCommentCallback(completion)
        )
    }

    /**
     * Posts to SocialUrls.couponCommentUrl for couponId. AddCommentCallback relays the result.
     */
    override fun postComment(
        couponId: String,
        request: SocialCommentRequest,
        completion: (Resource<Any?>) -> Unit
    ) {
        // The comment text travels only in request.toJson(), and the query map is empty.
        post(
            SimpleResponse::class.java,
            SocialUrls.couponCommentUrl(couponId),
            request.toJson(),
            AddCommentCallback(completion),
            HashMap<String, Any?>(),
            MyApplication.getDefaultHeaders()
        )
    }

    /**
     * Posts with no body text to SocialUrls.commentLikeUrl, built from the coupon id and the
     * comment id.
     */
    override fun updateCommentSettings(
        couponId: String,
        commentId: String,
        completion: (Resource<Any?>) -> Unit
    ) {
        // This uses the post argument order, with LikeCommentCallback before the empty query map.
        post(
            SimpleResponse::class.java,
            SocialUrls.commentLikeUrl(couponId, commentId),
            "",
            LikeCommentCallback(completion),
            HashMap<String, Any?>(),
            MyApplication.getDefaultHeaders()
        )
    }

    /**
     * Sends the preferences as a multipart POST to one fixed address. An image part is added when
     * a bitmap is given.
     */
    override fun updateProfilePhoto(
        request: SocialProfilePreferenceRequest,
        bitmap: Bitmap?,
        completion: (Resource<Any?>) -> Unit
    ) {
        // The same parameters go with either multipart branch, so the preferences are sent whether
        // or not a bitmap is given. They travel as the query, which takes no null value: unset
        // preferences are left out.
        val parameters = HashMap(request.getParameter().filterValues { it != null })

        // Both branches post to the same address with the same parameters, headers and callback
        // type. They differ only in the part and the body passed last.
        if (bitmap != null) {
            // BitmapUtils.buildImagePart returns a pair, which is split here into the form part
            // and its request body.
            val (imagePart, imageBody) = BitmapUtils.buildImagePart(bitmap)
            post(
                SimpleResponse::class.java,
                "https://social-aggregator.example/api/mobile/v1/social/custom/preferences",
                UploadPreferencesCallback(completion),
                parameters,
                MyApplication.getDefaultHeaders(),
                imagePart,
                imageBody
            )
        } else {
            // Without a bitmap an empty "file" part is sent.
            val emptyFile = File("")
            // OkHttp's createFormData with only a name and a value builds a plain form field named
            // file that carries no filename.
            val emptyPart = MultipartBody.Part.createFormData(
                "file",
                ""
            )
            // The text/plain body is built from emptyFile's name, not from any file contents.
            // toMediaTypeOrNull returns null only for a malformed type string.
            val requestBody = emptyFile.name.toRequestBody("text/plain".toMediaTypeOrNull())

            post(
                SimpleResponse::class.java,
                "https://social-aggregator.example/api/mobile/v1/social/custom/preferences",
                UploadPreferencesCallback(completion),
                parameters,
                MyApplication.getDefaultHeaders(),
                emptyPart,
                requestBody
            )
        }
    }

    /**
     * Sends a GET to SocialUrls.couponDetailsUrl with no query map and parses the reply as
     * SocialCoupon, not SimpleResponse.
     */
    override fun deleteProfileCoupon(couponId: String, completion: (Resource<Any?>) -> Unit) {
        get(
            SocialCoupon::class.java,
            SocialUrls.couponDetailsUrl(couponId),
            null,
            MyApplication.getDefaultHeaders(),
            CouponDetailsCallback(completion)
        )
    }

    /**
     * Adapts comment-list replies for fetchCouponsAsync. Each outcome is wrapped in a Resource and
     * given to the stored completion.
     */
    private class CouponCommentsCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SocialCommentsResponse> {
        /**
         * A null model is still wrapped as a success, so callers must check the payload
         * themselves.
         */
        override fun onSuccess(model: SocialCommentsResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * A null error model passes into Resource.errorModel unchanged.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Relays the result of the callback-based likeCoupon post to its completion.
     */
    private class ShareCouponCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SimpleResponse> {
        /**
         * The SimpleResponse, which may be null, is wrapped as a success.
         */
        override fun onSuccess(model: SimpleResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * The failure model is passed on as given.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Relays the result of the unlikeCoupon PUT.
     */
    private class MarkCouponReadCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SimpleResponse> {
        /**
         * Wraps the reply as a success without inspecting it.
         */
        override fun onSuccess(model: SimpleResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * The failure becomes an error Resource.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Relays the result of the followUser DELETE.
     */
    private class RemoveCommentCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SimpleResponse> {
        /**
         * The model is wrapped as a success unchanged.
         */
        override fun onSuccess(model: SimpleResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * The error model, possibly null, is wrapped and passed on.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Relays the result of the updateCommentSettings post.
     */
    private class LikeCommentCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SimpleResponse> {
        /**
         * Passes the reply on as a success.
         */
        override fun onSuccess(model: SimpleResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * Passes the failure on as an error Resource.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Relays the result of postComment.
     */
    private class AddCommentCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SimpleResponse> {
        /**
         * A null reply still counts as a success here.
         */
        override fun onSuccess(model: SimpleResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * The service error model is wrapped as given.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Relays the result of the multipart upload in updateProfilePhoto, and both branches of that
     * method use it.
     */
    private class UploadPreferencesCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SimpleResponse> {
        /**
         * Wraps the upload reply as a success.
         */
        override fun onSuccess(model: SimpleResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * Upload failures arrive here and become an error Resource.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Relays the result of the notifyUser PUT.
     */
    private class HideCouponCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SimpleResponse> {
        /**
         * Passes the reply on as a success.
         */
        override fun onSuccess(model: SimpleResponse?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * Passes the failure on as an error Resource.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    /**
     * Typed to SocialCoupon to match the class passed by deleteProfileCoupon's get call. It is the
     * only adapter here whose model is not a response wrapper.
     */
    private class CouponDetailsCallback(
        private val callback: (Resource<Any?>) -> Unit
    ) : ApiCallback<SocialCoupon> {
        /**
         * The parsed coupon, possibly null, is passed on as a success.
         */
        override fun onSuccess(model: SocialCoupon?) {
            callback.invoke(Resource.success(model))
        }

        /**
         * The failure model becomes an error Resource.
         */
        override fun onFailure(errorModel: ServiceErrorModel?) {
            callback.invoke(Resource.errorModel(errorModel))
        }
    }

    companion object
}
