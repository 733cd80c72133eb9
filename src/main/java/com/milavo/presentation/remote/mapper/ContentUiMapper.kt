/*
 * Maps content domain models to their UI models, with one extension per type and list wrappers
 * that map element by element. Most fields copy across unchanged; FAQ solutions are parsed as
 * HTML, and most-played entries get display strings built from the odd, the mbc value and the
 * date, next to the raw fields kept for a coupon.
 */
package com.milavo.presentation.remote.mapper

import app.util2.DateUtils
import app.util2.NumberFormatter

import android.text.Html

import com.milavo.domain.model.content.BannerModel
import com.milavo.domain.model.content.ContentFaqModel
import com.milavo.domain.model.content.MostPlayedModel
import com.milavo.domain.model.content.PopupCombinedModel
import com.milavo.domain.model.content.PopupDetailModel
import com.milavo.domain.model.content.PromocodeModel
import com.milavo.presentation.remote.model.content.AnnouncementDetailUiModel
import com.milavo.presentation.remote.model.content.BannerUiModel
import com.milavo.presentation.remote.model.content.ContentFaqUiModel
import com.milavo.presentation.remote.model.content.MostPlayedUiModel
import com.milavo.presentation.remote.model.content.PopupCombinedUiModel
import com.milavo.presentation.remote.model.content.PopupDetailUiModel
import com.milavo.presentation.remote.model.content.PromocodeUiModel
import com.milavo.android.utils.Utils

import app.extensions.orDefault

/**
 * These list helpers keep order and size, and an empty list maps to an empty list.
 */
fun List<ContentFaqModel>.toContentFaqUiListModel(): List<ContentFaqUiModel> = map { it.toUiModel() }

fun List<BannerModel>.toBannerUiListModel(): List<BannerUiModel> = map { it.toUiModel() }

fun List<MostPlayedModel>.toMostPlayedUiListModel(): List<MostPlayedUiModel> = map { it.toUiModel() }

fun List<PopupCombinedModel>.toPopupCombinedUiListModel(): List<PopupCombinedUiModel> = map { it.toUiModel() }

fun PopupDetailModel.toUiModel() = PopupDetailUiModel(
    imageUrl = this.imageUrl,
    forwardLink = this.forwardLink,
    title = this.title,
)

/**
 * This takes the same source type as the popup mapper above, but keeps only the content field for
 * the announcement view.
 */
fun PopupDetailModel.toAnnouncementUiModel() = AnnouncementDetailUiModel(
    content = this.content,
)

fun PopupCombinedModel.toUiModel() = PopupCombinedUiModel(
    id = this.id,
    pages = this.pages,
    type = this.type,
)

/**
 * The solution is parsed as HTML, so the UI receives styled text instead of raw tags.
 */
fun ContentFaqModel.toUiModel() = ContentFaqUiModel(
    titleText = this.title,
    priority = this.priority,
    descriptionText = Html.fromHtml(this.solution),
)

/**
 * A null message goes through orDefault instead of reaching the UI model as null.
 */
fun PromocodeModel.toUiModel() = PromocodeUiModel(
    message = this.message.orDefault(),
)

fun BannerModel.toUiModel() = BannerUiModel(
     bannerUrl = this.bannerUrl,
     priority = this.priority,
     link = this.link,
     title = this.title,
     onlinePlayer = this.onlinePlayer,
     badge = this.badge,
     activeOnAndroid = this.activeOnAndroid,
)

/**
 * Builds display text and keeps the raw values too. The odd is formatted to two decimals, and
 * mbcBackground and dateText stay null when mbc or dateTime is null. A missing outcomeNo becomes
 * 0.
 */
fun MostPlayedModel.toUiModel() = MostPlayedUiModel(
    homeTeamText = this.homeTeam,
    awayTeamText = this.awayTeam,
    oddText = this.odd?.let { NumberFormatter.formatTwoDecimals(it) }.toString(),
    mbcText = this.mbc.toString(),
    mbcBackground = this.mbc?.let { Utils.getTypeLabelRes(it) },
    dateText = this.dateTime?.let { DateUtils.formatShortDateTime(it) },

    //couponModel
    eventId = this.eventId,
    marketId = this.marketId,
    outcomeNo = this.outcomeNo ?: 0,
    odd = this.odd,
    sportType = this.sportType,
    marketType = this.marketType,
    marketSubType = this.marketSubType,
    multiSpecialOddsValue = this.multiSpecialOddsValue.orDefault(),
    mostPlayedOutcome = this.mostPlayedOutcome,
)
