/*
 * Immutable holder for a keno detail's status texts, its detail items and a bundle model.
 */
package com.milavo.presentation.remote.model.keno.shared

import com.milavo.presentation.remote.model.ixnozo.KenoBundleUiModel
import com.milavo.presentation.remote.model.ixnozo.shared.KenoBrasaTraDetailItemUiModel

/**
 * The list and bundle are required, while all three texts may be null.
 */
data class KenoSharedDetailUiModel(
    val status: String?,
    val earningText: String?,
    val couponStatusText: String?,
    val itemList: List<KenoBrasaTraDetailItemUiModel>,
    val bundleUiModel: KenoBundleUiModel
)
