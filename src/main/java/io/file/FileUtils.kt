/*
 * File helpers for the text after the last dot and for joining a parent with a relative child.
 */
package io.file

import io.file.FileRoots.isAbsolutePath
import java.io.File

object FileUtils {
    @JvmStatic
    fun File.getExtension(): String {
        return this.name.substringAfterLast('.', "")
    }

    @JvmStatic
    fun File.resolveFile(child: File): File {
        // An absolute child replaces the parent. Otherwise a separator is inserted only when the
        // parent lacks one.
        return if (child.isAbsolutePath()) child
        else {
            val parent = this.toString()
            if (parent.isEmpty() || parent.endsWith(File.separatorChar))
                File(parent + child)
            else File(parent + File.separator + child)
        }
    }

    @JvmStatic
    fun File.resolveFileName(child: String): File {
        return resolveFile(File(child))
    }
}
