/*
 * Gson maps the user's keno ticket reply into one paginated page of tickets plus the
 * maximum-winnings block; either may be null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class KenoEkspresUserTicketResponse(
    @SerializedName("tickets")
    val tickets: PaginationBaseResponse<KenoUserTicket>?,
    @SerializedName("maxWinings")
    val maxWinings: KenoEkspresMaxWinningsResponse?
) : BaseModel()
