/*
 * Backs a screen for a shared social coupon: it shares the coupon, adds or removes its outcomes in
 * the cart, loads coupons and user or following data, and shortens share links. Callers set
 * coupon, sharePublicly and couponCode before calling shareCoupon, canShare or loadCouponByCode.
 * Sharing first checks the cart singleton; if every event and market is already there, it takes
 * the events from the cart, otherwise it fetches the markets remotely and shares them in the
 * callback. Results go out through LiveData. Network loads run in viewModelScope and usually post
 * a loading Resource first.
 */
package app.brasatra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon2.CouponsRemoteDataSource
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import com.milavo.android.R
import app.social.SocialApi
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.Outcome
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the two remote sources, while the cart and market managers come from their
 * singleton getInstance calls.
 */
@HiltViewModel
class BrasaTraViewModel @Inject constructor(
    private val dataSource: SocialApi,
    private val couponRemoteDataSource: CouponsRemoteDataSource,
) : BaseViewModel() {

    /**
     * canShare and shareCoupon both read this, so it must hold the coupon to share before either
     * is called.
     */
    var coupon: SocialCoupon = SocialCoupon()
    /**
     * Passed unchanged to CouponHelper.addCouponEvents on both sharing paths.
     */
    var sharePublicly: Boolean = false
    private val marketManager = VeldeRioManager.getInstance()
    private val cartManager = CouponManager.getInstance()

    /**
     * Filled by loadCouponByCode and exposed through getCouponLiveData.
     */
    private val couponLiveData = MutableLiveData<Resource<Any>>()

    private val shareLiveData = MutableLiveData<Resource<Any>>()
    private val shortLinkLiveData = MutableLiveData<Resource<Any>>()

    private val couponByIdLiveData = MutableLiveData<Resource<Any>>()

    /**
     * Set to true when a share completes on either path; clearShared sets it back to false.
     */
    private val sharedLiveData = MutableLiveData<Boolean>()
    val sharedResultLiveData = sharedLiveData as LiveData<Boolean>

    /**
     * The only input of loadCouponByCode.
     */
    var couponCode: String = ""

    /**
     * Exposes the cart singleton's change LiveData, so the screen can react to any cart edit.
     */
    fun getCartChangeResult(): LiveData<*> = CouponManager.getInstance().getCouponChangedLiveData()

    /**
     * A null or empty list counts as valid. The loop does not stop early, so every event is
     * checked even after one fails.
     */
    private fun areAllEventsValid(isPublic: ArrayList<SocialCouponEvent>?): Boolean {
        var allEventsSuccess = true
        isPublic?.forEach { e ->
            if (!isEventValid(e.eventId, e.marketId, e.sportType)) {
                allEventsSuccess = false
            }
        }
        return allEventsSuccess
    }

    /**
     * An event counts as valid only if the cart holds both the event and the market. A null
     * eventId goes through orDefault, and a null marketId becomes 0.
     */
    private fun isEventValid(
        eventId: Int?,
        marketId: Int?,
        sportType: String?,
    ): Boolean {
        return cartManager.hasEvent(sportType, eventId.orDefault()) && cartManager.hasMarket(
            sportType,
            eventId.orDefault(), marketId ?: 0
        )
    }

    /**
     * The resource data is cast to an event list without checking its state. A null list reaches
     * addOutcome, which then shows the unavailable popup.
     */
    private fun addEventFromResource(
        e: SocialCouponEvent,
        it: Resource<Any>,
    ) {

        addOutcome(e, (it.data as ArrayList<Event>?))
    }

    /**
     * The value given to the onSuccessOrError lambda is cast to an event list and shared through
     * handleEventsList.
     */
    private fun handleMarketsResource(it: Resource<Any>) {
        it.onSuccessOrError { (this.handleEventsList((it as ArrayList<Event>?))) }
    }

    private fun handleEventsList(it: ArrayList<Event>?) {
        shareEvents(it)
    }

    fun canShare(): Boolean = CouponHelper().isCouponValid(coupon)

    /**
     * Fast path: when the cart already has every event, the events are gathered from the cart and
     * sharedLiveData is set at once. collectMarkets returns null if none are found.
     */
    fun shareCoupon() {
        if (areAllEventsValid(coupon.socialCouponEvents)) {
            CouponHelper().addCouponEvents(
                collectMarkets(coupon.socialCouponEvents) as ArrayList<Event>?, coupon,
                sharePublicly,
                "shared"
            )
            sharedLiveData.value = true
            return
        }

        // Slow path: one request per social event, built from eventId, marketType and
        // marketSubType. sharedLiveData is set only when the remote callback runs shareEvents.
        val list = arrayListOf<EventMarketsRequest>()
        (coupon.socialCouponEvents)?.forEach { e ->
            list.add(
                EventMarketsRequest(
                    e.eventId,
                    e.marketType,
                    e.marketSubType
                )
            )
        }
        couponRemoteDataSource.getEventsMarkets(list as ArrayList<Any?>) {
            handleMarketsResource(it as Resource<Any>)
        }

    }

    /**
     * If the cart already knows the event and market, an Outcome is built directly from the social
     * event's number and odd. A null odd becomes 0f, and the previous odd starts equal to the
     * current one. Otherwise this one event's markets are fetched and resolved in addOutcome.
     */
    fun addOutcomeToCart(it: SocialCouponEvent) {
        if (isEventValid(it.eventId, it.marketId, it.sportType)) {
            val outcome = Outcome()
            outcome.no = it.outcomeNo.orDefault()
            outcome.odd = it.outcomeOdd ?: 0f
            outcome.setPrevious(it.outcomeOdd ?: 0f)
            cartManager.addOutcomeForSelection(
                it.sportType,
                it.eventId.orDefault(),
                it.marketId.orDefault(),
                outcome,
                true
            )
            trackCartEvent(true, it)
            return
        }

        val list = arrayListOf<EventMarketsRequest>()
        list.add(EventMarketsRequest(it.eventId, it.marketType, it.marketSubType))
        couponRemoteDataSource.getEventsMarkets(list as ArrayList<Any?>) { resource ->
            addEventFromResource(it, resource as Resource<Any>)
        }
    }

    /**
     * A blank id is ignored. Otherwise a loading Resource is posted first, then replaced by the
     * fetch result.
     */
    fun loadCouponById(id: String) {
        if (id.isBlank()) return
        couponByIdLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            couponByIdLiveData.value = dataSource.fetchSharedTicket(id)
        }
    }

    val couponByIdResult: LiveData<Resource<Any>> get() = couponByIdLiveData

    /**
     * The flag chooses fetchFollowing or fetchUser for the same id. The result is read through
     * getFollowAction.
     */
    fun loadCoupon(loadFollowing: Boolean, id: String) {
        shareLiveData.value = Resource.loading(null)
        viewModelScope.launch {
            shareLiveData.value = if (loadFollowing)
                dataSource.fetchFollowing(id)
            else dataSource.fetchUser(id)
        }

    }

    fun getCouponLiveData(): LiveData<Resource<Any>> = couponLiveData

    fun getShortLink() = shortLinkLiveData

    /**
     * Reads couponCode at launch time. Exceptions thrown in the coroutine go to the handler built
     * by ExceptionHelper.
     */
    fun loadCouponByCode() {
        couponLiveData.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            couponLiveData.value = dataSource.fetchNotificationStatus(couponCode)
        }
    }

    /**
     * Unlike the other loads, no loading state is posted here; only the shortener result reaches
     * shortLinkLiveData.
     */
    fun shortenLink(url: String) {

        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            val request = ShortenerSharedLinkRequest(url)
            shortLinkLiveData.value = couponRemoteDataSource.shortenSharedLink(request)
        }
    }


    fun getFollowAction(): LiveData<Resource<Any>> = shareLiveData

    /**
     * The action is add_to_cart or remove_from_cart. A null bettingPhase becomes 0 and a null odd
     * becomes 0f, while a null eventId or mbc is sent as the text "null".
     */
    fun trackCartEvent(
        isAdded: Boolean,
        socialCouponEvent: SocialCouponEvent,
    ) {
        val sportType = socialCouponEvent.sportType
        AnalyticsTracker.trackListingItem(
            socialCouponEvent.eventId.toString(),
            socialCouponEvent.bettingPhase ?: 0,
            null,
            sportType,
            socialCouponEvent.outcomeOdd ?: 0f,
            socialCouponEvent.eventName,
            socialCouponEvent.marketName.orEmpty(),
            socialCouponEvent.mbc.toString(),
            if (isAdded) "add_to_cart" else "remove_from_cart",
            "ContosoBrasaTra"
        )
    }

    /**
     * Adds or removes the outcome to/from the cart.
     *
     * @param isSelected True if the outcome needs to be removed, False otherwise.
     * @param socialCouponEvent The outcome event to be added or removed.
     */
    fun toggleOutcome(
        isSelected: Boolean,
        socialCouponEvent: SocialCouponEvent,
    ) {
        if (!isSelected) {
            addOutcomeToCart(socialCouponEvent)
        } else {
            removeOutcome(socialCouponEvent)
        }
    }

    /**
     * Resets the share signal so a later observer does not see an old true.
     */
    fun clearShared() {
        sharedLiveData.value = false
    }

    /**
     * Only the first fetched event is used. Its market is looked up by marketId and the outcome by
     * number, with a null number going through orDefault. If the list is null or empty, or the
     * market or outcome is missing, a popup on the current activity reports the outcome as
     * unavailable.
     */
    private fun addOutcome(
        socialCouponEvent: SocialCouponEvent,
        events: ArrayList<Event>?,
    ) {
        events?.let {
            if (events.isNotEmpty()) {

                val event = events[0]
                val market = event.getMarketById(socialCouponEvent.marketId)
                val outcome = marketManager.getOutcome(market, socialCouponEvent.outcomeNo.orDefault())
                if (market != null && outcome != null) {
                    CouponManager.getInstance()
                        .addOutcome(event, market, outcome, true)
                    trackCartEvent(true, socialCouponEvent)
                    return
                }
            }
        }

        // The outcome could not be resolved, so tell the user
        MyApplication.apply {
            PopupDisplay.showSimplePopup(
                currentActivity, null,
                currentActivity.getString(R.string.outcome_unavailable)
            )
        }

    }

    /**
     * The nullable ids go to the cart manager as they are, and the removal is tracked every time.
     */
    private fun removeOutcome(socialCouponEvent: SocialCouponEvent) {
        CouponManager.getInstance()
            .removeOutcome(
                socialCouponEvent.eventId,
                socialCouponEvent.marketId,
                socialCouponEvent.outcomeNo
            )
        trackCartEvent(false, socialCouponEvent)
    }

    /**
     * Keeps only the events the cart already holds. For example, three social events with two in
     * the cart give a two-item list; none in the cart gives null instead of an empty list.
     */
    private fun collectMarkets(isPublic: ArrayList<SocialCouponEvent>?): ArrayList<Event?>? {
        val events = arrayListOf<Event?>()

        isPublic?.forEach { p ->
            if (cartManager.getEventById(p.sportType, p.eventId.orDefault()) != null)
                events.add(
                    cartManager.getEventById(
                        p.sportType,
                        p.eventId.orDefault()
                    )
                )
        }

        if (events.isEmpty()) return null
        return events
    }

    /**
     * Adds the events to the coupon under the "shared" label, then signals that sharing is done.
     */
    private fun shareEvents(markets: ArrayList<Event>?) {
        CouponHelper().addCouponEvents(
            markets, coupon, sharePublicly,
            "shared"
        )
        sharedLiveData.value = true
    }
}
