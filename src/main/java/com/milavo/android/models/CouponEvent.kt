/*
 * Builds a coupon selection from an Event, Market and Outcome through setData, copying ids and
 * odds and looking up display names through VeldeRioManager. Gson writes the fields with
 * @SerializedName, plus authorIcon under its own name. It skips the @Transient fields, which only
 * carry names, statuses and dates for display. Those fields stay at their defaults after
 * deserialization until setData runs again.
 */
package com.milavo.android.models

import com.milavo.android.utils.manager.VeldeRioManager
import com.google.gson.annotations.SerializedName
import java.util.Date

class CouponEvent {

    @SerializedName("eventId")
    @JvmField
    var eventID = 0

    @SerializedName("eventVersion")
    @JvmField
    var eventVersion: Long = 0

    @SerializedName("marketId")
    @JvmField
    var marketID: Int? = 0

    @SerializedName("marketVersion")
    @JvmField
    var marketVersion: Int? = 0

    @SerializedName("outcomeNo")
    @JvmField
    var outcomeNo: Int? = 0

    @SerializedName("odd")
    @JvmField
    var odd = 0f

    @SerializedName("banker")
    @JvmField
    var isBanker: Boolean? = false

    @SerializedName("betType")
    var betType: String? = null

    /**
     * Stored as leagueId in code but written to JSON under the key "cp".
     */
    @SerializedName("cp")
    var leagueId: Int? = 0

    @Transient
    @JvmField
    var leagueName: String? = null

    @Transient
    @JvmField
    var sportType: String? = null

    @Transient
    @JvmField
    var bettingPhase: Int? = 0

    @Transient
    @JvmField
    var eventName: String? = null

    @Transient
    @JvmField
    var previousOdd: Float? = 0.0f

    @Transient
    @JvmField
    var multiSpecialOddValue: String = "0"

    @Transient
    @JvmField
    var bettingStatus: Int? = 0

    @Transient
    @JvmField
    var marketStatus: Int? = 0

    @Transient
    @JvmField
    var marketType: Int? = 0

    @Transient
    @JvmField
    var marketNameSuffix: String? = null

    @Transient
    @JvmField
    var marketSubType: Int? = 0

    @Transient
    @JvmField
    var addedDate: Date? = null

    @Transient
    @JvmField
    var closeDate: Date? = null

    @Transient
    @JvmField
    var mbc:Int = 0

    @Transient
    @JvmField
    var marketName: String? = null

    @Transient
    @JvmField
    var configSportName: String? = null

    @Transient
    @JvmField
    var marketTypeKey: String? = null

    /**
     * Only setData assigns this, through the private setter.
     */
    @Transient
    var outcomeName: String? = null
        private set

    @JvmField
    var authorIcon: Boolean? = false

    /**
     * Overwrites this object's fields in place and returns this, so a new CouponEvent can be
     * filled and used in one expression.
     */
    fun setData(event: Event, market: Market, outcome: Outcome, addedDate:Date?): CouponEvent {
        mbc = market.mbc
        eventID = event.id
        // event.version is widened to Long here, while marketVersion stays an Int?.
        eventVersion = event.version.toLong()
        marketID = market.id
        marketVersion = market.version
        multiSpecialOddValue = market.multiSpecialOddValue
        marketNameSuffix = market.marketNameSuffix
        odd = outcome.odd
        outcomeNo = outcome.no
        bettingPhase = event.bettingPhase
        marketTypeKey = market.type?.key
        // Config name lookup comes first; if it returns null, the outcome's own name is used, and
        // "-" when that is null too.
        outcomeName = VeldeRioManager.getInstance().config.getOutcomeName(marketTypeKey, outcome.no)
        if(outcomeName == null){
            outcomeName = outcome.name ?: "-"
        }
        // The result of getMarket is dereferenced directly, so a marketTypeKey unknown to the
        // config fails here.
        marketName = VeldeRioManager.getInstance().config.getMarket(marketTypeKey).getName(multiSpecialOddValue,marketNameSuffix)
        eventName = event.name
        previousOdd = outcome.previousOdd
        sportType = event.sportType
        bettingStatus = event.status
        marketStatus = market.status
        this.addedDate = addedDate
        closeDate = Date(event.closeDate)
        marketType = market.marketType
        marketSubType = market.marketSubType
        leagueId = event.leagueId
        // Reads leagueId assigned on the line above, so this lookup must stay after that
        // assignment.
        leagueName = VeldeRioManager.getInstance().getLeague(leagueId).name
        configSportName = VeldeRioManager.getInstance().config.getSport(event.sportType).sportName
        authorIcon = event.authorIcon
        return this
    }
}
