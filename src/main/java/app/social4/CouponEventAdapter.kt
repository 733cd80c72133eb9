package app.social4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.milavo.android.models.social.SocialCouponEvent
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.SocialFollowManager
import app.ui.binding.MatchDetailBinding2
import extensions.setBackgroundRes
import extensions.setLoadingAnimation
import extensions.valueOrDefault
import app.util.DateUtils
import util.formatTwoDecimals

/**
 * Each row is one event of a coupon. Outcome selection state lives in
 * SocialFollowManager.socialManager, not in the item.
 */
class CouponEventAdapter : RecyclerView.Adapter<CouponEventAdapter.CouponEventViewHolder>() {
    var items = ArrayList<SocialCouponEvent>()
    private var selectionListener: (isSelected: Boolean, event: SocialCouponEvent) -> Unit = ::ignoreSelectionChange

    inner class CouponEventViewHolder(val binding: MatchDetailBinding2) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SocialCouponEvent) {
            with(binding) {
                value.text = item.eventName
                // A null banker flag falls back to the default value.
                label.isSelected = (item.banker).valueOrDefault()

                badge.text = item.outcomeOdd?.toFloat()?.formatTwoDecimals()
                amount.text = item.marketNameValue
                tvMbc.text = "${item.mbc}"
                // Live events show the score. Other events show the formatted date, or nothing
                // when the date is missing.
                subtitle.text = if (item.isLive) {
                    item.eventScore
                } else {
                    item.date?.toLong()?.let { DateUtils.formatEventDate(it) }
                }

                ivLive.isVisible = item.isLive
                // The status icon is shown only for finished matches, whatever the event status
                // is.
                ivStatus.isVisible = item.isMatchFinished
                // Read from the shared manager on each bind, so a rebind reflects selections made
                // elsewhere.
                badge.isSelected = SocialFollowManager.socialManager.isOutcomeSelected(
                    eventId = item.eventId,
                    marketId = item.marketId,
                    outcomeNo = item.outcomeNo,
                )
                ivLongTerm.isVisible = (item.longTerm).valueOrDefault()
                tvMbc.setBackgroundRes(item.mbcBgDrawable)
                Utils.loadIcon(ivEventIcon, item.sportIcon)
                // WINNING, LOSING and REFUND_OUTCOME animate. WINNER, LOSER and REFUND_ENTIRE are
                // static. The else branch resets both icon and animation, so a reused row keeps
                // nothing from the previous event.
                when (item.eventStatus) {
                    "WINNING" -> {
                        ivStatus.setImageResource(R.drawable.icon_win)
                        ivStatus.setLoadingAnimation(true)
                    }

                    "LOSING" -> {
                        ivStatus.setImageResource(R.drawable.icon_lose)
                        ivStatus.setLoadingAnimation(true)
                    }

                    "WINNER" -> {
                        ivStatus.setImageResource(R.drawable.icon_win)
                        ivStatus.setLoadingAnimation(false)
                    }

                    "LOSER" -> {
                        ivStatus.setImageResource(R.drawable.icon_lose)
                        ivStatus.setLoadingAnimation(false)
                    }

                    "REFUND_OUTCOME" -> {
                        ivStatus.setImageResource(R.drawable.icon_refund)
                        ivStatus.setLoadingAnimation(true)
                    }

                    "REFUND_ENTIRE" -> {
                        ivStatus.setImageResource(R.drawable.icon_refund)
                        ivStatus.setLoadingAnimation(false)
                    }

                    else -> {
                        ivStatus.setImageResource(R.drawable.icon_default)
                        ivStatus.setLoadingAnimation(false)
                    }
                }

                badge.setOnClickListener { handleSelectionClick(item, it) }
                root.setOnClickListener { handleInfoClick(item, it) }
            }
        }

        private fun handleSelectionClick(item: SocialCouponEvent, v: View) {
            // Finished matches cannot be selected or deselected.
            if (item.isMatchFinished) return

            // Passes whether the outcome is currently selected, before any change. The listener
            // decides what to do with it.
            selectionListener.invoke(
                SocialFollowManager.socialManager.isOutcomeSelected(
                    eventId = item.eventId,
                    marketId = item.marketId,
                    outcomeNo = item.outcomeNo,
                ),
                item,
            )
        }

        private fun handleInfoClick(item: SocialCouponEvent, v: View) {
            // The detail screen opens only when both eventId and bettingPhase are present;
            // otherwise the click does nothing.
            item.eventId?.let { eventId ->
                item.bettingPhase?.let { bettingPhase ->
                    Utils.openEventDetail(
                        eventId = eventId,
                        sportType = item.sportType,
                        bettingPhase = bettingPhase,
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
     * One view type per position, so holders are never shared between positions.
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
