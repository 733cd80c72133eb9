/*
 * Wraps a SocialCoupon for a data-bound feed row. The button and earning style is fixed once in
 * init, while most text and visibility values are getters that read the coupon again on every
 * binding pass. Toggling the like writes through to the same coupon instance, changing its flag
 * and count before the bound view is notified. setStatusIcon stores nothing; it only raises a
 * change notification so the view reads the follow flag from the coupon user again.
 */
package com.milavo.android.ui.views.list.models.social

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import app.extensions.addCurrencySuffix
import app.extensions.addWinSuffix
import app.extensions.valueOrDefault
import app.list.ListItem
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.R
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import java.util.Date

class SocialCouponRow(val coupon: SocialCoupon) : BaseObservable(), ListItem {

    /**
     * Every assignment moves the count, even when the value is unchanged: true adds one, false
     * subtracts one, and a null likeCount stays null.
     */
    var isLiked = coupon.isLiked
        set(value) {
            field = value
            when (field) {
                true -> coupon.likeCount = coupon.likeCount?.plus(1)
                false -> coupon.likeCount = coupon.likeCount?.minus(1)
            }
            // isLiked here reads the field just assigned, so the coupon keeps the same state as
            // the row.
            coupon.isLiked = isLiked
            // data binding ids of the like state and like count
            notifyPropertyChanged(122)
            notifyPropertyChanged(121)
        }

    /**
     * This and the four style properties below are filled by setButtonStyle during init; their
     * private setters keep them fixed after construction.
     */
    @get:DrawableRes
    var buttonBackground: Int = 0
        private set

    @get:ColorRes
    var buttonTextColor = 0
        private set

    @get:ColorRes
    var earningTextColor: Int = 0
        private set

    /**
     * A plain number: 18 for ongoing and playable coupons, 14 for cancelled and lost ones.
     */
    var earningTextSize = 0
        private set

    var buttonText = ""
        private set

    val commendable: Boolean
        get() = coupon.commendable.valueOrDefault(false)

    override fun layoutId(): Int = R.layout.view_social_coupon_row

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this must stay
     * below the style properties; placed above them, their 0 and "" initialisers would overwrite
     * the computed style.
     */
    init {
        setButtonStyle()
    }

    fun getAmount() =
        FormatUtils.formatFloatWithPatternDecimals(coupon.amount, ",##0.##")
            .let(::addCurrencySuffix)

    val multiCount get() = coupon.multiCount.toString()
    val avatarPlaceHolder: Int = R.mipmap.profile
    val numberOfPlays get() = coupon.numberOfPlays.toString()

    /**
     * Uses a pattern with no decimal digits, unlike the ',##0.##' amounts.
     */
    val totalPlayedAmount
        get() = FormatUtils
            .formatFloatWithPatternDecimals(coupon.totalPlayedAmount, "#,##0")
    val totalOdd
        get() = FormatUtils
            .formatTwoDecimals(coupon.totalOdd)
    val likeCount get() = coupon.likeCount.toString()
    val commentCount get() = coupon.commentCount.toString()
    /**
     * Null when either the user or the photo URL is null.
     */
    val profilePhoto get() = if (coupon.user?.profilePhotoUrl != null) coupon.user.profilePhotoUrl else null
    val userName get() = if (coupon.user != null && coupon.user.nickname.orEmpty().isNotEmpty()) coupon.user.nickname.orEmpty() else ""
    val couponDescription get() = if (coupon.description != null) coupon.description else ""

    val descriptionVisibility get() = coupon.description != null && coupon.description.isNotEmpty()

    /**
     * Shown once either threshold is met; for example, 3 plays totalling 150 is still shown.
     */
    val playCountVisibility get() = coupon.numberOfPlays >= 10 || coupon.totalPlayedAmount >= 100f
    val multiCountVisibility get() = if (coupon.multiCount > 1) View.VISIBLE else View.GONE
    /**
     * Hidden for WON, where the button text already carries the earnings.
     */
    val earningHolderVisibility get() = if (coupon.status == "WON") View.GONE else View.VISIBLE
    /**
     * Reads SocialFollowManager on every access. The result is false when no social user is stored
     * or that user owns the coupon, and true on every coupon for a stored user whose id is null.
     */
    val statusVisibility
        get() = SocialFollowManager().getSocialUser().let {
            if (it == null) {
                false
            } else if (it.id != null && it.id == coupon.user?.id) {
                false
            } else true
        }



    val statusIcon: Boolean
        get() = coupon.user?.isFollowing.valueOrDefault(false)


    val possibleEarnings
        get() = FormatUtils.formatFloatWithPatternDecimals(coupon.possibleEarnings, ",##0.##")
            .let(::addCurrencySuffix)
    val lostCoupon get() = coupon.status == "LOST"

    /**
     * A start more than zero minutes ahead shows a countdown; otherwise the share date is shown as
     * elapsed time.
     */
    val startDate: String
        get() {
            val date = DateUtils
            return if (date.minutesUntil(coupon.couponStartDate) > 0) date.formatRemainingTime(
                coupon.couponStartDate
            ) else date.formatTimeAgo(Date(coupon.shareDate))
        }

    fun setStatusIcon() {
        // Same binding id that SocialCouponUserRow raises for its statusIcon.
        notifyPropertyChanged(230)
    }

    private fun setButtonStyle() {
        // Any status outside these six leaves the text empty and every style value at 0. WON sets
        // only the button fields, so the earning colour and size keep 0.
        when (coupon.status) {

            "ONGOING" -> {
                buttonText = Utils.getResourceString(R.string.socialButtonTextOngoing)
                buttonTextColor = R.color.socialText
                buttonBackground = R.drawable.shape_filled_orange_5dp
                earningTextColor = R.color.socialText
                earningTextSize = 18
            }

            "CANCELLED" -> {
                buttonText = Utils.getResourceString(R.string.socialButtonTextCancelled)
                buttonTextColor = R.color.white
                buttonBackground = R.drawable.shape_filled_red_5dp
                earningTextColor = R.color.socialGrey
                earningTextSize = 14
            }

            "LOST" -> {
                buttonText = Utils.getResourceString(R.string.socialButtonTextLost)
                buttonTextColor = R.color.white
                buttonBackground = R.drawable.shape_filled_red_5dp
                earningTextColor = R.color.socialGrey
                earningTextSize = 14
            }

            "PLAYABLE_LIVE" -> {
                buttonText = Utils.getResourceString(R.string.socialButtonTextPlayableLive)
                buttonTextColor = R.color.black
                buttonBackground = R.drawable.shape_filled_green_live_5dp
                earningTextColor = R.color.liveButtonGreenText
                earningTextSize = 18
            }

            "PLAYABLE_PRE" -> {
                buttonText = Utils.getResourceString(R.string.socialButtonTextPlayablePre)
                buttonTextColor = R.color.black
                buttonBackground = R.drawable.shape_filled_pink_5dp
                earningTextColor = R.color.socialText
                earningTextSize = 18
            }

            "WON" -> {
                // Earnings get the win suffix, not the currency suffix used for stakes.
                buttonText = FormatUtils.formatFloatWithPatternDecimals(
                    coupon.earnings,
                    ",##0.##"
                ).let(::addWinSuffix)
                buttonTextColor = R.color.black
                buttonBackground = R.drawable.shape_filled_green_5dp
            }

        }
    }

}
