/*
 * Drives the account history screen by fetching activities for a chosen period, filtering them by
 * type and category, and showing them newest first in a lazily created ItemAdapter. fetchHistory
 * publishes the raw response and stores a readable date range. The screen passes the activities to
 * applyFilter, which keeps the filtered list and redraws the adapter. refreshAdapter does nothing
 * until applyFilter has stored a list and getActivityAdapter has created the adapter, so either
 * can be called first. Clicks on an item's info icon publish its commission through
 * messageLiveData.
 */
package com.milavo.android.ui.scenes.history

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.base.data.remote.finance.PaymentRepository
import app.core.base.data.remote.profile.ProfileRemoteDataSource
import app.core.base.data.resource.Resource
import app.core.base.listener.ItemClickListener
import app.core.base.model.Period
import app.core.base.ui.common.session.LocalSession
import app.core.base.ui.recycler.adapter.core.ItemAdapter
import app.core.base.ui.recycler.adapter.core.ListItem
import app.core.base.ui.recycler.adapter.item.MyAccountActivityItem
import app.core.base.util.DateFormatter
import app.core.base.util.StringResolver
import app.core.base.util.filter.ActivityFilter
import com.milavo.android.MyApplication
import com.milavo.android.R
import com.milavo.android.models.Balance
import com.milavo.android.models.MyAccountActivities
import com.milavo.android.network.responses.AnnouncementCount
import com.milavo.android.network.responses.MyAccountHistoryResponse

class HistoryViewModel(
    private val financeRemoteDataSource: PaymentRepository,
    private val profileRemoteDataSource: ProfileRemoteDataSource
) : ViewModel() {

    /**
     * Stays null until applyFilter first runs.
     */
    private var filteredActivities: ArrayList<MyAccountActivities>? = null
    /**
     * Created on first call to getActivityAdapter and reused after that.
     */
    private var activityAdapter: ItemAdapter<ListItem>? = null
    var selectedFilter = 0
    private val activityFilter = ActivityFilter()
    var period = 2
    var dateRange = ""
        private set
    var typeFilter: Int = -1
    var listPosition = -1
    val historyLiveData = MutableLiveData<Resource<MyAccountHistoryResponse>>()
    val balanceLiveData = MutableLiveData<Resource<Balance>>()
    val announcementLiveData = MutableLiveData<Resource<AnnouncementCount>>()
    val webViewConfig = LocalSession().load()
    val messageLiveData: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    private val activityItemListener = object : ItemClickListener<ListItem> {

        override fun onItemClick(v: View, model: ListItem, position: Int) {
            when (v.id) {
                R.id.iv_info -> {
                    (model as MyAccountActivityItem).commission?.let {
                        messageLiveData.value = position to it.toString()
                    }
                }
                // Tapping the summary layout rebuilds the list from the current filtered
                // activities.
                R.id.relative_layout_abstract_account_summary -> refreshAdapter()
            }
        }
    }

    fun fetchAnnouncements() {
        profileRemoteDataSource.getAnnouncementCount(announcementLiveData)
    }

    fun fetchHistory(periodIndex: Int) {
        // Loading is posted before the request, so observers see it until the callback delivers
        // the result.
        historyLiveData.value = Resource.loading(null)
        // periodIndex is used as an ordinal into Period.values(), so it must be within that
        // array's bounds.
        val days = Period.values()[periodIndex].days
        val body: HashMap<String, Any> = HashMap()
        // Days are converted to milliseconds, with the 1000L turning the product into a Long. For
        // example, 7 days gives 7*86,400,000 = 604,800,000 ms before the server time.
        body["fromDate"] = MyApplication.serverTime().time - (days * 24 * 60 * 60 * 1000L)
        body["toDate"] = System.currentTimeMillis()
        val fromDate = DateFormatter.format(body["fromDate"] as Long, "dd MMMM yyyy")
        val toDate = DateFormatter.format(body["toDate"] as Long, "dd MMMM yyyy")
        // Set as soon as the request starts, before any result arrives, in "dd MMMM yyyy - dd MMMM
        // yyyy" form.
        dateRange = "$fromDate - $toDate"
        financeRemoteDataSource.getHistory(body) { resource ->
            historyLiveData.value = resource
        }
    }

    fun fetchBalance() {
        profileRemoteDataSource.getBalance(balanceLiveData)
    }

    fun applyFilter(filter: Int, activities: ArrayList<MyAccountActivities>?): Boolean {

        // Filter 0 keeps every activity. Any other filter keeps an activity only if its type is in
        // typesFor(filter) and its category matches that filter. A null input gives an empty list.
        this.filteredActivities = ArrayList(activities?.let { activities.filter { (filter == 0) || (activityFilter.typesFor(filter).contains(it.type) && activityFilter.matchesCategory(it.category, filter)) } } ?: emptyList())
        // For filter 4, when its type set contains "IDDAA_PLAY", the result above is replaced by
        // every activity whose currency contains "Azn Bonus", whatever its type or category.
        if (filter == 4 && activityFilter.typesFor(filter).contains("IDDAA_PLAY")) {
            this.filteredActivities = ArrayList(activities?.let { activities.filter { it.currency.contains("Azn Bonus") } } ?: emptyList())
        }

        refreshAdapter()
        // Returns true when the filtered list is empty.
        return this.filteredActivities.isNullOrEmpty()
    }

    fun getActivityAdapter(): ItemAdapter<*>? {
        if (activityAdapter == null)
            activityAdapter = ItemAdapter(activityItemListener)
        refreshAdapter()
        return activityAdapter
    }

    fun getEmptyMessage(): String {
        // Values that match none of the listed periods give an empty string.
        return when (period) {
            Period.DAILY.value -> StringResolver.resolve(R.string.msg_my_account_activities_empty_in_last_24_hoursd)
            Period.TWO_DAYS.value -> StringResolver.resolve(R.string.msg_my_account_activities_empty_in_last_48_hours)
            Period.WEEKLY.value -> StringResolver.resolve(R.string.msg_my_account_activities_empty_in_last_seven_days)
            Period.MONTHLY.value -> StringResolver.resolve(R.string.msg_my_account_activities_empty_in_last_month)
            Period.LAST_3_MONTH.value -> StringResolver.resolve(R.string.msg_my_account_activities_empty_in_last_three_month)
            else -> ""
        }
    }

    fun mapToItems(activities: ArrayList<MyAccountActivities>): List<ListItem> {
        // Each index is the item's position in the list as passed in; refreshAdapter passes the
        // sorted list.
        return activities.mapIndexed { index, item -> MyAccountActivityItem(activityFilter, item, index) }
    }

    class ActivityDateComparator : Comparator<MyAccountActivities> {

        override fun compare(p0: MyAccountActivities?, p1: MyAccountActivities?): Int =
            compareValues(p1?.createdDate, p0?.createdDate)
    }

    fun refreshAdapter() {
        filteredActivities?.let {
            activityAdapter?.run {
                // The adapter is cleared and then refilled from a sorted copy, so the order of
                // filteredActivities itself never changes.
                clear()
                val list = arrayListOf<ListItem>()
                list.addAll(mapToItems(ArrayList(it.sortedWith(ActivityDateComparator()))))
                setItems(list)
            }
        }
    }

    fun refresh() {
        // The config is reset even for logged-out users; the counts and balance are fetched only
        // after login.
        webViewConfig.reset()
        if (MyApplication.isLoggedIn()) {
            fetchAnnouncements()
            fetchBalance()
        }
    }
}
