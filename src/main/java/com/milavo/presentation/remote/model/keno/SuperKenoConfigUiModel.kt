/*
 * Carries a flag for a null keno program, plus optional draw seconds, draw text, and hot and cold
 * numbers.
 */
package com.milavo.presentation.remote.model.keno

data class SuperKenoConfigUiModel(
    val isKenoProgramNull: Boolean,
    val drawSeconds: Int?,
    val drawText: String?,
    val coldNumbers: List<Int>?,
    val hotNumbers: List<Int>?
)
