/*
 * Holds a keno ticket response that Gson reads from JSON: ticket id, wager code, success, error
 * and pending counts, and error items.
 */
package com.milavo.data.remote.model.ixnozo

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Each parameter defaults to null, so a JSON key that is missing leaves its property null.
 */
data class KenoNewTicketResponseModel(
    @SerializedName("misliTicketId")
    val misliTicketId: String? = null,

    @SerializedName("successCount")
    val successCount: Int? = null,

    @SerializedName("errorCount")
    val errorCount: Int? = null,

    @SerializedName("pendingCount")
    val pendingCount: Int? = null,

    @SerializedName("wagerCode")
    val wagerCode: String? = null,

    @SerializedName("errors")
    val errors: List<ErrorItem>? = null
) : BaseModel()
