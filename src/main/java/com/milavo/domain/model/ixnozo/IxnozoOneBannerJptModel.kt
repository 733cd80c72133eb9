/*
 * Holds a stake, a price and a time, each of which may be null.
 */
package com.milavo.domain.model.ixnozo

data class IxnozoOneBannerJptModel(
    val stake: Float?,
    val price: Float?,
    val time: String?,
)
