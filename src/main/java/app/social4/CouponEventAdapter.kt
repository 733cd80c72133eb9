/*
 * Binds coupon events into rows showing the event name, odd, market, status and either a live
 * score or a start time, and forwards two kinds of taps. A tap on the odd badge asks
 * SocialFollowManager whether this event's outcome is already selected, then passes that answer
 * and the event to the listener from setSelectionListener. A tap on the row opens the event's
 * detail screen through Utils. The badge's selected look comes from the same manager check on
 * every bind, so it changes only when the caller rebinds rows after acting on a selection.
 */
package app.social4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.R
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import app.ui.binding.MatchDetailBinding2
import app.extensions.setBackgroundRes
import app.extensions.setLoadingAnimation
import app.extensions.valueOrDefault
import app.extensions.loadImage
import app.util.DateUtils
import app.util.FormatUtils

class CouponEventAdapter : RecyclerView.Adapter<CouponEventAdapter.CouponEventViewHolder>() {
    var items = ArrayList<SocialCouponEvent>()
    private var selectionListener: (isSelected: Boolean, event: SocialCouponEvent) -> Unit = ::ignoreSelectionChange

    inner class CouponEventViewHolder(val binding: MatchDetailBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SocialCouponEvent) {
            with(binding) {
                value.text = item.eventName
                label.isSelected = (item.banker).valueOrDefault()

                badge.text = item.outcomeOdd?.toFloat()?.let { FormatUtils.formatTwoDecimals(it) }
                amount.text = item.getMarketNameValue()
                caption.text = "${item.mbc}"
                // Live events show their score in the subtitle. Other events show the formatted
                // start time, or no text when date is null.
                subtitle.text = if (item.isLive()) {
                    item.getEventScore()
                } else {
                    item.date?.toLong()?.let { DateUtils.formatTimeAndDay(it) }
                }

                iconLeft.isVisible = item.isLive()
                iconRight.isVisible = item.isMatchFinished()
                badge.isSelected = SocialFollowManager.getSocialManager().isSameOutcomeSelected(
                    item.eventId,
                    item.marketId,
                    item.outcomeNo,
                )
                arrow.isVisible = (item.longTerm).valueOrDefault()
                caption.setBackgroundRes(item.getMbcBgDrawable())
                logo.loadImage(item.getSportIcon())
                // WINNING, LOSING and REFUND_OUTCOME call setLoadingAnimation(true), while WINNER,
                // LOSER, REFUND_ENTIRE and any unknown status call it with false. Win and lose
                // statuses share their icons, both refund statuses share the refund icon, and
                // unknown ones get the default icon.
                when (item.eventStatus) {
                    "WINNING" -> {
                        iconRight.setImageResource(R.drawable.icon_win)
                        iconRight.setLoadingAnimation(true)
                    }

                    "LOSING" -> {
                        iconRight.setImageResource(R.drawable.icon_lose)
                        iconRight.setLoadingAnimation(true)
                    }

                    "WINNER" -> {
                        iconRight.setImageResource(R.drawable.icon_win)
                        iconRight.setLoadingAnimation(false)
                    }

                    "LOSER" -> {
                        iconRight.setImageResource(R.drawable.icon_lose)
                        iconRight.setLoadingAnimation(false)
                    }

                    "REFUND_OUTCOME" -> {
                        iconRight.setImageResource(R.drawable.icon_refund)
                        iconRight.setLoadingAnimation(true)
                    }

                    "REFUND_ENTIRE" -> {
                        iconRight.setImageResource(R.drawable.icon_refund)
                        iconRight.setLoadingAnimation(false)
                    }

                    else -> {
                        iconRight.setImageResource(R.drawable.icon_default)
                        iconRight.setLoadingAnimation(false)
                    }
                }

                badge.setOnClickListener { handleSelectionClick(item, it) }
                root.setOnClickListener { handleInfoClick(item, it) }
            }
        }

        private fun handleSelectionClick(item: SocialCouponEvent, v: View) {
            // Finished events ignore badge taps, so the listener is never called for them.
            if (item.isMatchFinished()) return

            // The Boolean is the state before the tap. True means this exact event, market and
            // outcome number is already selected, which lets the listener choose between removing
            // and adding it.
            selectionListener.invoke(
                SocialFollowManager.getSocialManager().isSameOutcomeSelected(
                    item.eventId,
                    item.marketId,
                    item.outcomeNo,
                ),
                item,
            )
        }

        private fun handleInfoClick(item: SocialCouponEvent, v: View) {
            // Nothing opens unless both eventId and bettingPhase are non-null.
            item.eventId?.let { eventId ->
                item.bettingPhase?.let { bettingPhase ->
                    Utils.openEventDetail(
                        eventId,
                        item.sportType,
                        bettingPhase,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponEventViewHolder {
        val binding = MatchDetailBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CouponEventViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun setSelectionListener(listener: (isSelected: Boolean, event: SocialCouponEvent) -> Unit) {
        this.selectionListener = listener
    }

    override fun onBindViewHolder(holder: CouponEventViewHolder, position: Int) {
        holder.bind(items[position])
    }

    private fun ignoreSelectionChange(isSelected: Boolean, event: SocialCouponEvent) = Unit
}
