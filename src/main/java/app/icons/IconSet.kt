package app.icons

import androidx.compose.ui.graphics.painter.Painter

/**
 * Holds one Painter per named glyph. Every field must be supplied at construction.
 */
class IconSet(
    val lockDark: Painter,
    val authorVelderio: Painter,
    val redLive: Painter,
    val chatSelected: Painter,
    val comment: Painter,
    val tv: Painter,
    val starActiveLive: Painter,
    val starActive: Painter,
    val starDefault: Painter,
    val arrowRight: Painter,
)
