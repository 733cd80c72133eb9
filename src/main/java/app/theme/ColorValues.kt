package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** A colour as the ARGB value that the event list's UI models carry. */
fun toArgbLong(color: Color): Long = color.toArgb().toLong() and 0xFFFFFFFFL

/** The colour of an ARGB value that a UI model carries. */
fun resolveColor(argb: Long): Color = Color(argb)
