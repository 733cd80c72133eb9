/*
 * Shows a list of social users with a follow button on each row, and reports follow taps with the
 * row position and row taps with the whole response. Follow state comes from SocialFollowManager
 * when it holds an entry for the id, otherwise from the response. A follow tap flips the
 * response's flag, calls the listener and rebinds the row.
 */
package app.social4

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.resources3.ResourceIdsSecondary
import app.ui.binding.ProfileBinding
import com.milavo.android.network.responses.SocialUserResponse
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import app.resources3.LayoutIds

class SocialUserAdapter : RecyclerView.Adapter<SocialUserAdapter.UserViewHolder>() {

    private var clickListener: (SocialUserResponse) -> Unit = ::noClickAction
    private var followListener: (String, Boolean, Int) -> Unit = ::noFollowAction

    val items: ArrayList<SocialUserResponse> = arrayListOf()

    fun setClickListener(listener: (SocialUserResponse) -> Unit) {
        clickListener = listener
    }

    fun setFollowListener(listener: (String, Boolean, Int) -> Unit) {
        followListener = listener
    }

    /**
     * Neither this nor direct edits to items notify the RecyclerView, so call refresh afterwards.
     */
    fun clear() {
        items.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns early on negative positions such as RecyclerView.NO_POSITION (-1); a position at or
     * beyond the list size still throws from removeAt. notifyItemRemoved updates only the affected
     * rows, without a full rebind.
     */
    fun removeItem(position: Int) {
        if (position < 0)
            return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    inner class UserViewHolder(private val itemBinding: ProfileBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(data: SocialUserResponse) {
            val userId = data.id.orEmpty()
            val context = itemBinding.root.context
            val manager = SocialFollowManager
            // The manager entry wins; without one, the response's nullable flag goes through
            // valueOrDefault.
            val isFollowing =
                if (manager.hasFollowState(userId)) manager.isFollowing(userId) else data.isFollowing.valueOrDefault()

            with(itemBinding) {
                avatarImage.setPlaceHolder(ResourceIdsSecondary.profile_placeholder)
                avatarImage.setBitmapFromUrl(data.profilePhoto)
                nameText.text = data.nickname
                // The subtitle text is set even when the subtitle is hidden, so a recycled row
                // never keeps a stale count.
                subtitleText.visibility =
                    if (data.playableCouponCount.orDefault() > 0) View.VISIBLE else View.GONE
                subtitleText.text = Utils.getFormattedString(
                    LayoutIds.social_playable_coupon_count,
                    data.playableCouponCount.orDefault()
                )
                actionButton.text =
                    if (isFollowing) context.getString(LayoutIds.social_following) else
                        context.getString(LayoutIds.social_follow)
                // The current user's own row has no follow button.
                actionButton.visibility =
                    if (manager.isCurrentUser(data.id)) View.GONE else View.VISIBLE

                actionButton.isSelected = !isFollowing

                actionButton.setOnClickListener {
                    onFollowClick(
                        response = data,
                        isFollowing = isFollowing
                    )
                }
                // Taps on the divider view pass the whole response to clickListener.
                divider.setOnClickListener {
                    onClickUser(
                        response = data
                    )
                }
            }
        }

        /**
         * The listener gets the id, the state from before the tap and the holder's position at tap
         * time; for example, a user followed at bind ends unfollowed on the response, and the
         * listener receives true. The payload rebind runs bind in full, so the shown state follows
         * SocialFollowManager whenever it holds an entry for this id.
         */
        private fun onFollowClick(response: SocialUserResponse, isFollowing: Boolean) {
            itemBinding.run {

                actionButton.isSelected = !actionButton.isSelected
                response.isFollowing = !isFollowing
                actionButton.text =
                    if (response.isFollowing.valueOrDefault()) root.context.getString(LayoutIds.social_following) else
                        root.context.getString(
                            LayoutIds.social_follow
                        )
                this@SocialUserAdapter.followListener(
                    response.id.orEmpty(),
                    !response.isFollowing.valueOrDefault(),
                    adapterPosition
                )
                notifyItemChanged(adapterPosition, Unit)
            }
        }

        private inline fun onClickUser(response: SocialUserResponse) {
            this@SocialUserAdapter.clickListener(response)
        }
    }

    companion object {

        /**
         * Empty defaults, so taps made before the setters are called do nothing.
         */
        private fun noFollowAction(id: String, isFollowing: Boolean, position: Int) {

        }

        private fun noClickAction(data: SocialUserResponse) {

        }
    }
}
