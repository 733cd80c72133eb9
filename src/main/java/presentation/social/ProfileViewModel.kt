/*
 * Backs a social profile screen, holding the viewed member's id, nickname and follow, notify and
 * share flags, and publishing each request's state through its own LiveData. Most loaders set a
 * loading Resource and then, inside viewModelScope, replace it with the result of a suspend call
 * on SocialApi. init needs the user id set first: it derives emptySearch, which decides whether
 * later coupon and profile requests target the member's own profile. bindUser copies flags from a
 * fetched user, and reloadCoupon and refreshCoupons read those flags to pick a request. Cart
 * methods add coupon events straight through CouponManager when it already knows the event and
 * market; otherwise they fetch markets through couponRemoteDataSource and add from the callback.
 */
package presentation.social

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon2.CouponsRemoteDataSource
import app.extensions.onSuccess
import app.extensions.onSuccessOrError
import app.push.SessionManager
import com.milavo.android.R
import app.social.SocialApi
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.android.models.Outcome
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.requests.SocialCouponsRequest
import com.milavo.android.network.responses.SocialUserResponse
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.repository.SocialRepository
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val dataSource: SocialApi,
    private val couponRemoteDataSource: CouponsRemoteDataSource,
    private val socialRepository: SocialRepository
) : BaseViewModel() {

    /**
     * Passed unchanged as the page of every coupon list request; reset sets it back to 0 and
     * nothing in this class increments it, so callers advance it.
     */
    var page = 0

    /**
     * Only stored and returned through setPageSize and getPageSize; init passes its own size of 20
     * to loadCouponEvents instead.
     */
    private var pageSize = 0

    /**
     * Each LiveData is created on first access, and its loader first posts a loading Resource and
     * then the call's result.
     */
    val couponDetail by lazy { MutableLiveData<Resource<Any>>() }
    val profile by lazy { MutableLiveData<Resource<Any>>() }
    val userProfile by lazy { MutableLiveData<SocialUserResponse?>() }
    val socialCouponsPage by lazy { MutableLiveData<Resource<Any>>() }
    val notifyResult by lazy { MutableLiveData<Resource<Any>>() }
    val followers by lazy { MutableLiveData<Resource<Any>>() }
    val followAction by lazy { MutableLiveData<Resource<Any>>() }
    val couponLoad by lazy { MutableLiveData<Resource<Any>>() }
    val shareLink by lazy { MutableLiveData<Resource<Any>>() }
    val cancelResult by lazy { MutableLiveData<Resource<Any?>>() }

    val userBlock by lazy { MutableLiveData<Resource<Any?>>()}

    /**
     * The getter reads the CouponManager singleton on each access, so observers get the manager's
     * own cart change LiveData.
     */
    val cartChangeResult: LiveData<*>
        get() {
            return CouponManager.getInstance().couponChangedLiveData
        }

    private val betSlipManager = CouponManager.getInstance()
    private val accountManager = VeldeRioManager.getInstance()

    /**
     * Starts at 1 while page starts at 0; reset restores both values.
     */
    private var startPage = 1

    /**
     * True when the viewed profile is the current member's or no user id is set; only init assigns
     * it.
     */
    var emptySearch = false
        private set

    private var userId: String? = null

    var nickname: String? = null
        private set

    /**
     * Decides in reloadCoupon whether loadBlockState or loadCouponDetail runs; set by bindUser or
     * setFollowing.
     */
    private var following = false

    /**
     * Decides in refreshCoupons whether the result goes to cancelResult or notifyResult.
     */
    private var notifyRequested = false

    private var blocked = false

    /**
     * Forwarded to CouponHelper when a whole coupon is added to the cart.
     */
    private var shared = false

    /**
     * List position of the coupon whose delete was asked last.
     */
    var selectedCouponId = 0

    /**
     * Attaches ExceptionHelper's handler to the coroutine, so a thrown error goes to that handler
     * and couponLoad keeps its loading value.
     */
    private fun loadCouponEvents(page: Int, pageSize: Int?) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            couponLoad.value = Resource.loading(null)
            couponLoad.value = dataSource.fetchLeaderboard(page, pageSize)
        }
    }

    /**
     * Maps each social event to the Event CouponManager already holds, dropping unknown ones; a
     * null eventId is looked up as 0. It returns null rather than an empty list, so three events
     * of which none are known give null.
     */
    private fun filterAvailableEvents(events: ArrayList<SocialCouponEvent>?) : ArrayList<Event>? {
        val list = ArrayList<Event>()

        events?.forEach { event ->
            betSlipManager.getEventById(event.sportType, event.eventId ?: 0)?.let { list.add(it) }
        }

        return if (list.isNotEmpty())
            list
        else null
    }

    /**
     * Adds the events under the "profile" source, passing the shared flag.
     */
    private fun addCouponEventsToCart(result: ArrayList<Event>?, coupon: SocialCoupon?) {
        CouponHelper().addCouponEvents(result, coupon, shared, "profile")
    }

    /**
     * True only when every event's event and market are known to CouponManager. A null or empty
     * list gives true. Two events where the second market is missing give false.
     */
    private fun allEventsValid(events: ArrayList<SocialCouponEvent>?) : Boolean {
        var allValid = true
        events?.forEach { event ->
            if(!isEventAvailable(event.eventId, event.marketId, event.sportType))
                allValid = false
        }
        return allValid
    }

    /**
     * Null ids become 0 before both lookups, so a missing id is checked as id 0.
     */
    private fun isEventAvailable(eventId: Int?, marketId: Int?, sportType: String?): Boolean {
        return (betSlipManager.hasEvent(sportType, eventId ?: 0)
                && betSlipManager.hasMarket(
            sportType,
            eventId ?: 0,
            marketId ?: 0
        ))
    }

    private fun addEventToCart(event: SocialCouponEvent) {
        if (isEventAvailable(event.eventId, event.marketId, event.sportType)) {
            // The given odd is used as both the current and the previous odd. A missing odd
            // becomes 0f, and a missing outcome number becomes 0.
            val outcome = Outcome()
            outcome.no = event.outcomeNo ?: 0
            outcome.odd = event.outcomeOdd?.toFloat() ?: 0.toFloat()
            outcome.setPrevious(event.outcomeOdd?.toFloat() ?: 0.toFloat())
            betSlipManager.addOutcomeForSelection(
                event.sportType,
                event.eventId ?: 0,
                event.marketId ?: 0, outcome, true
            )
            logCartEvent(true, event)

        } else {
            // When the cart manager lacks the event or market, one request for this event's market
            // type and subtype is sent, and the outcome is added from the response.
            val list = ArrayList<EventMarketsRequest>()
            list.add(
                EventMarketsRequest(
                    event.eventId,
                    event.marketType,
                    event.marketSubType
                )
            )

            // The callback's Resource data is cast to an event list whether or not the request
            // succeeded; addEventOutcome handles a null list.
            couponRemoteDataSource.getEventsMarkets(list as ArrayList<Any?>) { resource ->
                addEventOutcome(event, (resource as Resource<*>).data as ArrayList<Event>?)
            }
        }
    }

    /**
     * Takes the first event in the response, finds the market by the social event's market id, and
     * resolves the outcome by number through accountManager. Only when both are found is the
     * outcome added and logged. A null or empty list, a missing market or a missing outcome all
     * end in the popup.
     */
    private fun addEventOutcome(event: SocialCouponEvent, result: ArrayList<Event>?) {
        var outcome: Outcome? = null
        var market: Market? = null
        if (result != null) {
            // result is already non-null here, so this only rejects an empty list.
            if (!result.isNullOrEmpty()) {
                val apiEvent = result[0]
                market = apiEvent.getMarketById(event.marketId)
                outcome = accountManager.getOutcome(market, event.outcomeNo ?: 0)
                if (market != null && outcome != null) {
                    CouponManager.getInstance().addOutcome(
                        apiEvent,
                        market,
                        outcome, true
                    )

                    logCartEvent(true, event)
                    return
                }
            }
        }

        // Shown on MyApplication.currentActivity, with the message text read from that activity's
        // resources.
        PopupDisplay.showSimplePopup(MyApplication.currentActivity, null,
            MyApplication.currentActivity.getString(R.string.outcome_unavailable))


    }

    /**
     * Removes by the social event's event id, market id and outcome number, then logs the change
     * as a removal.
     */
    private fun removeEventOutcome(event: SocialCouponEvent) {
        CouponManager.getInstance().removeOutcome(event.eventId, event.marketId, event.outcomeNo)
        logCartEvent(false, event)
    }

    /**
     * A missing bettingPhase becomes 0 and a missing odd becomes 0f. A null eventId is sent as the
     * text "null", since Kotlin's toString on a null Int yields that.
     */
    private fun logCartEvent(add: Boolean, event: SocialCouponEvent) {
        AnalyticsTracker.trackListingItem(
                event.eventId.toString(),
                event.bettingPhase ?: 0,
                null,
                event.sportType,
                event.outcomeOdd?.toFloat() ?: 0.toFloat(),
                event.eventName,
                event.marketName.orEmpty(),
                event.mbc.toString(),
                if (add) "add_to_cart" else "remove_from_cart",
                "MisliArenaUserProfile")
    }

    /**
     * The loading value is set before the coroutine starts. The user id is sent only for another
     * member's profile; with emptySearch true or an empty id, null is sent.
     */
    fun loadCoupons(userId: String?) {
        socialCouponsPage.value = Resource.loading(null)
        val request = SocialCouponsRequest(null)

        viewModelScope.launch {
            val callUserId = if(!userId.isNullOrEmpty() && !emptySearch) userId else null
            socialCouponsPage.value = dataSource.fetchWonCoupons(request, page, callUserId)
        }
    }

    fun loadUserProfile(userId: String?) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            if(emptySearch || userId.isNullOrEmpty()) {
                // Own profile: the response is also stored locally
                dataSource.fetchUserNotifications().onSuccessOrError { user ->
                    SocialFollowManager().setSocialUser(user as SocialUserResponse?)
                    userProfile.value = user as SocialUserResponse?
                }
            } else {
                dataSource.fetchUserById(userId.orEmpty()).onSuccessOrError { user ->
                    userProfile.value = user as SocialUserResponse?
                }
            }
        }
    }

    fun createShortLink(url: String) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            shareLink.value = Resource.loading(null)
            shareLink.value = couponRemoteDataSource.shortenSharedLink(ShortenerSharedLinkRequest(url))
        }
    }

    /**
     * The loading value is set before launch, so it is visible at once, even before the coroutine
     * runs.
     */
    fun loadCouponDetail(couponId: String?) {
        couponDetail.value = Resource.loading(null)
        viewModelScope.launch {
            couponDetail.value = dataSource.fetchSharedTicket(couponId)
        }
    }

    /**
     * Returns without touching followAction when SocialFollowManager already reports the author as
     * followed.
     */
    fun loadFollowState(authorId: String) {
        val followed = SocialFollowManager.isFollowing(authorId)
        if (followed)
            return

        followAction.value = Resource.loading(null)

        viewModelScope.launch {
            followAction.value = dataSource.fetchSharedTicket(authorId)
        }
    }

    /**
     * Does nothing while userId is null. Otherwise the following flag chooses between
     * loadBlockState and loadCouponDetail, both given the stored user id.
     */
    fun reloadCoupon() {
        userId?.let { userId ->
            if (following) {
                loadBlockState(userId)
            } else {
                loadCouponDetail(userId)
            }
        }
    }

    /**
     * A null userId is sent as an empty string. Each branch posts loading and then its result on
     * its own LiveData.
     */
    fun refreshCoupons() {
        if(notifyRequested) {
            cancelResult.value = Resource.loading(null)
            viewModelScope.launch {
                cancelResult.value = dataSource.fetchCouponDetails(userId.orEmpty())
            }
        } else {
            notifyResult.value = Resource.loading(null)
            viewModelScope.launch {
                notifyResult.value = dataSource.likeCoupon(userId.orEmpty())
            }
        }
    }

    /**
     * If every event is already known, the coupon's known events are added directly. Otherwise
     * markets are requested for all of its events, not just the missing ones, and the coupon is
     * added only when that response succeeds; a failed response adds nothing.
     */
    fun addCoupon(socialCoupon: SocialCoupon) {
        if(allEventsValid(socialCoupon.socialCouponEvents)) {
            CouponHelper().addCouponEvents(filterAvailableEvents(socialCoupon.socialCouponEvents), socialCoupon, shared, "profile")
        } else {
            val list = ArrayList<EventMarketsRequest>()

            socialCoupon.socialCouponEvents?.forEach { event ->
                list.add(
                    EventMarketsRequest(
                        event.eventId,
                        event.marketType,
                        event.marketSubType
                    )
                )
            }

            couponRemoteDataSource.getEventsMarkets(list as ArrayList<Any?>) { resource ->
                (resource as Resource<*>).onSuccess { result ->
                    addCouponEventsToCart(result as ArrayList<Event>?, socialCoupon)
                }
            }
        }
    }


    /**
     * Posts to userBlock, first loading and then the fetchSocialDetails result.
     */
    fun loadFollowers(userId: String) {
        userBlock.value=Resource.loading(null)
        viewModelScope.launch {
            userBlock.value = dataSource.fetchSocialDetails(userId)
        }
    }

    /**
     * added means the event is already in the cart, so true removes its outcome and false adds it.
     */
    fun handleCouponEvent(added: Boolean, event: SocialCouponEvent) {
        if (!added)
            addEventToCart(event)
        else
            removeEventOutcome(event)
    }

    /**
     * isCancelRequest chooses fetchFollowing or fetchUser; both post to followers, with no loading
     * value first.
     */
    fun setNotify(isCancelRequest: Boolean, userId: String) {
        viewModelScope.launch {
            if (isCancelRequest) {
                followers.value = dataSource.fetchFollowing(userId)
            } else {
                followers.value = dataSource.fetchUser(userId)
            }
        }
    }

    fun getPageSize(): Int = pageSize

    fun setPageSize(page: Int) {
        pageSize = page
    }

    fun setFollowing(following: Boolean) {
        this.following = following
    }

    fun isNotifyRequested(): Boolean = notifyRequested

    fun setNotifyRequested(notifyRequested: Boolean) {
        this.notifyRequested = notifyRequested
    }

    fun setShared(shared: Boolean) {
        this.shared = shared
    }

    /**
     * Also clears the follow states held by SocialFollowManager, which loadFollowState reads.
     */
    fun reset() {
        startPage = 1
        page = 0
        SocialFollowManager.clearFollowStates()
    }

    fun getStartPage(): Int = startPage

    fun setStartPage(page: Int) {
        this.startPage = page
    }

    fun getUserId(): String? = userId

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * A null user leaves all state as it was, and missing booleans become false. Call it before
     * reloadCoupon or refreshCoupons so they act on the fetched flags.
     */
    fun bindUser(user: SocialUserResponse?) {
        user?.let {
            notifyRequested = it.isNotifyRequested ?: false
            userId = it.id
            nickname = it.nickname
            blocked = it.isBlocked ?: false
            following = it.isFollowing ?: false
        }
    }

    fun loadBlockState(userId: String?) {
        profile.value = Resource.loading(null)

        viewModelScope.launch {
            profile.value = dataSource.fetchFollowers(userId)
        }
    }

    /**
     * Does nothing while no session is logged in, so no LiveData leaves its initial state.
     */
    fun init() {
        if (!SessionManager.isLoggedIn()) return

        // Must be set before loadUserProfile and loadSocialCoupons, which read emptySearch to decide
        // whether the profile is the member's own and whether to send the user id.
        emptySearch =
            SocialFollowManager.isCurrentUser(userId) || userId.isNullOrEmpty()

        loadUserProfile(userId)

        loadSocialCoupons(userId)

        // Requests page 0 with a size of 20, ignoring pageSize.
        loadCouponEvents(0, 20)
    }

    /**
     * Sends the "ALL_COUPON" filter, while loadCoupons and loadCouponsPage send a null filter. All
     * three post to socialCouponsPage, so whichever call finishes last sets its value.
     */
    fun loadSocialCoupons(userId: String?) {
        socialCouponsPage.value = Resource.loading(null)
        val request = SocialCouponsRequest("ALL_COUPON")

        viewModelScope.launch {
            val callUserId = if(!userId.isNullOrEmpty() && !emptySearch) userId else null
            socialCouponsPage.value = dataSource.fetchCouponsByPage(request, page, callUserId)
        }
    }

    /**
     * Lists liked coupons, sending the user id under the same own-profile rule as the other coupon
     * loaders.
     */
    fun loadCouponsPage(userId: String?) {
        socialCouponsPage.value = Resource.loading(null)
        val request = SocialCouponsRequest(null)

        viewModelScope.launch {
            val callUserId = if(!userId.isNullOrEmpty() && !emptySearch) userId else null
            socialCouponsPage.value = dataSource.fetchLikedCoupons(request, page, callUserId)
        }
    }


}
