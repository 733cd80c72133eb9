/*
 * Carries whether the user has a campaign, plus its title and slug, each nullable.
 */
package com.milavo.presentation.remote.model.campaigns

data class UserCampaignSummaryUiModel(
    val hasCampaign: Boolean?,
    val title: String?,
    val slug: String?
)
