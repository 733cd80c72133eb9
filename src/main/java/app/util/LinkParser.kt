package app.util

import android.net.Uri
import app.coupon.period.GameType
import launcher.LaunchTargetResolver

/**
 * Reads a digital game's link ("/binqo", "/groove/...", "/nsoft/...", also under "/ixnozo") and
 * gives the provider and game key to launch ahead, as the link handler does; null for links of
 * other games and for the landscape player.
 */
object LinkParser {
    fun parseLink(link: String, isLandscapeMode: Boolean): Pair<String, String>? {
        val gameType = Uri.parse(link).pathSegments.firstNotNullOfOrNull {
            when (it) {
                "binqo" -> GameType.BINGO
                "groove" -> GameType.GROOVE
                "nsoft" -> GameType.NSOFT
                else -> null
            }
        } ?: return null
        return LaunchTargetResolver.resolve(gameType, isLandscapeMode)
    }
}
