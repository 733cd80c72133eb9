/*
 * Maps e-poz domain models for banners, filter categories and tags into UI models, turning
 * nullable or coded fields into ready-to-show values. String flags become booleans, and missing
 * text, lists and numbers get empty or zero defaults. Banner mapping calls tag mapping for each
 * tag.
 */
package com.milavo.presentation.remote.mapper

import app.coupon.period.GameProvider
import com.milavo.domain.model.epoz.EPozBannerModel
import com.milavo.domain.model.epoz.EPozFilterCategoryModel
import com.milavo.domain.model.epoz.EPozTagModel
import com.milavo.presentation.remote.model.epoz.EPozBannerUiModel
import com.milavo.presentation.remote.model.epoz.EPozFilterCategoryUiModel
import com.milavo.presentation.remote.model.epoz.EPozTagUiModel
import java.util.Locale

/**
 * Converts each banner in order, so the result has the same size and order as the input.
 */
fun List<EPozBannerModel>.toItemUiListModel() = map { model ->
    model.toUiModel()
}

/**
 * Converts each filter category in order.
 */
fun List<EPozFilterCategoryModel>.toUiListModel() = map { model ->
    model.toUiModel()
}

/**
 * A category is active only when status is exactly "ACTIVE" (case-sensitive); any other value,
 * including null, gives false.
 */
fun EPozFilterCategoryModel.toUiModel(): EPozFilterCategoryUiModel {
    return EPozFilterCategoryUiModel(
        id = id,
        iconUrl = iconUrl,
        nameText = name,
        isActive = status == "ACTIVE"
    )
}

/**
 * A null name becomes an empty string, and a null visibility becomes hidden.
 */
fun EPozTagModel.toUiModel(): EPozTagUiModel {
    return EPozTagUiModel(
        // Lower-cases the name, then capitalizes the first letter of each word
        nameText = name.orEmpty().lowercase().split(" ").joinToString(" ") {
            // Splitting on single spaces keeps doubled spaces, because empty words pass through
            // unchanged; the device default locale decides how each first letter is title-cased.
            it.replaceFirstChar { char -> char.titlecase(Locale.getDefault()) }
        },
        isVisible = visible ?: false
    )
}

/**
 * Only "1" counts as true for the new and Android flags. Missing text and lists become empty, a
 * missing landscape flag becomes false and a missing priority becomes 0. The cybe-mex flag is true
 * when the provider appears in the BETSOLUTIONS provider list.
 */
fun EPozBannerModel.toUiModel(): EPozBannerUiModel {
    return EPozBannerUiModel(
        gameId = gameId,
        provider = provider,
        link = link.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        titleText = title.orEmpty(),
        isNew = new == "1",
        onlinePlayers = onlinePlayers,
        headerTitle = headerTitle,
        slug = slug,
        gameCategoryList = gameCategoryList.orEmpty(),
        tagList = tagList?.map {
            // A null tag list becomes an empty list instead of null.
            it.toUiModel()
        }.orEmpty(),
        upc = upc,
        isCybeMex = GameProvider.BETSOLUTIONS.providerList.contains(provider),
        isAndroid = isAndroid.orEmpty() == "1",
        isLandscapeMode = isLandscapeMode ?: false,
        priority = priority ?: 0
    )
}
