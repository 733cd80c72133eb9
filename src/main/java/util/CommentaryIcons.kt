package util

import com.milavo.android.R

/**
 * Icon of a live-score commentary line by its type id: 4 and 5 are substitutions, 6, 7 and 8 are
 * goals (the lines that carry the score). Other types have no icon (0).
 */
object CommentaryIcons {

    @JvmStatic
    fun iconFor(typeId: Int): Int = when (typeId) {
        4, 5 -> R.drawable.commentary_substitution
        6, 7, 8 -> R.drawable.commentary_goal
        else -> 0
    }

    /** The icon shown on the side (1 home, 2 away) that the line belongs to. */
    @JvmStatic
    fun sideIcon(typeId: Int, side: Int): Int = if (side == 1 || side == 2) iconFor(typeId) else 0
}
