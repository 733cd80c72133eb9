/*
 * Gathers display colors, preformatted texts, winning-number lists and per-draw coupon details
 * into one value, together with a bundle model.
 */
package com.milavo.presentation.remote.model.ixnozo.shared

import com.milavo.presentation.remote.model.ixnozo.RendaTecBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.coupon.IxnozoCouponDetailItemUiModel

/**
 * Both winning-number lists and ticketDraws are nullable, and the winning lists may also hold null
 * inner rows, so readers must check both levels.
 */
data class IxnozoSharedUiModel(
    val primaryTextColor: Int,
    val buttonPlayGameColor: Int,
    val seperatorColor: Int,
    val winningNumbersList: List<List<Int>?>?,
    val secondWinningNumbersList: List<List<Int>?>?,
    val isCouponStatusTextGone: Boolean,
    val buttonPlayGameText: String,
    val dateText: String,
    val drawNoText: String,
    val earningAmountText: String,
    val couponStatusText: String,
    val ticketDraws: List<IxnozoCouponDetailItemUiModel>?,
    val bundleModel: RendaTecBundleUiModel
)
