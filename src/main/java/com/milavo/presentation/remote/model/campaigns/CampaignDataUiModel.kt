/*
 * Holds one campaign's display fields, all nullable, with its date already styled as a
 * SpannableString for direct display.
 */
package com.milavo.presentation.remote.model.campaigns

import android.text.SpannableString

data class CampaignDataUiModel(
    val id: Long?,
    val priority: Int?,
    val status: String?,
    val titleText: String?,
    val imageUrl: String?,
    val slug: String?,
    val date: SpannableString?
)
