/*
 * Binds one coupon's detail row: its number, date and draw text, a button that copies the coupon
 * number, and a nested list of its variants. A new CouponVariantAdapter is filled and then
 * attached on every bind.
 */
package keno.coupon

import app.extensions.copyOrEmpty
import app.ui.binding.ExpandableDetailBinding
import com.milavo.android.utils.Utils
import com.milavo.presentation.common.adapter.BaseSimpleAdapter
import com.milavo.presentation.remote.model.keno.coupon.KenoCouponDetailItemUiModel

class KenoCouponDetailAdapter :
        BaseSimpleAdapter<KenoCouponDetailItemUiModel, ExpandableDetailBinding>(ExpandableDetailBinding::inflate) {
    override fun bind(binding: ExpandableDetailBinding, item: KenoCouponDetailItemUiModel) {
        binding.titleText.setText(item.couponNumberText)
        binding.viewWrapper.setText(item.dateText)
        binding.statusText.setText(item.tirajNoText)

        // The copied value is the coupon number text bound to titleText above.
        binding.leftButton.setOnClickListener { Utils.copyToClipboard(item.couponNumberText) }

        // Items are assigned inside apply, before the adapter is set on listView, so the first
        // layout already sees the full list.
        val variantAdapter = CouponVariantAdapter().apply {
            items = item.kenoCouponDetailVariantList.copyOrEmpty()
        }

        binding.listView.adapter = variantAdapter
    }
}
