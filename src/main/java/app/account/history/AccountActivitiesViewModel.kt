/*
 * Holds the state for an account-activity screen. It requests transactions for a chosen period,
 * keeps a filtered copy of a caller-supplied list and pushes that copy into one list adapter,
 * newest first. loadDateRange posts a loading state, sets dateRangeText right away and later
 * replaces loadingData with the repository result. filterActivities narrows the list and redraws
 * through refreshAdapter, which does nothing until both the adapter and filteredActivities exist.
 * start fetches balance and announcement count into their LiveData only when a session is logged
 * in.
 */
package app.account.history

import app.ui.listeners.RowClickListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coupon.period.StatisticsPeriod
import app.extensions.orDefault
import app.finance.PaymentRepository
import app.home.lists.MainBettingViewModel
import app.list.ListItem
import app.list.MRecycleAdapter
import app.push.SessionManager
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.user.remote.ProfileRemoteDataSource
import app.util.DateUtils
import com.milavo.android.MyApplication
import com.milavo.android.models.Balance
import com.milavo.android.models.MyAccountActivities
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.domain.util.Resource
import com.milavo.android.ui.views.list.models.MyAccountActivitiesRow
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.EventCodeHelper
import com.milavo.android.utils.helpers.ExceptionHelper
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AccountActivitiesViewModel @Inject constructor(
    private val financeRemoteDataSource: PaymentRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : BaseViewModel() {

    var period = 2
    private val filterHelper: EventCodeHelper = EventCodeHelper()
    private var adapter: MRecycleAdapter? = null
    var dateRangeText = ""
    var selectedFirst = -1
    var selectedSecond = -1

    val loadingData = MutableLiveData<Resource<Any?>>()
    val dataLiveData = MutableLiveData<Resource<AnnouncementCount>>()
    val cardLiveData = MutableLiveData<Resource<Balance>>()

    val activitiesTracker: MainBettingViewModel = MainBettingViewModel().createCopy()

    val clickLiveData = MutableLiveData<Pair<Int, String>>()
    /**
     * A click on ResourceIds.xl redraws the list. A click on ResourceIds.Cc publishes the row
     * position and its tax as text, and posts nothing when tax is null. The cast assumes Cc clicks
     * come only from MyAccountActivitiesRow.
     */
    private val itemClickListener = RowClickListener { v, m, position ->
        when (v.id) {
            ResourceIds.xl -> {
                refreshAdapter()
            }

            ResourceIds.Cc -> {
                (m as MyAccountActivitiesRow).tax?.let { value ->
                    clickLiveData.value = Pair(position, value.toString())
                }
            }
        }
    }
    /**
     * Creates the adapter on the first call only. Later calls return that same instance and
     * refresh its rows each time.
     */
    fun getAdapter(): MRecycleAdapter {
        adapter?.also {
            refreshAdapter()
            return it
        }

        return MRecycleAdapter(itemClickListener).also {
            adapter = it
            refreshAdapter()
        }
    }
    var filteredActivities: ArrayList<MyAccountActivities>? = null
    var filterType: Int = 0

    /**
     * Matches period against StatisticsPeriod values. Any other number, including one that was
     * never set to a listed value, gives an empty label.
     */
    fun getPeriodLabel(): String {
        return when (period) {
            StatisticsPeriod.DAILY.value -> Utils.getResourceString(LayoutIds.a4)
            StatisticsPeriod.TWO_DAYS.value -> Utils.getResourceString(LayoutIds.b4)
            StatisticsPeriod.WEEKLY.value -> Utils.getResourceString(LayoutIds.d4)
            StatisticsPeriod.MONTHLY.value -> Utils.getResourceString(LayoutIds.c4)
            StatisticsPeriod.LAST_3_MONTH.value -> Utils.getResourceString(LayoutIds.e4)
            else -> ""
        }
    }

    /**
     * index is a position in StatisticsPeriod.values(), not a period value, so an index outside
     * that array throws before any request starts.
     */
    fun loadDateRange(index: Int) {
        loadingData.value = Resource.loading(null)

        // orDefault supplies the WEEKLY day count in place of the chosen period's days.
        val daysBack = StatisticsPeriod.values()[index].days.orDefault(StatisticsPeriod.WEEKLY.days)

        val params = hashMapOf<String, Any>()
        // The trailing 1000L makes the product a Long. With daysBack = 7, fromDate is the start of
        // today minus 604,800,000 ms, and toDate is the end of today.
        params["fromDate"] = DateUtils.startOfDay(MyApplication.getCurrentDate()).time - daysBack * 86400 * 1000L
        params["toDate"] = DateUtils.endOfDay(MyApplication.getCurrentDate()).time

        // Both casts hold because both entries were just stored as Long. The label text is ready
        // before the request returns.
        val sdate = DateUtils.formatTimestamp(params["fromDate"] as Long, "dd MMMM yyyy")
        val edate = DateUtils.formatTimestamp(params["toDate"] as Long, "dd MMMM yyyy")
        dateRangeText = "$sdate - $edate"

        viewModelScope.launch(ExceptionHelper.createExceptionHandler()) {
            loadingData.value = financeRemoteDataSource.getTransactions(params)
        }
    }

    fun loadSummary() {
        profileRemoteDataSource.getAnnouncementCount(dataLiveData)
    }

    private fun loadProfile() {
        profileRemoteDataSource.getUserBalance(cardLiveData)
    }

    /**
     * Position 0 keeps every activity. Any other position keeps an activity only if its type is
     * among that position's event codes and its category matches the product type. A null list
     * yields an empty result.
     */
    fun filterActivities(position: Int, activities: ArrayList<MyAccountActivities>?): Boolean {
        val temp = mutableListOf<MyAccountActivities>()
        activities?.forEach {
            if (position == 0) {
                temp.add(it)
            } else {
                val codes = filterHelper.getEventCodes(position)
                if (codes.contains(it.type) && filterHelper.matchesProductType(it.category, position)) {
                    temp.add(it)
                }
            }
        }

        filteredActivities = ArrayList(temp)

        // IDDAA play filter: keep only bonus-currency activities
        if (position == 4) {
            val codes = filterHelper.getEventCodes(position)
            // When position 4's codes include IDDAA_PLAY, the first-pass result is discarded. It
            // is replaced by every activity whose currency contains "Azn Bonus", whatever its
            // type.
            if (codes.contains("IDDAA_PLAY")) {
                val idaaBonusActivities = mutableListOf<MyAccountActivities>()
                activities?.forEach {
                    if (it.currency.orEmpty().contains("Azn Bonus")) {
                        idaaBonusActivities.add(it)
                    }
                }

                filteredActivities = ArrayList(idaaBonusActivities)
            }
        }
        
        refreshAdapter()
        // filteredActivities was just assigned a list, so this returns true exactly when nothing
        // matched.
        return filteredActivities == null || filteredActivities?.isEmpty() == true
    }

    /**
     * Each row gets its index in the list it is given; refreshAdapter passes the sorted list, so
     * indices follow newest-first order.
     */
    fun toRows(activities: ArrayList<MyAccountActivities>): List<ListItem> {
        val rows: ArrayList<ListItem> = ArrayList()
        activities.forEachIndexed { i, a ->
            rows.add(MyAccountActivitiesRow(filterHelper, a, i))
        }
        return rows
    }

    /**
     * Sorts a copy, so filteredActivities keeps its own order, then replaces the adapter's whole
     * list.
     */
    fun refreshAdapter() {
        filteredActivities?.let { list ->
            adapter?.apply {
                clearList()
                val items = ArrayList<ListItem>()
                val sort = list.sortedWith(CreatedDateComparator())
                items.addAll(toRows(ArrayList(sort)))
                setList(items)
            }
        }
    }

    /**
     * initHeader runs for every session; the two network loads run only when a session is logged
     * in.
     */
    fun start() {
        activitiesTracker.initHeader()
        if (SessionManager.isLoggedIn()) {
            loadProfile()
            loadSummary()
        }
    }

    /**
     * Passing o2 before o1 gives descending order, so later createdDate values come first.
     */
    class CreatedDateComparator: Comparator<MyAccountActivities> {

        override fun compare(o1: MyAccountActivities, o2: MyAccountActivities): Int {
            return compareValues(o2.createdDate, o1.createdDate)
        }

    }
}
