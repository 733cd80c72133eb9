/*
 * Turns a social comment into display values for its row, all computed once at construction, with
 * nullable text fields defaulted to empty strings.
 */
package com.milavo.android.ui.views.list.models.social

import androidx.databinding.BaseObservable
import com.milavo.android.models.social.SocialComment
import com.milavo.android.utils.helpers.SocialFollowManager
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import app.util.DateUtils
import java.util.Date

class SocialCouponCommentRow(val socialComment: SocialComment) :
    BaseObservable(), ListItem {
    val profilePhoto = socialComment.profilePhoto.orEmpty()
    /**
     * True when the photo is null or empty, so the placeholder is shown in its place.
     */
    val placeholderVisibility = socialComment.profilePhoto.isNullOrEmpty()
    val nickname = socialComment.nickname.orEmpty()
    val message = socialComment.comment.orEmpty()
    /**
     * Stays null when the comment has no date.
     */
    val startDate = socialComment.date?.let { DateUtils.formatTimeAgo(Date(it)).toString() }
    val isMyOwnComment = socialComment.userId == SocialFollowManager().getSocialUser()?.id

    override fun layoutId() = ResourceIdsPrimary.socialCouponCommentRow
}
