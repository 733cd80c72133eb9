/*
 * Converts eInstant game responses (bingo launch data, banners, launch and web view URLs,
 * transaction entries) into domain models through extension functions. Banner mapping nests one
 * call inside another. toEInstantBannerModel calls toEInstantBannerDataModel for its data and also
 * reads bannerIndex from that same nested object.
 */
package app.mapper2

import com.milavo.data.remote.model.einstant.BingoGameLaunchResponse
import com.milavo.data.remote.model.einstant.EInstantBanner
import com.milavo.data.remote.model.einstant.EInstantBannerResponse
import com.milavo.data.remote.model.einstant.EInstantGameLaunchResponse
import com.milavo.data.remote.model.einstant.PrepareWebViewResponse
import com.milavo.data.remote.model.einstant.QuadSevenGameLaunchResponse
import com.milavo.data.remote.model.einstant.SolriDexBrasaTraResponse
import com.milavo.domain.model.einstant.BingoGameLaunchModel
import com.milavo.domain.model.einstant.EInstantBannerDataModel
import com.milavo.domain.model.einstant.EInstantBannerModel
import com.milavo.domain.model.einstant.EInstantGameLaunchModel
import com.milavo.domain.model.einstant.PrepareWebViewModel
import com.milavo.domain.model.einstant.QuadSevenGameLaunchModel
import com.milavo.domain.model.einstant.SolriDexBrasaTraModel

/**
 * The response field authUrl becomes url in the model; the other six fields keep their names.
 */
fun BingoGameLaunchResponse.toBingoGameLaunchModel(): BingoGameLaunchModel =
    BingoGameLaunchModel(
        token = token,
        merchantId = merchantId,
        lang = lang,
        gameId = gameId,
        productId = productId,
        platform = platform,
        url = authUrl
    )

/**
 * Copies the six descriptive fields of one banner entry unchanged.
 */
fun EInstantBanner.toEInstantBannerDataModel(): EInstantBannerDataModel =
    EInstantBannerDataModel(
        gameId = gameId,
        provider = provider,
        slugGameName = slugGameName,
        newBadge = newBadge,
        headerTitle = headerTitle,
        historyOrientation = historyOrientation
    )

/**
 * data is mapped only when present. bannerIndex is parsed from text with toIntOrNull, so "3" gives
 * 3, while "x", an empty string or a missing data object gives null.
 */
fun EInstantBannerResponse.toEInstantBannerModel(): EInstantBannerModel =
    EInstantBannerModel(
        imageUrl = imageUrl,
        data = data?.toEInstantBannerDataModel(),
        link = link,
        responseTitle = responseTitle,
        favoriteGamePlayers = favoriteGamePlayers,
        onlinePlayers = onlinePlayers,
        bannerIndex = data?.bannerIndex?.toIntOrNull()
    )

/**
 * Only the launch URL is carried over.
 */
fun EInstantGameLaunchResponse.toEInstantGameLaunchModel(): EInstantGameLaunchModel =
    EInstantGameLaunchModel(
        url = url
    )

fun PrepareWebViewResponse.toPrepareWebViewModel(): PrepareWebViewModel =
    PrepareWebViewModel(
        url = url
    )

fun QuadSevenGameLaunchResponse.toQuadSevenGameLaunchModel(): QuadSevenGameLaunchModel =
    QuadSevenGameLaunchModel(
        authUrl = authUrl
    )

/**
 * Copies all six fields, stake and netWinnings included, under the same names.
 */
fun SolriDexBrasaTraResponse.toSolriDexBrasaTraModel(): SolriDexBrasaTraModel =
    SolriDexBrasaTraModel(
        createdDate = createdDate,
        name = name,
        stake = stake,
        netWinnings = netWinnings,
        gameId = gameId,
        slug = slug
    )
