package app.eventlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.coupon.render.EventListItem
import app.eventlist.components.render
import app.resources3.LayoutIds
import app.theme.AppTheme
import M.m_2

@Composable
fun EventListTitleFavoriteSportRow(
    item: EventListItem.TitleFavoriteSport,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.getThemeLocal().current

    // In the live betting phase the sport name is wrapped in the live_sport_title string;
    // otherwise it is shown as is.
    val sportName = if (item.isLiveBettingPhase) {
        val liveFormat = stringResource(LayoutIds.live_sport_title, item.sportDisplayName)
        liveFormat
    } else {
        item.sportDisplayName
    }
    // Live rows use the theme accent color; all other rows use m_2.a.a().u().
    val textColor = if (item.isLiveBettingPhase) {
        (colors.liveAccent)
    }
    else m_2.a.a().u()

    render(
        sportName = sportName,
        iconUrl = item.sportIconUrl,
        textColor = textColor,
        modifier = modifier,
        headerBgColor = (colors.sectionHeaderBackground),
        summaryTextColor = (colors.primaryText)
    )
}
