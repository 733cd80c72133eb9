/*
 * Shows filter labels in a RecyclerView with one row highlighted, tracked by selectedIndex, which
 * starts at 0. Each bind compares its position with selectedIndex to choose the selected or
 * unselected background and text colour. A tap stores the new index, reports it to the registered
 * listener, and rebinds every row so the old highlight clears.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding3
import app.resources3.DrawableResources
import app.resources3.StringResources

class FilterAdapter(
    private val filterList: List<String>,
    private val context: Context
) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    private var selectedIndex = 0
    /**
     * Defaults to a no-op, so taps before setOnSelectedListener only move the highlight.
     */
    private var listener: (Int) -> Unit = {}

    override fun getItemCount() = filterList.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filterList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding =
            FrameTextBinding3.inflate(LayoutInflater.from(context), parent, false)
        return FilterViewHolder(binding)
    }

    inner class FilterViewHolder(private val binding: FrameTextBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener captures the bound index; it stays correct because every selection
         * change rebinds all rows.
         */
        fun bind(title: String, index: Int) {
            binding.titleView.text = title
            if (index == selectedIndex) {
                binding.containerView.setBackgroundResource(DrawableResources.selectedBackground)
                binding.titleView.setTextColor(context.resources.getColor(StringResources.stringRes71))
            } else {
                binding.containerView.setBackgroundResource(DrawableResources.unselectedBackground)
                binding.titleView.setTextColor(context.resources.getColor(StringResources.stringRes28))
            }

            binding.root.setOnClickListener {
                onItemClick(index, it)
            }
        }


        private fun onItemClick(index: Int, view: View) {
            updateSelectedIndex(index)
            listener(getSelectedIndex())
            // With row 0 selected, tapping row 2 sets selectedIndex to 2, calls the listener with
            // 2, then redraws both rows.
            notifyDataSetChanged()
        }

    }

    fun setOnSelectedListener(action: (Int) -> Unit) {
        listener = action
    }

    /**
     * Moves the highlight without calling the listener, unlike a tap.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }

    /**
     * Only stores the index; rows keep their old colours until the adapter is notified.
     */
    fun updateSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getSelectedIndex() = selectedIndex

}
