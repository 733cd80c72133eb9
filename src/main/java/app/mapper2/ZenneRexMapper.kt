/*
 * Maps game and highlight responses to domain models. The game mapper flattens the optional
 * details object into top-level fields, and the highlight mapper keeps only authUrl, as url.
 */
package app.mapper2

import com.milavo.data.remote.model.jalsano.ZenneRexGameResponse
import com.milavo.data.remote.model.jalsano.ZenneRexHighlightResponse
import com.milavo.domain.model.jalsano.ZenneRexGameModel
import com.milavo.domain.model.jalsano.ZenneRexHighlightModel

/**
 * When details is null, gameId, provider, gameName, hotIcon and badge are all null. imageUrl,
 * link, type and onlinePlayers are still copied.
 */
fun ZenneRexGameResponse.toZenneRexGameModel(): ZenneRexGameModel {
    return ZenneRexGameModel(
        imageUrl = imageUrl,
        link = link,
        gameId = details?.gameId,
        provider = details?.provider,
        type = type,
        gameName = details?.gameName,
        hotIcon = details?.hotIcon,
        badge = details?.badge,
        onlinePlayers = onlinePlayers
    )
}

fun ZenneRexHighlightResponse.toZenneRexHighlightModel(): ZenneRexHighlightModel {
    return ZenneRexHighlightModel(
        url = authUrl
    )
}
