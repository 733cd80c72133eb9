/*
 * Shows one row per coupon variant, each with a title and a nested list of that variant's chosen
 * numbers. The outer list is read from items on every count and bind, so it must be filled before
 * the adapter is attached, as KenoCouponDetailAdapter does. Each row hands its numbers to a new
 * NumberSelectionAdapter.
 */
package keno.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.copyOrEmpty
import app.ui.binding.MyCouponsItemBinding
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailVariantItemUIModel

class CouponVariantAdapter : RecyclerView.Adapter<CouponVariantAdapter.VariantViewHolder>() {
    /**
     * Read directly by getItemCount and onBindViewHolder; replacing or changing it triggers no
     * notify call here.
     */
    var items = ArrayList<KenoCouponDetailVariantItemUIModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val binding =
                MyCouponsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VariantViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) =
            holder.bind(items[position])

    inner class VariantViewHolder(val binding: MyCouponsItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(panel: KenoCouponDetailVariantItemUIModel) {
            binding.titleText.setText(panel.variantText)
            bindNumbers(panel)
        }

        private fun bindNumbers(item: KenoCouponDetailVariantItemUIModel) {
            // A new adapter is built on every bind, so a recycled holder never keeps the number
            // list of the variant it showed before.
            val couponVariantAdapter = NumberSelectionAdapter().apply {
                items = item.numberSelectionList.copyOrEmpty()
            }

            binding.recyclerView.adapter = couponVariantAdapter
        }
    }
}
