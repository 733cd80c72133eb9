/*
 * RecyclerView adapter that draws sport tabs, highlights the tab at one selected position and
 * tells a listener the sportType of a newly tapped tab. Selection is stored as an index, not an
 * item, so it stays on the same position when updateItems replaces the list unless resetSelection
 * is passed. Each bind chooses the card colour from selection and phase, and chooses the margins
 * by whether the tab has an icon.
 */
package app.di.mostplayed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadImage
import app.resources3.DimenResources
import app.resources3.StringResources
import app.ui.binding.SportTabItemBinding
import com.milavo.presentation.remote.model.valdalin.SportTabUiModel

class SportTabAdapter : RecyclerView.Adapter<SportTabAdapter.SportTabViewHolder>() {
    private val items = mutableListOf<SportTabUiModel>()
    /**
     * Index 0 is selected by default; in the PRE phase the view model puts the all-sports tab
     * there.
     */
    private var selectedPosition: Int = 0

    /**
     * Set only in onCreateViewHolder; reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * A no-op until setOnItemClickListener is called.
     */
    private var onItemClick: (String?) -> Unit = { }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SportTabViewHolder {
        context = parent.context
        val binding = SportTabItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportTabViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SportTabViewHolder,
        position: Int,
    ) {
        holder.bind(items[position], position)
    }

    /**
     * Both the old position and position 0 are redrawn so that the highlight moves.
     */
    fun clearSelection() {
        val oldPosition = selectedPosition
        selectedPosition = 0
        notifyItemChanged(oldPosition)
        notifyItemChanged(0)
    }

    fun setOnItemClickListener(listener: (String?) -> Unit) {
        onItemClick = listener
    }

    fun updateItems(
        list: List<SportTabUiModel>,
        resetSelection: Boolean = false,
    ) {
        items.clear()
        items.addAll(list)

        if (resetSelection) {
            selectedPosition = 0
        }

        // Redraws every row, because the new list may differ in size and order.
        notifyDataSetChanged()
    }

    inner class SportTabViewHolder(private val binding: SportTabItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SportTabUiModel,
            position: Int,
        ) {
            binding.titleText.text = item.title

            // Compares against the text "PRE", which matches BroadcastPhase.PRE.name as stored by
            // the view model.
            if (position == selectedPosition) {
                val colorRes =
                    if (item.bettingPhase == "PRE") StringResources.selectedPreTabColor else StringResources.selectedLiveTabColor
                binding.card.setCardBackgroundColor(
                    binding.root.context.getColor(
                        colorRes
                    )
                )
            } else {
                binding.card.setCardBackgroundColor(binding.root.context.getColor(StringResources.unselectedTabColor))
            }

            val defaultPadding = binding.root.context.resources.getDimensionPixelSize(DimenResources.tabIconMargin)
            val noIconVerticalMargin = binding.root.context.resources.getDimensionPixelSize(DimenResources.tabVerticalMargin)
            val noIconHorizontalMargin = binding.root.context.resources.getDimensionPixelSize(DimenResources.tabHorizontalMargin)
            val layoutParams = binding.container.layoutParams as ViewGroup.MarginLayoutParams

            // A tab with an icon gets equal margins on all sides; a tab without one gets separate
            // horizontal and vertical margins.
            if (!item.iconRes.isNullOrEmpty()) {
                binding.ivSportIcon.loadImage(item.iconRes)
                binding.ivSportIcon.visibility = View.VISIBLE
                layoutParams.setMargins(
                    defaultPadding,
                    defaultPadding,
                    defaultPadding,
                    defaultPadding,
                )
            } else {
                binding.ivSportIcon.visibility = View.GONE
                layoutParams.setMargins(
                    noIconHorizontalMargin,
                    noIconVerticalMargin,
                    noIconHorizontalMargin,
                    noIconVerticalMargin,
                )
            }

            // Assigning the params back makes the changed margins take effect.
            binding.container.layoutParams = layoutParams

            binding.card.setOnClickListener {
                // Tapping the tab that is already selected neither redraws nor calls the listener.
                if (bindingAdapterPosition == selectedPosition) {
                    return@setOnClickListener
                }

                val oldPosition = selectedPosition
                selectedPosition = bindingAdapterPosition

                // Redraws the previous and new positions so only one highlight shows.
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)

                // Sends null for the all-sports tab, which the view model treats as all sports.
                onItemClick.invoke(item.sportType)
            }
        }
    }
}
