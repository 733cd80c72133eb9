/*
 * Holds display state for a last-resulted draw list, ready to bind: the RecyclerView layout
 * manager and view type the adapter uses, up to three nullable number lists, and visibility flags
 * with their text.
 */
package com.milavo.presentation.remote.model.ixnozo

import androidx.recyclerview.widget.RecyclerView

/**
 * Null lists are distinct from empty ones, so binders must handle absence separately.
 */
data class IxnozoLastResultedDrawUiModel(
    val adapterLayoutManager: RecyclerView.LayoutManager,
    val adapterViewType: Int,
    val winningNumbers: List<Int>?,
    val secondWinningNumbers: List<Int>?,
    val combinedWinningNumbers: List<Int>?,
    val isHotNumbersVisible: Boolean,
    val isMegaEarningAmountVisible: Boolean,
    val megaEarningAmountText: String?,
    val gameType: String?,
)
