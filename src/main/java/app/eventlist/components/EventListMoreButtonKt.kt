package app.eventlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.coupon.render.EventListMoreButtonUiModel
import app.icons.IconSet
import ui.scroll.ScrollSynchronizer
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.resolveColor
import app.theme.toArgbLong
import app.theme.TextStyleFactory
import app.outcome.drawShapeBackground
import com.milavo.android.R

/**
 * Only the lower corners are rounded. Clipping the whole button with this shape leaves the top
 * corners to be drawn by the header's own shape.
 */
private val bottomShape: RoundedCornerShape = RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp);

/**
 * The arguments are topStart, topEnd, bottomEnd, bottomStart in that order, so only the upper
 * corners are rounded to match bottomShape's lower ones.
 */
private val topShape: RoundedCornerShape = RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp);

/**
 * EventListMoreButton composable function that displays a button showing the number of additional events.
 *
 * This composable is a clickable button component that displays an OddCount value (the number of additional events)
 * with configurable colors and styling, as well as an arrow icon above the count.
 *
 * @param oddCount The OddCount string to display
 * @param topBackgroundArgb Background color value of the upper part holding the arrow icon
 * @param bottomBackgroundArgb Background color value of the lower part holding the OddCount label
 * @param arrowTintArgb Tint color value of the arrow icon
 * @param onClick Callback invoked when the button is tapped
 * @param modifier Optional Modifier for styling the composable
 * @param arrowIcon Optional painter resource for the arrow icon. If not provided, a default arrow icon will be used.
 * @param textStyle Optional text style for the OddCount label. Defaults to the theme's label style.
 */
@Composable
public fun EventListMoreButton(
    oddCount: String,
    topBackgroundArgb: Long,
    bottomBackgroundArgb: Long,
    arrowTintArgb: Long,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    arrowIcon: Painter? = null,
    textStyle: TextStyle? = null
) {
    val colors = AppTheme.getThemeLocal().current;
    val topBackgroundColor = resolveColor(topBackgroundArgb);
    val bottomBackgroundColor = resolveColor(bottomBackgroundArgb);
    val arrowTint = resolveColor(arrowTintArgb);
    val theTextStyle = if (textStyle != null) textStyle else TextStyleFactory.labelStyle(colors);
    val foundArrowIcon: Painter = if (arrowIcon != null) arrowIcon else painterResource(R.drawable.ic_arrow_down);
    // The 40dp height equals the 14dp header plus the 26dp count area. Change one child height and
    // this one must change with it. The clip comes before clickable, so the press ripple follows
    // the rounded outline.
    Column(
        modifier = modifier.width(32.dp).height(40.dp).clip(bottomShape).clickable(onClick = onClick)
    ) {
        // The 2dp top and bottom padding leaves 10dp of the 14dp header for the 7x5dp arrow.
        Box(
            modifier = Modifier.fillMaxWidth().height(14.dp).drawShapeBackground(topShape, topBackgroundColor, colors.divider).padding(top = 2.dp, bottom = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = foundArrowIcon,
                contentDescription = null,
                modifier = Modifier.size(7.dp, 5.dp).align(Alignment.Center),
                tint = arrowTint
            );
        };
        Box(
            modifier = Modifier.fillMaxWidth().height(26.dp).background(bottomBackgroundColor),
            contentAlignment = Alignment.Center
        ) {
            MisliText(text = oddCount, style = theTextStyle);
        };
    };
}

/**
 * EventListSyncedMoreButton composable function that displays a button showing the number of additional events.
 *
 * This composable is a clickable button component that displays an OddCount value (the number of additional events)
 * with configurable colors and styling, as well as an arrow icon above the count. It renders the more button at the
 * scroll synchronizer's current page if that page is between 0 and moreButtonUiModels.size - 1, otherwise it renders
 * the first one.
 *
 * @param moreButtonUiModels The EventListMoreButtonUiModel data to display containing the OddCount string and color values
 * @param scrollSynchronizer The scroll synchronizer linked to a scrollable control that indicated current page
 * @param onClick Callback invoked when the button is tapped
 * @param modifier Optional Modifier for styling the composable
 * @param iconSet Optional icon set containing the arrow icon. Falls back to the default arrow icon if not provided
 */
@Composable
public fun EventListSyncedMoreButton(
    moreButtonUiModels: List<EventListMoreButtonUiModel>,
    scrollSynchronizer: ScrollSynchronizer?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSet: IconSet? = null
) {
    // Seeding collectAsState with currentPage shows the right page on the first frame, before the
    // flow emits. Without a synchronizer, page 0 is used.
    val currentPage = if (scrollSynchronizer != null) scrollSynchronizer.pageFlow.collectAsState(initial = scrollSynchronizer.currentPage).value else 0;
    // A page outside the list falls back to the first model. The list must not be empty, because
    // first() throws on an empty list.
    val theColor = if (currentPage >= 0 && currentPage < moreButtonUiModels.size) moreButtonUiModels[currentPage] else moreButtonUiModels.first();
    EventListMoreButton(
        oddCount = theColor.oddCount,
        topBackgroundArgb = theColor.topBackgroundArgb,
        bottomBackgroundArgb = theColor.bottomBackgroundArgb,
        arrowTintArgb = theColor.arrowTintArgb,
        onClick = onClick,
        modifier = modifier,
        arrowIcon = if (iconSet != null) iconSet.arrowRight else null
    )
}

/**
 * More button using the theme's colors and body text style; textColor, when given, replaces the lower
 * background color.
 */
@Composable
public fun EventListUpcomingMoreButton(
    oddCount: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color? = null
) {
    val colors = AppTheme.getThemeLocal().current;
    // textColor sets the lower background, not the text. The text color comes from bodyStyle.
    val color = if (textColor != null) textColor else colors.listBackdrop;
    val textStyle = TextStyleFactory.bodyStyle(colors);
    EventListMoreButton(
        oddCount = oddCount,
        topBackgroundArgb = toArgbLong(colors.moreButtonTopBackground),
        bottomBackgroundArgb = toArgbLong(color),
        arrowTintArgb = toArgbLong(colors.moreButtonArrowTint),
        onClick = onClick,
        modifier = modifier,
        textStyle = textStyle
    )
}
