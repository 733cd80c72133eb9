/*
 * Draws a row of page indicators, one per count. The item at selectedPosition gets the selected
 * drawable and every other item gets the unselected one.
 */
package app.zennerex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.DrawableResources
import app.ui.binding.LinearRootBinding2

class SelectionAdapter(private val count: Int?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read only during bind, so after changing it the caller must notify the adapter for
     * the old and new indicators to redraw.
     */
    var selectedPosition: Int = 0

    inner class SelectionViewHolder(private val binding: LinearRootBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            // Both branches set a background, so a recycled view never keeps an earlier selection.
            if (selectedPosition == position) {
                binding.container.setBackgroundResource(DrawableResources.indicatorSelected)
            } else {
                binding.container.setBackgroundResource(DrawableResources.indicatorUnselected)
            }
        }
    }

    private fun bindItem(holder: SelectionViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // A null count yields zero indicators.
        return count ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
        val binding = LinearRootBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as SelectionViewHolder, position)
    }
}
