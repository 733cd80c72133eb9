/*
 * Holds the state for a bottom sheet that filters events by date or by league. It reads dates,
 * events and league counts from the VeldeRioManager singleton, turns them into FilterType rows
 * cached in filtersByType under the keys "Tarix Filtri" and "Liqa Filtri", and publishes the rows
 * for the current filterType through filterItems. The sheet toggles isChecked on those same row
 * objects, and confirmSelection later copies the checked rows into dataManager.filters.
 * setFilterType and setSelectedLeagueIds should be called before loadFilters, since loading reads
 * both and setSelectedLeagueIds empties the cache.
 */
package com.milavo.android.ui.views.bottomsheets.velderio.datefilter

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milavo.android.models.Event
import com.milavo.android.models.FilterType
import com.milavo.android.models.League
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.extensions.orDefault
import androidx.databinding.ObservableField
import app.util.DateUtils
import java.text.Normalizer
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class VeldeRioFilterViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Chooses which cached list loadFilters, uncheckAll, onSelectAllChanged and trackSelection
     * work on; starts on the date key.
     */
    private var filterType: String = "Tarix Filtri"

    val dataManager = VeldeRioManager.getInstance()

    /**
     * Set to true by updateSelectAllState when no published row is checked.
     */
    val selectAllSelectedState = ObservableField<Boolean>()

    private val _filterItems = MutableLiveData<ArrayList<FilterType>?>()
    val filterItems: LiveData<ArrayList<FilterType>?> get() = _filterItems

    private val _selectAllChecked = MutableLiveData<Boolean>()
    val selectAllChecked: LiveData<Boolean> get() = _selectAllChecked

    private val _applyEnabled = MutableLiveData<Boolean>()
    val applyEnabled: LiveData<Boolean> get() = _applyEnabled

    private val _clearRequest = MutableLiveData<Boolean>()
    val clearRequest: LiveData<Boolean> get() = _clearRequest

    private val _closeRequest = MutableLiveData<Boolean>()
    val closeRequest: LiveData<Boolean> get() = _closeRequest

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * The published lists hold the same FilterType objects as these cached lists, so checking a
     * row in the sheet also changes the cache.
     */
    val filtersByType = hashMapOf<String, ArrayList<FilterType>>()
    /**
     * When this is non-empty, dates and leagues are limited to these ids, and loading skips the
     * cache and builds fresh rows.
     */
    private var selectedLeagueIds: Set<Int> = setOf()

    /**
     * Returns false when the key has no cached list, as well as when no row under it is checked.
     */
    fun hasCheckedFilter(filterType: String): Boolean {
        var found = false
        filtersByType[filterType]?.forEach { item ->
            if (item.isChecked) found = true
        }
        return found
    }

    fun confirmSelection() {
        if (dataManager.filters.isUserSpecialSort()) {
            // The ids are copied into a new list here, so the earlier selection survives the
            // clears below.
            val existingLeagueIds = ArrayList(dataManager.filters.getLeagueIdsList())
            val checkedLeagues = getCheckedLeagueIds()
            dataManager.filters.clearDateFilter()
            dataManager.filters.clearLeagueFilter()

            // Keep only the already selected leagues that are also checked in the sheet
            val merged = when {
                // Example: existing [3, 5, 7] and checked [5, 9] give [5]; no checked leagues
                // leaves [3, 5, 7]; no existing ids takes [5, 9].
                checkedLeagues.isEmpty() -> existingLeagueIds
                existingLeagueIds.isEmpty() -> checkedLeagues
                else -> ArrayList(existingLeagueIds.filter { it in checkedLeagues })
            }

            dataManager.filters.setLeagueList(merged)
            // Only dates are collected here, because league ids were already set from the merge.
            collectCheckedFilters("Tarix Filtri")
        } else {
            // Outside special sort, the whole filter is cleared and both lists are refilled from
            // the checked rows under both keys.
            dataManager.filters.clearFilter()
            collectCheckedFilters("Liqa Filtri")
            collectCheckedFilters("Tarix Filtri")
        }
        _closeRequest.value = true
        // The analytics label depends on filterType at the time of the call.
        trackSelection(true)
    }

    /**
     * With no row checked, the box is forced back to checked, so it only changes state while some
     * selection exists.
     */
    fun onSelectAllChanged(cbxSelectAll: CompoundButton, isChecked: Boolean) {
        if (hasCheckedFilter(filterType)) {
            _selectAllChecked.value = isChecked
            _applyEnabled.value = true
            updateSelectAllState()
        } else {
            cbxSelectAll.isChecked = true
        }
    }

    fun requestClear() {
        _clearRequest.value = true
    }

    fun resetFilters() {
        if (dataManager.filters.isUserSpecialSort()) {
            // Special sort passes false to clearFilter, unlike the other path; this is the only
            // difference between the two.
            dataManager.filters.clearFilter(false)
        } else {
            dataManager.filters.clearFilter()
        }
        _closeRequest.value = true
        trackSelection(false)
    }

    /**
     * Changes the cached rows in place and publishes the same list again.
     */
    fun uncheckAll() {
        filtersByType[filterType]?.forEach { it.isChecked = false }
        _filterItems.value = filtersByType[filterType]
    }

    fun updateSelectAllState() {
        var allUnchecked = true
        _filterItems.value?.forEach { item ->
            if (item.isChecked) allUnchecked = false
        }
        selectAllSelectedState.set(allUnchecked)
    }

    /**
     * Appends the date or league id of each checked row to the manager's lists without clearing
     * them first, so confirmSelection clears before calling this. Any key other than the two known
     * ones adds nothing.
     */
    fun collectCheckedFilters(type: String) {
        filtersByType[type]?.forEach {
            if (type == "Tarix Filtri" && it.isChecked) {
                it.eventDate?.let { d -> dataManager.filters.getDateList().add(d) }
            } else if (type == "Liqa Filtri" && it.isChecked) {
                dataManager.filters.getLeagueIdsList().add(it.eventLeagueId)
            }
        }
    }

    /**
     * An event matches when its phase equals the filter's phase, or when it is live and the filter
     * phase is 1.
     */
    fun isEventInCurrentPhase(event: Event): Boolean =
        event.bettingPhase == dataManager.filters.bettingPhase ||
                (event.live && dataManager.filters.bettingPhase == 1)

    fun setFilterType(type: String) {
        filterType = type
    }

    /**
     * A null list means no restriction; both caches are dropped so the next load rebuilds them.
     */
    fun setSelectedLeagueIds(ids: List<Int>?) {
        selectedLeagueIds = ids?.toSet() ?: setOf()
        filtersByType.remove("Tarix Filtri")
        filtersByType.remove("Liqa Filtri")
    }

    /**
     * Sorts the given list in place by eventDate millis and returns that same list.
     */
    fun sortFilters(filterTypes: ArrayList<FilterType>): ArrayList<FilterType> {
        filterTypes.sortWith(Comparator { f1, f2 ->
            f1.eventDate?.time.orDefault().compareTo(f2.eventDate?.time.orDefault())
        })
        return filterTypes
    }

    /**
     * Any other filterType leaves filterItems unchanged.
     */
    fun loadFilters() {
        if (filterType == "Tarix Filtri") {
            loadDateFilters()
        } else if (filterType == "Liqa Filtri") {
            loadLeagueFilters()
        }
    }

    fun loadDateFilters() {
        val existingDates = filtersByType["Tarix Filtri"]
        // The cache is reused only without a league restriction, so a restricted load always
        // recounts dates from the events.
        if (selectedLeagueIds.isEmpty() && existingDates?.isNotEmpty() == true) {
            _filterItems.value = filtersByType["Tarix Filtri"]
        } else {
            _filterItems.value = buildDateFilters(collectEventDates())
        }
    }

    fun loadLeagueFilters() {
        val existingCategories = filtersByType["Liqa Filtri"]
        if (selectedLeagueIds.isEmpty() && existingCategories?.isNotEmpty() == true) {
            // Rows are ordered by priority, then by the NFD-decomposed name, so an accented letter
            // is compared as its base letter followed by the accent mark.
            existingCategories?.sortedWith(
                compareBy({ it.priority }, { Normalizer.normalize(it.filterName, Normalizer.Form.NFD) })
            )?.let { _filterItems.value = ArrayList(it) }
        } else {
            val built = buildLeagueFilters(dataManager.leagueCountsForFilters as ArrayList<League>?)
            built?.sortedWith(
                compareBy({ it.priority }, { Normalizer.normalize(it.filterName, Normalizer.Form.NFD) })
            )?.let { _filterItems.value = ArrayList(it) }
        }
    }

    /**
     * Without a restriction the manager does the counting. Otherwise it counts events in the
     * selected leagues and the current phase whose closeDate, cut to the start of its day, has
     * exactly the same millis as date.
     */
    fun countEventsForDate(date: Date): Int {
        if (selectedLeagueIds.isEmpty()) {
            return dataManager.countEventsOnDate(date)
        }
        val events = dataManager.getEventsList(dataManager.filters.sportType, dataManager.filters.bettingPhase) as ArrayList<Event>
        if (events.isEmpty()) return 0
        return events.count { event ->
            event.leagueId in selectedLeagueIds &&
                    isEventInCurrentPhase(event) &&
                    DateUtils.startOfDay(Date(event.closeDate)).time == date.time
        }
    }

    /**
     * Dates are kept in the order first seen and deduplicated by comparing millis, so two events
     * on the same day give one entry.
     */
    fun collectEventDates(): ArrayList<Date> {
        if (selectedLeagueIds.isEmpty()) {
            return dataManager.dates as ArrayList<Date>
        }
        val dates = ArrayList<Date>()
        val events = dataManager.getEventsList(dataManager.filters.sportType, dataManager.filters.bettingPhase) as ArrayList<Event>
        events.forEach { event ->
            if (event.leagueId in selectedLeagueIds && isEventInCurrentPhase(event)) {
                val date = DateUtils.startOfDay(Date(event.closeDate))
                var found = false
                dates.forEach { if (it.time == date.time) found = true }
                if (!found) dates.add(date)
            }
        }
        return dates
    }

    fun buildDateFilters(dates: ArrayList<Date>?): ArrayList<FilterType>? {
        // Null or empty input returns null, and no rows are published.
        if (dates.isNullOrEmpty()) return null
        val filters = arrayListOf<FilterType>()
        dates.forEach { date ->
            val label = DateUtils.formatDate(date, "dd MMMM yyyy, EEEE")
            val count = countEventsForDate(date)
            // Every row starts unchecked and is checked only when the saved date list holds a date
            // with the same millis.
            val item = FilterType(false, label, count, eventDate = date, filterType = "Tarix Filtri")

            var isSelectedDate: Date? = null
            dataManager.filters.getDateList().forEach { d ->
                if (d.time == date.time) isSelectedDate = d
            }
            if (isSelectedDate != null) item.isChecked = true
            filters.add(item)
        }
        // The cache gets the list that sortFilters then sorts in place, so the cached list ends up
        // sorted as well.
        filtersByType["Tarix Filtri"] = filters
        return sortFilters(filters)
    }

    fun buildLeagueFilters(leagueLayouts: ArrayList<League>?): ArrayList<FilterType>? {
        if (leagueLayouts.isNullOrEmpty()) return null
        // With a restriction, only leagues whose id is in selectedLeagueIds become rows.
        val filtered = if (selectedLeagueIds.isNotEmpty()) {
            leagueLayouts.filter { it.id in selectedLeagueIds }
        } else {
            leagueLayouts
        }
        val filters = arrayListOf<FilterType>()
        filtered.forEach { league ->
            val eventCount = league.eventCount
            val id = league.id
            val name = league.name
            val flag = league.flag
            val priority = league.priority
            val item = FilterType(
                false, name, eventCount, eventLeagueId = id, priority = priority, flagUrl = flag,
                filterType = "Liqa Filtri"
            )

            // Rows for league ids already saved in the filter start checked.
            val selectedLeagueId = dataManager.filters.getLeagueIdsList().find { league.id == it }
            if (selectedLeagueId != null) item.isChecked = true
            filters.add(item)
        }
        filtersByType["Liqa Filtri"] = filters
        return filters
    }

    /**
     * Reads the cached league rows, not the published list, and gives an empty list when none are
     * cached.
     */
    fun getCheckedLeagueIds(): ArrayList<Int> {
        val ids = arrayListOf<Int>()
        filtersByType["Liqa Filtri"]?.forEach {
            if (it.isChecked) ids.add(it.eventLeagueId)
        }
        return ids
    }

    fun trackSelection(confirmed: Boolean) {
        // Sends a confirm label or a reset label for each known key; any other filterType sends
        // nothing.
        when (filterType) {
            "Tarix Filtri" -> {
                if (confirmed) AnalyticsTracker.trackEvent(
                    "footer", "menu/Filtre",
                    "Tarih Filtresi/Se\u00e7imleri Tasdik Et"
                ) else AnalyticsTracker.trackEvent(
                    "footer", "menu/Filtre",
                    "Tarih Filtresi/S\u0131f\u0131rla"
                )
            }
            "Liqa Filtri" -> {
                if (confirmed) AnalyticsTracker.trackEvent(
                    "footer", "menu/Filtre",
                    "Lig Filtresi/Se\u00e7imleri Tasdik Et"
                ) else AnalyticsTracker.trackEvent(
                    "footer", "menu/Filtre",
                    "Lig Filtresi/S\u0131f\u0131rla"
                )
            }
        }
    }
}
