/*
 * Turns a local file URI into a java.io.File, or returns null when the URI is remote, uses another
 * scheme, has a relative path or has no local path. convert casts its input to Uri first.
 */
package app.fetch

import android.net.Uri
import app.imageloader.UriUtils
import app.lifecycle3.CallContext
import java.io.File

class FileUriFetcher : Converter {
    override fun convert(data: Any, clientContext: CallContext): Any? {
        return toFile(data as Uri, clientContext)
    }

    fun isLocalFile(uri: Uri): Boolean {
        // All four tests must pass. For example, images/a.jpg fails the leading-slash test even
        // without a scheme.
        return !UriUtils.isRemoteUri(uri) && (uri.scheme == null || uri.scheme == "file") && (uri.path.orEmpty()).startsWith('/') && UriUtils.getLocalPath(uri) != null
    }

    fun toFile(uri: Uri, clientContext: CallContext): File? {
        if (!isLocalFile(uri)) {
            return null
        }
        return if (uri.scheme == "file") {
            uri.path?.let(::File)
        } else {
            // Without a scheme the whole string is taken as a path on disk
            File(uri.toString())
        }
    }
}
