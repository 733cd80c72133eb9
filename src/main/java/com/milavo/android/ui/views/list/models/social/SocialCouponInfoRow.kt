/*
 * Turns a SocialCoupon into display strings, colours and drawables for a coupon summary row, all
 * computed once during construction, so later changes to the coupon do not reach the row. Money
 * values share the ',##0.##' pattern plus a currency suffix. The status string picks the button
 * text, text colour and background through three parallel when blocks, and a new status has to be
 * added to all three.
 */
package com.milavo.android.ui.views.list.models.social

import android.view.View
import androidx.databinding.BaseObservable
import app.extensions.addCurrencySuffix
import app.extensions.valueOrDefault
import app.list.ListItem
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.R
import com.milavo.android.models.social.SocialCoupon
import java.util.Date

class SocialCouponInfoRow(coupon: SocialCoupon) : BaseObservable(), ListItem {

    val multiPrice: String
    val maxPrice: String
    var buttonUnderText: String
    val buttonText: String
    val buttonTextColor: Int
    val buttonBackground: Int

    val system = coupon.combinations?.joinToString(",").orEmpty()
    val columnNumber = coupon.columnCount.toString()
    /**
     * A null event list gives the text "null", because toString is called on the nullable size
     * from the safe call.
     */
    val eventCount = coupon.socialCouponEvents?.size.toString()
    val multiplier = coupon.multiplier.toString()
    /**
     * A null total odd is formatted as 0, and orEmpty turns a null formatter result into an empty
     * string.
     */
    val ratio = FormatUtils.formatTwoDecimals(coupon.totalOdd.valueOrDefault(0f)).orEmpty()
    val price =
        FormatUtils.formatFloatWithPatternDecimals(coupon.amount, ",##0.##").let(::addCurrencySuffix)
    val multiCoupon = coupon.multiCount.toString()
    /**
     * The multi section shows only when the coupon is repeated more than once.
     */
    val multiVisibility = if (coupon.multiCount > 1) View.VISIBLE else View.GONE
    val buttonUnderTextVisibility: Boolean

    override fun layoutId(): Int = R.layout.view_social_coupon_info_row

    init {
        // Total stake for all copies: for example, multiCount 3 with amount 2.5 formats 7.5 before
        // the currency suffix is added.
        multiPrice = FormatUtils.formatFloatWithPatternDecimals(
            coupon.multiCount * coupon.amount,
            ",##0.##"
        ).let(::addCurrencySuffix)

        maxPrice =
            FormatUtils.formatFloatWithPatternDecimals(coupon.possibleEarnings, ",##0.##")
                .let(::addCurrencySuffix)

        val helper = DateUtils
        buttonUnderText = helper.timeSince(Date(coupon.couponStartDate)) + " kaldı"
        // Any '-' anywhere in the formatted text hides it; ignoreCase changes nothing for a dash.
        buttonUnderTextVisibility = !buttonUnderText.contains("-", true)


        // WON embeds the formatted earnings followed by a literal AZN label, and any status
        // outside the six listed gives empty text.
        buttonText = when (coupon.status) {
            "ONGOING" -> "Devam Ediyor"
            "WON" -> "${FormatUtils.formatFloatWithPatternDecimals(coupon.earnings, ",##0.##")} AZN Kazandı"
            "PLAYABLE_PRE" -> "Hemen Oyna"
            "PLAYABLE_LIVE" -> "Canlı Oyna"
            "CANCELLED" -> "İptal Edildi"
            "LOST" -> "Kaybetti"
            else -> ""
        }

        buttonTextColor = when (coupon.status) {
            "ONGOING" -> R.color.socialText
            "WON" -> R.color.black
            "PLAYABLE_PRE" -> R.color.black
            "PLAYABLE_LIVE" -> R.color.black
            "CANCELLED" -> R.color.white
            "LOST" -> R.color.white
            else -> R.color.black
        }

        // Unknown statuses fall back to black text on the pink background, which is the same look
        // as PLAYABLE_PRE.
        buttonBackground = when (coupon.status) {
            "ONGOING" -> R.drawable.shape_filled_orange_5dp
            "WON" -> R.drawable.shape_filled_green_5dp
            "PLAYABLE_PRE" -> R.drawable.shape_filled_pink_5dp
            "PLAYABLE_LIVE" -> R.drawable.shape_filled_green_live_5dp
            "CANCELLED" -> R.drawable.shape_filled_red_5dp
            "LOST" -> R.drawable.shape_filled_red_5dp
            else -> R.drawable.shape_filled_pink_5dp
        }
    }
}
