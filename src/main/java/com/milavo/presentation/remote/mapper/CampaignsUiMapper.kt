/*
 * Converts campaign domain models into UI models. A campaign's end date is formatted and joined to
 * a localized due-date label, with a style from StyleHolder spanning the tail of that text.
 */
package com.milavo.presentation.remote.mapper

import app.util2.DateUtils

import styles.StyleHolder

import android.content.Context
import android.text.SpannableString
import android.text.style.StyleSpan

import com.milavo.domain.model.campaigns.CampaignDataModel
import com.milavo.domain.model.campaigns.UserCampaignCountModel
import com.milavo.domain.model.campaigns.UserCampaignSummaryModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.campaigns.CampaignDataUiModel
import com.milavo.presentation.remote.model.campaigns.UserCampaignCountUiModel
import com.milavo.presentation.remote.model.campaigns.UserCampaignSummaryUiModel

fun List<CampaignDataModel>.toUiListModel(context: Context) = map { it.toUiModel(context) }

fun UserCampaignCountModel.toUiModel() = UserCampaignCountUiModel(
    count = this.count,
)

fun UserCampaignSummaryModel.toUiModel() = UserCampaignSummaryUiModel(
    hasCampaign = this.hasCampaign,
    title = this.title,
    slug = this.slug,
)

fun CampaignDataModel.toUiModel(context: Context): CampaignDataUiModel {
    // A null end date is passed on as 0L millis rather than skipped.
    val date = DateUtils.formatMillis(
        this.accessionEndDate ?: 0L,
        "dd MMMM yyyy - HH:mm",
    )
    // String.format gets no arguments here, so the label only goes through the formatter with
    // nothing substituted.
    val dueDate = String.format(context.getString(R.string.lbl_due_date))
    val dueDateText = "$dueDate $date"
    val dueDateSpannable = SpannableString(dueDateText)
    // The span runs from the fixed offset 10 to the end of the combined text, whatever the label's
    // length; for a 30-character text it covers characters 10 through 29.
    dueDateSpannable.setSpan(
        StyleSpan(StyleHolder.style),
        10,
        dueDateText.length,
        0
    )
    return CampaignDataUiModel(
        id = this.id,
        priority = this.priority,
        status = this.status,
        titleText = this.title,
        imageUrl = this.imageUrl,
        slug = this.slug,
        date = dueDateSpannable,
    )
}
