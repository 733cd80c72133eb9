/*
 * Pairs a variant label with the user's number selections listed under that variant.
 */
package com.milavo.presentation.remote.model.ixnozo.shared

import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel

data class KenoSharedDetailItemUiModel(
    val variantText: String,
    val childList: List<UserNumberSelectionItemUiModel>
)
