package app.semantics

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether the rows below draw in their highlighted (live) form, which hides the trailing header
 * icons; false unless a list provides it. Missing from the tree; written from its caller.
 */
val LocalHighlightEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
