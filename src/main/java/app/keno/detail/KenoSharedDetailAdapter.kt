/*
 * Binds one variant row: variantText goes into the title, and the row's childList of number
 * selections is shown in a nested list through a WinningNumberAdapter that is created anew on
 * every bind.
 */
package app.keno.detail

import app.ui.binding.MyCouponsItemBinding
import com.milavo.presentation.common.adapter.BaseSimpleAdapter
import com.milavo.presentation.remote.model.ixnozo.shared.KenoSharedDetailItemUiModel

class KenoSharedDetailAdapter : BaseSimpleAdapter<KenoSharedDetailItemUiModel, MyCouponsItemBinding>(MyCouponsItemBinding::inflate) {
    override fun bind(binding: MyCouponsItemBinding, item: KenoSharedDetailItemUiModel) {
        val model = item

        binding.titleText.setText(model.variantText)

        val winningNumberAdapter = WinningNumberAdapter()
        winningNumberAdapter.setList(model.childList)
        binding.recyclerView.adapter = winningNumberAdapter
    }
}
