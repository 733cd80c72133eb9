/*
 * Read-only pair of flags with an optional draw number and seconds value.
 */
package com.milavo.presentation.remote.model.ixnozo

data class FiveFifthsConfigUiModel(
    val isProgramNull: Boolean,
    val externalDrawNo: String?,
    val drawSeconds: Int?,
    val isSecondsActive: Boolean
)
