package app.compose

import androidx.compose.ui.Modifier

/**
 * The default element that concatenates (`then`) two modifiers. [outer] contains all of the
 * modifier elements that wrap around (write their code before) [inner].
 */
class CombinedModifier(
    val outer: Modifier,
    val inner: Modifier
) : Modifier {
    override fun all(predicate: (Modifier.Element) -> Boolean) =
        outer.all(predicate) && inner.all(predicate)

    override fun any(predicate: (Modifier.Element) -> Boolean) =
        outer.any(predicate) || inner.any(predicate)

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)

    /**
     * Visits outer's elements first, then inner's, so fold order matches chain order.
     */
    @Suppress("EXPERIMENTAL_FEATURE_WARNING")
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    /**
     * Order-sensitive: swapping outer and inner usually changes the hash.
     */
    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    /**
     * For elements a and b this yields "[a, b]"; an empty chain gives "[]".
     */
    override fun toString() = "[" + foldIn("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
