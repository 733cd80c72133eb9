/*
 * Holds the display state of one outcome button. setData copies ids and statuses from an event,
 * market and outcome, and looks up league, sport, outcome and market names from VeldeRioManager,
 * using the raw names when a lookup gives nothing. It then asks CouponManager whether this outcome
 * is already on the coupon. It changes the instance in place and returns it, so a call can be
 * chained. Fields it does not reach keep their earlier values.
 */
package com.milavo.android.models

import app.extensions.orDefault
import app.util.FormatUtils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.base.BaseModel

data class OutcomeBtnData(
    // OUTCOME DATA
    var outcome: Outcome? = null,
    var phase: Int = 0,
    var eventStatus: Int = 0,
    var marketStatus: Int = 0,
    var eventId: Int = 0,
    var marketId: Int = 0,
    var sport: String? = null,
    var outcomeName: String? = null,
    var showRatios: Boolean = false,
    var highestRatio: Boolean = false,
    var playRatio: String = "",
    var btnStyle: Int = 0,

    // EVENT AND MARKET DATA
    var marketName: String? = null,
    var leagueName: String? = null,
    var configSportName: String? = null,
    var eventName: String? = null,
    var eventMbc: String? = null,
    var market: Market? = null,
    var isPlayerMarket : Boolean = false,
    var index: Int = 0,
    var totalSize: Int = 0,
    var homeTeam: String = "",
    var awayTeam: String = "",
    var isSelected: Boolean = false,
) : BaseModel() {

    /**
     * A null event or market skips its whole block, so those fields keep whatever earlier calls or
     * the defaults left in them.
     */
    fun setData(event: Event?, market: Market?, outcome: Outcome?): OutcomeBtnData {
        this.outcome = outcome
        event?.let {
            phase = it.bettingPhase
            eventStatus = it.status
            eventId = it.id
            sport = it.sportType
            // Null when no league is registered for leagueId.
            leagueName = VeldeRioManager.getInstance().getLeague(it.leagueId)?.name
            // Gives "" when sportType is null or empty, when config is null, or when no sport
            // config matches; otherwise it gives the config's sportName, or "" if that is null.
            configSportName =
                if (it.sportType.isNullOrEmpty() || VeldeRioManager.getInstance().config == null || VeldeRioManager.getInstance().config.getSport(
                        it.sportType
                    ) == null
                ) {
                    ""
                } else {
                    VeldeRioManager.getInstance().config.getSport(
                        it.sportType.orEmpty()
                    ).sportName ?: ""
                }
            eventName = it.name
            eventMbc = it.mbc.toString()
        }

        market?.let { market ->

            this.market = market
            this.marketStatus = market.status
            this.marketId = market.id
            // Any exception from the config lookups is swallowed. marketStatus and marketId, set
            // above, survive, but outcomeName, marketName and isPlayerMarket keep their earlier
            // values.
            try {
                val outName = outcome?.let {
                    VeldeRioManager.getInstance().config.getOutcomeName(market.type?.key, it.no)
                }

                val marketConfig =
                    VeldeRioManager.getInstance().config.getMarket(market.key)
                val marketName = outcome?.let {
                    marketConfig.getName(
                        market.multiSpecialOddValue.orEmpty(),
                        market.marketNameSuffix
                    )
                }
                outcome?.let {
                    // An empty or null config name falls back to the outcome's own name, and
                    // likewise for the market name.
                    this@OutcomeBtnData.outcomeName = if (outName.isNullOrEmpty()) it.name else outName
                    this@OutcomeBtnData.marketName = if (marketName.isNullOrEmpty()) market.name else marketName
                }

                outcome?.let {
                    // isPlayerMarket is true only when the market config's detailViewId, passed
                    // through orDefault, equals 15.
                    isPlayerMarket = (VeldeRioManager.getInstance().config
                        .getMarket(market.key).detailViewId.orDefault()) == 15
                }
            } catch (ignored: Exception) {
            }
        }
        // Selection
        if (outcome != null) {
            // 0 is the default id, so with no event or market ever set the coupon is not queried
            // and isSelected keeps its earlier value.
            if (eventId != 0 && marketId != 0) {
                isSelected =
                    CouponManager.getInstance().isSameOutcomeSelected(eventId, marketId, outcome.no)
            }
        }

        return this
    }

    fun setPlayRatio(playRatio: Float) {
        // Prepends "%" to the ratio, formatted with the grouping pattern ",##0".
        this.playRatio = "%" + FormatUtils.formatFloatWithPattern(playRatio, ",##0")
    }
}
