/*
 * Declares a composition local for a nullable SelectionOwner whose default is null, plus a getter
 * that returns the same instance.
 */
package app.theme.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

@JvmField
val LocalSelectionColors: ProvidableCompositionLocal<SelectionOwner?> =
    compositionLocalOf { null }

fun getLocalSelectionColors(): ProvidableCompositionLocal<SelectionOwner?> {
	return LocalSelectionColors
}
