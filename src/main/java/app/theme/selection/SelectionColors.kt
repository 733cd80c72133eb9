package app.theme.selection

import androidx.compose.ui.graphics.Color

/**
 * Colors of the text selection handle and of the selected text background.
 */
data class SelectionColors(
	val selectionHandleColor: Color,
	val selectionBackgroundColor: Color,
)
