package app.icons

import app.paint.PaintIcon

/**
 * Holds one PaintIcon per named glyph. Every field must be supplied at construction.
 */
internal class IconSet(
    val lockDark: PaintIcon,
    val authorVelderio: PaintIcon,
    val redLive: PaintIcon,
    val chatSelected: PaintIcon,
    val comment: PaintIcon,
    val tv: PaintIcon,
    val starActiveLive: PaintIcon,
    val starActive: PaintIcon,
    val starDefault: PaintIcon,
    val arrowRight: PaintIcon,
)
