/*
 * Stores StorageObject instances as encrypted rows through a Room DAO and reads them back. On
 * save, each object is serialized to JSON with Gson, and both the JSON and the object's class name
 * are encrypted. On fetch, both are decrypted and the class name is resolved with Class.forName,
 * so Gson rebuilds the right subtype. The public methods only queue work on one single-thread
 * executor, so database calls run off the caller's thread and in the order they were submitted.
 */
package com.obsalio

import com.google.gson.Gson
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class RoomPersistenceAdapter {
    /**
     * With one worker thread, a save queued before a fetch finishes before that fetch reads the
     * table.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private val obsalioRoomDao: NMRoomUtil = NMRoom.getDatabase(NMMainModule.getContext()).obsalioRoomDao()
    private val gson: Gson = GsonUtil.gsonForStorage()

    /**
     * Returns null when the query itself throws and an empty list when it finds no rows. A row
     * that fails to decrypt, resolve or parse is deleted and skipped, so one bad row does not
     * block the rest.
     */
    private fun fetchObjectsInDatabase(): List<StorageObject>? {
        var objects: MutableList<StorageObject>? = null
        try {
            val allRequests: List<NMRoom.Request> =
                obsalioRoomDao.getAllRequests(System.currentTimeMillis())
            objects = ArrayList<StorageObject>()
            for (request in allRequests) {
                try {
                    val dataPlain: String = EncryptionUtil.decrypt(request.getData())
                    val dataClass: String = EncryptionUtil.decrypt(request.getClassName())
                    val storageObject: StorageObject = gson.fromJson(
                        dataPlain,
                        Class.forName(dataClass)
                    ) as StorageObject
                    // Copying the row id and timestamp back lets removeObject target this row
                    // later.
                    storageObject.setStorageId(request.getId())
                    storageObject.setTimestamp(request.getTimestamp())
                    objects.add(storageObject)
                } catch (t: Throwable) {
                    // remove corrupted object from database
                    removeObjectFromDatabase(
                        request.getId(),
                        request.getTimestamp(),
                        request.getClassName()
                    )
                    NMSDKModule.logger.d("Failed to decrypt request with id \"" + request.getId().toString() + "\". Removed from database.")
                }
            }
        } catch (t: Throwable) {
            NMSDKModule.logger.d("Fetch query failed.")
            objects = null
        }
        return objects
    }

    private fun insertObjectToDatabase(`object`: StorageObject) {
        // Only objects whose storage id is still -1 are inserted. A fetched object carries its row
        // id, so saving it again does nothing.
        if (`object`.getStorageId() != -1L) return

        try {
            val dataObject: String = gson.toJson(`object`)
            val dataEncrypted: String? = EncryptionUtil.encrypt(dataObject)
            val classNameEncrypted: String? = EncryptionUtil.encrypt(`object`.javaClass.name)
            val timestamp = `object`.getTimestamp()
            val request = NMRoom.Request(0L, dataEncrypted, classNameEncrypted, timestamp)
            obsalioRoomDao.insertRequest(request)
        } catch (t: Throwable) {
            NMSDKModule.logger.d("Insert object failed.")
        }
    }

    private fun removeObjectFromDatabase(id: Long, timestamp: Long, className: String?) {
        try {
            obsalioRoomDao.removeObject(id, timestamp, className)
        } catch (e: Exception) {
            NMSDKModule.logger.d("Delete object failed.")
        }
    }

    fun fetchObjects(listener: OnFetchCompletedListener) {
        // The listener runs on the executor thread, not on the thread that called fetchObjects.
        executorService.execute { listener.onFetchCompleted(fetchObjectsInDatabase()) }
    }

    fun removeObject(obj: StorageObject) {
        executorService.execute {
            // The class name is passed encrypted, like the value insertObjectToDatabase stored.
            removeObjectFromDatabase(
                obj.getStorageId(),
                obj.getTimestamp(),
                EncryptionUtil.encrypt(obj.javaClass.name)
            )
        }
    }

    fun saveObject(obj: StorageObject) {
        executorService.execute { insertObjectToDatabase(obj) }
    }

    interface OnFetchCompletedListener {
        fun onFetchCompleted(request: List<out StorageObject?>?)
    }
}
