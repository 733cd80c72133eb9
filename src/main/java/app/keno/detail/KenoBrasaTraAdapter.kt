/*
 * Binds one coupon detail row: couponNumberText, dateText and tirajNoText go into three text
 * views, a tap on the icon passes misliTicketId to Utils.copyToClipboard, and childList is shown
 * in a nested list through KenoSharedDetailAdapter.
 */
package app.keno.detail

import app.ui.binding.CouponDetailBinding3
import com.milavo.android.utils.Utils
import com.milavo.presentation.common.adapter.BaseSimpleAdapter
import com.milavo.presentation.remote.model.ixnozo.shared.KenoBrasaTraDetailItemUiModel

class KenoBrasaTraAdapter : BaseSimpleAdapter<KenoBrasaTraDetailItemUiModel, CouponDetailBinding3>(CouponDetailBinding3::inflate) {
    override fun bind(binding: CouponDetailBinding3, item: KenoBrasaTraDetailItemUiModel) {
        val model = item

        binding.statusText.setText(model.couponNumberText)
        binding.valueText.setText(model.dateText)

        binding.footerText.setText(model.tirajNoText)

        // Hands the ticket id to the shared utility on tap
        binding.iconImage.setOnClickListener {
            Utils.copyToClipboard(model.misliTicketId)
        }

        // Each bind builds a new adapter, so a recycled row never keeps the previous item's
        // children.
        val detailAdapter = KenoSharedDetailAdapter()
        detailAdapter.setList(model.childList)
        binding.itemsList.adapter = detailAdapter
    }
}
