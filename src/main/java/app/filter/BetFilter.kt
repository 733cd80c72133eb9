/*
 * Holds the state of a coupon list filter screen and turns it into request parameters. Screen code
 * stores the chosen display labels through setFilter, keyed by one of three title strings, and
 * toQueryMap translates those labels into server constants plus an event-count range. Labels are
 * compared with strings read through Utils.getResourceString, so the stored values depend on the
 * current resources. An empty string in couponType, sportType or eventCountType means no filter
 * for that title.
 */
package app.filter

import app.resources3.LayoutIds
import app.util.DateUtils
import com.milavo.android.utils.Utils
import java.util.Calendar
import java.util.Date

class BetFilter {
    var orderType: String = "PERSONAL"
    var sortBy: String = "FOLLOWER_COUNT"
    var listType: String = "POPULAR_USER"
    var topWonOrderType: String = "EARNING"
    /**
     * Read by getDateParam only when listType is TOP_WON; reset sets it to the same time one day
     * earlier.
     */
    var date: Date? = null
    /**
     * Paging state; resetPaging puts offset back to 0 and page back to 1, while pageSize stays
     * fixed at 20.
     */
    var offset: Int = 0

    val pageSize: Int = 20
    var page: Int = 1

    /**
     * Choice labels for the screen; the first entry of each list is the all-option label, which
     * setFilter stores as an empty string.
     */
    var couponTypes: ArrayList<String> = arrayListOf(
        Utils.getResourceString(LayoutIds.allOption),
        Utils.getResourceString(LayoutIds.liveOption),
        Utils.getResourceString(LayoutIds.notStartedOption),
        Utils.getResourceString(LayoutIds.systemOption)
    )
    var eventCountOptions: ArrayList<String> = arrayListOf(
        Utils.getResourceString(LayoutIds.allOption),
        Utils.getResourceString(LayoutIds.oneEvent),
        Utils.getResourceString(LayoutIds.twoToThree),
        Utils.getResourceString(LayoutIds.fourToFive),
        Utils.getResourceString(LayoutIds.sixToTwenty)
    )
    var sportTypes: ArrayList<String> = arrayListOf(
        Utils.getResourceString(LayoutIds.allOption),
        Utils.getResourceString(LayoutIds.soccerOption),
        Utils.getResourceString(LayoutIds.basketballOption),
        Utils.getResourceString(LayoutIds.tennisOption)
    )

    /**
     * Current selections held as display labels, with "" meaning no filter for that title.
     */
    var couponType: String = ""
    var sportType: String = ""
    var eventCountType: String = ""

    /**
     * Written only by saveAppliedFilters, which copies the three current selections.
     */
    var appliedCouponType: String = ""
    var appliedSportType: String = ""
    var appliedEventCountType: String = ""

    // Min and max event count of the chosen event count option; 0 means no bound
    var eventCountRange: IntArray = IntArray(2)

