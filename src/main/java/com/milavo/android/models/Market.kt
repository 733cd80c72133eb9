/*
 * Holds one market with its outcomes and odds, read from compact JSON or built from a socket
 * message, and keeps it current as updates arrive. A whole Market replaces most fields, while a
 * SocketMarket applies only the values it carries and merges odds by outcome number.
 */
package com.milavo.android.models

import com.milavo.android.models.socket.SocketMarket
import com.milavo.android.models.socket.SocketOutcome
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.VeldeRioManager
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Market() {

    @SerializedName(value = "id", alternate = ["i"])
    @JvmField
    var id: Int = 0

    @SerializedName("v")
    @JvmField
    var version: Int = 0

    @SerializedName("s")
    @JvmField
    var status: Int = 0

    @SerializedName("min")
    @JvmField
    var mbc: Int = 0

    @SerializedName("max")
    var maxbc: Int = 0

    @SerializedName("n")
    var name: String = ""

    @SerializedName("mns")
    @JvmField
    var marketNameSuffix: String? = null

    @SerializedName("t")
    var mMarketType = 0

    @SerializedName("st")
    var mMarketSubType = 0

    /**
     * Built from the type and subtype codes on first read and then cached, so later changes to
     * mMarketType or mMarketSubType do not reach it.
     */
    @Expose
    var type: MarketType? = null
        get() {
            if (field == null) {
                field = MarketType(mMarketType, mMarketSubType)
            }
            return field
        }
        private set

    @SerializedName("mov")
    @JvmField
    var multiSpecialOddValue: String = ""

    @SerializedName("o")
    @Volatile
    @JvmField
    var outcomes: List<Outcome> = arrayListOf()

    constructor(socketMarket: SocketMarket) : this() {
        id = socketMarket.marketId
        version = socketMarket.marketVersion ?: 0
        // A missing status becomes -10, the value that update(SocketMarket) skips as carrying no
        // status.
        status = socketMarket.marketStatus ?: -10
        mbc = socketMarket.mbc ?: 0
        mMarketType = socketMarket.type ?: 0
        mMarketSubType = socketMarket.subType ?: 0
        multiSpecialOddValue = socketMarket.mov ?: ""
        outcomes = socketMarket.getOutcomes()?.toMutableList() ?: ArrayList()
    }

    /**
     * Type 1 with subtype 3 gives "1_3", the same key form that operateOutcomes uses for the
     * configuration lookup.
     */
    val key : String
    get() {
        return "${mMarketType}_${mMarketSubType}"
    }

    val marketSubType: Int
        get() = type?.subType ?: mMarketSubType

    val marketType: Int
        get() = type?.type ?: mMarketType

    /**
     * Splits the value on "|": with "2.5|1" and checkMov ["2.5"] only the first parts are
     * compared, giving true; a value without "|" gives true for any non-empty checkMov, and an
     * empty checkMov always gives false.
     */
    fun isGroupableRapidMarket(checkMov: Array<String> = arrayOf()): Boolean {
        val movs = multiSpecialOddValue.split("|")
        return if (checkMov.isNotEmpty()) {
            if (movs.size > 1) {
                when {
                    movs.size > 2 && checkMov.size > 2 -> movs[0] == checkMov[0] && movs[1] == checkMov[1]
                    else -> movs[0] == checkMov[0]
                }
            } else movs.isNotEmpty()
        } else {
            false
        }
    }

    val isLocked: Boolean
        get() {
            // Any status other than 1 counts as locked, the -10 default included.
            return status != 1
        }

    val isViewableMarket: Boolean
        get() {
            return Utils.isMarketDisplayable(this)
        }

    /**
     * Only outcomes with a positive number and no name get one, taken from the configuration
     * lookup entry with the same number, or "-" when none matches.
     */
    fun operateOutcomes() {
        for (outcome in outcomes) {
            if (outcome.no > 0 && (outcome.name.isNullOrEmpty())) {
                val outcomeLookups =
                    VeldeRioManager.getInstance().config.getMarket("$mMarketType" + "_" + "$mMarketSubType").outcomeLookups

                val outcomeLookUp = outcomeLookups?.find { it.no == outcome.no }

                val outcomeName = outcomeLookUp?.name ?: "-"
                outcome.name = outcomeName
            }
        }
    }

    /**
     * Limits and the odd value are taken only when the incoming version is not older; name,
     * suffix, status and outcomes are always replaced.
     */
    fun update(newMarket: Market) {
        val version = newMarket.version

        if (version >= this.version) {
            this.version = version
            this.mbc = newMarket.mbc
            this.maxbc = newMarket.maxbc
            this.multiSpecialOddValue = newMarket.multiSpecialOddValue
        }

        this.name = newMarket.name
        this.marketNameSuffix = newMarket.marketNameSuffix
        this.status = newMarket.status
        this.outcomes = newMarket.outcomes?.toMutableList() ?: ArrayList()
    }

    /**
     * An absent status or version falls back to the current value, so only what the message
     * carries changes, and the version only moves forward.
     */
    fun update(socketMarket: SocketMarket) {
        val status = socketMarket.marketStatus ?: this.status
        val version = socketMarket.marketVersion ?: this.version

        if (version > 0 && version > this.version) {
            this.version = version
        }

        if (status != -10) this.status = status

        socketMarket.mov?.let {
            if (it.isNotEmpty()) this.multiSpecialOddValue = it
        }

        if (!socketMarket.hasOutcomes()) return
        updateOutcome(socketMarket.outcomes)

    }

    private fun updateOutcome(updatedOutcomes: List<SocketOutcome>?) {
        // Works on a copy and assigns it at the end, so readers of the volatile field see the old
        // list or the finished one; matched Outcome objects are shared, so their odds change in
        // place.
        val newOutcomes = this.outcomes.toMutableList()
        updatedOutcomes?.let { nonNullOutcomes ->
            nonNullOutcomes.forEach { nonNullOutcome ->
                val existOutcome = newOutcomes.find { it.no == nonNullOutcome.no }
                existOutcome?.let { exist ->
                    exist.setPrevious(exist.odd)
                    exist.odd = nonNullOutcome.odd
                } ?: run {
                    val newOutcome = Outcome(
                        nonNullOutcome.no,
                        odd = nonNullOutcome.odd
                    )
                    newOutcomes.add(newOutcome)
                }
            }
        }

        if (newOutcomes.size > 1) newOutcomes.sortBy { it.no }

        this.outcomes = newOutcomes
    }
}
