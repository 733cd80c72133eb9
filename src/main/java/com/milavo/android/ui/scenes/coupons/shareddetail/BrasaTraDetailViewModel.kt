/*
 * Loads a shared coupon by its code, keeps its events in one local list and exposes the response,
 * a placeholder flag and a loading flag as LiveData for the screen. When a coupon arrives,
 * applyCoupon replaces the event list and rebuilds the adapter rows if an adapter exists. For
 * coupons whose status is COMPLETED, it then requests the markets of every event and merges them
 * in. The adapter is created on demand by obtainAdapter and reads the same list, so rows appear
 * whether the coupon or the adapter comes first. Link shortening runs separately on an IO
 * coroutine and posts its own result.
 */
package com.milavo.android.ui.scenes.coupons.shareddetail

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.data.resource.Resource
import app.core.base.data.source.coupons.CouponsRemoteDataSource
import app.core.base.listeners.ItemClickListener
import app.core.base.ui.list.adapter.generic.ItemAdapter
import app.core.base.ui.list.adapter.generic.ListItem
import app.core.base.ui.list.adapter.items.CouponEventItem
import app.core.base.util.CombinationCalculator
import app.core.base.util.extensions.handle
import app.core.base.util.extensions.orZero
import app.core.base.util.helpers.AppDispatchers
import app.core.base.util.helpers.CouponHelper
import app.core.base.util.helpers.EventNavigator
import app.core.base.util.managers.BetslipManager
import com.milavo.android.R
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.Event
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.CouponDetailResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import kotlinx.coroutines.launch

class BrasaTraDetailViewModel(private val dataSource: CouponsRemoteDataSource) : ViewModel() {
    init {
        BetslipManager.getInstance()
    }

    /**
     * Last coupon applied; it is replaced only by a non-null result and is read by both market
     * requests and updateCouponEvents.
     */
    private var coupon: CouponDetailResponse = CouponDetailResponse()
    val couponResult = MutableLiveData<Resource<CouponDetailResponse>>()
    val shortenerResult = MutableLiveData<Resource<ShortenerSharedUrlResponse>>()
    val loading = MutableLiveData(false)
    private var adapter: ItemAdapter<ListItem>? = null
    val placeholderVisible = MutableLiveData(true)
    /**
     * Shared by adapter rows, click handling and market requests, so an adapter position equals an
     * index here.
     */
    private val couponEvents = ArrayList<CouponDetailEvent>()

    private fun applyCoupon(result: CouponDetailResponse?) {
        // Cleared even for a null result, which leaves an empty list while coupon keeps its
        // previous value.
        couponEvents.clear()
        if (result != null) {
            coupon = result
            result.events?.let {
                couponEvents.addAll(it)
                // Rows are rebuilt only when events is non-null, but markets are requested for any
                // non-null result.
                refreshItems()
            }
            loadMarketsForCoupon()
        }
    }

    fun loadBrasaTra(code: String?) {
        if (code != null) {
            // couponResult is set for every status, but the coupon is applied and the placeholder
            // hidden only when data is present; a null code makes no request.
            dataSource.fetchBrasaTra(code) {
                couponResult.value = it
                it.data?.let { data ->
                    applyCoupon(data)
                    placeholderVisible.value = false
                }
            }
        }
    }

    fun fetchUrlShortener(url: String) {
        // The call runs on the IO dispatcher, hence postValue instead of setting value.
        viewModelScope.launch(AppDispatchers.io()) {
            val result = dataSource.shortenUrl(ShortenerSharedLinkRequest(url))
            shortenerResult.postValue(result)
        }
    }

    fun obtainAdapter(): ItemAdapter<*>? {
        if (adapter == null) {
            // Created once and reused; refreshItems fills it from couponEvents, so a coupon loaded
            // earlier still shows.
            adapter = ItemAdapter(itemClickListener)
        }
        refreshItems()
        return adapter
    }

    private fun countBankers(events: ArrayList<CouponDetailEvent>?): Int {
        // A null list counts as zero bankers.
        return events?.count { it.banker } ?: 0
    }

    // Banker events are left out of both the event count and each combination size.
    fun sumCombinationDistances(coupon: CouponDetailResponse): String {
        val bankers = countBankers(coupon.events)
        var listDistances = 0
        // With 6 events, 1 banker and combination "3,4", the sum is distance(5, 2) + distance(5,
        // 3); a null combination gives "0", and a non-numeric entry makes toInt throw.
        coupon.combination?.split(",")?.forEach {
            listDistances += CombinationCalculator.distance(coupon.events?.size.orZero() - bankers, it.toInt() - bankers)
        }
        return listDistances.toString()
    }

    private fun updateCouponEvents(events: ArrayList<Event>?) {
        val coupon = coupon
        CouponHelper().fillEvents(
            events,
            couponEvents,
            coupon.combination,
            coupon.multiplier,
            coupon.multiCount
        )
    }

    private val itemClickListener = object : ItemClickListener<ListItem> {
        override fun onItemClick(view: View, model: ListItem, position: Int) {
            // Only taps on the event wrapper open an event; the size check stops a stale position
            // from indexing past the list.
            if (view.id == R.id.lytMemberCouponEventWrapper && couponEvents.size > position) {
                EventNavigator().openEvent(couponEvents[position])
            }
        }
    }

    private fun toListItems(events: ArrayList<CouponDetailEvent>): ArrayList<ListItem> {
        val items = ArrayList<ListItem>()
        // One row per event, in list order, keeping positions aligned with couponEvents.
        events.forEach {
            items.add(CouponEventItem(it))
        }

        return items
    }

    private fun refreshItems() {
        // Does nothing until obtainAdapter has created the adapter; an empty list clears it.
        if (adapter != null) {
            if (couponEvents.size > 0) {
                adapter?.setItems(toListItems(couponEvents))
            } else {
                adapter?.clear()
            }
        }
    }

    private fun loadMarketsForCoupon() {
        // Only COMPLETED coupons request markets; other statuses leave loading unchanged.
        if (coupon.status != "COMPLETED") {
            return
        }

        val eventMarketsRequests = arrayListOf<EventMarketsRequest>()
        for (event in couponEvents) {
            eventMarketsRequests.add(EventMarketsRequest(event.eventId, event.marketId))
        }

        dataSource.fetchEventMarkets(eventMarketsRequests) {
            if (it.status == Resource.Status.SUCCESS) {
                // loading takes the Boolean mergeEvents returns; any non-success result sets it to
                // false.
                loading.value = CouponHelper().mergeEvents(it.data, couponEvents)
            } else {
                loading.value = false
            }
        }
    }

    fun recalculateAndRefresh() {
        CouponHelper().runThen {
            // Runs as the block given to runThen, so its timing is decided by CouponHelper.
            refreshMarkets()
        }
    }

    private fun refreshMarkets() {
        // Same gate and requests as loadMarketsForCoupon, but the response goes through handle
        // into updateCouponEvents, and loading is not changed.
        if (coupon.status != "COMPLETED") {
            return
        }

        val eventMarketsRequests = arrayListOf<EventMarketsRequest>()

        for (event in couponEvents) {
            eventMarketsRequests.add(EventMarketsRequest(event.eventId, event.marketId))
        }

        dataSource.fetchEventMarkets(eventMarketsRequests) {
            it.handle {
                // Inside handle, this is the response data.
                updateCouponEvents(this)
            }
        }
    }
}
