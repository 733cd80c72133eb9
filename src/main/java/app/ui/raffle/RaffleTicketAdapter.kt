/*
 * Lists the user's raffle tickets and opens a detail screen for the tapped one. addItems appends
 * and clearItems empties the list, and each triggers a full refresh. bind fills in the title,
 * image, ticket count and draw date, then styles the action area by result status. The status
 * helpers act on the binding field, which is set at the start of bind. Tapping a row starts
 * RaffleTicketDetailActivity with the ticket's drawId in the bundle.
 */
package app.ui.raffle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.extensions.loadImage
import app.ui.binding.ItemIconRowBinding
import app.util.DateUtils
import com.milavo.android.network.responses.RaffleTicketResponse
import com.milavo.android.ui.scenes.raffle.tickets.detail.RaffleTicketDetailActivity
import com.milavo.android.utils.Utils

class RaffleTicketAdapter : RecyclerView.Adapter<RaffleTicketAdapter.RaffleTicketViewHolder>() {

    val items = ArrayList<RaffleTicketResponse>()
    var context: Context? = null
    private var binding: ItemIconRowBinding? = null
    var listener: (Int) -> Unit = { Unit }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Giving each position its own view type means a holder is never shared between positions.
     */
    override fun getItemViewType(position: Int) = position

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun addItems(items: ArrayList<RaffleTicketResponse>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RaffleTicketViewHolder {
        context = parent.context
        val inflater = ItemIconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RaffleTicketViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: RaffleTicketViewHolder, position: Int) {
        // bind neither clears fields whose data is null nor resets the status style. Keeping the
        // holder out of recycling therefore stops another ticket's image, date or status from
        // showing in this row.
        holder.setIsRecyclable(false)
        val item = items[position]
        holder.bind(item)
    }

    inner class RaffleTicketViewHolder(val binding: ItemIconRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RaffleTicketResponse) {
            this@RaffleTicketAdapter.binding = binding
            binding.titleText.text = data.name.orEmpty()
            data.image?.let { binding.icon.loadImage(it) }
            // If the count is a fractional number it is truncated before display: 3.7 shows as
            // "3".
            data.purchasedTicketCount?.let { binding.valueText.text = it.toInt().toString() }
            data.drawDate?.let {
                // The timestamp is converted to Long and formatted with PATTERN as day.month.year.
                binding.subtitleText.text = DateUtils.formatTimestamp(it.toLong(), PATTERN)
            }

            applyResultStatus(data.resultStatus)
            binding.root.setOnClickListener { onItemClick(data, it) }
        }

        private fun onItemClick(item: RaffleTicketResponse, view: View) {
            val params = Bundle().apply {
                // Without a drawId the bundle is empty, but the detail screen still starts.
                item.drawId?.let { putInt("drawId", it.toInt()) }
            }
            Utils.startActivity(RaffleTicketDetailActivity::class.java, params)
        }
    }

    private fun applyResultStatus(resultStatus: Int?) {
        // Only statuses 1, 4 and 5 are styled. Any other value, or null, leaves the layout's
        // default icon, text and background.
        when (resultStatus) {
            1 -> applyStatusStyle(
                bg = R.drawable.bg_ticket_status_1,
                icon = R.drawable.ic_status_1,
                textRes = R.string.ticket_status_1,
                textColor = R.color.text_status_1
            )

            4 -> applyStatusStyle(
                bg = R.drawable.bg_ticket_status_4,
                icon = R.drawable.ic_status_4,
                textRes = R.string.ticket_status_4,
                textColor = R.color.text_status_4
            )

            5 -> applyStatusStyle(
                bg = R.drawable.bg_ticket_status_5,
                icon = R.drawable.ic_status_5,
                textRes = R.string.ticket_status_5,
                textColor = R.color.text_status_2_5
            )
        }
    }

    private fun applyStatusStyle(
        @DrawableRes bg: Int,
        @DrawableRes icon: Int,
        @StringRes textRes: Int,
        @ColorRes textColor: Int
    ) {
        // If context is still null, only the icon and the action text change, and the color and
        // background stay as they were.
        binding?.let { b ->
            b.arrow.setImageResource(icon)
            b.actionText.text = Utils.getResourceString(textRes)
            context?.let {
                b.actionText.setTextColor(it.getColor(textColor))
                b.rootLayout.background = getDrawable(it, bg)
            }
        }
    }

    private companion object {
        private const val PATTERN = "dd.MM.yyyy"
    }
}
