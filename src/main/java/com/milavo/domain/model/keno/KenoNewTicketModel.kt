/*
 * Holds the outcome of submitting a ticket: success count, wager code or error details.
 */
package com.milavo.domain.model.keno

data class KenoNewTicketModel(
    val successCount: Int?,
    val wagerCode: String?,
    val errorMessage: String?,
    val errorCode: String?
)
