/*
 * Shows a scrolling list of social coupons, optionally preceded by one live-match header row, and
 * binds each coupon's owner, odds, stake, status, likes, comments and event list into a card. In
 * live mode adapter position 0 is the header, so every coupon row reads coupons[position - 1].
 * Whether a card shows its events or a blurred, disabled state depends on the follow state kept in
 * SocialFollowManager, the coupon's followToSeeDetail flag and the viewer id held in userId.
 * Clicks are forwarded to callbacks the host installs through the set…Listener methods; until then
 * each callback does nothing. Mutating methods such as updateFollowToSeeDetail, setLiveData and
 * the follow button end in refresh, which rebinds every row.
 */
package app.social4

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.blur.LegacyBlurAlgorithm
import app.extensions.clearRenderEffect
import app.extensions.loadImage
import app.extensions.orDefault
import app.extensions.setBackgroundTintColor
import app.extensions.setBlurEffect
import app.extensions.setFormattedText
import app.extensions.setTextColorRes
import app.extensions.setTintState
import app.extensions.valueOrDefault
import app.resources3.ColorResources
import app.resources3.DimenResources
import app.resources3.DrawableResources
import app.resources3.ResourceIds
import app.resources3.ResourceIdsPrimary
import app.resources3.ResourceIdsSecondary
import app.resources3.StringResources
import androidx.core.content.ContextCompat
import app.ui.binding.ContentScreenBinding
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.social.SocialCoupon
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.android.ui.views.LiveMatchInfoView
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.helpers.SocialFollowManager
import com.milavo.presentation.remote.model.einsant.EInstantBannerUiModel
import java.util.Date

/**
 * Row view type 0 is the live header and 1 is a coupon card; liveMode, event, coupons, userId and
 * banner are read again on every bind.
 */
class CouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    /**
     * Header row shown only in live mode, bound from the adapter's event field.
     */
    inner class LiveMatchHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val liveMatchView: LiveMatchInfoView = itemView.findViewById(ResourceIds.liveMatchInfo)

        fun bind(event: Event?) {
            // A null event leaves the header's previous content in place.
            event ?: return
            val enableObsalio = AppConfigHelper.obsalioEnabled.valueOrDefault()
            liveMatchView.setPopularEvent(event, liveMatchView.context, enableObsalio)
            liveMatchView.setLiveUserCount(event.onlineChatPlayer.orDefault().toString())
        }
    }

    /**
     * Card for one coupon; bind rewrites every view it touches, because recycled holders keep the
     * state of the previous coupon.
     */
    inner class CouponHolder(val binding: ContentScreenBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n", "ResourceAsColor")
        fun bind(context: Context, item: SocialCoupon) {
            // A fresh event adapter is created on each bind, so the selection listener set later
            // belongs only to this coupon.
            val eventAdapter = CouponEventAdapter()
            val followMgr = SocialFollowManager
            val isMine = followMgr.isCurrentUser(item.user.id)
            // Counts active games only when an event list exists, so a null list counts as 0 and
            // hides the ongoing subtitle.
            var eventCount = if (item.socialCouponEvents == null) 0 else item.getActiveGameCount()
            val uid = item.user.id.orEmpty()
            val followToSeeDetail = item.followToSeeDetail
            // Follow state recorded locally in SocialFollowManager overrides the server's
            // isFollowing, so a follow done in this session shows before the data reloads.
            val isFollow = if (followMgr.hasFollowState(uid)) followMgr.isFollowing(uid)
            else item.user.isFollowing.valueOrDefault()

            // When the coupon has no event list, the inner list keeps its previous adapter and
            // height.
            item.socialCouponEvents?.let {
                // Lists with more than three events start at the collapsed height unless this
                // position was recorded as expanded.
                updateListHeight(it.size.orDefault() > 3)
                eventAdapter.items = it
                binding.itemList.adapter = eventAdapter
            }
            binding.statsLayout.isVisible = item.numberOfPlays != 0
            binding.rightIcon.isVisible = !isMine
            // Subtitle and its icon are hidden for ended coupons and for ongoing ones with no
            // active games.
            binding.subtitleText.isVisible = !(item.isCouponEnded() || (item.isOngoing() && eventCount == 0))
            binding.leftIcon.isVisible = !(item.isCouponEnded() || (item.isOngoing() && eventCount == 0))
            binding.bottomLayout.isVisible = !item.isCouponEnded()
            binding.infoIcon.isVisible = !item.isCouponEnded()
            // Reads the visibilities set just above, so it must stay after them: the divider shows
            // only when both the stats and the subtitle are visible.
            binding.dividerView.isVisible = if (binding.statsLayout.isVisible)
                (if (binding.subtitleText.isVisible) true else false) else false
            // Menu icon appears only to the owner of an ended coupon, matching the guard in
            // onMoreClicked.
            binding.closeIcon.isVisible = item.isCouponEnded() && isMine
            binding.statusText.isVisible = item.couponType == "Sistem"
            binding.amountText.isSelected = item.isLiked
            binding.avatarImage.setPlaceHolder(ResourceIdsSecondary.placeholderAvatar)
            binding.avatarImage.setBitmapFromUrl(item.user.profilePhotoUrl)

            // When the server sends no follow value the icon image is not changed by this bind.
            if (item.user.isFollowing != null)
                binding.rightIcon.setImageResource(
                    if (isFollow) DrawableResources.iconFollowing
                    else DrawableResources.iconFollow
                )

            // Banner shows on the rows picked by isBannerPosition, using the holder's adapter
            // position, which counts the live header.
            if (banner.bannerIndex != null && isBannerPosition(bindingAdapterPosition, banner.bannerIndex)) {
                binding.logoImage.loadImage(banner.imageUrl)
                binding.bannerLayout.isVisible = true
                binding.bannerLayout.setOnClickListener {
                    onLinkClick(banner.link)
                }
            } else {
                binding.bannerLayout.isVisible = false
            }

            binding.resultText.text =
                context.getString(StringResources.labelPlayCount, item.numberOfPlays)
            binding.stakeText.text = item.user.nickname
            binding.scoreText.text =
                item.eventCount.toString()
            binding.rankText.text = FormatUtils.formatTwoDecimals(item.totalOdd)
            binding.headerLayout.findViewById<TextView>(ResourceIds.quotientValue).text =
                context.getString(StringResources.labelQuotient)

            binding.titleText.text = context.getString(
                StringResources.labelAmount,
                FormatUtils.formatFloatWithPatternDecimals(item.amount, ",##0.##")
            )

            // A like count of zero shows no number.
            if (item.likeCount.orDefault() != 0)
                binding.amountText.text = item.likeCount.orDefault().toString()
            else
                binding.amountText.text = null

            binding.priceText.text =
                DateUtils.formatDate(Date(item.shareDate), "dd.MM.yyyy, HH:mm")

            // A coupon that is neither pre-match nor ongoing leaves subtitle text and icon as they
            // were.
            if (item.isPreMatch()) {
                binding.subtitleText.text = item.getStartDate()
                binding.leftIcon.setImageResource(DrawableResources.iconPreMatch)
            } else if (item.isOngoing()) {
                binding.subtitleText.setFormattedText(context.getString(StringResources.labelOngoing, eventCount))
                binding.leftIcon.setImageResource(DrawableResources.iconOngoing)
            }
            // Followers always see the events; non-followers see the locked state only when the
            // coupon requires following to see details.
            if (isFollow)
                showContentState(context, item.socialCouponEvents)
            else if (followToSeeDetail)
                showLoadingState(context, isMine, uid)
            else
                showContentState(context, item.socialCouponEvents)

            // WON shows earnings in the won colors, LOST shows a fixed label, and any other status
            // shows possible earnings in default colors.
            if (item.status == "WON") {
                binding.pointsText.setBackgroundTintColor(ColorResources.colorWonBackground)
                binding.pointsText.setTextColorRes(ColorResources.colorWonText)
                binding.pointsText.setFormattedText(
                    context.getString(
                        StringResources.labelEarnings,
                        FormatUtils.formatFloatWithPatternDecimals(item.earnings, ",##0.##")
                    )
                )
            } else {
                binding.pointsText.setBackgroundTintColor(ColorResources.colorDefaultBackground)
                binding.pointsText.setTextColorRes(ColorResources.colorDefaultText)
                if (item.status == "LOST")
                    binding.pointsText.text = context.getString(StringResources.labelLost)
                else
                    binding.pointsText.setFormattedText(
                        context.getString(
                            StringResources.labelPossibleEarnings,
                            FormatUtils.formatFloatWithPatternDecimals(item.possibleEarnings, ",##0.##")
                        )
                    )
            }

            // The summary row is disabled in the locked state, so taps then do nothing; isSelected
            // means the list is expanded.
            binding.summaryLayout.setOnClickListener {
                if (it.isEnabled) {
                    it.isSelected = !it.isSelected
                    binding.dateText.text = context.getString(
                        if (it.isSelected) StringResources.labelCollapse
                        else StringResources.labelExpand
                    )
                    binding.flagIcon.isSelected = it.isSelected
                    binding.itemList.setTintState(
                        it.isSelected,
                        context.resources.getDimensionPixelOffset(DimenResources.collapsedListHeight)
                    )
                    // Expanded lists take their full height; collapsing restores the fixed height.
                    updateListHeight(!it.isSelected)
                    // Records the expanded state by adapter position so a later rebind keeps this
                    // row expanded through containsFollowId.
                    followMgr.updateFollowId(it.isSelected, adapterPosition, userId != null)
                }
            }

            binding.firstButton.setOnClickListener {
                onAdditionClick(item)
                trackButtonClick("CouponAddition")
            }

            binding.thirdButton.setOnClickListener {
                onPlayNowClick(item)
                trackButtonClick("PlayNow")
            }

            binding.backIcon.setOnClickListener {
                AnalyticsTracker.trackLabeledEvent("MisliArena", "Coupons", "Share")
                onShareClick(item.id.orEmpty())
            }

            binding.detailsLayout.setOnClickListener {
                onProfileClick(item.user.id.orEmpty())
            }

            // After the callback every loaded coupon by the same user is marked followed, and
            // refresh rebinds all rows with the new state.
            binding.secondButton.setOnClickListener {
                onFollowClick(item.user.id.orEmpty())
                coupons.forEach {
                    if (it.user.id == item.user.id)
                        it.user.isFollowing = true
                }
                refresh()
            }

            // Toggles the like locally before the callback: selection, isLiked and likeCount
            // change together, and a null count stays null.
            binding.amountText.setOnClickListener {
                it.isSelected = !it.isSelected
                item.isLiked = it.isSelected
                item.likeCount = if (item.isLiked) (item.likeCount?.plus(1)) else (item.likeCount?.minus(1))
                // The callback receives the state before the tap, so true means the coupon was
                // liked and is now unliked.
                onLikeClick(!it.isSelected, item.id.orEmpty())
                // The Unit payload still reaches the two-argument onBindViewHolder, so the whole
                // card rebinds with the new count.
                notifyItemChanged(adapterPosition, Unit)
            }

            eventAdapter.setSelectionListener { eventChanged, event ->
                notifyEventChanged(eventChanged, event)
            }

            binding.infoIcon.setOnClickListener {
                onInfoClicked(binding, this@CouponHolder, it)
            }

            binding.closeIcon.setOnClickListener {
                onMoreClicked(item, isMine, this@CouponHolder, it)
            }
            // Owner check on the id with null turned into an empty string; the owner or a
            // commendable coupon shows the comment count.
            val isMineNull = followMgr.isCurrentUser(item.user.id.orEmpty())
            val commentable = item.commendable.valueOrDefault()
            binding.oddsText.isVisible = isMineNull || commentable
            if (item.commentCount.orDefault() != 0)
                binding.oddsText.text = item.commentCount.orDefault().toString()
            else
                binding.oddsText.text = null

            binding.oddsText.setOnClickListener {
                onCommentCountClicked(item, isMineNull, commentable, isFollow, it)
            }
        }

        private fun notifyEventChanged(
            eventChanged: Boolean,
            event: SocialCouponEvent
        ) {
            onEventChanged(eventChanged, event)
        }

        /**
         * Toggles the header section and reports the position only when it opens.
         */
        private fun onInfoClicked(
            binding: ContentScreenBinding,
            holder: CouponHolder,
            view: View
        ) {
            binding.headerLayout.isVisible = !binding.headerLayout.isVisible
            if (binding.headerLayout.isVisible)
                onExpandClick(holder.adapterPosition)
        }

        /**
         * Needs a non-empty coupon id; without it nothing is reported.
         */
        private fun onMoreClicked(
            item: SocialCoupon,
            isMine: Boolean,
            holder: CouponHolder,
            view: View
        ) {
            val couponId = item.id
            if (couponId.isNullOrEmpty()) return
            // only the owner of an ended coupon may open the menu
            if (!isMine) return
            onMoreClick(holder.adapterPosition, couponId)
        }

        /**
         * Comments open for the owner, or when commenting is allowed and the coupon either needs
         * no follow or is already followed.
         */
        private fun onCommentCountClicked(
            item: SocialCoupon,
            isMine: Boolean,
            commentable: Boolean,
            isFollow: Boolean,
            view: View
        ) {
            val followToSeeDetail = item.followToSeeDetail.valueOrDefault()
            if (isMine || (commentable && (!followToSeeDetail || isFollow))) {
                onCommentClick(true, item)
                AnalyticsTracker.trackLabeledEvent("MisliArena", "Coupons", "Comment")
            }
        }


        /**
         * Locked state: the summary row stays visible but disabled, both action buttons are
         * disabled and the event list is blurred.
         */
        private fun showLoadingState(context: Context, isMine: Boolean, followId: String?) {
            binding.summaryLayout.isVisible = true
            // The follow button is hidden for the owner and when the viewer id equals the coupon
            // owner id.
            binding.secondButton.isVisible = !isMine && userId != followId
            binding.thirdButton.isEnabled = false
            binding.firstButton.isEnabled = false
            binding.summaryLayout.isEnabled = false
            // Below Android 12 (API 31) blur goes through the blur view with the legacy algorithm
            // at radius 5; newer versions put a render effect on the list.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                binding.blurView.setupWith(binding.rootLayout, LegacyBlurAlgorithm(context)).setBlurRadius(5f)
            else
                binding.itemList.setBlurEffect()
            binding.flagIcon.isVisible = false
            binding.dateText.text = context.getString(StringResources.labelLoading)
            binding.dateText.setTextColor(ContextCompat.getColor(context, ColorResources.colorDefaultText))
        }

        /**
         * Undoes the locked state: enables the buttons and the summary row, hides the follow
         * button and removes whichever blur the version uses.
         */
        private fun showContentState(context: Context, items: ArrayList<SocialCouponEvent>?) {
            // The expand row is needed only when more than three events exist; a null list counts
            // as zero.
            binding.summaryLayout.isVisible = items?.size.orDefault() > 3
            binding.secondButton.isVisible = false
            binding.thirdButton.isEnabled = true
            binding.firstButton.isEnabled = true
            binding.flagIcon.isVisible = true
            binding.summaryLayout.isEnabled = true
            // Label follows the row's kept selection, so an expanded row still offers collapse
            // after rebinding.
            binding.dateText.text = context.getString(
                if (!binding.summaryLayout.isSelected) StringResources.labelExpand
                else StringResources.labelCollapse
            )
            binding.dateText.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.colorExpandLabel
                )
            )
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                binding.blurView.setBlurEnabled(false)
            else
                binding.itemList.clearRenderEffect()
        }

        /**
         * Collapsed fixed height applies only when the list exceeds its limit and this position is
         * not recorded as expanded; otherwise the list wraps its content.
         */
        fun updateListHeight(exceed: Boolean) {
            val check = exceed && !SocialFollowManager.containsFollowId(
                adapterPosition,
                userId != null
            )
            // New RelativeLayout params replace the list's whole layout params, so rules or
            // margins from the layout file do not carry over.
            binding.itemList.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (check) MyApplication.appContext.resources.getDimensionPixelOffset(DimenResources.collapsedListHeight)
                else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Sends a click event under a fixed category and action, labeled by the button.
     */
    fun trackButtonClick(eventLabel: String) {
        AnalyticsTracker.trackLabeledEvent("MisliArena", "ButtonClick", eventLabel)
    }

    /**
     * When true, an extra header row sits at position 0 and every coupon index shifts by one.
     */
    var liveMode = false
    var event: Event? = null
    /**
     * Viewer id, compared with coupon owners; whether it is null is also passed to the follow
     * manager's position records.
     */
    var userId: String? = null
    var coupons: ArrayList<SocialCoupon> = arrayListOf()

    var followingOnly = false
    /**
     * Starts as an empty model; a null bannerIndex shows no banner anywhere.
     */
    var banner = EInstantBannerUiModel.emptyModel()

    /**
     * For the viewer's own coupons, following clears the gate; otherwise the gate returns unless
     * the owner shows coupons to everyone.
     */
    fun updateFollowToSeeDetail(follow: Boolean) {
        coupons.forEach {
            if (userId == it.user.id) {
                if (follow) it.followToSeeDetail = false
                else it.followToSeeDetail = !it.user.showCouponEveryone
            }
        }
        refresh()
    }

    fun setLiveData(liveMode: Boolean, event: Event?) {
        this.liveMode = liveMode
        this.event = event
        refresh()
    }

    /**
     * Does not notify the list; call refresh afterwards so the rows match.
     */
    fun clearCoupons() {
        coupons.clear()
    }

    /**
     * Rebinds every row, which is how all state changes in this adapter reach the views.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun removeAt(position: Int) {
        // Negative indexes and an empty list are ignored; position is the adapter position, so in
        // live mode the coupons index is one less.
        val index = if (liveMode) position - 1 else position
        // Example: in live mode position 3 removes coupons[2] and animates adapter row 3.
        if (index >= 0 && coupons.isNotEmpty()) {
            coupons.removeAt(index)
            notifyItemRemoved(position)
        }
    }

    // In live mode the first row is the live match header
    override fun getItemCount() = coupons.size + (if (liveMode) 1 else 0)

    /**
     * The id is the position, so it changes whenever rows shift.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int {
        return if (liveMode && position == 0)
            0
        else
            1
    }

    /**
     * Example with interval 3: positions 3, 6 and 9 return true while 0, 1, 2 and 4 return false;
     * interval 0 matches only position 0, and null or negative matches nothing.
     */
    fun isBannerPosition(position: Int, interval: Int?): Boolean {
        if (interval == null || interval < 0) return false
        if (interval == 0) return position == 0
        if (position < interval) return false
        // Once position is at least the interval, this is the same as position being a multiple of
        // it.
        return position == interval || (position - interval) % interval == 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 inflates the live match layout; every other type gets a coupon card.
        if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context).inflate(ResourceIdsPrimary.layoutLiveMatch, parent, false)
            return LiveMatchHolder(view)
        } else {
            val binding = ContentScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CouponHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is LiveMatchHolder)
            holder.bind(event)
        else if (holder is CouponHolder) {
            // Maps adapter position to coupon index: in live mode position 1 binds coupons[0].
            val adjustment = if (liveMode) position - 1 else position
            holder.bind(holder.itemView.context, coupons[adjustment])
        }
    }

    /**
     * Each setter replaces one stored callback; the latest call wins and earlier listeners are
     * dropped.
     */
    fun setOnProfileClickListener(listener: (String?) -> Unit) {
        onProfileClick = listener
    }

    fun setOnLinkClickListener(listener: (String?) -> Unit) {
        onLinkClick = listener
    }

    fun setOnFollowClickListener(listener: (String) -> Unit) {
        onFollowClick = listener
    }

    fun setOnCommentClickListener(listener: (Boolean, SocialCoupon) -> Unit) {
        onCommentClick = listener
    }

    fun setOnPlayNowClickListener(listener: (SocialCoupon) -> Unit) {
        onPlayNowClick = listener
    }

    fun setOnAdditionClickListener(listener: (SocialCoupon) -> Unit) {
        onAdditionClick = listener
    }

    fun setOnLikeClickListener(listener: (Boolean, String) -> Unit) {
        onLikeClick = listener
    }

    fun setOnEventChangedListener(listener: (Boolean, SocialCouponEvent) -> Unit) {
        onEventChanged = listener
    }

    fun setOnShareClickListener(listener: (String) -> Unit) {
        onShareClick = listener
    }

    fun setOnExpandClickListener(listener: (Int) -> Unit) {
        onExpandClick = listener
    }

    fun setOnMoreClickListener(listener: (Int, String) -> Unit) {
        onMoreClick = listener
    }

    /**
     * Callbacks default to doing nothing, so taps before the host sets a listener are ignored.
     */
    private var onLinkClick: (String?) -> Unit = {}
    private var onProfileClick: (String?) -> Unit = {}
    private var onFollowClick: (String) -> Unit = {}
    private var onCommentClick: (Boolean, SocialCoupon) -> Unit = { _, _ -> }
    private var onPlayNowClick: (SocialCoupon) -> Unit = {}
    private var onAdditionClick: (SocialCoupon) -> Unit = {}
    private var onLikeClick: (Boolean, String) -> Unit = { _, _ -> }
    private var onEventChanged: (Boolean, SocialCouponEvent) -> Unit = { _, _ -> }
    private var onShareClick: (String) -> Unit = {}
    private var onExpandClick: (Int) -> Unit = {}
    private var onMoreClick: (Int, String) -> Unit = { _, _ -> }
}
