/*
 * Builds the app's colours from TimeKeys in two forms: a Material 3 light ColorScheme held in
 * materialTheme, and a MisliColors palette made by defaultColors. Content sets up MaterialTheme
 * with that scheme and then provides the palette through a static composition local. Composables
 * inside it read the palette via getThemeLocal().current. Reading the local with no Content above
 * it reaches the local's default factory, which throws.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * As an object, materialTheme is built once when AppTheme is first used, and every composition
 * receives that same scheme.
 */
object AppTheme {

    /**
     * Every colour in both schemes is read through this reference to TimeKeys.
     */
    private val timeKeys = TimeKeys

    /** MaterialTheme renk şeması — TimeKeys tabanlı. */
    val materialTheme: ColorScheme = lightColorScheme(
        primary = timeKeys.primary(),
        onPrimary = timeKeys.surface(),
        primaryContainer = timeKeys.primaryContainer(),
        onPrimaryContainer = timeKeys.onSurface(),
        secondary = timeKeys.onSurface(),
        onSecondary = timeKeys.surface(),
        tertiary = timeKeys.tertiary(),
        onTertiary = timeKeys.surface(),
        background = timeKeys.background(),
        onBackground = timeKeys.onSurface(),
        surface = timeKeys.surface(),
        onSurface = timeKeys.onSurface(),
        surfaceVariant = timeKeys.primaryContainer(),
        onSurfaceVariant = timeKeys.onSurfaceVariant(),
        outline = timeKeys.outline()
    )

    /**
     * With a static local, replacing the provided value recomposes the whole provided subtree
     * rather than just its readers.
     */
    private val themeLocal: ProvidableCompositionLocal<MisliColors> =
        staticCompositionLocalOf {
            // Runs only when the local is read with no provider above it, so a missing Content
            // wrapper fails at once instead of drawing with a fallback palette.
            missingThemeError()
        }

    /**
     * Declared as returning MisliColors so it can serve as the factory's result, though it never
     * returns normally.
     */
    private fun missingThemeError(): MisliColors {
        throw IllegalStateException("MisliTheme { } ile sarın")
    }

    /**
     * content runs inside both providers, so it can read MaterialTheme.colorScheme and the
     * MisliColors palette.
     */
    @Composable
    fun Content(content: @Composable () -> Unit) {
        // remember keeps one MisliColors instance across recompositions of Content, so the static
        // local is not handed a fresh object each time.
        val appColors = remember { defaultColors() }
        MaterialTheme(
            colorScheme = materialTheme,
            typography = Typography()
        ) {
            CompositionLocalProvider(
                getThemeLocal() provides appColors
            ) {
                content()
            }
        }
    }

    /**
     * Readers must use this same local instance that Content provides, or they fall through to the
     * throwing default.
     */
    fun getThemeLocal() = themeLocal

    /** Varsayılan renk paleti — TimeKeys tabanlı. */
    private fun defaultColors(): MisliColors = MisliColors(
        timeKeys.accent(),
        timeKeys.background(),
        timeKeys.layer1App(),
        timeKeys.layer1App(),
        timeKeys.onSurface(),
        timeKeys.onSurface(),
        timeKeys.onSurface(),
        timeKeys.tertiary(),
        timeKeys.outline(),
        timeKeys.primaryContainer(),
        timeKeys.mainText(),
        timeKeys.subText(),
        timeKeys.hintText(),
        timeKeys.primaryTextAlt(),
        timeKeys.actionBlue(),
        timeKeys.primary(),
        timeKeys.successGreen(),
        timeKeys.successGreenAlt(),
        timeKeys.errorRed(),
        timeKeys.tertiary(),
        timeKeys.shadowSoft(),
        timeKeys.shadowStrong(),
        timeKeys.layer3Toast(),
        timeKeys.primaryContainer(),
        timeKeys.surface(),
        timeKeys.surface(),
        timeKeys.buttonDisabled(),
        timeKeys.buttonText(),
        timeKeys.surfaceCard(),
        timeKeys.primary(),
        timeKeys.inputFocusBorder(),
        timeKeys.inputHint(),
        timeKeys.inputFocused(),
        timeKeys.secondaryText(),
        timeKeys.placeholderText(),
        timeKeys.primaryTextNear()
    )
}
