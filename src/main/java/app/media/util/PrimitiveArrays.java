/*
 * Static helpers: widening an int or long array to long[], checking whether one byte array begins
 * with another, and thin pass-throughs to MediaMetadataRetriever.setDataSource and to the
 * android.system.Os calls close, dup and lseek, whose ErrnoException propagates to the caller.
 */
package app.media.util;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class PrimitiveArrays {
    /**
     * Returns a new widened copy for int[], the same instance for long[], and null for anything
     * else, including null.
     */
    public static long[] toLongArray(Object value) {
        if(value instanceof int[]) {
            int[] ints = (int[]) value;
            final long[] longs = new long[ints.length];
            for(int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        else if(value instanceof long[]) {
            return (long[]) value;
        }

        return null;
    }

    /**
     * Prefix check: null on either side or a body shorter than the boundary gives false, and an
     * empty boundary gives true. For example {1,2,3} starts with {1,2} but not with {2}.
     */
    public static boolean startsWith(final byte[] multipartBody, final byte[] boundary) {
        if (multipartBody==null || boundary==null)
            return false;
        int compareValue;
        if(multipartBody.length<boundary.length)
            return false;
        else
            compareValue=boundary.length;
        for(int i=0;i<compareValue;i++) {
            if(multipartBody[i] !=boundary[i])
                return false;
        }
        return true;
    }

    public abstract static class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever retriever,
                                         MediaDataSource source) {
            retriever.setDataSource(source);
        }
    }

    public abstract static class FileDescriptorOs {
        public static void close(FileDescriptor descriptor) throws ErrnoException {
            Os.close(descriptor);
        }

        public static FileDescriptor dup(FileDescriptor descriptor) throws ErrnoException {
            return Os.dup(descriptor);
        }

        public static long lseek(FileDescriptor descriptor, long offset,
                                        int whence) throws ErrnoException {
            return Os.lseek(descriptor, offset, whence);
        }
    }
}
