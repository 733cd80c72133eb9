/*
 * Lists winning ticket strings and adds one footer card after them. Item count and view type both
 * derive from items.size, and onCreateViewHolder and onBindViewHolder dispatch on that type.
 * Tapping the footer calls listener with true.
 */
package app.raffle2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingLayoutBinding
import app.ui.binding.MaterialCardBinding3

class WinningTicketsAdapter(private val items: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_ITEM = 1
    private val TYPE_FOOTER = 2
    /**
     * Defaults to a no-op until the owning adapter assigns a callback.
     */
    var listener: (Boolean) -> Unit = ::defaultListener

    override fun getItemCount(): Int {
        // An empty list still yields 1, so only the footer is shown.
        return items.size + 1 // +1 for the footer
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 3 items, positions 0 to 2 are tickets and position 3 is the footer.
        return if (position == items.size) TYPE_FOOTER else TYPE_ITEM
    }

    inner class TicketViewHolder(
        private val binding: LoadingLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: String) {
            binding.textView.text = item.orEmpty()
        }
    }

    inner class FooterViewHolder(
        private val binding: MaterialCardBinding3
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindFooter() {
            // Re-sets the click handler on every bind, replacing the previous one.
            binding.card.setOnClickListener() {
                onFooterClicked()
            }
        }

        private fun onFooterClicked() {
            listener.invoke(true)
        }
    }

    private fun defaultListener(resending: Boolean) {}

    /**
     * items[position] is reached only for ticket holders, whose positions are always below
     * items.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TicketViewHolder -> holder.bindItem(items[position])
            is FooterViewHolder -> holder.bindFooter()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_FOOTER is inflated as a ticket row.
        return if (viewType == TYPE_FOOTER) {
            val binding = MaterialCardBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        } else {
            val binding = LoadingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TicketViewHolder(binding)
        }
    }
}
