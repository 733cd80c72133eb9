/*
 * Groups the colors for each screen role, such as headers, badges, live scores, outright rows and
 * locked overlays, into one value, so a theme can hand the whole palette to composables together.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class MisliColors(
    val loadingIndicator: Color,
    val listBackdrop: Color,
    val popularHeaderBackground: Color,
    val popularBadgeOnWhite: Color,
    val topEventsHeaderBackground: Color,
    val topEventsBadgeOnWhite: Color,
    val primaryText: Color,
    val liveAccent: Color,
    val divider: Color,
    val outcomeTitleBackground: Color,
    val secondaryLabel: Color,
    val favoriteIconInactive: Color,
    val moreButtonTopBackground: Color,
    val moreButtonArrowTint: Color,
    val moreButtonBottomInactive: Color,
    val moreButtonBottomActive: Color,
    val highlightedFirePreview: Color,
    val pagerStripBackground: Color,
    val leftColumnBackground: Color,
    val liveScorePrimary: Color,
    val liveScoreSecondary: Color,
    val popularHighlightBackground: Color,
    val favouritesBannerBackground: Color,
    val sectionHeaderBackground: Color,
    val cardSurface: Color,
    val onAccent: Color,
    val outrightLockScrim: Color,
    val outcomeLockedOverlay: Color,
    val redCard: Color,
    val outrightMbc1: Color,
    val outrightMbc2: Color,
    val outrightMbc3: Color,
    val outrightMbc4: Color,
    val outrightMbcDefault: Color,
    val outrightRowTitle: Color,
    val liveTimeBorder: Color,
)
