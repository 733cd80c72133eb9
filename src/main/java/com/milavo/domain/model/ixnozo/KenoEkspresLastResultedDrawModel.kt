/*
 * Pairs the date and id of the last resulted draw; both are nullable and default to null.
 */
package com.milavo.domain.model.ixnozo

data class KenoEkspresLastResultedDrawModel(
    val drawDate: Long? = null,
    val drawId: Int? = null
)
