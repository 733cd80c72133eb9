/*
 * Adapts a blocking InputStream to Source by reading straight into the sink Buffer's writable tail
 * segment and growing its size, and rethrows the Android getsockname AssertionError as
 * IOException.
 */
package app.io

import java.io.IOException
import java.io.InputStream

internal open class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout,
) : Source {

    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        try {
            if (byteCount == 0L) return 0
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // Copies no more than the room left in the tail: with limit 8000 and byteCount 1000,
            // at most 192 bytes are read.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong())
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy.toInt()) // Reads up to 8192 bytes
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1
            }
            tail.limit += bytesRead
            // Only limit and size advance while pos stays put, so the new bytes become readable
            // from the sink.
            sink.size = sink.size + bytesRead
            return bytesRead.toLong()
        } catch (e: AssertionError) {
            if (e.isAndroidGetsocknameError) throw IOException(e)
            throw e
        }
    }

    override fun close() = input.close()

    override fun timeout() = timeout

    override fun toString() = "source($input)"
}
