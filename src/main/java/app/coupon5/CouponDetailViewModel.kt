/*
 * Loads one coupon's detail by couponCode through CouponsRemoteDataSource, keeps the returned
 * CouponDetailResponse and its events, and turns the events into date-sorted list rows.
 * onCouponLoaded stores the data and refreshes the rows, then hands off to handleCouponResponse.
 * For a COMPLETED coupon, handleCouponResponse works out whether every event can be re-bet, either
 * from CouponManager's local data or from a remote markets request. Only then does it post the
 * detail. Delete, share and short-link calls each report back through their own LiveData.
 * refreshCoupon follows the same availability path but adds the events to the betting coupon
 * instead. couponCode must be set before loadCoupon, deleteCoupons or shareOnSocial do anything
 * useful.
 */
package app.coupon5

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.listeners.RowClickListener
import app.coupon2.CouponsRemoteDataSource
import app.extensions.copyOrEmpty
import app.extensions.onSuccessOrError
import app.extensions.orDefault
import app.list.ListItem
import app.list.MRecycleAdapter
import com.milavo.android.R
import com.milavo.android.models.CouponDetailEvent
import com.milavo.android.models.Event
import com.milavo.domain.util.Resource
import com.milavo.android.network.requests.DeleteCouponRequest
import com.milavo.android.network.requests.DeleteCouponsRequest
import com.milavo.android.network.requests.EventMarketsRequest
import com.milavo.android.network.requests.ShareOnSocialRequest
import com.milavo.android.network.requests.ShortenerSharedLinkRequest
import com.milavo.android.network.responses.CouponDetailResponse
import com.milavo.android.network.responses.SimpleResponse
import com.milavo.android.ui.views.list.models.CouponDetailEventListRow
import com.milavo.android.utils.helpers.CouponEventHandler
import com.milavo.android.utils.helpers.CouponHelper
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.android.utils.manager.CouponManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CouponDetailViewModel @Inject constructor(private val dataSource: CouponsRemoteDataSource) : BaseViewModel() {

    /**
     * Shared singleton, asked whether an event and its market are known locally and used to look
     * up Event objects by sport type and id.
     */
    private val bettingManager = CouponManager.getInstance()

    /**
     * Starts as a default instance so status and multiCount can be read before any load, and is
     * replaced only when a load returns data.
     */
    var couponDetail = CouponDetailResponse()
    /**
     * Events of the loaded coupon; emptied at the start of loadCoupon, filled in onCouponLoaded,
     * and read by the adapter and the availability checks.
     */
    val events = ArrayList<CouponDetailEvent>()

    /**
     * Created only on the first read of adapterPresenter, so updateAdapter does nothing before
     * that.
     */
    private var adapter: MRecycleAdapter? = null
    /**
     * Changed only by deleteCoupons when it gets an index, and compared with multiCount in
     * hasMoreCoupons.
     */
    var selectedIndex = 0
        private set
    var single = true
    var couponCode: String? = null
    var hasOddChange = false
    /**
     * Sent as isScanned with the coupon detail request.
     */
    var includeClosed = false
    /**
     * Turned on by toRows as soon as any row is a custom-score row; nothing here turns it off
     * again.
     */
    var customScore = false


    /**
     * compareValues puts a null date before any non-null date, so events without a date are listed
     * first.
     */
    class DateComparator : Comparator<CouponDetailEvent> {
        override fun compare(o1: CouponDetailEvent, o2: CouponDetailEvent): Int {
            return compareValues(o1.date, o2.date)
        }
    }


    /**
     * Only taps on parentLayout of a CouponDetailEventListRow that has an event are handled; every
     * other tap is ignored.
     */
    private val clickListener = RowClickListener { view, model, _ ->
        if (view.id == R.id.parentLayout) {
            (model as? CouponDetailEventListRow)?.let {
                it.getEvent()?.let { event ->
                    CouponEventHandler().handleCouponDetail(event)
                }
            }


        }
    }


    val adapterPresenter: MRecycleAdapter
        get() {
            if (adapter == null) {
                adapter = MRecycleAdapter(clickListener, false)
            }
            // Each read also rebuilds the rows from the current events, so reading the property
            // has that side effect.
            updateAdapter()
            return adapter!!
        }

    fun updateAdapter() {
        adapter?.let {
            if (events.isNotEmpty()) {
                // sortedWith returns a new list, so events keeps the order it arrived in; toRows
                // may also set customScore here.
                it.setList(events.sortedWith(DateComparator()).copyOrEmpty().toRows())
            } else {
                it.clearList()
            }
        }
    }

    val detailLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val multiCountLiveData: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()
    val deleteLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    val deleteCouponsLiveData: MutableLiveData<Resource<Any>> = MutableLiveData()
    val addToCouponLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val eventDetailsLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val linkResultLiveData: MutableLiveData<Resource<*>> = MutableLiveData()
    val shareResultLiveData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Starts as false so observers get a value before any availability check has run.
     */
    val allEventsAvailableLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val shortLinkLiveData: MutableLiveData<Resource<*>> = MutableLiveData()


    /**
     * A null receiver counts as valid, and so does an empty list, because all on an empty list is
     * true.
     */
    private fun ArrayList<CouponDetailEvent>?.allEventsValid(): Boolean {
        return this?.all { event ->
            event.run { isEventAvailable(eventId, marketId, sportType) }
        } ?: true
    }

    /**
     * A null eventId goes through orDefault and a null marketId becomes 0; both the event and its
     * market must be known to the manager.
     */
    private fun isEventAvailable(eventId: Int?, marketId: Int?, sportType: String?): Boolean {
        return bettingManager.run {
            hasEvent(sportType, eventId.orDefault()) &&
            hasMarket(
                sportType,
                eventId.orDefault(),
                marketId ?: 0
            )
        }
    }

    private fun handleCouponResponse(detailResource: Resource<*>) {
        // A coupon that isn't COMPLETED is posted straight away, without any availability check.
        if (couponDetail.status != "COMPLETED") {
            detailLiveData.value = detailResource
            return
        }
        // The availability flag is set before detailLiveData in both branches, so when the detail
        // arrives the flag already holds its result.
        if (events.allEventsValid()) {
            allEventsAvailableLiveData.value =
                CouponHelper().hasMatchingEvents(events.mapToBettingEvents(), events)
            detailLiveData.value = detailResource
        } else {
            // One request is built per event, including events that are already known locally.
            val requestList = events.map {
                EventMarketsRequest(it.eventId, it.marketType, it.marketSubType)
            }
            dataSource.getEventsMarkets(ArrayList(requestList)) { resource ->
                handleEventsResponse(detailResource, resource as Resource<*>)
            }
        }
    }

    private fun handleEventsResponse(detailResource: Resource<*>, eventsResource: Resource<*>) {
        // Any status other than SUCCESS counts as not available, and the detail is posted either
        // way.
        if (eventsResource.status == Resource.Status.SUCCESS) {
            allEventsAvailableLiveData.value = CouponHelper()
                .hasMatchingEvents(eventsResource.data as ArrayList<Event>?, events)
        } else {
            allEventsAvailableLiveData.value = false
        }
        detailLiveData.value = detailResource
    }


    /** A coupon whose odds changed was split into odd groups: a multiple coupon, known before its detail arrives. */
    fun isMultipleCoupon() = hasOddChange

    /** Shows the add-to-coupon state again once the detail is on screen. */
    fun updateAddToCouponState() {
        // Assigning the same value again makes LiveData notify its observers once more.
        allEventsAvailableLiveData.value = allEventsAvailableLiveData.value
    }

    /** After cancelling some coupons of a multiple coupon: whether any of its coupons are left. */
    fun hasMoreCoupons() = couponDetail.multiCount > selectedIndex

    /**
     * single is true only when multiCount is exactly 1; for example, 3 gives Pair(false, 3).
     */
    fun updateMultiCount() {
        couponDetail.run {
            single = multiCount == 1
            multiCountLiveData.value =
                Pair(single, multiCount)
        }
    }

    fun sendCoupon(eventList: ArrayList<Event>?) {
        couponDetail.let {
            CouponHelper().addCouponDetailEvents(
                events = eventList,
                couponDetailEvents = events,
                couponIdList = it.combination,
                multiplier = it.multiplier,
                multiCount = it.multiCount
            )
        }
    }

    /**
     * CouponHelper.runWithCouponCheck decides when checkCompletedCoupon is invoked.
     */
    fun refreshCoupon() {
        CouponHelper().runWithCouponCheck {
            checkCompletedCoupon()
        }
    }

    /**
     * Follows the same branches as handleCouponResponse, but adds the events to the coupon instead
     * of posting availability.
     */
    private fun checkCompletedCoupon() {
        if (couponDetail.status != "COMPLETED")
            return

        if (events.allEventsValid()) {
            couponDetail.let {
                CouponHelper().addCouponDetailEvents(
                    events = events.mapToBettingEvents(),
                    couponDetailEvents = events,
                    couponIdList = it.combination,
                    multiplier = it.multiplier,
                    multiCount = it.multiCount
                )
            }
        } else {
            val requestList = events.map {
                EventMarketsRequest(it.eventId, it.marketType, it.marketSubType)
            }
            dataSource.getEventsMarkets(ArrayList(requestList)) { resource ->
                onMarketsLoaded(resource as Resource<*>)
            }
        }
    }

    private fun onMarketsLoaded(resource: Resource<*>) {
        resource.onSuccessOrError { list ->
            onListLoaded(list as ArrayList<Event>)
        }
    }

    private fun onListLoaded(list: ArrayList<Event>) {
        sendCoupon(list)
    }


    /**
     * Does nothing without a couponCode; whether link is null decides which LiveData gets the
     * result.
     */
    fun shareOnSocial(link: String? = null) {
        couponCode?.let {
            dataSource.shareCoupon(
                couponId = it,
                request = ShareOnSocialRequest(link)
            ) { resource ->
                onShareResult(link, resource as Resource<*>)
            }
        }

    }

    /**
     * With a link, posts a message string, or an empty string if there is none; without one, posts
     * the whole resource to linkResultLiveData.
     */
    private fun onShareResult(link: String?, resource: Resource<*>) {
        if (link != null)
            shareResultLiveData.value = if (resource.status == Resource.Status.SUCCESS) {
                (resource.data as SimpleResponse?)?.message
            } else {
                resource.errorModel?.message
            }.orEmpty()
        else linkResultLiveData.value = resource

    }


    fun deleteCoupon(code: String?) {
        dataSource.deleteCoupon(request = DeleteCouponRequest(code), mutableLiveData = deleteLiveData)
    }

    /**
     * Without an index, selectedIndex stays as it was and a null count is sent.
     */
    fun deleteCoupons(index: Int? = null) {
        index?.let {
            selectedIndex = it
        }
        dataSource.deleteCoupons(
            request = DeleteCouponsRequest(parentCouponId = couponCode, count = index),
            mutableLiveData = deleteCouponsLiveData
        )
    }

    fun loadCoupon() {
        // Emptied first so a reload replaces the events instead of adding to them; if couponCode
        // is null, events simply stay empty.
        events.clear()
        couponCode?.let { code ->
            dataSource.getCouponDetail(couponId = code, isScanned = includeClosed) { response ->
                onCouponLoaded(response as Resource<*>)
            }
        }
    }

    /**
     * When the response has no data, the previous couponDetail is kept but the resource is still
     * passed on below.
     */
    private fun onCouponLoaded(response: Resource<*>) {
        (response.data as CouponDetailResponse?)?.let { data ->
            couponDetail = data

            data.events?.let {
                events.addAll(it)
                // The rows follow the events that came (as the coupon detail's other view model does).
                updateAdapter()
            }
        }

        handleCouponResponse(response)
    }

    fun createShortLink(url: String) {
        // If the suspend call throws, the handler receives the exception and shortLinkLiveData is
        // not set.
        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            shortLinkLiveData.value = dataSource.shortenSharedLink(
                ShortenerSharedLinkRequest(url)
            )
        }
    }

    /**
     * Events the manager doesn't know are skipped, and an empty result becomes null; for example,
     * 3 events with none known gives null.
     */
    private fun ArrayList<CouponDetailEvent>?.mapToBettingEvents(): ArrayList<Event>? {
        val list = ArrayList<Event>()
        this?.forEach { detailEvent ->
            bettingManager.getEventById(detailEvent.sportType, detailEvent.eventId)?.let { list.add(it) }
        }
        return if (list.isEmpty()) null else list
    }

    private fun List<CouponDetailEvent>.toRows(): ArrayList<ListItem> {
        val list = ArrayList<ListItem>()
        this.forEach {
            CouponDetailEventListRow(it).let { row ->
                list.add(row)
                if (row.isCustomScore)
                    customScore = true
            }
        }

        return list
    }
}
