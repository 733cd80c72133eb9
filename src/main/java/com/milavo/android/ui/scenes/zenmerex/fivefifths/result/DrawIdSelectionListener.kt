/*
 * Turns a spinner selection into a draw-result request: the selected position picks a draw from
 * the list, and its id, if present, is sent to the fragment's view model.
 */
package com.milavo.android.ui.scenes.zenmerex.fivefifths.result

import android.view.View
import android.widget.AdapterView
import com.milavo.presentation.remote.model.ixnozo.KenoEkspresLastResultedDrawUiModel

class DrawIdSelectionListener(
    private val dates: List<KenoEkspresLastResultedDrawUiModel>,
    private val fragment: Mega5ResultFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes this list directly, so it must be in the same order as the
        // spinner's adapter items.
        val selectedDraw = dates[position]
        selectedDraw.drawId?.let {
            fragment.viewModel.loadDrawResult(fragment.requireContext(), it.toInt().toString())
        }
    }
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
