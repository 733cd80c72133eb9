/*
 * Shows a fixed row of four result-filter tabs and highlights the selected one. Tapping an
 * unselected tab stores its position, passes the tab's filter type (not its position) to the
 * listener, then redraws all tabs. Tapping the current tab does nothing. selectPosition lets
 * outside code move the highlight and redraws. setSelectedPositionSilently only stores the
 * position, so the caller must refresh the views itself.
 */
package app.ui.raffle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding.CardItemBinding3
import app.coupon.period.ResultFilter

class TicketTabAdapter(
    private val context: Context
) : RecyclerView.Adapter<TicketTabAdapter.TabViewHolder>() {

    /**
     * The order fixes the positions: 0 pending, 1 won, 2 lost, 3 all. selectedPosition indexes
     * into this list.
     */
    private val tabs = listOf(
        ResultFilter.PENDING,
        ResultFilter.WON,
        ResultFilter.LOST,
        ResultFilter.ALL
    )

    var selectedPosition = 0
        private set

    private var listener: (Int) -> Unit = { Unit }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = CardItemBinding3.inflate(LayoutInflater.from(context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(tabs[position], position)
    }

    fun scrollToEnd(recyclerView: RecyclerView) {
        // With four tabs this scrolls to position 3, the ALL tab.
        recyclerView.smoothScrollToPosition(tabs.size - 1)
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setSelectedPositionSilently(position: Int) {
        selectedPosition = position
    }

    inner class TabViewHolder(
        private val binding: CardItemBinding3
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tab: ResultFilter, position: Int) {
            binding.titleText.text = tab.title

            // Colors are set in both branches, so a reused holder drops the previous tab's
            // highlight.
            if (position == selectedPosition) {
                binding.cardView.setStrokeColor(context.resources.getColor(R.color.tab_selected))
                binding.titleText.setTextColor(context.resources.getColor(R.color.tab_selected))
            } else {
                binding.cardView.setStrokeColor(context.resources.getColor(R.color.tab_unselected))
                binding.titleText.setTextColor(context.resources.getColor(R.color.tab_unselected))
            }

            binding.root.setOnClickListener {
                if (selectedPosition != position) {
                    // The position is stored before the listener runs, so the listener already
                    // sees the new selectedPosition. The redraw then moves the highlight.
                    setSelectedPositionSilently(position)
                    listener.invoke(tab.type)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
