/*
 * Shows a fixed row of five draw-game tab titles in a RecyclerView and highlights the one at
 * selectedIndex. Each bind paints the card stroke and title in the active or inactive color,
 * toggles the edge spacer views for the first and last positions, and installs a click handler.
 * The click handler updates selectedIndex, passes the tab title to the listener, then redraws
 * every row. Callers can also move the selection with or without a redraw.
 */
package app.keno.tabs

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.StringResources
import app.ui.binding.CardItemBinding4
import com.milavo.core.enums.DrawGameType

class KenoTabAdapter(
    private val context: Context
) : RecyclerView.Adapter<KenoTabAdapter.TabViewHolder>() {

    /**
     * Order sets the index of each tab, so index 0 is the literal title and 1 to 4 are
     * DrawGameType values; the listener receives these strings, not indices.
     */
    private val tabs: MutableList<String> = mutableListOf(
        "Ekspres Keno",
        DrawGameType.SUPER_KENO.value,
        DrawGameType.FOUR_PLUS_FOUR.value,
        DrawGameType.BESDE_BES.value,
        DrawGameType.MEGA_FIVE.value,
    )

    /**
     * No-op default so a click before setListener still changes the selection without failing.
     */
    private var listener: (String) -> Unit = {
        // Do nothing
    }

    var selectedIndex = 0
        /**
         * Outside code changes the selection only through setSelectedIndex or
         * setSelectedIndexWithoutNotify.
         */
        private set

    override fun getItemCount(): Int {
        return tabs.size

    }

    override fun onBindViewHolder(holder: TabViewHolder, i: Int) {
        holder.bind(tabs[i], i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(
            CardItemBinding4.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    fun scrollToEnd(recyclerView: RecyclerView) {
        // With the five tabs this scrolls to position 4.
        recyclerView.scrollToPosition(tabs.size - 1)
    }

    fun setSelectedIndex(c1: Int) {
        selectedIndex = c1
        // Rebinds every row so both the previously highlighted tab and the new one repaint.
        notifyDataSetChanged()
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun setSelectedIndexWithoutNotify(c1: Int) {
        // Rows keep their old highlight until something else causes a rebind.
        selectedIndex = c1
    }

    inner class TabViewHolder(val binding: CardItemBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a tab to the UI.
         * @param tab The tab to bind
         * @param i The index of the tab
         */
        fun bind(tab: String, i: Int) {
            binding.title.text = tab
            binding.card.setBackgroundColor(Color.WHITE)

            // Only the row whose position equals selectedIndex gets the active color; all others
            // get the inactive one.
            if (i == selectedIndex) {
                binding.card.setStrokeColor(
                    context.resources.getColor(
                        StringResources.tabActiveText
                    )
                )
                binding.title.setTextColor(
                    context.resources.getColor(
                        StringResources.tabActiveText
                    )
                )
            } else {
                binding.card.setStrokeColor(
                    context.resources.getColor(
                        StringResources.tabInactiveText
                    )
                )
                binding.title.setTextColor(
                    context.resources.getColor(
                        StringResources.tabInactiveText
                    )
                )
            }
            // With five tabs, position 0 shows firstView, position 4 shows secondView, and
            // positions 1 to 3 show neither; a lone tab would match i == 0 first.
            if (i == 0) {
                binding.firstView.visibility = View.VISIBLE
                binding.secondView.visibility = View.GONE
            } else if (i == tabs.size - 1) {
                binding.firstView.visibility = View.GONE
                binding.secondView.visibility = View.VISIBLE
            } else {
                binding.firstView.visibility = View.GONE
                binding.secondView.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                // Tapping the already selected tab does nothing, so the listener fires only on a
                // real change, before the redraw.
                if (selectedIndex != i) {
                    selectedIndex = i
                    listener(tab)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
