/*
 * Shows a coupon variant's selected numbers, one text cell per number, with the background tint
 * supplied by each item's model. CouponVariantAdapter creates it and fills items before attaching
 * it. The adapter does no work beyond reading items by position, so the count and order always
 * follow that list as it stands.
 */
package keno.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setBackgroundTintColor
import app.ui.binding.SingleTextBinding
import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel

class NumberSelectionAdapter : RecyclerView.Adapter<NumberSelectionAdapter.NumberViewHolder>() {
    var items = ArrayList<UserNumberSelectionItemUiModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val binding =
                SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NumberViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) =
            holder.bind(items[position])

    inner class NumberViewHolder(val binding: SingleTextBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(number: UserNumberSelectionItemUiModel) {
            binding.textView.setText(number.numberText)
            // The tint comes straight from the model, so any colour choice, such as marking a
            // matched number, is made before binding.
            binding.textView.setBackgroundTintColor(number.backgroundTint)
        }
    }
}
