/*
 * Bundles an event, one market and optional outcomes and play ratios into a list row, and derives
 * a display name and info text from the market's configuration held by VeldeRioManager. The name
 * is computed only once, in init, so replacing market afterwards leaves marketName and marketInfo
 * unchanged.
 */
package com.milavo.android.models

import com.milavo.android.network.responses.PlayRatioResponse
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.domain.model.base.BaseModel

data class MarketRowData(
    var viewType: MutableList<Int>,
    var event: Event,
    var market: Market,
    var outcomes: List<Outcome>? = null,
    var playRatios: PlayRatioResponse? = null,
    val isFirst: Boolean,
    val index: Int? = null,
    val multiplier: Int? = null,
    val isLast: Boolean? = null,
    val pureMarketName: String? = null,
    val isShowFavoriteButton: Boolean = true
) : BaseModel() {

    /**
     * Not set during construction, so it stays null until assigned from outside.
     */
    var limitHandicapName: String? = null

    /**
     * Recomputed on every read, so it follows market even after market is replaced.
     */
    val favoriteMarketRequest: Pair<Int?, Int?>
        get() = Pair(market.marketType, market.marketSubType)


    var marketName: String? = null


    var marketInfo: String? = null

    /**
     * Body properties are initialised in declaration order, so the null initialisers above run
     * before this block and do not overwrite what it sets.
     */
    init {
        setMarketName()
    }


    private fun setMarketName() {

        // Looks up the configuration by the market's type_subType key, which is null when
        // market.type is null.
        val marketConfig =
            VeldeRioManager.getInstance().config.getMarket(market.type?.key)

        marketInfo = marketConfig.marketInfo


        // Keys 4_34 and 4_23 are matched first, so they keep their own naming even when their
        // detail view is 3, 4 or 5.
        when (marketConfig.marketType.key) {
            "4_34" -> {
                marketName = marketConfig.getName(market.multiSpecialOddValue)
            }

            "4_23" -> {
                marketName = marketConfig.getNameSuffix(market.marketNameSuffix.orEmpty())
            }

            else -> {
                // Detail views 3, 4 and 5 show limit markets
                marketName = when (marketConfig.detailViewId) {
                    3 -> {
                        marketConfig.getNameLimitMarkets(market.multiSpecialOddValue)
                    }

                    4 -> {
                        marketConfig.getNameLimitMarkets(market.multiSpecialOddValue)
                    }

                    5 -> {
                        marketConfig.getNameLimitMarkets(market.multiSpecialOddValue)
                    }

                    else -> {
                        marketConfig.getName(market.multiSpecialOddValue)
                    }
                }
            }
        }

    }
}
