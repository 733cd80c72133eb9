package app.metrics

/**
 * A mutable counter. Delta addition wraps on Int overflow.
 */
data class DeltaCounter(var count: Int = 0) {
    fun addDelta(delta: Int) {
        count += delta
    }
}
