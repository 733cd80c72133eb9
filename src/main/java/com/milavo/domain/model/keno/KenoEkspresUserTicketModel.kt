/*
 * Wraps an optional PaginationBaseModel of KenoUserTicketModel entries, which defaults to null
 * when omitted.
 */
package com.milavo.domain.model.keno

import com.milavo.domain.model.base.PaginationBaseModel
import com.milavo.domain.model.ixnozo.KenoUserTicketModel

data class KenoEkspresUserTicketModel(
    val tickets: PaginationBaseModel<KenoUserTicketModel>? = null,
)
