/*
 * Response model carrying one nullable stream URL, built on BaseModel.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel

data class BetRadarLiveStreamResponse(
    var url: String? = null
): BaseModel()
