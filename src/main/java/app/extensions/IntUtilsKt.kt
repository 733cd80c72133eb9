/*
 * Small Int helpers for null defaults, parity, sign checks, colour hex strings and category
 * labels.
 */
@file:JvmName("IntUtilsKt")

package app.extensions

fun Int?.orDefault(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}
fun Int.isZero(): Boolean {
    return this == 0
}

fun Int.isEven(): Boolean {
    return this % 2 == 0
}

fun Int.isNonZero(): Boolean = this != 0

fun Int.isOdd(): Boolean {
    // Uses != 0 so negatives work: -3 % 2 is -1, which is still odd.
    return this % 2 != 0
}

fun Int.nonNegativeOr(fallback: Int?): Int? {
    return if (this < 0) fallback else this
}

fun Int.formatColorHex(withAlpha: Boolean = false): String {
    return if (withAlpha) {
        String.format("#%08X", this)
    } else {
        // Masks to the low 24 bits, so 0xFF112233 gives #112233.
        String.format("#%06X", 0xFFFFFF and this)
    }
}

fun Int.getCategoryName(): String? =
    when (this) {
        0 -> "İdman"
        1 -> "Virtual Oyunlar"
        2 -> "Digital Oyunlar"
        3 -> "Virtual İdman"
        4 -> "Ixnozo"
        else -> null
    }
