/*
 * Turns one winners-prediction entry into a data-binding list row: the texts come from the UI
 * model, and the market label and sport icon are resolved against the config from the
 * VeldeRioManager singleton. All values are computed at construction in declaration order. The
 * highlight colour comes from the model rather than a fixed resource, and selectedOdd is the only
 * state that changes later.
 */
package com.milavo.android.ui.views.list.models

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.extensions.orDefault
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.milavo.android.MyApplication
import com.milavo.android.models.MarketType
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import com.milavo.presentation.remote.model.explore.WinnersPredictionUiModel

class WinnersPredictionRow(val item: WinnersPredictionUiModel, couponManager: CouponManager) : BaseObservable(), ListItem {

    private val veldeRioManager = VeldeRioManager.getInstance()
    private var config = veldeRioManager.getConfig()

    val eventName = item.eventNameText

    val mbc = item.mbcText

    val mbcBgDrawable: Int? = item.mbcBgDrawable

    val odd = item.oddText

    val playCount = item.playCountText

    /**
     * Returns null when the config or the market for the type and subtype key is missing; callers
     * apply orEmpty or orDefault to the result.
     */
    fun getMarketDescription(): String? {
        return config?.getMarket(
                MarketType(
                        item.marketType.orDefault(),
                        item.marketSubType.orDefault()
                ).key
        )?.getName(item.multiSpecialOddsValue.orEmpty())
    }

    private fun getMarketNameValue(): SpannableString {
        val marketName = getMarketDescription().orEmpty()
        // Unlike the market lookup, this one uses the model's marketKey directly, with outcomeName
        // as the orDefault fallback.
        val outcomeName = config?.getOutcomeName(
                item.marketKey, item.outcomeNo.orDefault()
        ).orDefault(item.outcomeName.orEmpty())

        // For market "MS" and outcome "2" the spans cover index 4 to 5 of "MS: 2"; the colour span
        // uses item.marketNameColor as a colour resource.
        val spannable = SpannableString(marketName + ": " + outcomeName)
        // The spans cover only the outcome part after the ": " separator
        spannable.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(
                                MyApplication.getContext(), item.marketNameColor
                        )
                ),
                marketName?.length.orDefault(0) + 2,
                marketName?.length.orDefault(0) + outcomeName.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bold bounds call the lookup again rather than reuse marketName.
        spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                getMarketDescription()?.length.orDefault(0) + 2,
                getMarketDescription()?.length.orDefault(0) + outcomeName.length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Has to follow config in declaration order, or the lookups would see it still unset.
     */
    val marketName = getMarketNameValue()

    private fun getSportIconPath() = config?.getSport(item.sportType.toString())?.icon?.iconCouponPath

    val leagueName = ""

    val sportIcon = getSportIconPath()

    val date = item.dateText


    /**
     * The starting state is read from the coupon manager at construction; the setter notifies
     * bound views.
     */
    var selectedOdd = couponManager.isSameOutcomeSelected(
            item.eventId,
            item.marketId,
            item.outcomeNo,
    )
            set(value) {
                field = value

                notifyPropertyChanged(202)
            }

    override fun layoutId(): Int {
        return ResourceIdsPrimary.item_the_winners_prediction_row
    }
}
