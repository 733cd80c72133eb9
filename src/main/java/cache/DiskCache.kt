/*
 * Adapts a DiskLruCache to the Cache interface, turning each caller key into a hashed key before
 * any lookup or edit. Snapshot and Entry forward to the store's own objects and wrap each other,
 * so a read snapshot can open an edit and an entry can yield a snapshot. Each record has two
 * files, metadata at index 0 and data at index 1.
 */
package cache

import kc.H_2
import app.io.T_2
import app.io.h_2
import app.io.l_2

internal class DiskCache(
    val maxSize: Long,
    val directory: T_2,
    override val fileSystem: l_2,
    dispatcher: H_2
) : Cache {

    private val store = DiskLruCache(
        this.fileSystem,
        this.directory,
        dispatcher,
        this.maxSize,
        1,
        2
    )

    override fun get(key: String): Cache.Snapshot? {
        // A miss returns null and creates nothing.
        val snapshot = store[key(key)] ?: return null
        return Snapshot(snapshot)
    }


    override fun edit(key: String): Cache.Entry? {
        // A null editor from the store passes through as null, so callers must handle that case.
        val entry = store.edit(key(key))
        return if (entry != null) DiskCache.Entry(entry) else null
    }

    // Entries are stored under the hex MD5 of the UTF-8 key.
    private fun key(key: String) = h_2.d.d(key).G().q()

    companion object {
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }

    internal class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {

        /**
         * Both getters index the same store record, so metadata and data always belong to one key.
         */
        override fun edit(): DiskCache.Entry? {
            val entry = snapshot.edit()
            return if (entry != null) DiskCache.Entry(entry) else null
        }

        override fun getData(): T_2 = snapshot.getFile(ENTRY_DATA)

        override fun getMetadata(): T_2 = snapshot.getFile(ENTRY_METADATA)

        override fun abort() {
            snapshot.abort()
        }
    }

    internal class Entry(private val entry: DiskLruCache.Entry) : Cache.Entry {

        /**
         * Like Snapshot.edit, a null from the store is returned as null rather than wrapped.
         */
        override fun edit(): DiskCache.Snapshot? {
            val snapshot = entry.edit()
            return if (snapshot != null) DiskCache.Snapshot(snapshot) else null
        }

        override fun getData(): T_2 = entry.getFile(ENTRY_DATA)

        override fun getMetadata(): T_2 = entry.getFile(ENTRY_METADATA)

        override fun close() {
            entry.close()
        }
    }
}
