/*
 * Draws the left column of an event-list row: a time pill, an optional score line and an optional
 * numeric badge. EventListRowLeftContent wraps the content in a themed background and picks
 * LytLive or LytPreBet from the MatchState subtype. Both layouts turn model color values into
 * colors through resolveColor and hand a positive mbc to MbcBox as an MbcModel. In inspection
 * mode, rows with nothing highlighted skip that layout entirely.
 */
package app.eventlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import app.model.MatchState
import app.model.MbcModel
import app.outcome.drawShapeBackground
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.TextStyleFactory
import app.theme.resolveColor

/**
 * Rounds only the start-side corners, so the background reads as a tab attached to the rest of the
 * row.
 */
private val rowPadding = RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
private val eightDpPadding = RoundedCornerShape(8.dp)
private val twoDpPadding = RoundedCornerShape(2.dp)

@Composable
fun EventListRowLeftContent(uiModel: MatchState, modifier: Modifier = Modifier) {
    val theme = AppTheme.getThemeLocal().current
    val inspectionMode = LocalInspectionMode.current

    // In inspection mode, a row without MBC that is not live with a score is drawn as a flat background
    val isLiveWithScore = (uiModel is MatchState.Live && (uiModel.score?.isNotEmpty() == true))
    // Only an exact zero counts as "no MBC" here. For example, a preview PreBet with mbc 0 gets
    // the flat box, while a Live row with score "1-0" gets the full layout.
    if (inspectionMode && !isLiveWithScore && uiModel.mbc == 0) {
        // The caller's modifier is used unchanged, without fillMaxHeight or the rounded shape, and
        // nothing is drawn inside.
        Box(modifier = modifier.background(theme.leftColumnBackground))
        return
    }

    // The background is painted in the row's full height behind whichever layout the when below
    // selects.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .background(theme.leftColumnBackground, shape = rowPadding),
        contentAlignment = Alignment.Center
    ) {
        when (uiModel) {
            is MatchState.Live -> LytLive(uiModel)
            is MatchState.PreBet -> LytPreBet(uiModel)
        }
    }
}

@Composable
fun LytLive(uiModel: MatchState.Live) {
    val theme = AppTheme.getThemeLocal().current
    val timeBgColor = resolveColor(uiModel.timeBgColor)
    val timeTextColor = resolveColor(uiModel.timeTextColor)
    val isFavorite = uiModel.isFavorite

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(2.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The time pill is drawn when either field has text, so a Live row with a score but an
        // empty time still shows an empty pill above the score.
        if (uiModel.time.isNotEmpty() || uiModel.score.isNotEmpty()) {
            // A border is drawn only for non-favorite rows; a favorite row passes a null border
            // color.
            Box(
                modifier = Modifier
                    .width(42.dp)
                    .drawShapeBackground(
                        color = timeBgColor,
                        shape = eightDpPadding,
                        borderColor = if (!isFavorite) theme.divider else null
                    )
                    .padding(horizontal = 2.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                MisliText(
                    text = uiModel.time,
                    style = TextStyleFactory.monospaceStyle(),
                    color = timeTextColor,
                    maxLines = 2,
                )
            }
            // The score sits under the pill, 6 dp below it, and only when it is non-empty.
            if (uiModel.score.isNotEmpty()) {
                MisliText(
                    text = uiModel.score,
                    style = TextStyleFactory.codeStyle(theme),
                    modifier = Modifier.padding(top = 6.dp),
                )
            }
        }

        // MBC
        if (uiModel.mbc > 0) {
            MbcBox(
                uiModel = MbcModel(
                    mbc = uiModel.mbc,
                    mbcColor = uiModel.mbcColor,
                ),
                modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}

@Composable
fun LytPreBet(uiModel: MatchState.PreBet) {
    val theme = AppTheme.getThemeLocal().current
    val timeBgColor = resolveColor(uiModel.timeBgColor)
    val timeTextColor = resolveColor(uiModel.timeTextColor)
    val isFavorite = uiModel.isFavorite

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(2.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unlike the live layout, this pill is always drawn, even when timeStr is empty.
        Box(
            modifier = Modifier
                .width(42.dp)
                .drawShapeBackground(
                    color = timeBgColor,
                    shape = eightDpPadding,
                    borderColor = if (!isFavorite) theme.divider else null
                ),
            contentAlignment = Alignment.Center
        ) {
            MisliText(
                text = uiModel.timeStr,
                style = TextStyleFactory.tagStyle(),
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                color = timeTextColor,
                maxLines = 2,
            )
        }

        // MBC
        if (uiModel.mbc > 0) {
            MbcBox(
                uiModel = MbcModel(
                    mbc = uiModel.mbc,
                    mbcColor = uiModel.mbcColor,
                ),
                modifier = Modifier.padding(top = 6.dp),
            )
        }
    }
}

@Composable
fun MbcBox(uiModel: MbcModel, modifier: Modifier = Modifier) {
    val theme = AppTheme.getThemeLocal().current
    val mbcColor = resolveColor(uiModel.mbcColor)
    // The caller's modifier comes before size, so the 6 dp top padding passed by both layouts lies
    // outside the 17 dp square.
    Box(
        modifier = modifier
            .size(17.dp)
            .drawShapeBackground(
                color = mbcColor,
                shape = twoDpPadding
            ),
        contentAlignment = Alignment.Center

    ) {
        // The count is shown as plain digits, for example mbc 12 becomes "12" inside the 17 dp
        // square.
        MisliText(text = uiModel.mbc.toString(), style = TextStyleFactory.headlineStyle(theme))
    }
}
