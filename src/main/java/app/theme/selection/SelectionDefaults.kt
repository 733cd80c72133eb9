/*
 * Provides the default text selection colors: a fixed handle color, plus that same color at 0.4
 * alpha for the selected background. They are exposed directly, through a composition local that
 * defaults to them, and through plain getters.
 */
package app.theme.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

@JvmField
val DefaultLocalSelectionColors: ProvidableCompositionLocal<SelectionColors> =
    compositionLocalOf { defaultSelectionColors }

val defaultHandleColor: Color = Color(0xFF4286F4)

@JvmField
val defaultSelectionColors =
    SelectionColors(
        selectionHandleColor = defaultHandleColor,
        selectionBackgroundColor = defaultHandleColor.copy(
            0.4f
        )
    )


fun getDefaultSelectionColors(): SelectionColors {
	return defaultSelectionColors
}


fun getDefaultLocalSelectionColors(): ProvidableCompositionLocal<SelectionColors> {
	return DefaultLocalSelectionColors
}
