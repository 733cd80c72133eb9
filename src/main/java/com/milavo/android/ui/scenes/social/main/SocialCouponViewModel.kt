/*
 * Backs the social coupon screens by exposing one LiveData per remote call (coupon lists, popular
 * users, search, comments, follow state, banners, balance) and by moving shared coupons or single
 * picks into the bet slip. Most load methods first post Resource.loading, then launch a coroutine
 * in viewModelScope that replaces the value with the data source's result, so observers see
 * loading and then the outcome. Cart actions first ask CouponManager whether the event and market
 * are already known locally. If they are not, the actions fetch markets through
 * CouponsRemoteDataSource and finish in a callback. The screenName field is set by addCouponToCart
 * and toggleCouponEvent, and later analytics calls read it.
 */
package com.milavo.android.ui.scenes.social.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.onSuccess
import app.extensions.orDefault
import app.resources3.StringIds
import app.social.SocialApi
import app.coupon2.CouponsRemoteDataSource
import app.coupon3.CouponService
import app.data.api.GameLaunchApi
import app.push.SessionManager
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.Market
import com.milavo.android.models.Outcome
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.CommentReportAndDeleteRequest
import com.milavo.android.network.requests.CommentRequest
import com.milavo.android.network.requests.CommentSettingsRequest
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.requests.SocialCouponsRequest
import com.milavo.android.network.requests.SocialPopularUserRequest
import com.milavo.android.network.requests.SocialSearchCouponsRequest
import com.milavo.android.network.requests.SocialSearchRequest
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.util.UIError
import com.milavo.presentation.base.BaseViewModel
import com.milavo.presentation.remote.model.einsant.EInstantBannerUiModel
import com.milavo.presentation.remote.mapper.toUiModelList
import com.milavo.presentation.util.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class SocialCouponViewModel @Inject constructor(
    private val socialRemoteDataSource: SocialApi,
    private val couponRemoteDataSource: CouponsRemoteDataSource,
    private val ePozRepository: GameLaunchApi,
    private val veldeRioRemoteDataSource: CouponService
) : BaseViewModel() {

    /**
     * Removes the outcome by event, market and outcome number from the shared CouponManager
     * singleton, then logs a remove_from_cart analytics entry using the current screenName.
     */
    private fun removeEventFromCart(event: SocialCouponEvent) {
        CouponManager.getInstance().removeOutcome(event.eventId, event.marketId, event.outcomeNo)
        trackCartEvent(isAdded = false, event)
    }

    /**
     * Backing fields are typed Resource<Any?>, so observers must cast the data themselves to
     * whatever each data source returns.
     */
    private val _coupons = MutableLiveData<Resource<Any?>>()
    private val _popularUsers = MutableLiveData<Resource<Any?>>()
    private val _couponCommentsResult = MutableLiveData<Resource<Any?>>()
    private val _searchResults = MutableLiveData<Resource<Any?>>()
    private val _searchCouponsResults = MutableLiveData<Resource<Any?>>()

    private val _followStatusResult = MutableLiveData<Resource<Any?>>()
    private val _eventOdds = MutableLiveData<Resource<Any?>>()
    private val _followUserResult = MutableLiveData<Resource<Any?>>()


    private val _bannerLiveData = MutableLiveData<UiState<*>>()
    private val _couponDetails = MutableLiveData<Resource<Any?>>()

    private val _postCommentResult = MutableLiveData<Resource<Any?>>()
    private val _reportCommentResult = MutableLiveData<Resource<Any?>>()
    private val _deleteCommentResult = MutableLiveData<Resource<Any?>>()
    private val _commentSettingsResult = MutableLiveData<Resource<Any?>>()
    private val _userCouponsResult = MutableLiveData<Resource<Any?>>()
    private val _couponByIdResult = MutableLiveData<Resource<Any?>>()
    private val _veldeRioResults = MutableLiveData<Resource<Any?>>()

    /**
     * Overwritten by loadCoupons with the list type held by SocialFollowManager. The initial value
     * only matters before the first load.
     */
    private var selectedCouponType = "ALL_COUPON"
    var bannerModel: EInstantBannerUiModel = EInstantBannerUiModel.emptyModel()
    private val sportBookManager = VeldeRioManager.getInstance()
    private val betSlipManager = CouponManager.getInstance()

    var fromCart: Boolean = false
    /**
     * Empty until addCouponToCart or toggleCouponEvent sets it. With an empty value,
     * trackCartEvent sends an empty listing id.
     */
    private var screenName: String = ""

    /**
     * The init block sits after every backing field it reaches through initialize and loadBanner,
     * so _bannerLiveData already exists when it runs. Moving it above those declarations would run
     * initialize against uninitialized fields.
     */
    init {
        initialize()
    }

    /**
     * Collects the locally cached Event for each coupon event that CouponManager knows, in coupon
     * order, and skips unknown ones. It returns null rather than an empty list when nothing
     * matches, including for a null input.
     */
    private fun findEventsOf(couponEvents: ArrayList<SocialCouponEvent>?): ArrayList<com.milavo.android.models.Event>? {
        val events = ArrayList<com.milavo.android.models.Event>()
        couponEvents?.forEach { e ->
            if (betSlipManager.getEventById(e.sportType, e.eventId.orDefault()) != null) {
                events.add(betSlipManager.getEventById(e.sportType, e.eventId.orDefault()))
            }
        }

        return if (events.isEmpty()) null else events
    }

    /**
     * Returns true for a null or empty list, because the loop never runs. It returns false as soon
     * as any event lacks either its event or its market in CouponManager, though it still checks
     * the rest.
     */
    private fun allEventsAvailable(couponEvents: ArrayList<SocialCouponEvent>?): Boolean {
        var allEventsAvailable = true
        couponEvents?.forEach { e ->
            if (!isEventAvailable(e.eventId, e.marketId, e.sportType)) {
                allEventsAvailable = false
            }
        }

        return allEventsAvailable
    }

    private fun isEventAvailable(eventId: Int?, marketId: Int?, sportType: String?): Boolean {
        // A null marketId is looked up as 0. Both the event and the market must be present for the
        // pick to count as available.
        return betSlipManager.hasEvent(sportType, eventId.orDefault()) && betSlipManager.hasMarket(sportType, eventId.orDefault(), marketId ?: 0)
    }

    /**
     * The resource is not checked for success. Its data is cast directly, so an error with null
     * data reaches addOutcomeToBetSlip as null and ends in the unavailable popup.
     */
    private fun handleEventMarketsLoaded(event: SocialCouponEvent, resource: Resource<Any?>) {
        addOutcomeToBetSlip(event, resource.data as ArrayList<com.milavo.android.models.Event>?)
    }

    private fun handleCouponMarketsLoaded(coupon: SocialCoupon, resource: Resource<Any?>) {
        // Only a successful resource adds anything. Loading or error results are ignored silently,
        // with no popup.
        resource.onSuccess { events -> handleCouponEventsLoaded(coupon, events as ArrayList<com.milavo.android.models.Event>?) }
    }

    private fun handleCouponEventsLoaded(coupon: SocialCoupon, events : ArrayList<com.milavo.android.models.Event>?) {
        addCouponToBetSlip(events, coupon)
    }


    /**
     * Uses only the first event in the returned list, which matches a request built for a single
     * event in addEventToCart.
     */
    private fun addOutcomeToBetSlip(couponEvent: SocialCouponEvent, events: ArrayList<com.milavo.android.models.Event>?) {
        val eventFound = !events.isNullOrEmpty()
        val socialEvent = if(eventFound) events?.get(0) else null
        val market = socialEvent?.getMarketById(couponEvent.marketId)
        // The outcome is resolved through VeldeRioManager against the market just found. When no
        // event came back, the lookup is skipped.
        val outcome = if (eventFound) sportBookManager.getOutcome(market, couponEvent.outcomeNo.orDefault()) else null

        // All three lookups must succeed before adding. Otherwise the user sees the same popup,
        // whether the event, the market or the outcome is missing.
        if (eventFound && market != null && outcome != null) {
            CouponManager.getInstance().addOutcome(socialEvent, market, outcome, true)
            trackCartEvent(isAdded = true, couponEvent)
        } else {
            // Shown on MyApplication.currentActivity, so this needs an activity to be current when
            // the network callback arrives.
            PopupDisplay.showSimplePopup(MyApplication.currentActivity, null, MyApplication.currentActivity.getString(StringIds.popup_i_308))
        }
    }

    /**
     * Maps coupon-event fields onto AnalyticsTracker's parameter names: the market name goes in as
     * bettingTypeName and mbc goes in as competitorNames. A null odd is sent as 0f and a null
     * betting phase as 0.
     */
    private fun trackCartEvent(isAdded: Boolean, couponEvent: SocialCouponEvent) {
        val eventId = couponEvent.eventId.toString()
        val bettingPhase = couponEvent.bettingPhase ?: 0
        val sportType = couponEvent.sportType
        val itemPrice = couponEvent.outcomeOdd ?: 0f
        val itemName = couponEvent.eventName
        val itemVariant = couponEvent.marketName.orEmpty()
        val itemCategory = couponEvent.mbc.toString()
        val itemListAction = if(isAdded) "add_to_cart" else "remove_from_cart"
        // Example: after toggleCouponEvent(false, e, "comment"), the add path reaches this point
        // with screenName "comment", so listingParam becomes "MisliArenaComments". Any other name
        // gives "".
        val itemListId = when (screenName) {
            "main" -> "MisliArena"
            "comment" -> "MisliArenaComments"
            else -> ""
        }
        AnalyticsTracker.trackListingItem(
            eventId = eventId, bettingPhase = bettingPhase, configSportName = sportType,
            bettingTypeName = itemVariant, totalOdds = itemPrice, competitorNames = itemCategory,
            eventName = itemName, date = null, logEvent = itemListAction, listingParam = itemListId
        )
    }

    // Loads the banners of the given type and maps them to UI states
    fun loadBanner(bannerType: String) {
        // Only one banner type has a target LiveData. Any other type returns before a request is
        // made.
        val liveData = when (bannerType) {
            "ANDROID_MISLI_ARENA_COUPON_PAGE_BANNER" ->  _bannerLiveData
            else -> null
        } ?: return


        // fetchGameHistory returns a flow, and each emission is mapped from Resource to the
        // matching UiState, so loading, success and error all reach the same LiveData in the order
        // they are emitted.
        viewModelScope.launch {
            ePozRepository.fetchGameHistory(bannerType).map { resource ->
                when(resource) {
                    is com.milavo.domain.util.Resource.Success -> {
                        UiState.Success(resource.data.toUiModelList())
                    }
                    is com.milavo.domain.util.Resource.Error -> {
                        UiState.Error(resource.uiError)
                    }
                    is com.milavo.domain.util.Resource.Loading -> {
                        UiState.Loading(resource.progress)
                    }
                }
            }.collect {
                // If assigning the value throws, the exception is turned into a UiState.Error with
                // its message instead of ending the collection.
                try {
                    liveData.value = it
                } catch (e: Exception) {
                    liveData.value = UiState.Error(UIError(message = e.message))
                }
            }
        }
    }

    /**
     * Posts loading synchronously, then fills couponDetails with the result of
     * fetchNotificationStatus(id). Failures thrown in the coroutine go to ExceptionHelper's
     * handler, and couponDetails then stays in loading.
     */
    fun loadCouponDetails(id: String) {
        _couponDetails.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _couponDetails.value = socialRemoteDataSource.fetchNotificationStatus(id)
        }
    }

    fun loadCoupons() {
        _coupons.value = Resource.loading(null)

        // The request type comes from SocialFollowManager's shared state, not from a parameter, so
        // callers change the list type there before calling this.
        selectedCouponType = SocialFollowManager.getSocialEvents().listType
        val couponRequest = SocialCouponsRequest(selectedCouponType)
        viewModelScope.launch{
            _coupons.value = socialRemoteDataSource.fetchCoupons(couponRequest)
        }
    }

    fun loadVeldeRioResults() {
        // getBalance writes into _veldeRioResults itself, and no loading state is posted here.
        veldeRioRemoteDataSource.getBalance(_veldeRioResults)
    }

    /**
     * Sends a default SocialPopularUserRequest. This launch has no exception handler, unlike the
     * comment calls.
     */
    fun loadPopularUsers() {
        _popularUsers.value = Resource.loading(null)
        val request = SocialPopularUserRequest()
        viewModelScope.launch{
            _popularUsers.value = socialRemoteDataSource.fetchPopularUsers(request)
        }
    }

    /**
     * Uses the fetchCoupons overload that takes an Int, and writes to couponByIdResult rather than
     * coupons, so the main list is left untouched.
     */
    fun loadCouponById(couponId: Int) {
        _couponByIdResult.value = Resource.loading(null)
        viewModelScope.launch{
            _couponByIdResult.value = socialRemoteDataSource.fetchCoupons(couponId)
        }
    }

    fun loadSearchCoupons(componentId: Int) {
        _searchCouponsResults.value = Resource.loading(null)
        val request = SocialSearchCouponsRequest(componentId)
        viewModelScope.launch{
            _searchCouponsResults.value  = socialRemoteDataSource.searchCoupons(request)
        }
    }

    fun searchSocial(screenType: String, content: String) {
        _searchResults.value = Resource.loading(null)
        val request = SocialSearchRequest(screenType, content)
        viewModelScope.launch{
            _searchResults.value = socialRemoteDataSource.searchSocial(request)
        }
    }

    /**
     * Posts no loading state. The shortened-link result lands in followUserResult, which observers
     * of that LiveData must tell apart from other values.
     */
    fun shortenShareLink(url: String) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()){
            _followUserResult.value = couponRemoteDataSource.shortenSharedLink(ShortenerSharedLinkRequest(url))
        }
    }

    /**
     * Loading is posted from inside the outer coroutine, and the fetch runs in a second launch in
     * viewModelScope without the exception handler.
     */
    fun loadEventOdds(eventId: Int, parentEventId: Int?) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()){
            _eventOdds.value = Resource.loading(null)
            viewModelScope.launch{
                _eventOdds.value = socialRemoteDataSource.fetchLeaderboard(eventId, parentEventId)
            }
        }
    }

    // Publicly observable LiveData
    val bannerLiveData: MutableLiveData<UiState<*>> get() = _bannerLiveData
    val commentSettingsResult: MutableLiveData<Resource<Any?>> get() = _commentSettingsResult
    /**
     * Forwards CouponManager's own change stream, so any bet slip change made elsewhere in the app
     * shows up here too.
     */
    val betSlipChanges: LiveData<*> get() = CouponManager.getInstance().getCouponChangedLiveData()
    val deleteCommentResult: MutableLiveData<Resource<Any?>> get() = _deleteCommentResult

    /**
     * Maps the list-type keys used by loadCoupons to localized titles. Null or an unknown key
     * yields an empty string.
     */
    fun getCouponTypeTitle(couponType: String?) : String {
        return when(couponType) {
            "ALL_COUPON" -> Utils.getResourceString(StringIds.social_coupon_all)
            "POPULAR_USER" -> Utils.getResourceString(StringIds.social_coupon_popular_user)
            "WON_COUPON" -> Utils.getResourceString(StringIds.social_coupon_won_before)
            "FOLLOWING_COUPON" -> Utils.getResourceString(StringIds.social_coupon_following_users)
            else -> ""
        }
    }

    val followStatusResult: LiveData<Resource<Any?>> get() = _followStatusResult
    val couponCommentsResult: LiveData<Resource<Any?>> get() = _couponCommentsResult
    val eventOddsResult: LiveData<Resource<Any?>> get() = _eventOdds
    val veldeRioResults: LiveData<Resource<Any?>> get() = _veldeRioResults
    val reportCommentResult: MutableLiveData<Resource<Any?>> get() = _reportCommentResult
    val followUserResult: MutableLiveData<Resource<Any?>> get() = _followUserResult
    
    /**
     * Same call as loadCouponDetails but posted to userCouponsResult, so two screens can observe
     * separate results for the same id.
     */
    fun loadUserCoupons(id: String) {
        _userCouponsResult.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _userCouponsResult.value =  socialRemoteDataSource.fetchNotificationStatus(id)
        }
    }
    val userCouponsResult: LiveData<Resource<Any?>> get() = _userCouponsResult

    val couponDetails : MutableLiveData<Resource<Any?>> get() = _couponDetails
    val coupons: LiveData<Resource<Any?>> get() = _coupons
    val popularUsers: LiveData<Resource<Any?>> get() = _popularUsers
    val postCommentResult: MutableLiveData<Resource<Any?>> get() = _postCommentResult
    val couponByIdResult: LiveData<Resource<Any?>> get() = _couponByIdResult
    val searchCouponsResults: LiveData<Resource<Any?>> get() = _searchCouponsResults
    val searchResults: LiveData<Resource<Any?>> get() = _searchResults


    val sportBookUpdates: LiveData<*>
        get() = VeldeRioManager.getInstance().sportBookUpdatesLiveData

    /**
     * Delegates to a new CouponHelper each time and passes the fromCart flag and current
     * screenName. A null events list is passed through unchanged.
     */
    fun addCouponToBetSlip(events: ArrayList<Event>?, coupon: SocialCoupon) {
        CouponHelper().addCouponEvents(events, coupon, fromCart, screenName)
    }

    /**
     * Public, so a screen can call it again to reset the social list state and, for logged-in
     * users, reload the coupon page banner.
     */
    fun initialize() {
        refreshCoupons()
        if (SessionManager.isLoggedIn()) {
            loadBanner("ANDROID_MISLI_ARENA_COUPON_PAGE_BANNER")
        }
    }

    fun postComment(request: CommentRequest) {
        _postCommentResult.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _postCommentResult.value = socialRemoteDataSource.submitComment(request)
        }
    }


    /**
     * When the event or market is not cached, a market request is sent for this single event and
     * the add finishes in handleEventMarketsLoaded. Otherwise the outcome is built from the
     * coupon's own data and added at once.
     */
    fun addEventToCart(event: SocialCouponEvent) {
        if(!isEventAvailable(eventId = event.eventId, marketId= event.marketId, sportType= event.sportType)) {
            couponRemoteDataSource.getEventsMarkets(arrayListOf<Any?>(EventMarketsRequest(event.eventId, event.marketType, event.marketSubType))) { resource ->
                handleEventMarketsLoaded(event, resource as Resource<Any?>)
            }
        } else {
            // The odd and the previous odd are both set to the coupon's odd, with a null odd
            // treated as 0f.
            val outcome = Outcome()

            outcome.no = event.outcomeNo.orDefault()
            outcome.odd = event.outcomeOdd ?: 0f
            outcome.setPrevious(event.outcomeOdd ?: 0f)

            betSlipManager.addOutcomeForSelection(
                event.sportType, event.eventId.orDefault(), event.marketId.orDefault(), outcome, true)

            trackCartEvent(isAdded = true, event)
        }
    }

    /**
     * Stores tagName as screenName before any branch, so analytics from the later callback also
     * use it.
     */
    fun addCouponToCart(socialCoupon: SocialCoupon, tagName: String) {
        this.screenName = tagName

        // If even one event is missing locally, markets are requested for every event in the
        // coupon in one call, not just for the missing ones.
        if(!allEventsAvailable(socialCoupon.socialCouponEvents)) {
            val eventMarketRequest = arrayListOf<Any?>()
            socialCoupon.socialCouponEvents?.forEach { couponEvent ->
                eventMarketRequest.add(EventMarketsRequest(couponEvent.eventId, couponEvent.marketType, couponEvent.marketSubType))
            }

            couponRemoteDataSource.getEventsMarkets(eventMarketRequest) { resource ->
                handleCouponMarketsLoaded(socialCoupon, resource as Resource<Any?>)
            }
        } else {
            // Every event is cached here, so findEventsOf returns them in coupon order. A coupon
            // with no events gets null.
            addCouponToBetSlip(findEventsOf(socialCoupon.socialCouponEvents), socialCoupon)
        }
    }

    fun reportComment(request: CommentReportAndDeleteRequest) {
        _reportCommentResult.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _reportCommentResult.value = socialRemoteDataSource.reportComment(request)
        }
    }

    fun updateCommentSettings(couponId: String, request: CommentSettingsRequest) {
        _commentSettingsResult.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _commentSettingsResult.value = socialRemoteDataSource.saveCommentSettings(couponId, request)
        }
    }


    /**
     * Resets the shared social events state in SocialFollowManager. resetCoupons below does the
     * same, and neither one fetches anything.
     */
    fun refreshCoupons() {
        SocialFollowManager.getSocialEvents().reset()
    }

    fun resetCoupons()  {
        SocialFollowManager.getSocialEvents().reset()
    }


    /**
     * Nothing is requested or posted when the id belongs to the current user, so observers keep
     * their previous value.
     */
    fun loadCouponComments(id: String) {
        if(SocialFollowManager.isCurrentUser(id)) {
            return
        }

        _couponCommentsResult.value = Resource.loading(null)
        viewModelScope.launch{
            _couponCommentsResult.value = socialRemoteDataSource.fetchRegularUsers(id)
        }
    }

    /**
     * Shares couponCommentsResult with loadCouponComments. isLiked picks fetchFollowers, otherwise
     * fetchSharedTicket, and the current user's id is skipped as above.
     */
    fun setCommentLiked(isLiked: Boolean, id: String) {
        if(SocialFollowManager.isCurrentUser(id)) {
            return
        }

        _couponCommentsResult.value = Resource.loading(null)
        viewModelScope.launch{
            _couponCommentsResult.value =
                (if(isLiked) socialRemoteDataSource.fetchFollowers(id) else socialRemoteDataSource.fetchSharedTicket(id))
        }
    }


    /**
     * Posts no loading state and has no exception handler. isFollowing picks fetchFollowing,
     * otherwise fetchUser, and the result goes to followStatusResult.
     */
    fun setFollowingUser(isFollowing: Boolean, id: String) {
        viewModelScope.launch {
            _followStatusResult.value = (if(isFollowing) socialRemoteDataSource.fetchFollowing(id) else socialRemoteDataSource.fetchUser(id))
        }
    }

    fun deleteComment(request: CommentReportAndDeleteRequest) {
        _deleteCommentResult.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            _deleteCommentResult.value = socialRemoteDataSource.deleteComment(request)
        }
    }

    /**
     * isAdded describes the current state: false adds the event to the cart and true removes it.
     * screenName is stored first so that trackCartEvent on either path sees it.
     */
    fun toggleCouponEvent(isAdded: Boolean, socialCouponEvent: SocialCouponEvent, screenName: String) {
        this.screenName = screenName
        if(!isAdded) addEventToCart(socialCouponEvent) else removeEventFromCart(socialCouponEvent)
    }
}
