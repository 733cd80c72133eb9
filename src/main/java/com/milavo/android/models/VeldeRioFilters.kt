/*
 * Holds the event list's filter and sort state and decides, through inFilter, whether an event
 * passes it. Callers fill the league, date and user-special id lists either by changing the lists
 * returned from the lazy getters or by replacing them with the setters, and they set the boolean
 * flags and searchKey directly. inFilter applies the scoped league list first and returns true
 * early if hasAnyFilter finds nothing set. Otherwise it checks chat rooms, market mbc, top event,
 * leagues, dates, the search text and the user-special lists, in that order. clearFilter, reset
 * and the clear methods empty the lists in place, so any list already handed out stays shared with
 * this object.
 */
package com.milavo.android.models

import androidx.lifecycle.MutableLiveData
import app.util.DateUtils
import com.milavo.android.utils.manager.VeldeRioManager
import java.util.Date
import java.util.HashMap
import java.util.Locale

class VeldeRioFilters {
    /**
     * Null and empty both mean no league filter; getLeagueIdsList creates the list on first use.
     */
    private var leagueIdsList: ArrayList<Int>? = null
    /**
     * Outer league scope that inFilter checks before hasAnyFilter, so it narrows events even when
     * no other filter is set; neither hasAnyFilter nor hasFilter counts it.
     */
    private var scopedLeagueIds: ArrayList<Int>? = null
    /**
     * Compared with the DateUtils.startOfDay value of each event's closeDate, so entries only
     * match if they hold those same day-start instants.
     */
    private var dateList: ArrayList<Date>? = null
    private var market: ConfigMarket? = null
    @JvmField
    var searchKey: String? = ""
    @JvmField
    var sportType = "SOCCER"
    var isChat = false
    var isTopEvent = false
    @JvmField
    var bettingPhase = 0
    /**
     * Created lazily by getScrollChangeResult; notifyScroll posts true to it.
     */
    private var scrollChangeResult: MutableLiveData<Boolean>? = null
    @set:JvmName("setHighlightedEventExpanded")
    var isHighlightedEventsExpanded = true
    private var isLeagueSort = false
    /**
     * Starts true; reset turns it off, while resetSort turns it back on only when leaving
     * user-special sort.
     */
    private var isHistorySort = true
    var isMbc1 = false
    private var leagueSlug: String? = null
    private var countrySlug: String? = null
    @JvmField
    var selectedLongTermMarket = 0
    private var selectedGroupId = 0
    var isShowRatios = false
    private var isUserSpecialSort = false
    private var selectedSubGroupId = 0
    private var sportName: String? = null
    private var userSpecialTeamIdsList: ArrayList<Int>? = null
    private var userSpecialLeagueIdsList: ArrayList<Int>? = null


    /**
     * Returns whether the event passes every active filter. If market is null, an isMbc1 filter
     * rejects the event. For example, with scopedLeagueIds [5, 7] an event in league 9 is rejected
     * at once, even when hasAnyFilter is false.
     */
    fun inFilter(event: Event, market: Market?): Boolean {
        val eventName = event.name.uppercase(Locale.GERMAN).replace("İ", "I")
        var searchKey = searchKey?.uppercase(Locale.GERMAN)?.replace("İ", "I") ?: ""

        // Team tag matches are computed up front from the normalized key; an empty key matches any
        // non-empty tag list.
        val homeAsAwayHasSearchKey =
            containsSearchKey(event.homeTeamTag, searchKey)
        val awayAsHomeHasSearchKey =
            containsSearchKey(event.awayTeamTag, searchKey)

        if (!scopedLeagueIds.isNullOrEmpty() && scopedLeagueIds?.contains(event.leagueId) == false) return false

        // With no filter set, the event passes without further checks, so the chat-room lookup is
        // skipped.
        if (!hasAnyFilter()) return true

        if(isChat) {
            // Rejects events whose id is not among the manager's chat rooms, and also rejects them
            // when that collection is null.
            if (VeldeRioManager.getInstance().chatRooms?.contains(event.id) != true) return false
        }

        if(isMbc1){
            // A null market gives a null mbc, which is not 1, so the event is rejected.
            if (market?.mbc != 1) return false
        }

        if(isTopEvent){
            if(!event.isTopEvent) return false
        }

        //Event lig id listesine uyuyorsa...
        if (leagueIdsList?.isNullOrEmpty() == false) {
            if (leagueIdsList?.contains(event.leagueId) == false)
                return false

        }

        // Event Tarih filter listesine uyuyorsa
        if (dateList?.isNullOrEmpty() == false &&
            dateList?.contains(DateUtils.startOfDay(Date(event.closeDate))) == false
        ) {
            return false
        }


        // Eğer key yoksa veya event Home Name Away Name arasında uyuyorsa
        if (searchKey.isEmpty() || eventName.contains(
                searchKey
            ) || homeAsAwayHasSearchKey || awayAsHomeHasSearchKey
        ) {
            //user special team list i event in home ya da away alanlarınan birine sahip mi?
            if (userSpecialTeamIdsList?.isNullOrEmpty() == false) {
                // The event passes if either its home or its away team id is in the list.
                if (userSpecialTeamIdsList?.contains(event.homeTeamId) == false &&
                    userSpecialTeamIdsList?.contains(event.awayTeamId) == false
                )
                    return false
            }

            // user special league list id si event in league id si ile uyuyor mu
            if (userSpecialLeagueIdsList?.isNullOrEmpty() == false) {
                if (userSpecialLeagueIdsList?.contains(event.leagueId) == false)
                    return false
            }

            return true
        }

        return false
    }

