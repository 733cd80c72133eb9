/*
 * Backs a coupon detail screen. fetchCouponDetail loads the coupon for couponId, stores the
 * response and its events, and then handleCouponDetail publishes it; for COMPLETED coupons it
 * first fetches event markets to decide whether sharing is enabled. The same events list feeds the
 * recycler adapter through toCouponItems and drives refreshEventMarkets and updateCombination.
 * Cancel, delete, share and URL-shortening calls each report to their own LiveData. couponId must
 * be set before fetch, share or delete calls do anything useful.
 */
package com.milavo.android.ui.scenes.coupons.detail

import android.os.Build
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milavo.android.R
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.Event
import com.milavo.android.network.requests.DeleteCouponRequest
import com.milavo.android.network.requests.DeleteCouponsRequest
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShareOnSocialRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.CancelCouponResponse
import com.milavo.android.network.responses.CouponDetailResponse
import com.milavo.android.network.responses.EventsMarketsResponse
import com.milavo.android.network.responses.ShortenerSharedUrlResponse
import com.milavo.android.network.responses.SimpleResponse
import app.shared.core.listener.ItemClickListener
import app.shared.core.data.model.Resource
import app.shared.core.data.source.coupon.CouponsRemoteDataSource
import app.shared.core.ui.widget.recycler.adapter.ItemAdapter
import app.shared.core.ui.widget.recycler.adapter.ListItem
import app.shared.core.ui.widget.recycler.item.CouponEventItem
import app.shared.core.util.extension.handle
import app.shared.core.util.extension.shareText
import app.shared.core.util.helper.AppDispatchers
import app.shared.core.util.helper.CouponHelper
import app.shared.core.util.helper.EventRouter
import app.shared.core.util.manager.BetslipManager
import kotlinx.coroutines.launch

class CouponDetailViewModel(private val repository: CouponsRemoteDataSource) : ViewModel() {

    /**
     * Created lazily by getAdapter, so notifyAdapter does nothing until the screen has asked for
     * it.
     */
    private var adapter: ItemAdapter<ListItem>? = null

    var couponPosition = 0
    var couponId: String? = null
    /**
     * Starts as an empty response and is replaced only when a fetch returns data. Its status gates
     * every market request.
     */
    private var couponDetail = CouponDetailResponse()

    var shouldShare = false
    /**
     * Only toCouponItems assigns this, and only to true, so it stays true once any rendered event
     * was live.
     */
    var hasLiveEvents = false
        private set

    /**
     * Positions match adapter positions because toCouponItems adds exactly one item per event, in
     * order. The click listener relies on this.
     */
    private val events = arrayListOf<CouponDetailEvent>()
    var isSingleBet = true
        private set

    private val eventClickListener = object : ItemClickListener<ListItem> {
        override fun onItemClick(view: View, model: ListItem, position: Int) {
            // The size check keeps a click position from outside the current events list from
            // indexing past the end.
            if (view.id == R.id.lytMemberCouponEventWrapper && events.size > position) {
                EventRouter().route(events[position])
            }
        }
    }

    init {
        BetslipManager.getInstance()
    }

    // region LiveData

    val couponDetailLiveData = MutableLiveData<Resource<CouponDetailResponse>>()
    val multiCountLiveData = MutableLiveData<Pair<Boolean, Int>>()

    val cancelCouponLiveData = MutableLiveData<Resource<CancelCouponResponse>>()
    val deleteCouponsLiveData = MutableLiveData<Resource<CancelCouponResponse>>()

    val eventsMarketsLiveData = MutableLiveData<Resource<EventsMarketsResponse>>()
    val simpleResponseLiveData = MutableLiveData<Resource<SimpleResponse>>()
    val shareTextLiveData = MutableLiveData<String>()
    val shareEnabledLiveData = MutableLiveData(false)

    val shortenerLiveData = MutableLiveData<Resource<ShortenerSharedUrlResponse>>()

    // endregion

    fun notifyAdapter() {
        adapter?.run {
            // An empty events list clears the adapter instead of setting an empty item list.
            if (events.size > 0) {
                setItems(toCouponItems(events))
            } else {
                clear()
            }
        }
    }

    fun getAdapter(): ItemAdapter<*>? {
        if (adapter == null) {
            adapter = ItemAdapter<ListItem>(eventClickListener, false)
        }
        // Each call rebuilds the items from the current events, even when the adapter already
        // existed.
        notifyAdapter()
        return adapter
    }

