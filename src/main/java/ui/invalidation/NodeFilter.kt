/*
 * Sealed contract deciding whether a ScopedAction matches, and what it maps to.
 */
package ui.invalidation

internal sealed class NodeFilter {
    abstract fun matches(node: ScopedAction): Boolean
    abstract fun transform(node: ScopedAction): Any
}
