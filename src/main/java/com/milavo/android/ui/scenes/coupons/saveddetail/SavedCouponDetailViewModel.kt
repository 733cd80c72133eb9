/*
 * Holds one saved coupon's events, shows them in a list adapter, and calls CouponsRemoteDataSource
 * for the coupon detail, cancelling, URL shortening and fresh market odds. setSavedCoupon copies
 * the coupon's events into couponEvents, which then feeds the adapter, click navigation and the
 * odds requests. It also checks for upcoming events and reports through upcomingEventsFlag whether
 * their odds changed. runWithLogin reloads odds after a login check and rebuilds the coupon with
 * CouponCalculator. Results reach the screen through the MutableLiveData fields, some posted from
 * IO coroutines and others set directly.
 */
package com.milavo.android.ui.scenes.coupons.saveddetail

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.common.data.model.Resource
import app.core.common.data.remote.coupons.CouponsRemoteDataSource
import app.core.common.listeners.ItemClickListener
import app.core.common.ui.views.list.adapter.ItemAdapter
import app.core.common.ui.views.list.adapter.ListItem
import app.core.common.ui.views.list.items.CouponEventItem
import app.core.common.utils.ActivityNavigator
import app.core.common.utils.betslip.BetslipManager
import app.core.common.utils.helpers.AppDispatchers
import app.core.common.utils.helpers.CouponCalculator
import app.core.common.utils.helpers.EventNavigator
import app.core.common.utils.resource.ResourceHandler
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.Event
import com.milavo.android.models.SavedCouponDetail
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SimpleResponse
import kotlinx.coroutines.launch

