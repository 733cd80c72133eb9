/*
 * Describes one draw on a ticket and is Parcelable, so it can be passed through an Android Bundle
 * or Intent.
 */
package com.milavo.domain.model.ixnozo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * drawNo and winningBonusMultiplier have no defaults, so every caller must pass them, though null
 * is accepted; both number lists default to empty rather than null.
 */
@Parcelize
data class KenoEkspresTicketDrawModel(
    val drawDate: Long? = null,
    val externalDrawNo: Int? = null,
    val winningNumbers: List<Int>? = emptyList(),
    val secondWinningNumbers: List<Int>? = emptyList(),

    val drawNo: Long?,
    val winningBonusMultiplier: Long?,
) : Parcelable
