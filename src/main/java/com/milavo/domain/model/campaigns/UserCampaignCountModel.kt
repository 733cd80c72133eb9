/*
 * Holds a campaign count, kept as a nullable String rather than a number.
 */
package com.milavo.domain.model.campaigns

data class UserCampaignCountModel(val count: String?)
