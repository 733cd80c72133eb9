/*
 * A mutable set of map entries that routes contains and remove to abstract hooks, leaving matching
 * and removal to subclasses.
 */
package app.collections

import kotlin.collections.AbstractMutableSet

internal abstract class MapEntrySet : AbstractMutableSet<Map.Entry<*, *>>() {
    abstract fun matchesEntry(entry: Map.Entry<*, *>): Boolean

    public final override fun contains(element: Map.Entry<*, *>): Boolean {
        return containsEntry(element)
    }

    fun containsEntry(element: Map.Entry<*, *>): Boolean {
        return matchesEntry(element)
    }

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

    /**
     * Final, so removal can only be customised through removeEntry.
     */
    public final override fun remove(element: Map.Entry<*, *>): Boolean {
        return removeEntry(element)
    }
}
