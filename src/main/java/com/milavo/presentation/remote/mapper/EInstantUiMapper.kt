/*
 * Maps e-instant game domain models to UI models. Launch responses keep their URLs or launch
 * parameters, banners flatten fields from a nested data object, and top-winner and history records
 * get localized, formatted text. Only the functions that build text take a Context, which they use
 * for string resources.
 */
package com.milavo.presentation.remote.mapper

import app.util2.DateUtils

import androidx.core.text.HtmlCompat

import app.extensions.orDefault

import android.content.Context
import android.os.Build
import android.text.Html

import com.milavo.domain.model.einstant.BingoGameLaunchModel
import com.milavo.domain.model.einstant.EInstantBannerModel
import com.milavo.domain.model.einstant.EInstantGameLaunchModel
import com.milavo.domain.model.einstant.PrepareWebViewModel
import com.milavo.domain.model.einstant.QuadSevenGameLaunchModel
import com.milavo.domain.model.einstant.SocketTopWinnerModel
import com.milavo.domain.model.einstant.SolriDexBrasaTraModel
import com.milavo.presentation.R
import com.milavo.presentation.remote.model.einsant.BingoGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.EInstantBannerUiModel
import com.milavo.presentation.remote.model.einsant.EInstantGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.PrepareWebViewUiModel
import com.milavo.presentation.remote.model.einsant.QuadSevenGameLaunchUiModel
import com.milavo.presentation.remote.model.einsant.SocketTopWinnerUiModel
import com.milavo.presentation.remote.model.einsant.SolriDexBrasaTraUiModel

fun PrepareWebViewModel.toUiModel() = PrepareWebViewUiModel(
    url = this.url
)

fun QuadSevenGameLaunchModel.toUiModel() = QuadSevenGameLaunchUiModel(
    authUrl = this.authUrl
)

/**
 * All launch parameters are copied as they are, with none changed or defaulted.
 */
fun BingoGameLaunchModel.toUiModel() = BingoGameLaunchUiModel(
    token = this.token,
    merchantId = this.merchantId,
    lang = this.lang,
    gameId = this.gameId,
    productId = this.productId,
    platform = this.platform,
    url = this.url
)

/**
 * Order is kept, and an empty list gives an empty list.
 */
fun List<EInstantBannerModel>.toUiModelList() : List<EInstantBannerUiModel> = map {
    it.toUiModel()
}

/**
 * Every field read through data becomes null when data is null; the remaining fields are copied
 * directly.
 */
fun EInstantBannerModel.toUiModel() : EInstantBannerUiModel = EInstantBannerUiModel(
    imageUrl = this.imageUrl,
    gameId =  this.data?.gameId,
    link = this.link,
    gameName = this.responseTitle,
    provider =  this.data?.provider,
    slug =  this.data?.slugGameName,
    favoriteGamePlayers =  this.favoriteGamePlayers,
    newBadge =  this.data?.newBadge,
    onlinePlayers =  this.onlinePlayers,
    headerTitle =  this.data?.headerTitle,
    historyOrientation =  this.data?.historyOrientation,
    bannerIndex = this.bannerIndex,
)

/**
 * The same Context is passed to each element for its string lookups.
 */
fun List<SocketTopWinnerModel>.toUiModelList(context: Context) = map { item ->
    item.toUiModel(context)
}

/**
 * prizeText puts the amount's plain toString output into the currency template, with no decimal
 * formatting applied.
 */
fun SocketTopWinnerModel.toUiModel(context: Context) = SocketTopWinnerUiModel(
    maskedNameAndSurname = this.maskedNameAndSurname,
    gameName = this.gameName,
    imageUrl = this.url.orDefault(),
    gameId = this.gameId,
    producer = this.producer,
    prizeText = context.getString(R.string.amount_with_currency, this.netWinningAmount.toString()),
    netWinningAmount = this.netWinningAmount,
    userNameText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // On API 24 and up, the template holding the masked name is parsed in legacy mode, with
        // maskedNameAndSurname read from the source model.
        HtmlCompat.fromHtml(context.getString(R.string.lastwinners_user_name_text, maskedNameAndSurname), HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        // Older versions use the one-argument Html.fromHtml, which is deprecated, so the warning
        // is suppressed.
        @Suppress("DEPRECATION")
        Html.fromHtml(context.getString(R.string.lastwinners_user_name_text, maskedNameAndSurname))
    }
)

fun EInstantGameLaunchModel.toUiModel() = EInstantGameLaunchUiModel(
    url = this.url
)

/**
 * The date uses the same pattern as the CybeMex mapper, and a null createdDate becomes 0L. Stake
 * and winnings use plain toString, and AZN is appended after the earnings template instead of
 * being passed into it.
 */
fun SolriDexBrasaTraModel.toUiModel(context: Context) = SolriDexBrasaTraUiModel(
    dateText = DateUtils.formatMillis(this.createdDate ?: 0L, "dd.MM.yyyy - HH:mm"),
    gameNameText = this.name,
    ticketPriceText = context.getString(R.string.ticket_price_format, this.stake.toString()),
    earningAmountText = "${context.getString(R.string.earning_amount, this.netWinnings.toString())} AZN",
    gameId = this.gameId,
    slug = this.slug
)
