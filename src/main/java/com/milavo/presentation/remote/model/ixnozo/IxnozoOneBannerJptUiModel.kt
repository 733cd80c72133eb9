/*
 * Holds a stake, a price and an optional time string for one banner.
 */
package com.milavo.presentation.remote.model.ixnozo

data class IxnozoOneBannerJptUiModel(
    val stake: Float,
    val price: Float,
    val time: String?,
)
