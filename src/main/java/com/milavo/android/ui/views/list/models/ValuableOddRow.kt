/*
 * Turns a ValuableOdd into a data-binding list row, formatting its odds, market label, status
 * flags and Turkish-locale dates once, as the row is built. The sport icon comes from the config
 * read from the VeldeRioManager singleton. Unlike the other row models, the selection state is not
 * cached: every read asks the CouponManager singleton.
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
import app.resources3.StringResources
import androidx.core.content.ContextCompat
import app.util.DateUtils
import app.util.FormatUtils
import androidx.databinding.BaseObservable
import com.milavo.android.MyApplication
import com.milavo.android.models.ValuableOdd
import com.milavo.android.utils.Utils
import com.milavo.android.utils.manager.CouponManager
import com.milavo.android.utils.manager.VeldeRioManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ValuableOddRow(val item: ValuableOdd, couponManager: CouponManager) : BaseObservable(), ListItem {

    private val veldeRioManager = VeldeRioManager.getInstance()
    private var config = veldeRioManager.getConfig()


    val eventName = item.matchName

    val mbc = item.mbc.toString()

    /**
     * A missing mbc is passed to Utils.getTypeLabelRes as 0.
     */
    val mbcBgDrawable: Int = Utils.getTypeLabelRes(item.mbc.orDefault(0))

    val odd = FormatUtils.formatTwoDecimals(item.odd).orEmpty()

    val globalOdd = "Global Oran: " + item.europeOdd

    val oldOdd = item.oldOdd.toString()

    val oldEuropeOdd = item.oldEuropeOdd.toString()

    private fun getMarketNameValue(): SpannableString {
        // For market "AB" and selection "X" the text is "AB: X", so both spans cover index 4 to 5;
        // a null market counts as length 0, which puts the spans at 2 to 3.
        val spannable = SpannableString(item.market.orEmpty() + ": " + item.selection)
        // The spans cover only the selection part after the ": " separator
        spannable.setSpan(
            ForegroundColorSpan(
                    ContextCompat.getColor(
                            MyApplication.getContext(), StringResources.highlightColor
                    )
            ),
            item.market?.length.orDefault(0) + 2,
                    item.market?.length.orDefault(0) + item.selection.orEmpty().length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                item.market.orEmpty().length + 2,
                item.market.orEmpty().length + item.selection.orEmpty().length + 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    val marketName = getMarketNameValue()

    val leagueName = item.leagueShortName

    /**
     * Stays null rather than empty when the config, the sport or its icon is absent.
     */
    private fun getSportIconPath() = config?.getSport(item.sportType.toString())?.icon?.iconCouponPath

    val sportIcon = getSportIconPath()

    /**
     * A null status is treated as 1, which makes both of these flags false; status 2 sets only
     * this flag and status 3 sets only the next one.
     */
    val isNotValuableOddBecauseOfBet = item.status.orDefault(1) == 2

    val isNotValuableOddBecauseOfGlobalOdd = item.status.orDefault(1) == 3

    /**
     * Status 3 gives a margin of 10 and every other status gives 50.
     */
    val separatorMargin = if (isNotValuableOddBecauseOfGlobalOdd) 10 else 50

    /**
     * The getter ignores the backing field and the constructor's couponManager, and queries
     * CouponManager.getInstance() by the sg ids on each read; the setter only notifies, so a bound
     * view re-reads the getter.
     */
    var selectedOdd = false
        get() = CouponManager.getInstance().isSameOutcomeSelected(
            item.sgId,
            item.sgMarketId,
            item.sgOutcomeNo,
        )
        set(value) {
            field = value

            notifyPropertyChanged(202)
        }

    /**
     * The timestamp is used as epoch milliseconds, giving the relative day in dd.MM and the time
     * in HH:mm, joined by " - "; the value is null when matchDate is null.
     */
    val matchDate = item.matchDate?.toLong()?.let { timeStampToLong ->
        DateUtils.formatRelativeTimestamp(
                timeStampToLong, format = "dd.MM"
        ) + " - " + SimpleDateFormat(
                "HH:mm", Locale("TR", "tr")
        ).format(timeStampToLong)
    }

    /**
     * Same pattern as matchDate, but with an absolute dd.MM.yy date and a label in front.
     */
    val valueDate = item.valueDate?.toLong()?.let { timeStampToLong ->
        "Sisteme Giriş: " + DateUtils.formatDate(
                Date(timeStampToLong), "dd.MM.yy"
        ) + " - " + SimpleDateFormat(
                "HH:mm", Locale("TR", "tr")
        ).format(timeStampToLong)
    }

    override fun layoutId(): Int {
        return ResourceIdsPrimary.item_valuable_odd_row
    }
}
