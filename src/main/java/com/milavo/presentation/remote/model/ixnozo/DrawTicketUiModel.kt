/*
 * Mutable holder for a success flag, a wager code and error details.
 */
package com.milavo.presentation.remote.model.ixnozo

data class DrawTicketUiModel(
    var isSuccess: Boolean,
    var wagerCode: String?,
    var errorMessage: String?,
    var errorCode: String?
)
