/*
 * Shows raffle draws as rows, each with an image, name, id, draw date and a nested list of winning
 * tickets. addDraws appends to the held list and rebinds every row. When a row is bound, a
 * WinningTicketsAdapter is built for that draw's tickets and its footer callback is wired back to
 * this adapter's listener. The listener receives the draw only when the footer reports true.
 */
package app.raffle2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImageWithTransition
import app.extensions.orDefault
import app.ui.binding.RecyclerFragmentBinding
import app.util.DateUtils
import com.milavo.android.models.RaffleDraw

class RaffleDrawAdapter : RecyclerView.Adapter<RaffleDrawAdapter.DrawViewHolder>() {
    /**
     * Draws are only appended, never removed, so calling addDraws again with the same page
     * duplicates its rows.
     */
    private val draws = mutableListOf<RaffleDraw>()
    /**
     * One field shared by all holders: it keeps only the nested adapter from the most recent bind,
     * while each row's RecyclerView keeps its own adapter.
     */
    private var winningTicketsAdapter: WinningTicketsAdapter? = null
    /**
     * Defaults to a no-op, so footer clicks do nothing until a caller assigns a listener.
     */
    var listener: (RaffleDraw) -> Unit = ::defaultDrawAction

    inner class DrawViewHolder(
        private val binding: RecyclerFragmentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads adapter.listener at click time, so a listener assigned after binding still
         * receives the event.
         */
        private fun notifyListener(adapter: RaffleDrawAdapter,draw: RaffleDraw, resending: Boolean) {
            if(resending) {
                adapter.listener.invoke(draw)
            }
        }

        fun bindDraw(response: RaffleDraw) {
            binding.iconImage.loadImageWithTransition(response.image.orEmpty())
            binding.valueText.text = response.name.orEmpty()
            binding.titleText.text = response.id.orDefault().toString()
            // Formats the draw date as day.month.year, for example 05.03.2024.
            binding.subtitleText.text = DateUtils.formatTimestamp(response.drawDate.orDefault(), "dd.MM.yyyy")
            // Clears the nested adapter first so that a recycled row whose draw has no winning
            // tickets doesn't keep showing the previous draw's tickets.
            binding.recyclerView.adapter = null
            response.limitedWinningTickets?.let { numbers ->
                winningTicketsAdapter = WinningTicketsAdapter(numbers.filterNotNull())
                binding.recyclerView.adapter = winningTicketsAdapter
                // The lambda captures this row's draw, so a footer click reports the draw that was
                // bound when the click handler was set.
                winningTicketsAdapter?.listener = { resending -> notifyListener(this@RaffleDrawAdapter, response, resending) }
            }
        }

    }

    private fun defaultDrawAction(draw: RaffleDraw) {}

    fun addDraws(all: List<RaffleDraw>) {
        draws.addAll(all)
        // Rebinds every row rather than only the inserted range.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawViewHolder {
        val binding = RecyclerFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrawViewHolder, position: Int) {
        holder.bindDraw(draws[position])
    }

    override fun getItemCount(): Int = draws.size
}
