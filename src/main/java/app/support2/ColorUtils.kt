package app.support2

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Colour lookups of the screens: a colour resource resolved for the context's theme.
 */
object ColorUtils {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
