/*
 * Draws a tappable outcome cell as a column: a 14.dp title strip with rounded top corners and a
 * thin border, a 26.dp odd row with rounded bottom corners and an optional change arrow, and, when
 * the model asks for it, a play-ratio line. Every color comes from one of three model fields,
 * textColor, oddBgColor or iconChangeColor, passed through resolveColor. Taps reach onClick with
 * the model's payload, and a locked model lays a tinted overlay with a small icon over the whole
 * cell.
 */
package app.outcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources3.DrawableResources
import app.theme.MisliText
import app.theme.TextStyleFactory
import app.theme.resolveColor

/**
 * Despite the names, these are corner shapes: all four corners rounded by 4.dp, only the top two,
 * or only the bottom two, so the title strip and odd row join into one rounded block.
 */
private val uniformPadding = RoundedCornerShape(4.dp)
private val topStartPadding = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
private val bottomEndPadding = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 4.dp, bottomStart = 4.dp)

@Composable
fun OutcomeButton(
    uiModel: OutcomeButtonUiModel,
    onClick: (OutcomeButtonClickPayload) -> Unit,
    modifier: Modifier = Modifier
) {
    // The eight colors come from three sources: textColor feeds the title, odd and ratio text and
    // the lock icon tint; oddBgColor feeds the title fill and the lock overlay; iconChangeColor
    // feeds the title border and the odd row fill.
    val titleColor = resolveColor(uiModel.textColor)
    val subtitleColor = resolveColor(uiModel.oddBgColor)
    val iconColor = resolveColor(uiModel.iconChangeColor)
    val outlineColor = resolveColor(uiModel.iconChangeColor)
    val backgroundColor = resolveColor(uiModel.textColor)
    val rippleColor = resolveColor(uiModel.oddBgColor)
    val foregroundColor = resolveColor(uiModel.textColor)
    val oddColor = resolveColor(uiModel.textColor)
    // Clicks are enabled only when the button is clickable and has a payload.
    val enabled = uiModel.isClickable && uiModel.outcomeButtonClickPayload != null
    // Remembered per onClick and uiModel so clickable keeps the same lambda across recompositions.
    // It re-reads the payload at click time and does nothing on null.
    val clickEvent = remember(onClick, uiModel) {
        {
            val vo = uiModel.outcomeButtonClickPayload
            if (vo != null) {
                onClick.invoke(vo)
            }
        }
    }
    val styles = TextStyleFactory
    // Clipping before clickable keeps the click ripple inside the rounded 4.dp corners.
    Box(
        modifier = modifier
            .clip(uniformPadding)
            .clickable(
                enabled = enabled,
                onClick = clickEvent
            )
    ) {
        // The height is 14 + 26 = 40.dp, or 40 + 4 + 14 = 58.dp when play ratios show.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // drawShapeBackground fills with subtitleColor and strokes a 0.5.dp border in
            // iconColor; the horizontal padding comes after it, so it narrows only the title text,
            // not the drawn background.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.dp)
                    .drawShapeBackground(topStartPadding, subtitleColor, iconColor)
                    .padding(horizontal = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // Capped at one line so a long title cannot spill past the fixed 14.dp height.
                MisliText(uiModel.title, style = styles.placeholderStyle(), modifier = Modifier.fillMaxWidth(), color = titleColor, maxLines = 1)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(26.dp)
                    .background(outlineColor, bottomEndPadding),
                contentAlignment = Alignment.Center
            ) {
                MisliText(uiModel.displayOdd, style = styles.linkStyle(), color = backgroundColor)
                // A null resource id shows no arrow; otherwise an 8 by 6.dp image sits at the end
                // edge, over the centered odd text.
                val iindicatort = uiModel.iconChangeResId
                if (iindicatort != null) {
                    val indicator = painterResource(iindicatort)
                    Image(
                        painter = indicator,
                        contentDescription = null,
                        modifier = Modifier
                            .size(8.dp, 6.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }
            // When the flag is set, the 4.dp gap and 14.dp row take space even if the text is
            // empty.
            if(uiModel.isShowTotalPercent) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp)
                        .height(14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    var displayText = uiModel.totalPlayText
                    if (displayText.isNotEmpty())
                        MisliText(displayText, style = styles.buttonStyle(), color = oddColor)
                }
            }
        }

        // matchParentSize lets the overlay cover the whole cell without changing its measured
        // size; the icon's own BottomEnd align overrides the box's TopEnd content alignment.
        if (uiModel.isLocked) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(uniformPadding)
                    .background(rippleColor),
                contentAlignment = Alignment.TopEnd
            ) {
                val icon = painterResource(DrawableResources.overlayIcon)
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(2.dp)
                        .size(10.dp),
                    tint = foregroundColor
                )
            }
        }
    }
}
