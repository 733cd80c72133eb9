/*
 * A fixed-capacity stack of pooled objects: release pushes onto the top of the array and acquire
 * pops the most recently released object, while an identity check refuses an object that is
 * already pooled.
 */
package app.pool

import androidx.core.util.Pools.Pool

internal open class ObjectPool(maxSize: Int) : Pool<Any> {

    var size = 0
        private set
    /**
     * Slots 0 to size-1 hold pooled objects and every slot above them is null.
     */
    private val elements: Array<Any?>

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        elements = arrayOfNulls(maxSize)
    }

    override fun release(instance: Any): Boolean {
        // Scans the pooled slots by identity and throws IllegalStateException if the object is
        // already there.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        // When the pool is full the object is not kept and false is returned.
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val index = size - 1
            val element = elements[index]
            // Clearing the slot means the pool no longer holds a reference to the object it hands
            // out.
            elements[index] = null
            size--
            return element
        }
        return null
    }

    fun isInPool(instance: Any?): Boolean {
        for (i in 0..<size) {
            if (elements[i] === instance) {
                return true
            }

        }
        return false
    }
}
