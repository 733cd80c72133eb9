/*
 * Provides a modifier that fills a shape behind the content and can stroke its outline in a second
 * color. drawWithCache builds the outline, stroke and path once per cache pass, and the draw
 * lambda reuses them; rectangles take a path-free branch drawn with drawRect.
 */
package app.outcome

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.drawShapeBackground(shape: Shape, color: Color, borderColor: Color? = null, borderWidth: Dp = 0.5.dp): Modifier = drawWithCache {
    drawShapeWithCache(shape, borderWidth, color, borderColor)
}

private fun CacheDrawScope.drawShapeWithCache(shape: Shape, borderWidth: Dp, color: Color, borderColor: Color?): DrawResult {
    // The outline depends on the current size and layout direction, which drawWithCache tracks, so
    // a resize rebuilds it.
    val outline = shape.createOutline(size, layoutDirection, this)

    val w = borderWidth.toPx()
    val borderPrecomputed = Stroke(w)

    var path: Path? = null
    when (outline) {
        is Outline.Rectangle -> {
            // Rectangles are drawn with drawRect, no path needed
        }

        is Outline.Rounded -> {
            path = Path().apply {
                addRoundRect(outline.roundRect)
            }
        }

        is Outline.Generic -> {
            // Generic outlines already carry their path, so it is used as is.
            path = outline.path
        }
    }

    return onDrawBehind {
        drawBorderBehind(
            path = path,
            color = color,
            borderColor = borderColor,
            stroke = borderPrecomputed
        )
    }
}

private fun DrawScope.drawBorderBehind(
    path: Path?,
    color: Color,
    borderColor: Color?,
    stroke: Stroke
) {
    if (path == null) {
        drawRect(color = color)

        // The stroke is centered on the shape's edge, so with the default 0.5.dp width about
        // 0.25.dp falls outside the filled area.
        if (borderColor != null) drawRect(
            color = borderColor,
            style = stroke
        )
    } else {
        drawPath(path, color = color)

        if (borderColor != null) drawPath(
            path, color = borderColor,
            style = stroke
        )
    }
}
