/*
 * Implements FileHandle over a RandomAccessFile, with every operation synchronized so a seek and
 * the reads after it cannot interleave with another thread's call.
 */
package app.io

import java.io.RandomAccessFile

internal class RandomAccessFileHandle(
    mustCreate: Boolean,
    private val randomAccessFile: RandomAccessFile,
) : FileHandle(mustCreate) {
    @Synchronized override fun protectedSize() = randomAccessFile.length()

    @Synchronized override fun protectedClose() = randomAccessFile.close()

    @Synchronized override fun protectedRead(
        fileOffset: Long,
        array: ByteArray,
        arrayOffset: Int,
        byteCount: Int,
    ): Int {
        randomAccessFile.seek(fileOffset)
        var totalBytesRead = 0
        // Keep reading until the requested count is filled or the end of the file is hit.
        while (totalBytesRead < byteCount) {
            val readResult = randomAccessFile.read(array, arrayOffset + totalBytesRead, byteCount - totalBytesRead)
            if (readResult == -1) {
                // End of file before any byte returns -1; after some bytes the partial count is
                // returned, so a short result means the file ended.
                if (totalBytesRead == 0) return -1
                break
            }
            totalBytesRead += readResult
        }
        return totalBytesRead
    }
}
