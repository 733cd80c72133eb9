/*
 * Resolves a file name to datastore/<fileName> under the application context's files directory,
 * without creating the file.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File {
    return File(applicationContext.filesDir, "datastore/$fileName")
}
