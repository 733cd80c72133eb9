/*
 * These are top-level factories that wrap a Sink or Source in buffered implementations.
 */
package app.io

fun nullSink(): Sink = BlackholeSink()

fun Sink.buffered(): BufferedSink {
    return RealBufferedSink(this)
}

fun Source.buffered(): BufferedSource {
    return RealBufferedSource(this)
}
