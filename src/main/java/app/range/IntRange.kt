/*
 * Defines an inclusive, step-1 integer range whose start and end map to first and last. A range
 * with first greater than last is empty.
 */
package app.range

class IntRange(start: Int, endInclusive: Int) : SteppedIntRange(start, endInclusive, 1),
    BoundedRange<Int> {
    override val start: Int
        get() = first

    override val endInclusive: Int
        get() = last

    override fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Every empty range hashes to -1, which matches equals treating all empty ranges as equal. For
     * example, 1..3 hashes to 31 × 1 + 3 = 34.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "${first}..${last}"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange = IntRange(1, 0)
    }
}
