/*
 * Shows a list of number-selection rows in a RecyclerView, one row per item, using the
 * StatsRowBinding layout. setItems stores the list, getItemCount reports its size, and
 * onBindViewHolder hands the item at each position to the holder's bindModel. bindModel copies two
 * variant texts and twelve numbered badges from the item onto the row. Each badge gets its text
 * and a solid background tint, and four of the badges are also shown or collapsed per item.
 */
package app.coupon

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orDefault
import app.ui.binding.StatsRowBinding
import com.milavo.presentation.remote.model.ixnozo.coupon.FourPlusUserNumberSelectionItemUiModel

class FourPlusUserNumberAdapter : RecyclerView.Adapter<FourPlusUserNumberAdapter.UserNumberViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<FourPlusUserNumberSelectionItemUiModel> = emptyList()

    /**
     * Keeps the caller's list as given; getItemCount and onBindViewHolder read whichever list is
     * held at the time they run.
     */
    fun setItems(items: List<FourPlusUserNumberSelectionItemUiModel>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserNumberViewHolder {
        val binding = StatsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserNumberViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UserNumberViewHolder, position: Int) {
        // The position must lie within the list held now; an index past its end throws.
        holder.bindModel(items[position])
    }

    inner class UserNumberViewHolder(val binding: StatsRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindModel(item: FourPlusUserNumberSelectionItemUiModel) {
            val context = binding.root.context
            // Both variant labels read the same color source, so the pair always render in one
            // color.
            binding.label10.setTextColor(item.priceCombinationTextColor.orDefault())
            binding.label11.setTextColor(item.priceCombinationTextColor.orDefault())

            binding.label10.text = item.variantNameAText
            binding.label11.text = item.variantNameBText
            // Badges form two groups of six: titleView, subtitleView and label6 to label9 take
            // tvNum1Model to tvNum6Model, then valueView and label1 to label5 take tvNum21Model to
            // tvNum26Model.
            binding.titleView.text = item.tvNum1Model.numberText
            // ColorStateList.valueOf gives one color for every view state, so the tint stays the
            // same when pressed or disabled.
            binding.titleView.backgroundTintList =
                ColorStateList.valueOf(item.tvNum1Model.backgroundTint)
            binding.subtitleView.text = item.tvNum2Model.numberText
            binding.subtitleView.backgroundTintList =
                ColorStateList.valueOf(item.tvNum2Model.backgroundTint)

            binding.label6.text = item.tvNum3Model.numberText
            binding.label6.backgroundTintList =
                ColorStateList.valueOf(item.tvNum3Model.backgroundTint)

            binding.label7.text = item.tvNum4Model.numberText
            binding.label7.backgroundTintList =
                ColorStateList.valueOf(item.tvNum4Model.backgroundTint)

            binding.label8.text = item.tvNum5Model.numberText
            binding.label8.backgroundTintList =
                ColorStateList.valueOf(item.tvNum5Model.backgroundTint)
            // Only the fifth and sixth badge of each group change visibility; GONE removes the
            // view from layout rather than leaving a blank gap. Setting both branches on every
            // bind stops a recycled row from keeping the previous item's hidden state.
            binding.label8.visibility = if (item.tvNum5Model.isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.label9.text = item.tvNum6Model.numberText
            binding.label9.backgroundTintList =
                ColorStateList.valueOf(item.tvNum6Model.backgroundTint)
            binding.label9.visibility = if (item.tvNum6Model.isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.valueView.text = item.tvNum21Model.numberText
            binding.valueView.backgroundTintList =
                ColorStateList.valueOf(item.tvNum21Model.backgroundTint)
            binding.label1.text = item.tvNum22Model.numberText
            binding.label1.backgroundTintList =
                ColorStateList.valueOf(item.tvNum22Model.backgroundTint)
            binding.label2.text = item.tvNum23Model.numberText
            binding.label2.backgroundTintList =
                ColorStateList.valueOf(item.tvNum23Model.backgroundTint)

            binding.label3.text = item.tvNum24Model.numberText
            binding.label3.backgroundTintList =
                ColorStateList.valueOf(item.tvNum24Model.backgroundTint)

            binding.label4.text = item.tvNum25Model.numberText
            binding.label4.backgroundTintList =
                ColorStateList.valueOf(item.tvNum25Model.backgroundTint)
            // Same rule as in the first group: the fifth and sixth badges here follow tvNum25Model
            // and tvNum26Model.
            binding.label4.visibility = if (item.tvNum25Model.isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            binding.label5.text = item.tvNum26Model.numberText
            binding.label5.backgroundTintList =
                ColorStateList.valueOf(item.tvNum26Model.backgroundTint)
            binding.label5.visibility = if (item.tvNum26Model.isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
