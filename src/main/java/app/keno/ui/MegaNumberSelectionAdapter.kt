/*
 * Shows one row per mega selection item: a title in the item's variant text and color, above a
 * nested list of that item's selected numbers. The holder picks the nested list's layout from the
 * shared KenoGameState combination, then attaches a new NumberSelectionAdapter.
 */
package app.keno.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.copyOrEmpty
import app.ui.binding.RecyclerTitleBinding
import com.milavo.android.utils.helpers.KenoGameState
import com.milavo.presentation.remote.model.ixnozo.mega.MegaUserNumberSelectionItemUiModel
import keno.coupon.NumberSelectionAdapter

class MegaNumberSelectionAdapter :
    RecyclerView.Adapter<MegaNumberSelectionAdapter.MegaNumberViewHolder>() {

    /**
     * Replacing this list does not notify the adapter, so callers must call a notify method after
     * assigning it.
     */
    var items: List<MegaUserNumberSelectionItemUiModel> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MegaNumberViewHolder, position: Int) {
        holder.bindModel(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MegaNumberViewHolder {
        return MegaNumberViewHolder(
            RecyclerTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class MegaNumberViewHolder(val binding: RecyclerTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bindModel(model: MegaUserNumberSelectionItemUiModel) {
            binding.titleText.text = model.variantText
            binding.titleText.setTextColor(model.variantTextColor)
            setupNumberGrid(model)
        }

        /**
         * Builds a new layout manager and adapter on every bind, so a recycled holder never keeps
         * the numbers of the row it showed before.
         */
        private fun setupNumberGrid(model: MegaUserNumberSelectionItemUiModel) {
            // Combinations up to 9 go in one horizontal row; larger ones wrap in a 9-column grid,
            // e.g. 12 numbers fill one row of 9 and a second row of 3.
            if (KenoGameState.getCombination() <= 9) {
                binding.recyclerList.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            } else {
                binding.recyclerList.layoutManager = GridLayoutManager(
                    context,
                    9,
                    GridLayoutManager.VERTICAL,
                    false
                )
            }
            val adapter = NumberSelectionAdapter()
            adapter.items = model.numberSelectionList.copyOrEmpty()

            binding.recyclerList.adapter = adapter
        }
    }
}
