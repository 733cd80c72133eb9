package state

/**
 * A counter that reset() returns to the value it started with.
 */
class ResettableState(private val initialValue: Long = 0L) {
    var value: Long = initialValue

    fun reset() {
        value = initialValue
    }
}
