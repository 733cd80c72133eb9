/*
 * Holds the state behind a saved-coupon detail screen. It fetches the coupon into LiveData, copies
 * the coupon's events into a local list, and shows them as rows in an adapter that is built on
 * first use, with row clicks going to CouponEventHandler. The adapter and the event checks all
 * read the list that setCoupon fills, so setCoupon must run first. For events dated in the future,
 * it resolves them from the shared CouponManager cache when every event and market is there, and
 * otherwise asks the data source for their markets.
 */
package app.coupons.di

import app.ui.listeners.RowClickListener
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon2.CouponsRemoteDataSource
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.list.ListItem
import app.list.MRecycleAdapter
import com.milavo.android.R
import com.milavo.android.MyApplication
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.Event
import com.milavo.android.models.SavedCouponDetail
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.ui.views.list.models.CouponDetailEventListRow
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.CouponEventHandler
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CouponDetailViewModel @Inject constructor(
    private val dataSource: CouponsRemoteDataSource
) : BaseViewModel() {

    /**
     * Created on the first getAdapter call; refreshAdapterRows does nothing while it is null.
     */
    private var adapter: MRecycleAdapter? = null
    /**
     * Process-wide CouponManager instance, used as the local cache of events and markets.
     */
    private var eventManager: CouponManager = CouponManager.getInstance()
    /**
     * Starts as an empty SavedCouponDetail so the event checks can run before setCoupon;
     * setCoupon(null) keeps the previous value.
     */
    private var coupon: SavedCouponDetail = SavedCouponDetail()
    /**
     * Kept in the same order as the adapter rows, which lets the click listener index it by row
     * position.
     */
    private val events = ArrayList<CouponDetailEvent>()

    val couponByCodeResult = MutableLiveData<Resource<Any>>()
    val eventsFilterLiveData = MutableLiveData<Boolean>()
    val getBrasaTra = MutableLiveData<Resource<Any>>()
    val coupon3Result = MutableLiveData<Resource<Any>>()

    /**
     * Only clicks on parentLayout act; the size check skips a position past the end, for example a
     * click arriving after setCoupon cleared the list.
     */
    private val listener = object : RowClickListener {
        override fun onRowClick(view: View, model: ListItem, position: Int) {
            when (view.id) {
                R.id.parentLayout -> {
                    if (events.size > position) {
                        CouponEventHandler().handleCouponDetail(events[position])
                    }
                }
            }
        }
    }

    fun loadCouponDetail(couponId: String) {
        // Set on the calling thread before the coroutine starts, so observers see loading first;
        // the LiveData is then handed to the data source for the result.
        coupon3Result.value = Resource.loading(null)
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            dataSource.getSavedCouponDetail(couponId, coupon3Result)
        }
    }

    /**
     * Every call rebuilds the rows from events, not only the first call.
     */
    fun getAdapter(): MRecycleAdapter {
        if (adapter == null) {
            adapter = MRecycleAdapter(listener)
        }

        refreshAdapterRows()
        return adapter!!
    }

    /**
     * events is cleared even for a null coupon, which leaves an empty list while keeping the
     * previous coupon.
     */
    fun setCoupon(coupon: SavedCouponDetail?) {
        events.clear()

        if (coupon != null) {
            this.coupon = coupon
            coupon.events?.let { events.addAll(it) }
            loadEventsData()
        }
    }

    /**
     * A null code makes no call and leaves couponByCodeResult untouched.
     */
    fun loadCouponByCode(code: String?) {
        code?.let {
            dataSource.cancelCoupon(code, couponByCodeResult)
        }
    }

    /**
     * Returns 0 for a null list.
     */
    fun countBankers(couponEvents: ArrayList<CouponDetailEvent>?): Int {
        return couponEvents?.count { it.banker } ?: 0
    }

    /**
     * Bankers are taken off both the event count and each comma-separated combination size, and
     * the getTotalCombinations results are summed. For example, 5 events with 1 banker and
     * combination "2,3" add getTotalCombinations(4, 1) and getTotalCombinations(4, 2). A part that
     * is not a plain integer, such as " 3", makes toInt throw NumberFormatException.
     */
    fun countCombinations(coupon: SavedCouponDetail): String {
        val bankerCount = countBankers(coupon.events)

        return coupon.combination?.split(",")?.sumOf { combination ->
            Utils.getTotalCombinations(
                coupon.events?.size.orDefault() - bankerCount,
                combination.toInt() - bankerCount
            ).toInt()
        }.orDefault().toString()
    }

    /**
     * Posts false when no event is dated after now or the market request fails; otherwise posts
     * hasMatchingEvents on either the cached or the fetched events.
     */
    fun loadEventsData() {
        val hasValidEvents = coupon.events?.any {
            it.date.toLong() > MyApplication.Companion.getCurrentDate().time
        } ?: false

        if (hasValidEvents) {
            val couponEvents = events
            // The network is skipped only when every event and its market are cached; a single
            // miss sends the whole list to the request.
            if (allEventsSupported(couponEvents)) {
                // This can be null when no event resolves, and that null goes straight to
                // hasMatchingEvents.
                val resolved = resolveEvents(couponEvents)
                eventsFilterLiveData.value = CouponHelper().hasMatchingEvents(resolved, couponEvents)
                return
            }

            val marketRequests = couponEvents.map {
                EventMarketsRequest(it.eventId, it.marketType, it.marketSubType)
            }

            // couponEvents is the same list object as events, so if setCoupon refills it before
            // this callback runs, the callback sees the new contents.
            dataSource.getEventsMarkets(ArrayList(marketRequests)) { resource ->
                if ((resource as Resource<*>).status == Resource.Status.SUCCESS) {
                    @Suppress("UNCHECKED_CAST")
                    val apiEvents = resource.data as ArrayList<Event>
                    eventsFilterLiveData.value = CouponHelper().hasMatchingEvents(apiEvents, couponEvents)
                } else {
                    eventsFilterLiveData.value = false
                }
            }
        } else {
            eventsFilterLiveData.value = false
        }
    }

    fun onRetryClicked() {
        CouponHelper().runWithCouponCheck {
            refreshEventMarkets()
        }
    }

    private fun refreshEventMarkets() {
        // Only a coupon whose events all lie in the past is skipped
        if (!coupon.events.isNullOrEmpty()) {
            val hasActiveEvents = coupon.events?.any {
                it.date.toLong() > MyApplication.Companion.getCurrentDate().time
            } ?: false

            if (!hasActiveEvents) return
        }

        // An empty events list passes this check, so addCouponDetailEvents then gets a null
        // resolved list.
        if (allEventsSupported(events)) {
            val resolved = resolveEvents(events)
            CouponHelper().addCouponDetailEvents(
                resolved, events, coupon.combination, coupon.multiplier, coupon.multiCount
            )
        } else {
            val requests = events.map {
                EventMarketsRequest(it.eventId, it.marketType, it.marketSubType)
            }
            // The list given to onSuccessOrError's block is cast unchecked to ArrayList<Event>.
            dataSource.getEventsMarkets(ArrayList(requests)) { resource ->
                (resource as Resource<*>).onSuccessOrError { list ->
                    @Suppress("UNCHECKED_CAST")
                    updateCouponEvents(list as ArrayList<Event>)
                }
            }
        }
    }

    /**
     * Reads events and coupon as they are when the callback runs, not as they were when the
     * request was sent.
     */
    private fun updateCouponEvents(apiEvents: ArrayList<Event>) {
        CouponHelper().addCouponDetailEvents(
            apiEvents, events, coupon.combination, coupon.multiplier, coupon.multiCount
        )
    }

    /**
     * viewModelScope runs on the main thread, so value can be assigned directly; an exception goes
     * to the handler and leaves getBrasaTra unchanged.
     */
    fun createShortLink(url: String) {
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            getBrasaTra.value = dataSource.shortenSharedLink(
                ShortenerSharedLinkRequest(url)
            )
        }
    }

    /**
     * Returns true for a null or empty list, and keeps checking every event even after the first
     * miss.
     */
    private fun allEventsSupported(events: ArrayList<CouponDetailEvent>?): Boolean {
        var supported = true
        events?.forEach {
            if (!isEventMarketAvailable(it.eventId, it.marketId, it.sportType)) {
                supported = false
            }
        }
        return supported
    }

    /**
     * A null eventId goes through orDefault and a null marketId becomes 0; the market lookup runs
     * only when the event is found.
     */
    private fun isEventMarketAvailable(eventId: Int?, marketId: Int?, sportType: String?): Boolean {
        return eventManager.hasEvent(sportType, eventId.orDefault()) &&
                eventManager.hasMarket(sportType, eventId.orDefault(), marketId ?: 0)
    }

    /**
     * Events missing from the cache are skipped, so the result can be shorter than the input;
     * getEventById runs twice for each event that is found.
     */
    private fun resolveEvents(events: ArrayList<CouponDetailEvent>?): ArrayList<Event>? {
        val resolved = ArrayList<Event>()
        events?.forEach {
            if (eventManager.getEventById(it.sportType, it.eventId) != null) {
                resolved.add(eventManager.getEventById(it.sportType, it.eventId))
            }
        }
        return if (resolved.isNotEmpty()) resolved else null
    }

    private fun toCouponRows(events: ArrayList<CouponDetailEvent>): ArrayList<CouponDetailEventListRow> {
        return ArrayList<CouponDetailEventListRow>().apply {
            events.forEach { add(CouponDetailEventListRow(it)) }
        }
    }

    /**
     * Clears first so rows from a previous coupon never remain; an empty events list leaves the
     * adapter empty.
     */
    fun refreshAdapterRows() {
        adapter?.apply {
            clearList()
            if (events.size > 0) {
                setList(toCouponRows(events))
            }
        }
    }
}
