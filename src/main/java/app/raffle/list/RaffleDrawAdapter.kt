/*
 * Shows raffle draws as progress cards in a RecyclerView and sends card taps back to the screen
 * through two callbacks. The host sets the details and buy callbacks, then hands over draws with
 * setList. Each bind reads the draw's status and draw date and picks one of three styles: pending,
 * finished or buy. The style sets the header colours and title, the date text and which rows show.
 * Tapping the card or its right icon opens details, while tapping the header row calls the buy
 * callback only for ACTIVE draws.
 */
package app.raffle.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.models.RaffleDraw
import app.ui.binding.ProgressCardBinding
import app.coupon.period.DrawState
import app.extensions.loadImage
import app.extensions.orDefault
import app.extensions.setBackgroundTintRes
import app.extensions.valueOrDefault
import app.resources3.ColorResources
import app.resources3.StringResources
import app.util.DateUtils
import java.util.Date

class RaffleDrawAdapter : RecyclerView.Adapter<RaffleDrawAdapter.DrawViewHolder>() {

    /**
     * Backing list for the rows; getItemCount and onBindViewHolder both index into it.
     */
    private val items = mutableListOf<RaffleDraw>()
    /**
     * Starts as a no-op, so taps before setDetailsListener is called do nothing instead of
     * failing.
     */
    private var detailsListener: (RaffleDraw) -> Unit = ::noopDetailsAction
    private var buyListener: (RaffleDraw) -> Unit = ::noopBuyAction

    private fun noopDetailsAction(draw: RaffleDraw) = Unit
    private fun noopBuyAction(draw: RaffleDraw) = Unit

    fun setDetailsListener(listener: (RaffleDraw) -> Unit) {
        detailsListener = listener
    }

    fun setBuyListener(listener: (RaffleDraw) -> Unit) {
        buyListener = listener
    }

    /**
     * Appends to the items already held rather than replacing them, then redraws every row.
     */
    fun setList(list: List<RaffleDraw>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DrawViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawViewHolder {
        val binding = ProgressCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawViewHolder(binding)
    }

    inner class DrawViewHolder(val binding: ProgressCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view touched in one branch is set again in the others, because a recycled holder
         * still shows what the previous draw left there.
         */
        fun bind(raffleDraw: RaffleDraw, position: Int) {
            val context = binding.root.context
            val isActive = raffleDraw.status.orDefault() == DrawState.ACTIVE.ticketStatus
            val isPassed = raffleDraw.status.orDefault() == DrawState.CLOSED.ticketStatus
            // Closed draws are split by whether the draw date is still ahead
            val canBuy = isPassed &&
                    (raffleDraw.drawDate.orDefault() - System.currentTimeMillis()) > 0
            // Closed draws whose draw date is now or already past; these get the finished style.
            val canBuyLater = isPassed &&
                    (raffleDraw.drawDate.orDefault() - System.currentTimeMillis()) <= 0

            binding.leftIcon.loadImage(raffleDraw.image)
            binding.labelText.text = raffleDraw.name
            // Reset to visible on each bind because the finished branch hides it, and a recycled
            // card would otherwise stay hidden.
            binding.detailText.visibility = View.VISIBLE
            binding.detailText.text = context.getString(
                StringResources.ticketPriceFormat,
                raffleDraw.ticketPrice.valueOrDefault().toString()
            )

            binding.valueText.text = context.getString(
                StringResources.drawDateFormat,
                DateUtils.formatTimestamp(
                    raffleDraw.drawDate.orDefault(),
                    "dd.MM.yyyy"
                )
            )

            // The second row shows only while the draw date is still ahead and within the draw's
            // countdown window. For example, with 3 days left and dayCountdown 5 it shows, and
            // with 7 days left it does not. INVISIBLE keeps the row's space so the card height
            // stays the same.
            binding.secondRowLayout.visibility = if (
                (raffleDraw.drawDate.orDefault() - System.currentTimeMillis()) > 0 &&
                DateUtils.daysUntilNow(raffleDraw.drawDate.orDefault()) <= raffleDraw.dayCountdown.orDefault()
            ) {
                View.VISIBLE
            } else View.INVISIBLE

            // Any "+" sign is stripped from the relative-time text.
            binding.footerText.text = DateUtils
                .timeSince(Date(raffleDraw.drawDate.orDefault()))
                .replace("+", "")

            // Pending style: the header and title mark the draw as pending, and the third row is
            // removed.
            if (canBuy) {
                binding.firstRowLayout.setBackgroundTintRes(ColorResources.pendingBackground)
                binding.titleText.text = context.getString(StringResources.drawPendingLabel)
                binding.titleText.setTextColor(context.getColor(ColorResources.pendingText))
                binding.thirdRowLayout.visibility = View.GONE

                binding.valueText.text = context.getString(
                    StringResources.drawDateFormat,
                    DateUtils.formatTimestamp(
                        raffleDraw.drawDate.orDefault(),
                        "dd.MM.yyyy"
                    )
                )
            } else if (canBuyLater) {
                // Finished style: the title shows the draw date and the value text shows the
                // finished label. The third row and the price line are hidden.
                binding.firstRowLayout.setBackgroundTintRes(ColorResources.finishedBackground)
                binding.titleText.text = context.getString(
                    StringResources.drawDateFormat,
                    DateUtils.formatTimestamp(
                        raffleDraw.drawDate.orDefault(),
                        "dd.MM.yyyy"
                    )
                )
                binding.titleText.setTextColor(context.getColor(ColorResources.finishedText))
                binding.thirdRowLayout.visibility = View.GONE
                binding.detailText.visibility = View.GONE
                binding.valueText.text = context.getString(StringResources.drawFinishedLabel)
            } else {
                // This branch handles ACTIVE draws and also any status other than CLOSED, showing
                // the buy label and the third row.
                binding.firstRowLayout.setBackgroundTintRes(ColorResources.buyBackground)
                binding.titleText.text = context.getString(StringResources.buyTicketLabel)
                binding.thirdRowLayout.visibility = View.VISIBLE
                binding.titleText.setTextColor(context.getColor(ColorResources.buyText))

                binding.valueText.text = context.getString(
                    StringResources.drawDateFormat,
                    DateUtils.formatTimestamp(
                        raffleDraw.drawDate.orDefault(),
                        "dd.MM.yyyy"
                    )
                )
            }

            // The ratio is scaled to a percentage and truncated, not rounded, so 0.457 shows as
            // "45%" and fills the bar to 45.
            binding.badgeText.text = (raffleDraw.ratio.valueOrDefault() * 100).toInt().toString().plus("%")
            binding.progressBar.progress = (raffleDraw.ratio.valueOrDefault() * 100).toInt()

            binding.rightIcon.setOnClickListener {
                detailsListener.invoke(raffleDraw)
            }

            binding.cardView.setOnClickListener {
                detailsListener.invoke(raffleDraw)
            }

            binding.firstRowLayout.setOnClickListener {
                // Only ACTIVE draws reach the buy callback; closed or other draws ignore taps on
                // this row.
                if (!isActive) return@setOnClickListener
                buyListener.invoke(raffleDraw)
            }
        }
    }
}
