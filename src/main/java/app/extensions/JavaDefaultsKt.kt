/*
 * Null-tolerant extension functions, each a one-line delegate to a static helper that receives the
 * receiver and a fallback; the Boolean defaults to false and the Double and Float default to zero.
 */
package app.extensions

import java.util.Date

// Kotlin callers reach the Java implementations in NullableDefaultsKt, DoubleDefaultsKt,
// FloatDefaultsKt, ListUtilsKt and DateUtilsKt as extensions through these.

fun Boolean?.valueOrDefault(defaultValue: Boolean = false): Boolean =
    NullableDefaultsKt.valueOrDefault(this, defaultValue)

/**
 * Same helper and default as Boolean valueOrDefault, so the two give equal results.
 */
fun Boolean?.orDefault(defaultValue: Boolean = false): Boolean =
    NullableDefaultsKt.valueOrDefault(this, defaultValue)

fun Double?.valueOrDefault(defaultValue: Double = 0.0): Double =
    DoubleDefaultsKt.valueOrDefault(this, defaultValue)

fun Float?.valueOrDefault(defaultValue: Float = 0.0f): Float =
    FloatDefaultsKt.valueOrDefault(this, defaultValue)

/**
 * The unchecked cast erases the element type, so only the ArrayList type is checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>?.copyOrEmpty(): ArrayList<T> = ListUtilsKt.copyOrEmpty(this) as ArrayList<T>

fun Date?.isExpired(offsetMillis: Long): Boolean = DateUtilsKt.isExpired(this, offsetMillis)

fun Date?.isWithinMinutes(minutes: Int): Boolean = DateUtilsKt.isWithinMinutes(this, minutes)
