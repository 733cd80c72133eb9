/*
 * Holds one draw result for display; draw id, numbers, date and dividends default to null, while
 * the title and multiplier text must be given.
 */
package com.milavo.presentation.remote.model.keno

import android.text.SpannableString
import com.milavo.domain.model.ixnozo.Dividen

data class KenoEkspressDrawResultUiModel(
    val drawId: Int? = null,
    val winningNumbers: List<Int>? = null,
    val formattedDrawDate: String? = null,
    val title: SpannableString,
    val multiplierResultText: String,
    val dividends: List<Dividen>? = null,
)
