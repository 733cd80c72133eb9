/*
 * Renders one number chip for each item, writing numberText as its label and applying
 * backgroundTint through setBackgroundTintColor. It is the innermost list level under
 * KenoSharedDetailAdapter.
 */
package app.keno.detail

import app.extensions.setBackgroundTintColor
import app.ui.binding.SingleTextBinding
import com.milavo.presentation.common.adapter.BaseSimpleAdapter
import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel

class WinningNumberAdapter : BaseSimpleAdapter<UserNumberSelectionItemUiModel, SingleTextBinding>(SingleTextBinding::inflate) {
    override fun bind(binding: SingleTextBinding, item: UserNumberSelectionItemUiModel) {
        val model = item
        binding.textView.setText(model.numberText)
        binding.textView.setBackgroundTintColor(model.backgroundTint)
    }
}
