/*
 * Writes a segmented Buffer's bytes to a java.io.OutputStream one head segment at a time, checking
 * the timeout before each write. Segments that are fully written are unlinked and passed to
 * SegmentPool, while flush and close go straight to the stream.
 */
package app.io

import java.io.OutputStream

internal class OutputStreamSink(
/** The underlying output stream. */
    private val out: OutputStream,
/** Checked before each segment is written. */
    private val timeout: Timeout
) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // This copies no more than the current segment holds. For example, with 10 bytes
            // remaining and 4 readable in the head, it writes 4 and loops again.
            val toCopy = Math.min(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            // The buffer positions are updated only after out.write returns, so a write that
            // throws leaves this segment's bytes in source.
            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString(): String {
        return "sink($out)"
    }
}
