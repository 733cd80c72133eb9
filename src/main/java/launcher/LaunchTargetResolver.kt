package launcher

import app.coupon.period.GameType

/**
 * The provider and game key that DynamicLinksManager warms up before it opens a game from a link.
 * Providers are the ones the game screens name (bingo, groove, nsoft); games of other providers and
 * favourites, which open in the landscape player, get no pre-launch.
 */
object LaunchTargetResolver {
    fun resolve(gameType: GameType, isFavorite: Boolean): Pair<String, String>? {
        if (isFavorite) return null
        return when (gameType) {
            GameType.BINGO -> "bingo" to "bingo"
            GameType.GROOVE -> "groove" to "groove"
            GameType.NSOFT -> "nsoft" to "nsoft"
            else -> null
        }
    }
}