    /**
     * Only non-empty selections become entries. For example, the two-to-three label gives
     * minEventCount 2 and maxEventCount 3. orderType is always present, and for TOP_WON it comes
     * from topWonOrderType and is sent together with date.
     */
    fun toQueryMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (couponType.isNotEmpty()) map["couponType"] = getCouponTypeParam()
        if (sportType.isNotEmpty()) map["sportType"] = getSportTypeParam()
        // eventCountRange is read only behind this test, so a range left over after clearing is
        // never sent.
        if (eventCountType.isNotEmpty()) {
            if (eventCountRange[0] > 0) map["minEventCount"] = eventCountRange[0]
            if (eventCountRange[1] > 0) map["maxEventCount"] = eventCountRange[1]
        }
        if (listType == "TOP_WON") {
            map["orderType"] = topWonOrderType
            map["date"] = getDateParam()
        } else {
            map["orderType"] = orderType
        }
        return map
    }

    /**
     * Maps the selected coupon label to its server constant; any other label gives "".
     */
    fun getCouponTypeParam(): String {
        return when {
            couponType == Utils.getResourceString(LayoutIds.systemOption) -> "SYSTEM"
            couponType == Utils.getResourceString(LayoutIds.notStartedOption) -> "NOT_STARTED"
            couponType == Utils.getResourceString(LayoutIds.liveOption) -> "LIVE"
            else -> ""
        }
    }

    fun getDateParam(): String {
        return DateUtils.formatDate(date, "dd-MM-yyyy")
    }

    fun emptyParams(): HashMap<String, Any> {
        return HashMap()
    }

    /**
     * Same scheme as getCouponTypeParam, for the three sport labels.
     */
    fun getSportTypeParam(): String {
        return when {
            sportType == Utils.getResourceString(LayoutIds.soccerOption) -> "SOCCER"
            sportType == Utils.getResourceString(LayoutIds.basketballOption) -> "BASKETBALL"
            sportType == Utils.getResourceString(LayoutIds.tennisOption) -> "TENNIS"
            else -> ""
        }
    }

    /**
     * The all-option label is compared as "", so it matches when no filter is set for that title;
     * an unknown or null title gives false.
     */
    fun matchesFilter(title: String?, option: String): Boolean {
        var o = option
        if (o == Utils.getResourceString(LayoutIds.allOption)) {
            o = ""
        }
        return when (title) {
            "M\u0259rc n\u00f6v\u00fc" -> sportType == o
            "Kupon n\u00f6v\u00fc" -> couponType == o
            "Oyun say\u0131" -> eventCountType == o
            else -> false
        }
    }

    /**
     * A known title checks only its own selection; any other title, including null, reports
     * whether any of the three is set.
     */
    fun hasActiveFilter(title: String?): Boolean {
        return when (title) {
            "M\u0259rc n\u00f6v\u00fc" -> sportType.isNotEmpty()
            "Kupon n\u00f6v\u00fc" -> couponType.isNotEmpty()
            "Oyun say\u0131" -> eventCountType.isNotEmpty()
            else -> couponType.isNotEmpty() || eventCountType.isNotEmpty() || sportType.isNotEmpty()
        }
    }

    fun saveAppliedFilters() {
        appliedCouponType = couponType
        appliedSportType = sportType
        appliedEventCountType = eventCountType
    }

    /**
     * Opposite of matchesFilter for known titles, but an unknown title also gives false here.
     */
    fun differsFrom(title: String?, option: String): Boolean {
        var o = option
        if (o == Utils.getResourceString(LayoutIds.allOption)) {
            o = ""
        }
        return when (title) {
            "M\u0259rc n\u00f6v\u00fc" -> sportType != o
            "Kupon n\u00f6v\u00fc" -> couponType != o
            "Oyun say\u0131" -> eventCountType != o
            else -> false
        }
    }

    /**
     * A null or unknown title clears all three selections; eventCountRange is left as it is.
     */
    fun clearFilter(title: String?) {
        when (title) {
            "M\u0259rc n\u00f6v\u00fc" -> sportType = ""
            "Kupon n\u00f6v\u00fc" -> couponType = ""
            "Oyun say\u0131" -> eventCountType = ""
            else -> {
                couponType = ""
                eventCountType = ""
                sportType = ""
            }
        }
    }

    /**
     * Passing "" reaches the catch-all branch of clearFilter, so all three selections are cleared
     * before the ordering fields are restored.
     */
    fun reset() {
        clearFilter("")
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        orderType = "PERSONAL"
        sortBy = "FOLLOWER_COUNT"
        listType = "ALL_COUPON"
        date = yesterday.time
    }

    /**
     * Stores the label and fills [min, max], e.g. the six-to-twenty label gives 6 and 20. A label
     * matching no branch, such as "" from setFilter, keeps the previous range.
     */
    fun updateEventCountType(type: String) {
        eventCountType = type
        when (type) {
            Utils.getResourceString(LayoutIds.allOption) -> {
                eventCountRange[0] = 0
                eventCountRange[1] = 0
            }
            Utils.getResourceString(LayoutIds.oneEvent) -> {
                eventCountRange[0] = 1
                eventCountRange[1] = 1
            }
            Utils.getResourceString(LayoutIds.twoToThree) -> {
                eventCountRange[0] = 2
                eventCountRange[1] = 3
            }
            Utils.getResourceString(LayoutIds.fourToFive) -> {
                eventCountRange[0] = 4
                eventCountRange[1] = 5
            }
            Utils.getResourceString(LayoutIds.sixToTwenty) -> {
                eventCountRange[0] = 6
                eventCountRange[1] = 20
            }
        }
    }

    /**
     * The all-option label becomes "" first, so choosing it clears that title. The event count
     * title goes through updateEventCountType so that the range is refreshed, and an unknown title
     * changes nothing.
     */
    fun setFilter(title: String?, option: String) {
        var o = option
        if (o == Utils.getResourceString(LayoutIds.allOption)) {
            o = ""
        }
        when (title) {
            "M\u0259rc n\u00f6v\u00fc" -> sportType = o
            "Kupon n\u00f6v\u00fc" -> couponType = o
            "Oyun say\u0131" -> updateEventCountType(o)
        }
    }

    fun resetPaging() {
        offset = 0
        page = 1
    }
}
