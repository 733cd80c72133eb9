/*
 * One entry of the won-draw list in TelnoLixUiModel, giving the draw number and date as ready-made
 * text.
 */
package com.milavo.presentation.remote.model.keno

data class WonDrawInfoUiModel(
    val drawNoText: String,
    val drawDateText: String,
)
