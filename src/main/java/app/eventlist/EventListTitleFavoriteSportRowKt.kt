/*
 * Builds the header row for a favourite sport. In the live betting phase the title is the
 * live_sport_title string resource formatted with the sport's display name; otherwise it is the
 * bare display name. The icon URL is passed as the subtitle, and the background and subtitle
 * colors come from the current theme.
 */
package app.eventlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coupon.render.EventListItem
import app.eventlist.components.SportTitleRowComponent
import app.resources3.LayoutIds
import app.theme.AppTheme

@Composable
fun EventListTitleFavoriteSportRow(
    item: EventListItem.TitleFavoriteSport,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.getThemeLocal().current

    val sportName = if (item.isLiveBettingPhase) {
        val liveFormat = stringResource(LayoutIds.live_sport_title, item.sportDisplayName)
        liveFormat
    } else {
        item.sportDisplayName
    }
    // Live rows use the theme accent color; all other rows use the primary text color.
    val textColor = if (item.isLiveBettingPhase) {
        (colors.liveAccent)
    }
    else colors.primaryText

    SportTitleRowComponent(
        title = sportName,
        subtitle = item.sportIconUrl,
        backgroundColor = (colors.sectionHeaderBackground),
        modifier = modifier,
        titleColor = textColor,
        subtitleColor = (colors.primaryText)
    )
}
