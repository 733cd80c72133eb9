/*
 * Wraps one nullable url field, which stays null when the JSON omits it.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class EInstantGameLaunchResponse(
    val url: String? = null
): BaseModel()
