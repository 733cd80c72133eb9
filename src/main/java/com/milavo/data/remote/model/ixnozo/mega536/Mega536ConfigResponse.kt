/*
 * Holds the parsed configuration payload, whose single program entry is optional.
 */
package com.milavo.data.remote.model.ixnozo.mega536

import com.milavo.data.remote.model.ixnozo.ConfigProgramResponse
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * If the JSON key is missing, the program stays null, so callers must check it.
 */
data class Mega536ConfigResponse(
    @SerializedName("megaFiveThirtySixProgram")
    val megaFiveThirtySixProgram: ConfigProgramResponse? = null
) : BaseModel()
