/*
 * Backs the comment input row with a profile photo from an optional user response, where a missing
 * response or photo gives an empty string, and an observable message.
 */
package com.milavo.android.ui.views.list.models.social

import androidx.databinding.BaseObservable
import android.text.TextWatcher
import app.list.ListItem
import app.util.SimpleTextWatcher
import com.milavo.android.R
import com.milavo.android.network.responses.SocialUserResponse

class SocialCouponSendCommentRow(socialUserResponse: SocialUserResponse?) : BaseObservable(), ListItem {

    fun getAvatarPlaceHolder(): Int = R.mipmap.profile
    override fun layoutId(): Int = R.layout.view_social_send_comment_row

    val profilePhoto = socialUserResponse?.profilePhoto.orEmpty()

    var message: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(146)
        }

    /**
     * The watcher's flag decides: true stores the text, false clears message to null, and each
     * change notifies the binding.
     */
    var messageTextWatcher: TextWatcher = SimpleTextWatcher { charSequence, state ->
        message = if (state) charSequence else null
    }

}
