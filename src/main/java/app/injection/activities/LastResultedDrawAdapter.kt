/*
 * Shows the numbers of the last resulted draw one per row, all taken from a single draw model. The
 * row count comes from combinedWinningNumbers, while adapterViewType picks the layout for every
 * row: 0 gives the keno row and any other value gives the two-text row. Binding branches on
 * gameType. Keno-family games read winningNumbers by position, and FOUR_PLUS_FOUR reads
 * combinedWinningNumbers and prefixes some rows with A- and B-. setDrawModel only stores the model
 * without notifying, so changes appear at the next refresh.
 */
package app.injection.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orDefault
import app.resources3.DrawableResources
import app.ui.binding.DualTextBinding
import app.ui.binding.SuperKenoHomeNumbersRowBinding
import com.milavo.presentation.remote.model.ixnozo.IxnozoLastResultedDrawUiModel

class LastResultedDrawAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private var drawModel: IxnozoLastResultedDrawUiModel? = null

    /**
     * The count follows combinedWinningNumbers even for keno games, whose bind reads
     * winningNumbers at the same positions.
     */
    override fun getItemCount(): Int = drawModel?.combinedWinningNumbers?.size.orDefault()

    /**
     * Every row gets the same type; a null model gives 0, which is the keno layout.
     */
    override fun getItemViewType(position: Int): Int =
        drawModel?.adapterViewType ?: 0

    fun getDrawModel(): IxnozoLastResultedDrawUiModel? = drawModel

    fun setDrawModel(drawModel: IxnozoLastResultedDrawUiModel?) {
        this.drawModel = drawModel
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null or unrecognised gameType binds nothing, so the row keeps whatever it showed
        // before.
        when (drawModel?.gameType) {
            "SUPER_KENO",
            "MEGA_FIVE_THIRTY_SIX",
            "EXPRESS_KENO",
            -> {
                (holder as KenoViewHolder).bind(
                    drawModel?.winningNumbers?.get(position)!!,
                    position
                )
            }

            "FOUR_PLUS_FOUR" -> {
                (holder as RendaTecViewHolder).bind(
                    drawModel?.combinedWinningNumbers?.get(position) ?: 0
                )
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 0 selects the keno row; every other view type inflates the two-text layout.
        if (viewType == 0) {
            return KenoViewHolder(
                SuperKenoHomeNumbersRowBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            return RendaTecViewHolder(
                DualTextBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

    }

    inner class KenoViewHolder(private val binding: SuperKenoHomeNumbersRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(number: Int, position: Int) {
            binding.label.text = number.toString()
            // The extra styling applies only to MEGA_FIVE_THIRTY_SIX draws with exactly six
            // winning numbers: the fifth number (position 4) shows the icon and the sixth
            // (position 5) gets the bonus background.
            if (drawModel?.gameType == "MEGA_FIVE_THIRTY_SIX") {
                if (drawModel?.winningNumbers?.size != null && drawModel?.winningNumbers?.size == 6) {
                    when (position) {
                        4 -> {
                            binding.icon.isVisible = true
                        }

                        5 -> {
                            binding.label.setBackgroundResource(DrawableResources.bonusNumberBackground)
                        }
                    }
                }
            }
        }
    }

    inner class RendaTecViewHolder(private val binding: DualTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(value: Int) {
            // The position comes from the holder at bind time. Position 0 begins the A- run and
            // position 4 begins the B- run; every other row hides the prefix.
            if (adapterPosition == 0 || adapterPosition == 4) {
                binding.secondText.isVisible = true
                binding.secondText.text = if (adapterPosition == 0) "A-" else "B-"
            } else {
                binding.secondText.isVisible = false
            }
            binding.firstText.text = value.toString()

        }
    }

}
