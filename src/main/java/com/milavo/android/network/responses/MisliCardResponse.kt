/*
 * Carries an optional deposit amount and info text as a BaseModel.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class MisliCardResponse(
    val depositMpAmount: Float? = null,
    val info: String? = null
) : BaseModel()
