/*
 * Renders a ranked list of popular users, mixed with separator rows, in a RecyclerView, and
 * reports follow and profile taps to listeners set by the host. The host fills items and calls
 * refresh; getItemViewType picks a user card or a separator layout by item type, and
 * onBindViewHolder routes each item to the matching holder. A user row takes its follow state from
 * SocialFollowManager when the manager knows the id, otherwise from the item. A follow tap flips
 * the item's own flag, notifies the listener and rebinds the row.
 */
package app.social4

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources3.StringResources
import app.ui.binding.CardItemBinding2
import app.resources3.DrawableResources
import app.ui.binding.LinearItemBinding
import app.resources3.LayoutIds
import androidx.core.content.ContextCompat
import app.util.FormatUtils
import com.milavo.android.models.social.SocialPopularUser
import com.milavo.android.models.social.SocialPopularUserSeparator
import com.milavo.android.utils.helpers.SocialFollowManager

class PopularUsersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both listeners default to empty companion functions, so taps made before the setters are
     * called do nothing and need no null checks.
     */
    private var followListener: (Boolean, String) -> Unit = ::noFollowAction
    private var clickListener: (String) -> Unit = ::noClickAction

    /**
     * Expected to hold only SocialPopularUser and SocialPopularUserSeparator objects; replacing or
     * editing it does not notify the RecyclerView, so call refresh afterwards.
     */
    var items: ArrayList<Any> = arrayListOf()

    fun setFollowListener(listener: (Boolean, String) -> Unit) {
        this.followListener = listener
    }

    fun setClickListener(listener: (String) -> Unit) {
        this.clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 0 is a user card and any other type is a separator, matching getItemViewType.
        return if (viewType == 0) {
            val binding =
                CardItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            PopularUserViewHolder(binding)
        } else {
            val binding =
                LinearItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SeparatorViewHolder(binding)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is SocialPopularUserSeparator) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The position is passed on because the rank styling in bind depends on it.
        if (items[position] is SocialPopularUser) {
            (holder as PopularUserViewHolder).bind(items[position] as SocialPopularUser, position)
        } else {
            (holder as SeparatorViewHolder).bind()
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    inner class PopularUserViewHolder(private val binding: CardItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SocialPopularUser, position: Int) {
            val userId = item.id.orEmpty()
            val manager = SocialFollowManager
            // An entry in SocialFollowManager overrides the flag the item arrived with.
            val isUserFollowing =
                if (manager.hasFollowState(userId)) manager.isFollowing(userId)
                else item.isFollowing

            val context = binding.root.context
            val marked = item.isMarked
            // isMarked is compared with true, so null counts as unmarked. This choice sets the
            // status badge's background and text colour, and also the card background for the
            // current user and for positions past the third.
            val highlightsOrAlt =
                if (marked == true) DrawableResources.bg_order_marked else DrawableResources.bg_order_default
            val colorHighOrAlt =
                if (item.isMarked == true) StringResources.order_text_marked else StringResources.order_text_default

            with(binding) {

                with(subTitle) {
                    visibility =
                        if (item.playableCouponCount > 0) View.VISIBLE else View.GONE
                }

                // Shown only when the success rate is non-null and above zero; secondLabel below
                // gets null text when the rate is null.
                with(secondContainer) {
                    visibility =
                        if (item.successRate != null && item.successRate!! > 0) View.VISIBLE else View.GONE
                }

                // bind data
                with(amountText) {
                    text = item.nickname
                }
                // The text is set only when the count is positive; otherwise the view is hidden
                // and may still hold text from an earlier row.
                with(subTitle) {
                    if (item.playableCouponCount > 0) {
                        text = context.getString(
                            LayoutIds.social_playable_coupon_count,
                            item.playableCouponCount
                        )
                    }
                }
                with(secondText) {
                    text = item.followerCount.toString()
                }
                with(thirdText) {
                    text = item.followingCount.toString()
                }
                with(firstLabel) {
                    text = item.totalCouponCount.toString()
                }

                with(status) {
                    text = item.order.toString()
                }
                with(secondLabel) {
                    text = item.successRate?.let { FormatUtils.formatIntegerDotted(it) }
                }

                with(title) {
                    text =
                        if (isUserFollowing) context.getString(LayoutIds.social_following) else context.getString(
                            LayoutIds.social_follow
                        )

                    // The current user gets no follow button; INVISIBLE rather than GONE keeps the
                    // space it takes in the layout.
                    visibility = if (manager.isCurrentUser(
                            item.id
                        )
                    )
                        View.INVISIBLE
                    else
                        View.VISIBLE
                    // Selected means not following, and onFollowClick flips it together with the
                    // text.
                    isSelected = !isUserFollowing
                }

                with(topImage) {
                    setPlaceHolder(DrawableResources.ic_profile_placeholder)
                    setBitmapFromUrl(item.profilePhoto)
                }
                with(status) {
                    background = ContextCompat.getDrawable(
                        context,
                        highlightsOrAlt
                    )
                    setTextColor(ContextCompat.getColor(context, colorHighOrAlt))
                }

                cardView.visibility = if (!item.isUser) View.VISIBLE else View.INVISIBLE
                // Ranks come from the raw list position, separators included. Positions 0, 1 and 2
                // get the first, second and third rank background and icon with cardView hidden,
                // except that the current user keeps the marked or default background; for
                // example, position 1 for another user gives bg_rank_second and ic_rank_second.
                if (position != 0) {
                    when (position) {
                        1 -> {
                            cardLayout.background = ContextCompat.getDrawable(
                                context,
                                if (manager.isCurrentUser(item.id)) highlightsOrAlt else DrawableResources.bg_rank_second
                            )
                            cardView.visibility = View.GONE
                            icon.visibility = View.VISIBLE
                            icon.setImageResource(DrawableResources.ic_rank_second)
                        }

                        2 -> {
                            cardLayout.background = ContextCompat.getDrawable(
                                context,
                                if (manager.isCurrentUser(item.id)) highlightsOrAlt else DrawableResources.bg_rank_third
                            )
                            cardView.visibility = View.GONE
                            icon.visibility = View.VISIBLE
                            icon.setImageResource(DrawableResources.ic_rank_third)
                        }

                        else -> {
                            // From the fourth position on, the icon is hidden, the background
                            // follows isMarked, and cardView shows unless item.isUser is true.
                            cardLayout.background = ContextCompat.getDrawable(
                                context,
                                highlightsOrAlt
                            )
                            cardView.visibility = if (item.isUser) View.GONE else View.VISIBLE
                            icon.visibility = View.GONE
                        }

                    }
                } else {

                    cardLayout.background = ContextCompat.getDrawable(
                        context,
                        if (manager.isCurrentUser(item.id)) highlightsOrAlt else DrawableResources.bg_rank_first
                    )
                    cardView.visibility = View.GONE
                    icon.visibility = View.VISIBLE
                    icon.setImageResource(DrawableResources.ic_rank_first)
                }

                // handle click and follow
                with(title) {
                    // The follow state captured here comes from this bind, so each tap flips
                    // relative to it, and the rebind in onFollowClick captures the new state.
                    setOnClickListener {
                        onFollowClick(
                            user = item,
                            isFollowing = isUserFollowing
                        )
                    }
                }

                with(topImage) {
                    setOnClickListener {
                        onClickUser(
                            user = item
                        )
                    }
                }
            }
        }

        /**
         * Updates the button at once, flips user.isFollowing and passes the listener the state
         * from before the tap: a user not followed at bind ends with isFollowing true on the item
         * and false sent to the listener. notifyItemChanged with a payload still reaches the
         * two-argument onBindViewHolder, so bind runs in full; if SocialFollowManager holds an
         * entry for this id that the listener has not updated, that rebind shows the manager's
         * state instead.
         */
        private fun onFollowClick(user: SocialPopularUser, isFollowing: Boolean) {
            binding.run {
                with(title) {
                    isSelected = !isSelected
                    user.isFollowing = !isFollowing
                    text =
                        if (user.isFollowing) root.context.getString(LayoutIds.social_following) else root.context.getString(
                            LayoutIds.social_follow
                        )
                }

                this@PopularUsersAdapter.followListener(!user.isFollowing, user.id.orEmpty())
                notifyItemChanged(adapterPosition, Unit)
            }
        }

        private inline fun onClickUser(user: SocialPopularUser) {
            // A missing id is passed as an empty string.
            this@PopularUsersAdapter.clickListener(user.id.orEmpty())
        }
    }

    inner class SeparatorViewHolder(private val binding: LinearItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Nothing to bind, because the separator layout shows no item data.
         */
        fun bind() {

        }
    }

    companion object {

        private fun noFollowAction(isFollowing: Boolean, id: String) {

        }

        private fun noClickAction(id: String) {

        }
    }
}
