/*
 * Lists a user's social notifications, each with the sender's avatar and name, a sentence chosen
 * by notification type and, for follow notifications only, a follow/unfollow button. Follow state
 * comes from SocialFollowManager when it holds an entry for the account, and otherwise from the
 * item's own isFollow flag. Tapping the button reports the current state to the follow listener,
 * flips isFollow on every item from that account and rebinds the whole list. The context field is
 * filled in onCreateViewHolder, which runs before any bind that uses it.
 */
package app.social4

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.milavo.android.models.SocialUserNotificationItem
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import app.ui.binding.ItemCardBinding
import app.extensions.orDefault
import app.extensions.setFormattedText
import app.util.DateUtils

internal class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    val items = ArrayList<SocialUserNotificationItem>()
    private var profileClickListener: (String) -> Unit = ::ignoreProfileClick
    private var followListener: (Boolean, String) -> Unit = ::ignoreFollowChange
    lateinit var context: Context

    inner class NotificationViewHolder(val itemBinding: ItemCardBinding): RecyclerView.ViewHolder(itemBinding.root){
        fun bind(data: SocialUserNotificationItem){
            val accountId = data.accountId.orEmpty()
            with(itemBinding){
                avatarImage.setBorderColor(context.getColor(R.color.color_002b7f))
                avatarImage.setBorderWidth(1)
                avatarImage.setPlaceHolder(R.drawable.icon_avatar_placeholder)
                avatarImage.setBitmapFromUrl(data.accountProfilePhoto)
                subtitleText.text = data.accountName.orDefault("-")

                val createdDate = data.createDate?.toLong()?.let { DateUtils.formatElapsedShort(it) }

                // Each known type fills a string resource with the elapsed time since createDate.
                // Any other type leaves the title empty.
                val coupon: String = when(data.accountType){
                    "FOLLOW" -> context.getString(R.string.follow, createdDate)
                    "COUPON_COMMENT" -> context.getString(R.string.coupon_comment, createdDate)
                    "SHARED_COUPON" -> context.getString(R.string.shared_coupon, createdDate)
                    "COUPON_LIKE" -> context.getString(R.string.coupon_like, createdDate)
                    else -> ""
                }

                titleText.setFormattedText(coupon)

                actionButton.visibility = if(data.accountType == "FOLLOW") View.VISIBLE else View.GONE
                var isFollow = data.isFollow
                if (SocialFollowManager.hasFollowState(accountId)) {
                    isFollow = SocialFollowManager.isFollowing(accountId)
                }
                // When following, the button reads unfollow and is not selected. When not
                // following, it reads follow and is selected.
                actionButton.text = Utils.getResourceString(if (isFollow) R.string.unfollow else R.string.follow_button)
                actionButton.isSelected = !isFollow
                avatarImage.setOnClickListener { profileClickListener.invoke(data.accountId.orEmpty()) }
                actionButton.setOnClickListener {
                    // The state is read again at tap time instead of reusing the value from bind,
                    // so it matches the manager's current entry.
                    var isFollowing = data.isFollow
                    if (SocialFollowManager.hasFollowState(accountId)) {
                        isFollowing = SocialFollowManager.isFollowing(accountId)
                    }
                    followListener.invoke(isFollowing, data.accountId.orEmpty())
                    // Toggle the follow state of every notification from the same account
                    items.forEach {
                        if (it.accountId == data.accountId) {
                            it.isFollow = it.isFollow.not()
                        }
                    }
                    // Example: two notifications from account A both have isFollow false. A tap
                    // calls the listener with (false, A), both flags become true and the full
                    // rebind shows unfollow on both. If SocialFollowManager has an entry for A,
                    // that entry still overrides the flags.
                    notifyDataSetChanged()
                }
                contentLayout.setBackgroundResource(if (data.isRead) R.color.color_0b3393 else R.color.color_ffb800)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int{
        return items.size
    }

    /**
     * Callers that edit items directly use this to redraw every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh(){
        notifyDataSetChanged()
    }

    /**
     * Example: with 10 items, appending 5 adds them at the end and announces an insert of 5 rows
     * starting at position 10.
     */
    fun appendItems(mList: ArrayList<SocialUserNotificationItem>) {
        val startPos = this.items.size
        this.items.addAll(mList)
        notifyItemRangeInserted(startPos, mList.size)
    }

    fun setProfileClickListener(listener: (String) -> Unit){
        this.profileClickListener = listener
    }

    fun setFollowListener(
        listener: (Boolean, String) -> Unit
    ) {
        this.followListener = listener
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun ignoreProfileClick(accountId: String) = Unit

    private fun ignoreFollowChange(follow: Boolean, accountId: String) = Unit
}