class SavedCouponDetailViewModel(
    private val dataSource: CouponsRemoteDataSource
) : ViewModel() {

    private var savedCoupon = SavedCouponDetail()

    private var adapter: ItemAdapter<ListItem>? = null
    private val couponEvents = arrayListOf<CouponDetailEvent>()

    val cancelResult: MutableLiveData<Resource<SimpleResponse>> = MutableLiveData()
    val upcomingEventsFlag: MutableLiveData<Boolean> = MutableLiveData()
    val shortenerResult: MutableLiveData<Resource<ShortenerSharedUrlResponse>> = MutableLiveData()
    val savedCouponDetailResult: MutableLiveData<Resource<SavedCouponDetail>> = MutableLiveData()

    /**
     * Navigates only when the clicked view is the event wrapper and the position still lies inside
     * couponEvents, so a position left over from an older list cannot index past its end.
     */
    private val itemClickListener = object : ItemClickListener<ListItem> {
        override fun onItemClick(v: View, model: ListItem, position: Int) {

            if (v.id == R.id.lytMemberCouponEventWrapper
                && couponEvents.size > position
            ) {
                var event = couponEvents[position]
                EventNavigator().navigateToEvent(event)
            }
        }
    }

    /**
     * Runs on the IO dispatcher, so the result goes out with postValue rather than setValue.
     */
    fun fetchUrlShortener(url: String) {
        viewModelScope.launch(AppDispatchers.io()) {

            val postResult =
                dataSource.shortenUrl(ShortenerSharedLinkRequest(url))
            shortenerResult.postValue(postResult)

        }
    }

    /**
     * Creates the adapter once, then rebuilds its items from couponEvents on every call.
     */
    fun getAdapter(): ItemAdapter<*> {
        if (adapter == null) {
            adapter = ItemAdapter(itemClickListener)
        }

        refreshAdapter()
        return adapter!!
    }

    /**
     * A null list counts as zero bankers.
     */
    fun countBankers(events: ArrayList<CouponDetailEvent>?): Int {
        var bankerCount = 0
        events?.forEach {
            if (it.banker) {
                bankerCount++
            }
        }

        return bankerCount
    }

    /**
     * combination holds comma-separated system sizes. Bankers sit in every combination, so each
     * size is reduced by the banker count and chosen from the non-banker events. For 5 events with
     * 1 banker and "2,3", this sums combinations(4,1) and combinations(4,2). A non-numeric entry
     * makes toInt throw.
     */
    fun calculateCombinationTotal(coupon: SavedCouponDetail): String {
        var events = coupon.events
        var bankerCount = countBankers(events)
        var combinationArr = coupon.combination.split(",")

        var total = 0
        combinationArr.forEach {
            var combNumber = (it.toInt() - bankerCount)
            total += ActivityNavigator.combinations(events.size - bankerCount, combNumber)
        }

        return total.toString()
    }

    private fun toEventItems(events: ArrayList<CouponDetailEvent>): ArrayList<ListItem> {
        val eventItems = arrayListOf<ListItem>()
        events.forEach {
            eventItems.add(CouponEventItem(it))
        }
        return eventItems
    }

    /**
     * Does nothing until getAdapter has created the adapter.
     */
    fun refreshAdapter() {
        adapter?.let {
            it.clearItems()
            if (couponEvents.size > 0) {
                it.addItems(toEventItems(couponEvents))
            }
        }
    }

    /* Bir kuponun icindeki tum eventlerin oran ve bazi seyleri degisti mi buna bakiyoruz */

    private fun checkUpcomingEvents() {

        // An event counts as upcoming when its date is after the current time. The odds request
        // still covers every entry in couponEvents, not only the upcoming ones.
        var upcomingEvents =
            savedCoupon.events.filter { it.date > MyApplication.getCurrentDate().time }

        if (upcomingEvents.isEmpty()) {
            this.upcomingEventsFlag.setValue(false)
            return
        }

        // fetch updated market odds

        val requestList = arrayListOf<EventMarketsRequest>()
        couponEvents.forEach {
            requestList.add(EventMarketsRequest(it.eventId, it.marketId))
        }

        // A failed load sets the flag to false, just as having no upcoming events does.
        dataSource.loadEvents(requestList) {
            if (it.status == Resource.Status.SUCCESS) {
                upcomingEventsFlag.setValue(CouponCalculator().hasOddsChanged(it.data, couponEvents))
            } else {
                upcomingEventsFlag.setValue(false)
            }
        }
    }

    /**
     * Fetches the BetslipManager singleton and discards the returned instance.
     */
    init {
        BetslipManager.getInstance()
    }

    fun runWithLogin() {
        CouponCalculator().checkLogin {
            loadMarketOdds()
        }
    }

    fun cancelCoupon(couponId: String?) {
        couponId?.let {
            dataSource.cancelCoupon(it, cancelResult)
        }
    }

    /**
     * Returns without any request or result when no event is upcoming.
     */
    private fun loadMarketOdds() {
        var upcomingEvents =
            savedCoupon.events.filter { it.date > MyApplication.getCurrentDate().time }

        if (upcomingEvents.isEmpty()) {
            return
        }

        val requestList = arrayListOf<EventMarketsRequest>()
        couponEvents.forEach {
            requestList.add(EventMarketsRequest(it.eventId, it.marketId))
        }
        dataSource.loadEvents(requestList) {
            ResourceHandler.onSuccess(it) { events ->
                calculateCoupon(events)
            }
        }
    }

    /**
     * Rebuilds the coupon from the freshly loaded events together with the saved selections,
     * combination, multiplier and multiCount.
     */
    fun calculateCoupon(events: ArrayList<Event>) {
        val coupon = savedCoupon
        CouponCalculator().rebuildCoupon(
            events,
            couponEvents,
            coupon.combination,
            coupon.multiplier,
            coupon.multiCount
        )
    }

    /**
     * couponEvents is cleared before the null check. A null coupon therefore empties the list but
     * keeps the previous savedCoupon and skips the upcoming check. The adapter is not refreshed
     * here, so refreshAdapter or getAdapter must follow.
     */
    fun setSavedCoupon(coupon: SavedCouponDetail?) {
        couponEvents.clear()

        coupon?.let {
            savedCoupon = it
            savedCoupon.events?.let { events ->
                couponEvents.addAll(events)
            }

            checkUpcomingEvents()
        }

    }

    /**
     * Loading is set on the caller's thread before the IO launch, so observers see it before the
     * fetch starts.
     */
    fun getSavedCouponDetail(couponId: String) {
        savedCouponDetailResult.setValue(Resource.loading(null))
        viewModelScope.launch(AppDispatchers.io()) {
            dataSource.fetchSavedCoupon(couponId, savedCouponDetailResult)
        }
    }
}
