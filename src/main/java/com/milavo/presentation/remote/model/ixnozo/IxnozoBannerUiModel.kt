/*
 * Groups banner text, an image URL and nested win, jackpot, last-result, program and main-banner
 * models; every property is nullable, so each reader must handle missing parts.
 */
package com.milavo.presentation.remote.model.ixnozo

data class IxnozoBannerUiModel(
    val titleText: String?,
    val drawNoText: String?,
    val dateText: String?,
    val path: String?,
    val imageUrl: String?,
    val winUiModel: List<IxnozoOneBannerWinUiModel>?,
    val jptUiModel: List<IxnozoOneBannerJptUiModel>?,
    val resultedDrawModel: IxnozoLastResultedDrawUiModel?,
    val ixnozoProgram: IxnozoProgramUiModel?,
    val mainBanner: IxnozoMainBannerUiModel?,
    val description: String?,
)
