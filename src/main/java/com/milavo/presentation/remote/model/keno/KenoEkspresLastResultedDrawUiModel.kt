/*
 * Describes the last resulted draw; id and raw date default to null, but the formatted date must
 * always be given.
 */
package com.milavo.presentation.remote.model.keno

data class KenoEkspresLastResultedDrawUiModel(
    val drawId: Int? = null,
    val drawDate: Long? = null,
    val formattedDrawDate: String,
)
