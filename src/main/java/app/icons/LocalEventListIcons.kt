package app.icons

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The event list's row icons, provided by the list that draws the rows; without a provider the
 * rows paint their icons from resources. Missing from the tree; written from its callers.
 */
val LocalEventListIcons: ProvidableCompositionLocal<IconSet?> = staticCompositionLocalOf { null }
