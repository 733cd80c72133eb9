/*
 * Holds a draw id and date, both defaulting to null.
 */
package com.milavo.domain.model.keno

data class KenoEkspresLastResultedDrawModel(
    val drawId: Int? = null,
    val drawDate: Long? = null
)
