/*
 * Response model wrapping a nullable list of Event objects read from data.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.Event
import com.milavo.domain.model.base.BaseModel
import java.util.ArrayList

data class BulkEventsResponse(
    var data: ArrayList<Event>? = null
): BaseModel()
