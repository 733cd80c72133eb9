/*
 * Carries a nullable win type, total payment and unique-winner count.
 */
package com.milavo.domain.model.ixnozo

data class IxnozoOneBannerWinModel(
    val type: Int?,
    val totalPayment: Float?,
    val uniqueWinners: Int?,
)
