package com.milavo.data.remote.model.ixnozo.fourplus

import com.milavo.data.remote.model.ixnozo.ConfigProgramResponse
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * rendaTecProgram is null when the response carries no such entry.
 */
data class RendaTecConfigResponse(

    @SerializedName("rendaTecProgram")
    val rendaTecProgram: ConfigProgramResponse? = null,

    ) : BaseModel()
