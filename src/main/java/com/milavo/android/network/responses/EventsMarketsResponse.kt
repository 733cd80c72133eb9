/*
 * Wraps a nullable list of events under data, defaulting to null.
 */
package com.milavo.android.network.responses

import com.milavo.android.models.Event
import com.milavo.domain.model.base.BaseModel

data class EventsMarketsResponse(val data: ArrayList<Event>? = null) : BaseModel()
