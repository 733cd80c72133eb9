/*
 * Only formattedDrawDate must be passed; drawDate and drawId default to null when omitted.
 */
package com.milavo.presentation.remote.model.ixnozo

data class KenoEkspresLastResultedDrawUiModel(

    val drawDate: Long? = null,
    val formattedDrawDate: String,
    val drawId: Int? = null
)
