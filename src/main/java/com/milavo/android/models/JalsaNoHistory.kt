/*
 * Holds one history record: an amount, a balance and a currency, with type, title and action
 * labels.
 */
package com.milavo.android.models

data class JalsaNoHistory(
    val id: Int,
    val memberNo: Int,
    val amount: Double,
    val createdDate: Long,
    val balance: Float,
    val currency: String,
    val type: String,
    val title: String,
    val action: String
)
