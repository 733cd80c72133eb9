/*
 * Pairs an optional game type with an optional count.
 */
package com.milavo.domain.model.ixnozo

import com.milavo.core.enums.DrawGameType

data class WagerCodeCountModel(
    val gameType: DrawGameType? = null,
    val count: Int? = null
)
