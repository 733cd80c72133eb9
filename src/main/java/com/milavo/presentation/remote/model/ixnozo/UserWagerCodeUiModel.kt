/*
 * Holds display data for one user wager code, and every field may be null.
 */
package com.milavo.presentation.remote.model.ixnozo

import com.milavo.core.enums.DrawGameType

data class UserWagerCodeUiModel(
    val id: Int?,
    val gameType: DrawGameType?,
    val code: String?,
    val name: String?,
    val validToTitle: String?,
    val variantNumberTitle: String?,
)
