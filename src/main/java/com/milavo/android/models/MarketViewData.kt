/*
 * Mutable view state for one market's outcome row, with every constructor field defaulting to
 * null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel

data class MarketViewData(
    var event: Event? = null,
    var market: Market? = null,
    var marketType: String? = null,
    var isOutcomeLockLayoutHide: Boolean? = null,
    var outcomeSelections: Map<Int, Boolean>? = null
) : BaseModel() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and it starts as true.
     */
    var isFirst: Boolean = true }
