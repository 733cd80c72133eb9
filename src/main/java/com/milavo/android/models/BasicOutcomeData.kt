/*
 * Bundles an Event, Market and Outcome together; each may be null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class BasicOutcomeData(
    var event: Event? = null,
    var market: Market? = null,
    var outcome: Outcome? = null
) : BaseModel()
