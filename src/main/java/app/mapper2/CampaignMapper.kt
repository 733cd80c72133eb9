/*
 * Converts campaign response objects into domain models as extension functions, one per response
 * type, with no filtering or defaults applied.
 */
package app.mapper2

import com.milavo.data.remote.model.campaigns.CampaignDataResponse
import com.milavo.data.remote.model.campaigns.UserCampaignCountResponse
import com.milavo.data.remote.model.campaigns.UserCampaignSummaryResponse
import com.milavo.domain.model.campaigns.CampaignDataModel
import com.milavo.domain.model.campaigns.UserCampaignCountModel
import com.milavo.domain.model.campaigns.UserCampaignSummaryModel

/**
 * Copies each response field unchanged into the domain model; img becomes imageUrl.
 */
fun CampaignDataResponse.toCampaignDataModel(): CampaignDataModel =
    CampaignDataModel(
        id = id,
        priority = priority,
        status = status,
        title = title,
        imageUrl = img,
        slug = slug,
        accessionEndDate = accessionEndDate
    )

/**
 * The count is copied as received, including null if the response allows it.
 */
fun UserCampaignCountResponse.toUserCampaignCountModel(): UserCampaignCountModel =
    UserCampaignCountModel(count = count)

/**
 * Copies hasCampaign, title and slug unchanged.
 */
fun UserCampaignSummaryResponse.toUserCampaignSummaryModel(): UserCampaignSummaryModel =
    UserCampaignSummaryModel(
        hasCampaign = hasCampaign,
        title = title,
        slug = slug
    )
