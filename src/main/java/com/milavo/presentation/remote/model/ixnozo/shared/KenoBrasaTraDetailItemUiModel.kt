/*
 * Carries one coupon's identifier texts, date and draw-number text, with its per-variant detail
 * rows in childList.
 */
package com.milavo.presentation.remote.model.ixnozo.shared

data class KenoBrasaTraDetailItemUiModel(
    val couponNumberText: String,
    val misliTicketId: String,
    val dateText: String,
    val tirajNoText: String,
    val childList: List<KenoSharedDetailItemUiModel>
)
