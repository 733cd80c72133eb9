/*
 * Finds an image's type or orientation by asking each ImageHeaderParser in a list in turn and
 * stopping at the first one that gives a known answer. The loop lives in findOrientation and
 * findType. The public entry points for a file descriptor, a stream or a byte buffer each wrap
 * their source in a callback that hands it to one parser and then returns it to its start, so the
 * next parser reads the same bytes. A null stream or buffer yields -1 or UNKNOWN without
 * consulting any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;

public abstract class ImageParserUtils {

    /**
     * Lets findType stay independent of the byte source; an implementation must leave the source
     * readable from its start for the next parser.
     */
    public interface ImageTypeParser {
        ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Counterpart for orientation, where -1 means the given parser could not tell.
     */
    public interface OrientationParser {
        int parseOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each parser gets a fresh buffered stream, backed by pooled arrays, over the rewound
     * descriptor.
     */
    public static int getOrientationFromFileDescriptor(List parsers, final ParcelFileDescriptorRewinder buffer, final ArrayPool byteArrayPool) throws IOException {
        return findOrientation(parsers, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                int orientation;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(buffer.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(is, byteArrayPool);
                } catch (Throwable throwable) {
                    if (is != null) {
                        is.release();
                    }
                    buffer.rewindAndGet();
                    throw throwable;
                }
                // The success path does the same cleanup before handing the result to
                // findOrientation.
                is.release();
                buffer.rewindAndGet();
                return orientation;
            }
        });
    }

    public static int getOrientationFromStream(List parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Reset after each parser needs mark support, so a stream without it is wrapped in a
        // buffered one.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB mark limit so the stream can be reset after each parser
        is.mark(5242880);
        // The anonymous class can only capture an effectively final local, and is may have been
        // reassigned above.
        final InputStream markedStream = is;
        return findOrientation(parsers, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientationFromBuffer(List parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return findOrientation(parsers, new OrientationParser() {
            @Override
            public int parseOrientation(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Returns the first result other than -1, so with parsers [A, B, C] where A gives -1 and B
     * gives 6, the result is 6 and C is never asked. An empty list or all misses gives -1, and an
     * exception from a parser stops the search.
     */
    public static int findOrientation(List parsers, OrientationParser orientationParser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationParser.parseOrientation((ImageHeaderParser) parsers.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same per-parser open, release and rewind cycle as for orientation, but getType takes no
     * pool.
     */
    public static ImageHeaderParser.ImageType getTypeFromFileDescriptor(List parsers, final ParcelFileDescriptorRewinder buffer, final ArrayPool byteArrayPool) throws IOException {
        return findType(parsers, new ImageTypeParser() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream is = null;
                ImageHeaderParser.ImageType type;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(buffer.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    type = parser.getType(is);
                } catch (Throwable throwable) {
                    if (is != null) {
                        is.release();
                    }
                    buffer.rewindAndGet();
                    throw throwable;
                }
                is.release();
                buffer.rewindAndGet();
                return type;
            }
        });
    }

    public static ImageHeaderParser.ImageType getTypeFromStream(List parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5 MB mark limit so the stream can be reset after each parser
        is.mark(5242880);
        // Final copy for capture by the anonymous class, as in the orientation variant.
        final InputStream markedStream = is;
        return findType(parsers, new ImageTypeParser() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getTypeFromBuffer(List parsers, final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return findType(parsers, new ImageTypeParser() {
            @Override
            public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Returns the first answer that is not UNKNOWN, so with [A, B] where A gives UNKNOWN and B a
     * known type, B's type is returned. Each element is cast to ImageHeaderParser, so an element
     * of another type throws ClassCastException.
     */
    public static ImageHeaderParser.ImageType findType(List parsers, ImageTypeParser imageTypeParser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = imageTypeParser.parseType((ImageHeaderParser) parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
