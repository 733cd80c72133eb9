/*
 * Bundles one banner's nullable data: the draw's title, number and date, an image and path, plus
 * nested win, jackpot, last-result, program and main-banner models.
 */
package com.milavo.domain.model.ixnozo

data class IxnozoBannerModel(
    val title: String?,
    val externalDrawNo: Int?,
    val drawDate: Long?,
    val path: String?,
    val imageUrl: String?,
    val winModel: List<IxnozoOneBannerWinModel>?,
    val jtpModel: List<IxnozoOneBannerJptModel>?,
    val resultedDrawModel: IxnozoLastResultedDrawModel?,
    val ixnozoProgram: IxnozoProgramModel?,
    val mainBanner: IxnozoMainBannerModel?,
    val pc: String?
)
