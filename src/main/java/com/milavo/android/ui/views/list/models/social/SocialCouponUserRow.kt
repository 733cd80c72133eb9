/*
 * Snapshot of a coupon author's details for a header row. Every value is taken from the coupon at
 * construction except statusIcon, which callers may reassign to redraw the follow state.
 */
package com.milavo.android.ui.views.list.models.social

import androidx.databinding.BaseObservable
import app.extensions.valueOrDefault
import app.list.ListItem
import app.util.FormatUtils
import com.milavo.android.R
import com.milavo.android.models.social.SocialCoupon

class SocialCouponUserRow(
    val socialCoupon: SocialCoupon,
    hideStatus: Boolean
) : BaseObservable(), ListItem {

    override fun layoutId(): Int = R.layout.view_social_coupon_user_row

    var avatarPlaceHolder: Int = R.mipmap.profile
    val profilePhoto = socialCoupon.user?.profilePhotoUrl.orEmpty()
    val username = socialCoupon.user?.nickname.orEmpty()
    val totalPlayedAmount = FormatUtils.formatFloatWithPatternDecimals(socialCoupon.totalPlayedAmount,"#,##0").orEmpty()
    val numberOfPlays = socialCoupon.numberOfPlays.toString().orEmpty()
    val description = socialCoupon.description.orEmpty()
    /**
     * True even for an empty description, because only null is checked.
     */
    val hasUserDescription = socialCoupon.description != null
    var statusIcon: Boolean = socialCoupon.user?.isFollowing.valueOrDefault(false)
        set(value) {
            field = value
            notifyPropertyChanged(230)
        }
    /**
     * Inverts the constructor flag, so passing true hides the follow status.
     */
    val statusVisibility = !hideStatus
    val lostCoupon = socialCoupon.status == "LOST"
}
