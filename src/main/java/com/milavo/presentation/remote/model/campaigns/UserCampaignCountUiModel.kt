/*
 * Wraps a campaign count as text; the no-argument constructor leaves count null.
 */
package com.milavo.presentation.remote.model.campaigns

data class UserCampaignCountUiModel(
    val count: String? = null,
)
