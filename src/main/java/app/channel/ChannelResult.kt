/*
 * Wraps a channel operation's outcome in one untyped field. A success holds the value itself, a
 * plain failure holds one shared Failed marker, and a closed result holds a Closed marker with an
 * optional cause. Because Closed extends Failed, a closed result counts as a failure too.
 */
package app.channel

@JvmInline
value class ChannelResult<out T> constructor(private val holder: Any?) {

    companion object {

        /**
         * All failure() results share this one instance, and Failed keeps identity equality. This
         * lets any two failure results compare equal through holder.
         */
        private val failed = Failed()

        fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(Closed(cause))

        fun <E: Any> failure(): ChannelResult<E> = ChannelResult(failed)
    }

    val closedCause: Throwable?
        get() = (holder as? Closed)?.cause

    @Suppress("UNCHECKED_CAST")
    public val valueOrNull: T?
        get() = if (holder is Failed) null else holder as T

    val isSuccess: Boolean
        get() = holder !is Failed

    val isClosed: Boolean
        get() = holder is Closed

    public override fun toString(): String =
        when (holder) {
            is Closed -> holder.toString()
            else -> "Value($holder)"
        }

    public override fun equals(other: Any?): Boolean = other is ChannelResult<*> && holder == other.holder
    public override fun hashCode(): Int = holder.hashCode()

    private open class Failed {
        public override fun toString(): String = "Failed"
    }

    /**
     * Subclassing Failed makes isSuccess false and valueOrNull null for closed results. Unlike
     * Failed, two Closed markers are equal when their causes are equal.
     */
    private class Closed(val cause: Throwable?): Failed() {
        public override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        public override fun hashCode(): Int = cause.hashCode()
        public override fun toString(): String = "Closed($cause)"
    }

}
