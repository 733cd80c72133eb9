/*
 * Wraps LiveStream items under data, which the default constructor leaves null.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.LiveStream
import com.milavo.domain.model.base.BaseModel
import java.util.ArrayList

class LiveStreamListResponse(
    var data: ArrayList<LiveStream>? = null
) : BaseModel()
