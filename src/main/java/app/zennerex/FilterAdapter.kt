/*
 * Shows a list of filter titles as rows and keeps one row marked as selected. Each bound row picks
 * its background by comparing its position with selectedIndex and installs a click handler. A
 * click stores the new index, reports it to the listener, and then redraws every row so that both
 * the old and the new selection change background.
 */
package app.zennerex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.DrawableResources
import app.ui.binding.TextRowBinding2

class FilterAdapter(
    private val filters: MutableList<String>,
    private val context: Context
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Starts at 0, so the first filter appears selected before any click.
     */
    private var selectedIndex: Int = 0
    /**
     * The default no-op lambda lets clicks run safely before setListener is called.
     */
    private var listener: (Int) -> Unit = {}

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            TextRowBinding2.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bindFilter(position)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * Looks up the title by adapter position, so row order follows the order of filters.
     */
    private fun FilterViewHolder.bindFilter(index: Int) {
        this.bindTitle(filters[index], index)
    }

    inner class FilterViewHolder(private val binding: TextRowBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(title: String, index: Int) {
            binding.textView.text = title
            if (index == selectedIndex) {
                binding.innerLayout.setBackgroundResource(DrawableResources.selectedFilterBackground)
            } else {
                binding.innerLayout.setBackgroundResource(DrawableResources.filterBackground)
            }
            // The handler captures the index from this bind. notifyDataSetChanged rebinds every
            // row, so each handler is replaced by one carrying the row's current position.
            binding.root.setOnClickListener {
                selectedIndex = index
                listener.invoke(selectedIndex)
                // A full refresh is used because two rows change at once: the previously selected
                // one and the clicked one.
                notifyDataSetChanged()
            }
        }
    }

}
