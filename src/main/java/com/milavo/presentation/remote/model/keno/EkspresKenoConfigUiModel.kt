/*
 * Holds Keno settings for display: a flag, optional draw seconds, texts, and optional hot and cold
 * number lists.
 */
package com.milavo.presentation.remote.model.keno

data class EkspresKenoConfigUiModel(
    val isKenoProgramNull: Boolean,
    val drawSeconds: Int?,
    val titleText: String?,
    val drawText: String?,
    val coldNumbers: List<Int>?,
    val hotNumbers: List<Int>?,
)
