/*
 * Holds a nullable hasCampaign flag with a title and slug, all without defaults.
 */
package com.milavo.domain.model.campaigns

data class UserCampaignSummaryModel(
    val hasCampaign: Boolean?,
    val title: String?,
    val slug: String?
)
