/*
 * Measures a path's root prefix using the platform separator, and uses that length to decide
 * whether a File is absolute.
 */
package io.file

import java.io.File

object FileRoots {
    // Length of the root prefix of the path, or 0 if the path has no root
    @JvmStatic
    fun getRootLength(path: String): Int {
        val sep: Char = File.separatorChar
        val slash = path.indexOf(sep)
        if (slash == 0) {
            // A doubled separator starts a UNC-style root. //host/share/x gives 13, and //host
            // alone gives 1.
            if (path.length > 1 && path[1] == sep) {
                val next = path.indexOf(sep, 2)
                if (next >= 0) {
                    val end: Int = path.indexOf(sep, next + 1)
                    return if (end >= 0) end + 1 else path.length
                }
            }
            return 1
        } else if (slash > 0 && path[slash - 1] == ':') {
            return slash + 1
        } else return if (slash == -1 && path.endsWith(':')) {
            path.length
        } else {
            0
        }
    }

    @JvmStatic
    fun File.isAbsolutePath() = getRootLength(this.path) > 0
}
