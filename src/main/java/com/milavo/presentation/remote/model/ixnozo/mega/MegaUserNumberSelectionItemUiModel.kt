/*
 * Groups one variant's label and text color with the user's number selections made under it.
 */
package com.milavo.presentation.remote.model.ixnozo.mega

import android.os.Parcelable
import com.milavo.presentation.remote.model.keno.coupon.UserNumberSelectionItemUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; numberSelectionList is the only var, so it can be
 * replaced after construction.
 */
@Parcelize
data class MegaUserNumberSelectionItemUiModel(
    val variantTextColor: Int,
    var numberSelectionList: List<UserNumberSelectionItemUiModel>,
    val variantText: String,
) : Parcelable
