/*
 * Holds a social coupon's like, comment and multi counts as observable strings for data binding,
 * plus its commend flag and a relative share time. Setters on the mutable fields notify the
 * binding, so views refresh when the values are changed after construction.
 */
package com.milavo.android.ui.views.list.models.social

import androidx.databinding.BaseObservable
import android.view.View
import com.milavo.android.BR
import com.milavo.android.models.social.SocialCoupon
import app.extensions.valueOrDefault
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import app.util.DateUtils
import java.util.Date

class SocialCouponActionRow(socialCoupon: SocialCoupon) :
    BaseObservable(), ListItem {

    val commendable = socialCoupon.commendable.valueOrDefault()

    var likeCount = socialCoupon.likeCount.toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeCount)
        }

    var commentCount = socialCoupon.commentCount.toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentCount)
        }

    /**
     * Computed once at construction, so the relative text does not advance while the row lives.
     */
    val startDate = DateUtils.formatTimeAgo(Date(socialCoupon.shareDate)).toString()

    var multiCount = socialCoupon.multiCount.toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentCount)
        }

    /**
     * Hidden for counts of zero or one; for example, multiCount 1 gives GONE and 2 gives VISIBLE.
     */
    var multiCountVisibility = if (socialCoupon.multiCount <= 1) View.GONE else View.VISIBLE
        set(value) {
            field = value
            notifyPropertyChanged(BR.commentCount)
        }

    var liked = socialCoupon.isLiked
        set(value) {
            field = value
            notifyPropertyChanged(BR.liked)
        }
    override fun layoutId() = ResourceIdsPrimary.socialCouponActionRow
}
