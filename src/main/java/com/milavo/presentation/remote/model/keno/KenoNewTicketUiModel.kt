/*
 * Result of a ticket submission, with a success flag, a nullable wager code and error details.
 */
package com.milavo.presentation.remote.model.keno

data class KenoNewTicketUiModel(
    val isSuccess: Boolean,
    val wagerCode: String?,
    val errorMessage: String?,
    val errorCode: String?
)
