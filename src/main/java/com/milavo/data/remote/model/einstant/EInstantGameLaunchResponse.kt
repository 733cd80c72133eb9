/*
 * Carries the launch url of a game, null when none is given.
 */
package com.milavo.data.remote.model.einstant

import com.milavo.domain.model.base.BaseModel

data class EInstantGameLaunchResponse(
    val url: String? = null
) : BaseModel()
