/*
 * Result of a prize check for display, with status, prize and tax texts and the draws that were
 * won.
 */
package com.milavo.presentation.remote.model.keno

data class TelnoLixUiModel(
    val hasData: Boolean,
    val status: String,
    val hasPrize: Boolean,
    val prizeText: String,
    val taxText: String,
    val wonDrawInfoList: List<WonDrawInfoUiModel>,
)
