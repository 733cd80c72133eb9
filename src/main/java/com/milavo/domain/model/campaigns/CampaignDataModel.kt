/*
 * Plain data holder for one campaign; all seven fields are nullable and have no defaults.
 */
package com.milavo.domain.model.campaigns

data class CampaignDataModel(
    val id: Long?,
    val priority: Int?,
    val status: String?,
    val title: String?,
    val imageUrl: String?,
    val slug: String?,
    val accessionEndDate: Long?
)
