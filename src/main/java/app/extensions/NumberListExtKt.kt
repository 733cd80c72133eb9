package app.extensions

/**
 * Drawn or played numbers as the domain models hold them: a missing number becomes 0, so positions
 * are kept; a null list stays null.
 */
fun List<Int?>?.mapNumbers(): List<Int>? = this?.map { it ?: 0 }
