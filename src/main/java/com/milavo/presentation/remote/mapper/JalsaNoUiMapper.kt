/*
 * Maps zenne-rex highlight and game domain models into UI models by copying their fields directly.
 */
package com.milavo.presentation.remote.mapper

import com.milavo.domain.model.jalsano.ZenneRexGameModel
import com.milavo.domain.model.jalsano.ZenneRexHighlightModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexGameUiModel
import com.milavo.presentation.remote.model.jalsano.ZenneRexHighlightUiModel

/**
 * The highlight URL is exposed as the auth URL.
 */
fun ZenneRexHighlightModel.toUiModel(): ZenneRexHighlightUiModel {
    return ZenneRexHighlightUiModel(authUrl = url)
}

/**
 * Every field is copied as is, with no defaults or conversions.
 */
fun ZenneRexGameModel.toUiModel(): ZenneRexGameUiModel {
    return ZenneRexGameUiModel(
        imageUrl = imageUrl,
        link = link,
        gameId = gameId,
        provider = provider,
        type = type,
        gameName = gameName,
        hotIcon = hotIcon,
        badge = badge,
        onlinePlayers = onlinePlayers,
    )
}
