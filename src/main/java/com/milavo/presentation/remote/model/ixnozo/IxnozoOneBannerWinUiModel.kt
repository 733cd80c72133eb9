/*
 * Pairs an integer type code with a price for one banner entry.
 */
package com.milavo.presentation.remote.model.ixnozo

data class IxnozoOneBannerWinUiModel(
    val type: Int,
    val price: Float
)
