/*
 * Keeps one coupon's detail state for a screen: a response given to setCoupon, or fetched by
 * loadCouponByCode, fills an event list. That list feeds a lazily built adapter whose rows are
 * sorted by date, and a markets check that posts its result to rowsLd. Each event is first checked
 * against the shared CouponManager. When every event and market is known there, the code works
 * from local data; otherwise it requests the markets from the remote data source and continues in
 * the callback. calculate follows the same split to add the coupon's events through CouponHelper,
 * and all results reach observers only through the LiveData fields.
 */
package app.coupon.detail

import app.ui.listeners.RowClickListener
import app.list.ListItem
import app.list.MRecycleAdapter
import app.coupon2.CouponsRemoteDataSource
import app.extensions.copyOrEmpty
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import com.milavo.android.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.view.View
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.Event
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.CouponDetailResponse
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
    private var manager: CouponManager = CouponManager.getInstance()
    private var adapter: MRecycleAdapter? = null
    /**
     * Each read builds the adapter on first use and refreshes its rows, so refreshAdapter does
     * nothing until this property has been read once.
     */
    val _adapter: MRecycleAdapter
        get() {
            if (adapter == null) adapter =
                MRecycleAdapter(
                    rowClickListener
                )
            refreshAdapter()
            return adapter!!
        }

    private var coupon: CouponDetailResponse = CouponDetailResponse()
    var status: String? = null
        private set
    /**
     * Kept in the order the response gave, while the rows and click handling use a copy sorted by
     * date, so row positions index the sorted order.
     */
    private val events = ArrayList<CouponDetailEvent>()
    private val rowClickListener: RowClickListener = object : RowClickListener {
        override fun onRowClick(view: View, model: ListItem, pos: Int) {
            if (view.id == R.id.parentLayout && events.size > pos) {
                // Sorting again with the same comparator reproduces the order refreshAdapter
                // showed, so pos maps to the clicked event while events is unchanged since the
                // last refresh; the size check drops positions past the end.
                CouponEventHandler().handleCouponDetail(events.sortedWith(DateComparator())[pos])
            }
        }
    }
    val couponResource: MutableLiveData<Resource<*>> = MutableLiveData<Resource<*>>()

    val rowsLd: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val tuneLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()


    fun calculate() {
        CouponHelper().runWithCouponCheck {
            runCalculation()
        }
    }

    /**
     * An empty or null list counts as valid, so a coupon without events takes the local path.
     */
    private fun allEventsValid(list: java.util.ArrayList<CouponDetailEvent>?): Boolean {
        var valid = true
        list?.forEach {
            if (!isEventValid(it.eventId, it.marketId, it.sportType)) {
                valid = false
            }
        }

        return valid
    }

    /**
     * Null ids are looked up as 0; the event must be known for the sport, and the market must be
     * known within that event.
     */
    private fun isEventValid(eventId: Int?, marketId: Int?, sportType: String?): Boolean {
        return manager.hasEvent(
            sportType,
            eventId.orDefault(0)
        ) && manager.hasMarket(
            sportType,
            eventId.orDefault(0),
            marketId ?: 0
        )
    }

    private fun loadMarkets() {
        if (allEventsValid(
                events
            )
        ) {
            // resolveEvents yields null when no event resolves, as with an empty list, and that
            // null is passed straight to hasMatchingEvents.
            val arrayList = resolveEvents(
                events
            )
            val b = CouponHelper().hasMatchingEvents(arrayList, events)
            rowsLd.value = b
        } else {
                // One request per event, carrying its id, market type and subtype.
                val marketRequests = ArrayList<EventMarketsRequest>()
                for (couponDetailEvent in events) {
                    marketRequests.add(
                        EventMarketsRequest(
                            couponDetailEvent.eventId,
                            couponDetailEvent.marketType,
                            couponDetailEvent.marketSubType
                        )
                    )
                }
            dataSource.getEventsMarkets(ArrayList(marketRequests)) {
                onMarketsLoaded(it as Resource<*>)
            }
        }
    }

    /**
     * Any status other than SUCCESS posts false; on success the data is cast to a list of Event
     * without a check.
     */
    fun onMarketsLoaded(it: Resource<*>) {
        if (it.status == Resource.Status.SUCCESS) {
            rowsLd.value = CouponHelper().hasMatchingEvents(

                it.data as ArrayList<Event>?,
                events
            )
        } else {
            rowsLd.value = false
        }
    }

    private fun runCalculation() {
        calculateCoupon()
    }

    private fun calculateCoupon() {
        if (allEventsValid(
                events
            )
        ) {
            // Combination, multiplier and multiCount come from the last response given to
            // setCoupon, or from the default CouponDetailResponse if none was set.
            val mmm = CouponHelper()
            val combination: String? = coupon.combination
            val couponMultiplier = coupon.multiplier
            val multiCount: Int = coupon.multiCount
            mmm.addCouponDetailEvents(
                resolveEvents(
                    events
                ), events, combination, couponMultiplier, multiCount
            )
        } else {
            val marketRequests = ArrayList<EventMarketsRequest>()
            for (couponDetailEvent in events) {
                marketRequests.add(
                    EventMarketsRequest(
                        couponDetailEvent.eventId,
                        couponDetailEvent.marketType,
                        couponDetailEvent.marketSubType
                    )
                )
            }
            // Unlike loadMarkets, the result goes on to onEventsLoaded, which adds the fetched
            // events to the coupon instead of checking them.
            dataSource.getEventsMarkets(ArrayList(marketRequests)) {
                onEventsLoaded(it as Resource<*>)
            }
        }
    }

    fun onEventsLoaded(it: Resource<*>) {
        it.onSuccessOrError {
            applyLoadedEvents(it as ArrayList<Event>)
        }
    }

    fun applyLoadedEvents(list: ArrayList<Event>) {
        calculateWithEvents(list)
    }

    /**
     * Events the manager doesn't know are skipped, and an empty result is returned as null rather
     * than as an empty list.
     */
    private fun resolveEvents(list: java.util.ArrayList<CouponDetailEvent>?): java.util.ArrayList<Event>? {
        val arrayList = ArrayList<Event>()
        list?.forEach {
            if (manager.getEventById(
                    it.sportType,
                    it.eventId
                ) != null
            ) {
                arrayList.add(manager.getEventById(it.sportType, it.eventId))
            }
        }
        return if (arrayList.isEmpty()) null else arrayList
    }

    /**
     * Counts from the list passed in, so calculateStake counts the bankers of its own argument,
     * not of this view model's events.
     */
    private fun countBankers(events: java.util.ArrayList<CouponDetailEvent>?): Int {
        var count = 0
        events?.forEach { event ->
            if (event.banker) {
                count++
            }
        }
        return count
    }

    private fun calculateWithEvents(list: ArrayList<Event>) {
        val combination: String? = coupon.combination
        val couponMultiplier = coupon.multiplier
        val multiCount: Int = coupon.multiCount
        CouponHelper().addCouponDetailEvents(
            list,
            events, combination, couponMultiplier, multiCount
        )
    }


    fun setCoupon(emptyResponse: CouponDetailResponse?) {
        // Events are emptied even for a null response, but coupon, status and the adapter rows
        // then keep their old values.
        events.clear()
        if (emptyResponse != null) {
            coupon = emptyResponse
            status = emptyResponse.status
            emptyResponse.events?.let {
                events.addAll(it)
            }
            // The adapter is refreshed whether or not the response carries events, and loadMarkets
            // runs either way.
            refreshAdapter()
            loadMarkets()
        }
    }

    fun loadCouponByCode(couponCode: String?, recalculate: Boolean?) {
        if (couponCode != null) {
            dataSource.getPublicCoupon(
                couponCode, recalculate.orDefault(
                    false
                )
            ) {
                onCouponLoaded(it as Resource<*>)
            }
        }
    }

    fun onCouponLoaded(it: Resource<*>) {
        // The resource is posted whatever its status; only non-null data replaces the coupon and
        // ends loading, so isLoading stays true after a response without data.
        couponResource.value = it
        val data = it.data as CouponDetailResponse?
        if (data != null) {
            setCoupon(data)
            isLoading.value = false
        }
    }

    fun shortenLink(url: String) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; an exception
        // skips the assignment, so tuneLiveData keeps its old value.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            val request = ShortenerSharedLinkRequest(
                url
            )

            tuneLiveData.value = dataSource.shortenSharedLink(request)
        }

    }

    fun refreshAdapter() {
        adapter?.let {
            // An empty event list clears the rows instead of setting an empty list.
            if (events.size > 0) it.setList(
                toRows(
                    events.sortedWith(DateComparator()).copyOrEmpty()
                )
            ) else it.clearList()
        }
    }

    class DateComparator : Comparator<CouponDetailEvent> {
        override fun compare(o1: CouponDetailEvent, o2: CouponDetailEvent): Int {
            // compareValues puts null before any value, so events with no date come first;
            // sortedWith is stable, so events with equal dates keep their order.
            return compareValues(o1.date, o2.date)
        }
    }

    private fun toRows(list: List<CouponDetailEvent>): ArrayList<CouponDetailEventListRow> {
        val listRows: ArrayList<CouponDetailEventListRow> = ArrayList()
        for (event in list) {
            listRows.add(CouponDetailEventListRow(event))
        }
        return listRows
    }

    // Sums the combinations of every system size in the coupon, leaving bankers out.
    fun calculateStake(coupon: CouponDetailResponse): String {
        // With 5 events, 1 of them a banker, and combination "2,3", it calls getTotalCombinations
        // with (4, 1) and (4, 2) and sums the two results. A null combination gives "0", and a
        // part that isn't a plain integer, such as " 3", makes toInt throw.
        val bankerCount: Int = countBankers(coupon.events)
        val parts: List<String>? = coupon.combination?.split(",")
        var stake = 0
        parts?.forEach {
            stake += Utils.getTotalCombinations(
                coupon.events?.size.orDefault(0) - bankerCount,
                it.toInt() - bankerCount
            ).toInt()
        }
        return "$stake"
    }
}
