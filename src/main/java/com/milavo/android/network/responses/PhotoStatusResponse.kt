/*
 * Carries a status and message pair; either may be null.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class PhotoStatusResponse(val message: String? = null, val status: String? = null): BaseModel()
