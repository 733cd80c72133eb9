/*
 * Wraps a user's Keno tickets, parsed by Gson from the "tickets" key into a paginated response.
 */
package com.milavo.data.remote.model.keno

import com.milavo.android.network.responses.PaginationBaseResponse
import com.milavo.data.remote.model.ixnozo.KenoUserTicketResponseModel
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * The property is nullable but has no default, so Kotlin callers must pass it.
 */
data class KenoEkspresUserTicketResponseModel(
    @SerializedName("tickets")
    val tickets: PaginationBaseResponse<KenoUserTicketResponseModel>?
) : BaseModel()
