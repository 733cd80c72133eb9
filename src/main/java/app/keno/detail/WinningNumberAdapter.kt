package app.keno.detail

import app.extensions.setBackgroundTintColor
import com.milavo.android.databinding.ItemKenoDetailWinningNumberBinding
import com.milavo.presentation.common.adapter.BaseSimpleAdapter
import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel

class WinningNumberAdapter : BaseSimpleAdapter<ItemKenoDetailWinningNumberBinding, UserNumberSelectionItemUiModel>(ItemKenoDetailWinningNumberBinding::inflate) {
    override fun bind(binding: ItemKenoDetailWinningNumberBinding, item: UserNumberSelectionItemUiModel) {
        val model = item
        binding.tvNumber.setText(model.numberText)
        // The tint is set on every bind, so a recycled cell never keeps the previous number's
        // colour.
        binding.tvNumber.setBackgroundTintColor(model.backgroundTint)
    }
}
