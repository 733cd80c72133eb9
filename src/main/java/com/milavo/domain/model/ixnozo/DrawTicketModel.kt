/*
 * Holds a draw-ticket result: a mutable success count, two nullable ticket identifiers and an
 * optional UIError.
 */
package com.milavo.domain.model.ixnozo

import com.milavo.domain.util.UIError

data class DrawTicketModel(
    var successCount: Int? = null,

    val misliTicketId: String? = null,
    val wagerCode: String? = null,

    val errorCode: UIError? = null
)