    fun supportsNougat() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    fun handleCouponDetail(resource: Resource<CouponDetailResponse>) {
        // For any status except COMPLETED, we can send response directly
        if (couponDetail.status != "COMPLETED") {
            couponDetailLiveData.value = resource
            return
        }

        // Sharing is enabled depending on the fetched event markets
        val eventMarkets = events.mapTo(arrayListOf()) { EventMarketsRequest(it.eventId, it.marketId) }
        // One request per event, pairing its eventId and marketId. Publishing the detail inside
        // this callback means shareEnabledLiveData is set before observers receive the coupon.
        repository.getEventMarkets(eventMarkets) {
            if (it.status == Resource.Status.SUCCESS) {
                shareEnabledLiveData.value = CouponHelper().mapEvents(it.data, events)
            } else {
                shareEnabledLiveData.value = false
            }

            // Finally the coupon detail response is sent to the UI
            couponDetailLiveData.value = resource
        }
    }

    fun notifyAfterCancel(){
        CouponHelper().refreshMarkets { refreshEventMarkets() }
    }

    fun updateMultiCount() {
        with(couponDetail.multiCount) {
            // For example, multiCount 1 gives Pair(true, 1), and multiCount 3 gives Pair(false,
            // 3).
            isSingleBet = this == 1
            multiCountLiveData.value = Pair(isSingleBet, this)
        }
    }

    fun updateCombination(eventMarketsResponse: ArrayList<Event>?) {
        CouponHelper().fillCombination(
            eventMarketsResponse,
            events,
            couponDetail.combination,
            couponDetail.multiplier,
            couponDetail.multiCount
        )
    }

    fun refreshEventMarkets() {
        // We can only refresh events for completed coupons
        if (couponDetail.status != "COMPLETED") return

        val eventMarkets = events.mapTo(arrayListOf()) { EventMarketsRequest(it.eventId, it.marketId) }
        repository.getEventMarkets(eventMarkets) {
            // The markets response goes through handle, and the event list it yields is passed to
            // updateCombination together with the stored coupon's combination, multiplier and
            // multiCount.
            it.handle { updateCombination(it) }
        }
    }

    fun shareCoupon(platform: String? = null) {
        // Does nothing when couponId is null.
        couponId?.let {
            repository.shareOnSocial(it, ShareOnSocialRequest(platform)) {
                // Without a platform the raw response is published
                if (platform == null) {
                    simpleResponseLiveData.value = it
                } else {
                    // With a platform, the text to share comes from the response or its error
                    val message = if (it.status == Resource.Status.SUCCESS) {
                        it.data?.message
                    } else {
                        it.error?.message()
                    }

                    // The message may be null when the response has neither data nor an error; it
                    // is still passed to shareText.
                    shareTextLiveData.value = shareText(message)
                }
            }
        }
    }

    fun cancelCoupon(id: String?) {
        repository.cancel(DeleteCouponRequest(id), cancelCouponLiveData)
    }

    fun deleteCoupons(couponPosition: Int?) {
        // A null argument keeps the previously stored position, and the request receives the
        // argument as passed.
        couponPosition?.let { this.couponPosition = it }
        repository.deleteCoupons(DeleteCouponsRequest(couponId, couponPosition), deleteCouponsLiveData)
    }

    fun fetchCouponDetail() {
        // Cleared before the request so the events of a previous coupon are not mixed into the new
        // list. With a null couponId, the list is simply left empty.
        events.clear()
        couponId?.let {
            repository.getCouponDetail(it, shouldShare) {
                // After coupon detail we may fetch market information
                it.data?.let {
                    // Only a response carrying data replaces couponDetail. On failure the old
                    // detail stays, so handleCouponDetail checks the previous coupon's status.
                    couponDetail = it
                    it.events?.let { events.addAll(it) }
                }

                handleCouponDetail(it)
            }
        }
    }

    fun fetchUrlShortener(url: String) {
        viewModelScope.launch(AppDispatchers.io()) {
            // postValue is used because this runs on the IO dispatcher, off the main thread.
            shortenerLiveData.postValue(repository.shortenUrl(ShortenerSharedLinkRequest(url)))
        }
    }

    /**
     * Builds one CouponEventItem per event in list order and flags hasLiveEvents as a side effect.
     */
    private fun toCouponItems(list: ArrayList<CouponDetailEvent>): ArrayList<ListItem> =
        arrayListOf<ListItem>().apply {
            list.forEach {
                CouponEventItem(it).apply {
                    add(this)
                    if (this.isLiveEvent()) {
                        hasLiveEvents = true
                    }
                }
            }
        }
}
