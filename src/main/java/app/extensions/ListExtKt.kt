package app.extensions

/**
 * These getters throw IndexOutOfBoundsException when the list is shorter than the position asked
 * for.
 */
fun <T> ArrayList<T>.getFirst(): T {
    return this[0]
}

fun <T> ArrayList<T>.getSecond(): T {
    return this[1]
}

fun <T> ArrayList<T>.getThird(): T {
    return this[2]
}

fun <T> ArrayList<T>.getFourth(): T {
    return this[3]
}

fun <T> ArrayList<T>.getFifth(): T {
    return this[4]
}

fun <T> ArrayList<T>.getSixth(): T {
    return this[5]
}

fun <T> ArrayList<T>.distinctItems(): ArrayList<T> {
    if (isEmpty()) return ArrayList()
    // Keeps the first occurrence of each item in its original order and returns a new list.
    return ArrayList(LinkedHashSet(this))
}

fun <T : CharSequence> ArrayList<T>.removeEmptyStrings(): ArrayList<T> {
    // Walks backwards so removals never shift elements not yet visited. Any null or
    // non-CharSequence element throws.
    var index = size - 1
    while (index >= 0) {
        if ((this[index] as CharSequence).isEmpty()) {
            removeAt(index)
        }
        index--
    }
    return this
}

/**
 * One entry per event id, the first one kept, in the list's order (the live list adds upcoming
 * events that may already stand in it).
 */
fun ArrayList<com.milavo.android.models.Event>.normalizedEvents(): ArrayList<com.milavo.android.models.Event> =
    ArrayList(distinctBy { it.id })
