/*
 * Exposes a Java-static helper that reverses any mutable list in place.
 */
package app.collections.base

import java.util.Collections

abstract class ListUtils : CollectionUtilsBase() {
    companion object {
        @JvmStatic
        fun reverse(list: MutableList<*>) {
            Collections.reverse(list)
        }
    }
}
