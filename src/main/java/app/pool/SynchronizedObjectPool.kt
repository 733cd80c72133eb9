package app.pool

/**
 * Synchronized version of [ObjectPool], for use from several threads.
 */
internal class SynchronizedObjectPool(maxSize: Int) : ObjectPool(maxSize) {

    /**
     * Release and acquire share this one private lock, so they never interleave.
     */
    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
