/*
 * Gson maps the reply to a new keno ticket request into ticket and wager identifiers plus success,
 * error and pending counts; each field defaults to null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class KenoNewTicketResponse(
    @SerializedName("misliTicketId")
    val misliTicketId: String? = null,

    @SerializedName("successCount")
    val successCount: Int? = null,

    @SerializedName("errorCount")
    val errorCount: Int? = null,

    @SerializedName("pendingCount")
    val pendingCount: Int? = null,

    @SerializedName("wagerCode")
    val wagerCode: String? = null
) : BaseModel()
