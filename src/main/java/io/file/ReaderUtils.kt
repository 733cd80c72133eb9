/*
 * Copies a Reader into a Writer chunk by chunk, and readText builds on that copy through a
 * StringWriter.
 */
package io.file

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

object ReaderUtils {
    @JvmStatic
    fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
        var charsCopied: Long = 0
        val buffer = CharArray(bufferSize)
        var chars = read(buffer)
        // Reading stops at -1, and neither stream is closed here.
        while (chars >= 0) {
            out.write(buffer, 0, chars)
            charsCopied += chars
            chars = read(buffer)
        }
        return charsCopied
    }


    @JvmStatic
    fun Reader.readText(): String {
        val buffer = StringWriter()
        copyTo(buffer)
        return buffer.toString()
    }

}
