/*
 * Shows one row per entry of items, inflated from TitledListBinding. Each bind colours and fills
 * the row's title and footer from the item. It then gives the item's number selection list to a
 * nested FourPlusUserNumberAdapter in the row's own RecyclerView.
 */
package app.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.orDefault
import app.extensions.toSpanned
import app.ui.binding.TitledListBinding
import com.milavo.presentation.remote.model.ixnozo.coupon.FourPlusUserNumberSelectionItemUiModel
import com.milavo.presentation.remote.model.ixnozo.coupon.IxnozoCouponDetailItemUiModel

class CouponDetailAdapter : RecyclerView.Adapter<CouponDetailAdapter.CouponDetailViewHolder>() {

    /**
     * Assigning a new list sends no notify call by itself.
     */
    var items: List<IxnozoCouponDetailItemUiModel> = emptyList()

    inner class CouponDetailViewHolder(val binding: TitledListBinding) : 
            RecyclerView.ViewHolder(binding.root) {

        fun bind(model: IxnozoCouponDetailItemUiModel) {
            with(binding) {
                footerText.setTextColor(model.priceCombinationTextColor.orDefault())
                titleText.setTextColor(model.priceCombinationTextColor.orDefault())
                subtitleText.setTextColor(model.ticketNumbersTextColor.orDefault())
                // A null text model sets null text rather than keeping a recycled row's old value.
                footerText.text = model.ticketPriceText?.toSpanned()
                titleText.text = model.combinationText?.toSpanned()
                bindNumberList(model.numberSelectionList)
            }
        }

        fun bindNumberList(
            list: List<FourPlusUserNumberSelectionItemUiModel>
        ) {
            // A fresh nested adapter is built on every bind, so a recycled row keeps none of the
            // previous item's numbers.
            val adapter = FourPlusUserNumberAdapter().apply {
                setItems(list)
            }
            binding.recyclerView.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponDetailViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = TitledListBinding.inflate(
            LayoutInflater.from(parent.context), 
            parent, 
            false
        )
        return CouponDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponDetailViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