    fun inSearchFilter(event: Event): Boolean {
        if (searchKey == null || searchKey?.isEmpty() == true) return true

        // Event Name için search
        if (event.name.uppercase(Locale.GERMAN).contains(searchKey?.uppercase(Locale.GERMAN)!!) == false)
            return false

        return true
    }

    /**
     * Counts only date and league selections, unlike hasAnyFilter, which also counts flags, search
     * text and user-special lists.
     */
    fun hasFilter(): Boolean {
        return (dateList != null && dateList!!.size > 0) ||
                (leagueIdsList != null && leagueIdsList!!.size > 0)
    }

    /**
     * Decides whether inFilter has to run its checks; scopedLeagueIds and the market play no part
     * here.
     */
    fun hasAnyFilter(): Boolean {
        return isChat || isMbc1 || isTopEvent ||
                (leagueIdsList != null && leagueIdsList!!.size > 0) ||
                (dateList != null && dateList!!.size > 0) ||
                (searchKey != null && searchKey?.length!! > 0) ||
                userSpecialTeamIdsList?.isNullOrEmpty() == false ||
                userSpecialLeagueIdsList?.isNullOrEmpty() == false
    }

    fun hasScopedLeagues(): Boolean {
        return !scopedLeagueIds.isNullOrEmpty()
    }

    /**
     * True when any tag, normalized like the event name, contains the already-normalized key; a
     * null or empty list never matches.
     */
    private fun containsSearchKey(
        list: List<String>?,
        searchKey: String
    ): Boolean {
        if (list.isNullOrEmpty()) return false
        for(item in list) {
            if (item.uppercase(Locale.GERMAN).replace("İ", "I").contains(searchKey))
                return true
        }
        return false
    }

    /**
     * Empties the date and league lists in place, plus the user-special lists unless told not to;
     * flags, search key and scoped leagues are left unchanged.
     */
    fun clearFilter(clearUserSpecialFilter:Boolean = true) {
        if (dateList != null) {
            dateList!!.clear()
        }

        if (leagueIdsList != null) {
            leagueIdsList!!.clear()
        }

        if (clearUserSpecialFilter) {
            clearUserSpecialFilter()
        }
    }

