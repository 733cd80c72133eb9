/*
 * Wraps a nullable list of LeftMenuResponse items as a BaseModel response.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class VeldeRioLeftMenuResponse(
    val data: List<LeftMenuResponse>? = null
) : BaseModel()
