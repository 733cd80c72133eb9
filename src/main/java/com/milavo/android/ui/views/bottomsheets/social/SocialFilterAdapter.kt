/*
 * Shows the option strings of one filter type as rows. Each row's buttons and title are tinted
 * selected or unselected depending on whether the social-events filter from SocialFollowManager
 * matches that option. The host calls updateItems with the options and the filter type, then
 * setSelectionListener. Tapping a row writes the option into the filter only when it differs from
 * the current one, and reports whether anything changed.
 */
package com.milavo.android.ui.views.bottomsheets.social

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orDefault
import app.extensions.setTintColor
import app.resources3.StringResources
import app.ui.binding.ItemTwoButtonBinding
import com.milavo.android.utils.helpers.SocialFollowManager

class SocialFilterAdapter : RecyclerView.Adapter<SocialFilterAdapter.FilterViewHolder>() {

    /**
     * Called on every row tap with true only when the filter was changed; the default no-op means
     * taps before setSelectionListener only update the filter.
     */
    private var selectionListener: (Boolean) -> Unit = {}

    private var items: ArrayList<String>? = null

    private var filterType: String? = null

    class FilterViewHolder(val itemBinding: ItemTwoButtonBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            ItemTwoButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items?.size.orDefault()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: ArrayList<String>?, filterType: String?) {
        this.items = items
        this.filterType = filterType
        // The whole list is redrawn because a new filter type changes which row matches, not only
        // which items are shown.
        notifyDataSetChanged()
    }

    fun setSelectionListener(listener: (Boolean) -> Unit) {
        this.selectionListener = listener
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val itemBinding = holder.itemBinding

        // With a null list nothing is bound, so the row keeps whatever it showed before.
        items?.get(position)?.let { currentItem ->
            val matchesFilter: Boolean = SocialFollowManager.getSocialEvents().matchesFilter(filterType, currentItem)

            val ctx = holder.itemBinding.root.context

            @ColorRes val colorRes = if (matchesFilter) StringResources.selectedFilterColor else StringResources.unselectedFilterColor

            itemBinding.firstButton.setTintColor(colorRes)

            itemBinding.title.setTextColor(ctx.getColor(if (matchesFilter) StringResources.selectedFilterColor else StringResources.unselectedFilterColor))

            itemBinding.secondButton.setTintColor(colorRes)

            itemBinding.root.setOnClickListener { _ ->
                val changed = SocialFollowManager.getSocialEvents().differsFrom(filterType, itemBinding.title.text.toString())

                if (changed) {
                    SocialFollowManager.getSocialEvents().setFilter(filterType, itemBinding.title.text.toString())
                }

                // Invoked even when nothing changed, so the host also reacts to a tap on the
                // already matching option.
                selectionListener.invoke(changed)
            }

            itemBinding.title.text = currentItem
        }
    }
}
