package app.extensions

/**
 * These getters throw IndexOutOfBoundsException when the list is shorter than the position asked
 * for.
 */
fun ArrayList<Any?>.getFirst(): Any? {
    return this[0]
}

fun ArrayList<Any?>.getSecond(): Any? {
    return this[1]
}

fun ArrayList<Any?>.getThird(): Any? {
    return this[2]
}

fun ArrayList<Any?>.getFourth(): Any? {
    return this[3]
}

fun ArrayList<Any?>.getFifth(): Any? {
    return this[4]
}

fun ArrayList<Any?>.getSixth(): Any? {
    return this[5]
}

fun ArrayList<Any?>.distinctItems(): ArrayList<Any?> {
    if (isEmpty()) return ArrayList()
    // Keeps the first occurrence of each item in its original order and returns a new list.
    return ArrayList(LinkedHashSet(this))
}

fun ArrayList<Any?>.removeEmptyStrings(): ArrayList<Any?> {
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