    fun clearLeagueFilter() {
        if (leagueIdsList != null) {
            leagueIdsList!!.clear()
        }
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it also change the
     * scope.
     */
    fun setScopedLeagueList(list: ArrayList<Int>?) {
        scopedLeagueIds = list
    }

    /**
     * Drops the reference instead of clearing the list, so a list obtained earlier from
     * getScopedLeagueIds no longer affects filtering.
     */
    fun clearScopedLeagues() {
        scopedLeagueIds = null
    }

    /**
     * An unset or empty scope accepts every league id.
     */
    fun isLeagueInScope(id: Int): Boolean {
        return scopedLeagueIds.isNullOrEmpty() || scopedLeagueIds?.contains(id) == true
    }

    fun setMarket(market: ConfigMarket?) {
        this.market = market
    }

    fun getMarket(): ConfigMarket? {
        return market
    }

    /**
     * Creates the list on the first call and returns the same instance afterwards, so callers add
     * or remove league ids directly on it.
     */
    fun getLeagueIdsList(): ArrayList<Int> {
        if (leagueIdsList == null) {
            leagueIdsList = ArrayList()
        }

        return leagueIdsList!!
    }

    fun getScopedLeagueIds(): ArrayList<Int> {
        if (scopedLeagueIds == null) {
            scopedLeagueIds = ArrayList()
        }

        return scopedLeagueIds!!
    }

    fun setLeagueList(list: ArrayList<Int>?) {
        leagueIdsList = list
    }

    fun setDateList(list: ArrayList<Date>?) {
        dateList = list
    }

    fun getDateList(): ArrayList<Date> {
        if (dateList == null) {
            dateList = ArrayList()
        }

        return dateList!!
    }

    fun clearDateFilter() {
        if (dateList != null) {
            dateList!!.clear()
        }
    }

    /**
     * Returns the same LiveData on every call after the first, so observers and notifyScroll share
     * one instance.
     */
    fun getScrollChangeResult(): MutableLiveData<Boolean>? {
        if (scrollChangeResult == null)
            scrollChangeResult = MutableLiveData()

        return scrollChangeResult
    }

    /**
     * Uses setValue, which under LiveData rules must be called on the main thread; each call emits
     * true again.
     */
    fun notifyScroll() {
        getScrollChangeResult()?.setValue(true)
    }

    /**
     * Clears the league and date lists and every flag, history sort included, but keeps the search
     * key, user-special lists, scoped leagues and market.
     */
    fun reset() {
        if (leagueIdsList != null) {
            leagueIdsList!!.clear()
        }

        if (dateList != null) {
            dateList!!.clear()
        }

        isChat = false
        isMbc1 = false
        isTopEvent = false
        isLeagueSort = false
        isHistorySort = false
        isUserSpecialSort = false

    }

    fun setSportName(sportName: String?) {
        this.sportName = sportName
    }

    fun getSportName(): String? {
        return sportName
    }

    fun setLeagueSlug(leagueSlug: String?) {
        this.leagueSlug = leagueSlug
    }

    fun getLeagueSlug(): String? {
        return leagueSlug
    }

    fun setCountrySlug(countrySlug: String?) {
        this.countrySlug = countrySlug
    }

    fun getCountrySlug(): String? {
        return countrySlug
    }

    fun setSelectedMarketGroup(id: Int) {
        this.selectedGroupId = id
    }

    fun getSelectedGroupId(): Int {
        return selectedGroupId
    }

    fun setSelectedConfigMarketSubGroupId(id: Int) {
        this.selectedSubGroupId = id
    }

    fun getSelectedSubGroupId(): Int {
        return selectedSubGroupId
    }

    fun isHistorySort(): Boolean {
        return isHistorySort
    }

    fun isLeagueSort(): Boolean {
        return isLeagueSort
    }

    fun isUserSpecialSort(): Boolean {
        return isUserSpecialSort
    }

    fun setUserSpecialSort(isUserSpecialSort: Boolean) {
        this.isUserSpecialSort = isUserSpecialSort
    }

    fun setHistorySort(isHistorySort: Boolean) {
        this.isHistorySort = isHistorySort
    }

    fun setLeagueSort(limitSort: Boolean) {
        isLeagueSort = limitSort
    }

    fun getUserSpecialTeamIdsList(): ArrayList<Int> {
        if (userSpecialTeamIdsList == null)
            userSpecialTeamIdsList = ArrayList()

        return userSpecialTeamIdsList!!
    }

    fun clearUserSpecialFilter() {
        if (userSpecialTeamIdsList != null)
            userSpecialTeamIdsList!!.clear()

        if (userSpecialLeagueIdsList != null)
            userSpecialLeagueIdsList!!.clear()
    }

    fun getUserSpecialLeagueIdsList(): ArrayList<Int> {
        if (userSpecialLeagueIdsList == null)
            userSpecialLeagueIdsList = ArrayList()

        return userSpecialLeagueIdsList!!
    }

    /**
     * Only acts when user-special sort is on, switching back to history sort.
     */
    fun resetSort() {
        if (isUserSpecialSort) {
            isHistorySort = true
            isUserSpecialSort = false
        }
    }

    /**
     * Records, per sport type string, whether top events exist; unknown sport types read as false.
     */
    fun setHasAnyTopEvent(sportType:String, hasTopEvent:Boolean) {
        topEventHashMap[sportType] = hasTopEvent
    }

    fun getHasAnyTopEvent(sportType:String):Boolean {
        return topEventHashMap[sportType] ?: false
    }

    private val topEventHashMap: HashMap<String, Boolean> = HashMap()
}
