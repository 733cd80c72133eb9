/*
 * Helpers for bitmap configs, target pixel sizes and byte-sequence search in an okio Buffer; each
 * static method works alone and keeps no state.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.os.Build;

import coil.size.Dimension;
import coil.size.Scale;

import kotlin.NoWhenBranchMatchedException;

import okio.Buffer;
import okio.ByteString;

public abstract class BitmapUtilsKt {
    /**
     * Null and hardware configs both become ARGB_8888; any other config is returned unchanged.
     */
    public static final Bitmap.Config getSafeConfig(Bitmap.Config config) {
        return (config == null || isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config;
    }

    /**
     * A pixel dimension yields its px value; any other dimension yields an extreme chosen by
     * scale: FILL gives Float.MIN_VALUE, the smallest positive float, and FIT gives
     * Float.MAX_VALUE.
     */
    public static final float resolvePixelSize(Dimension dimension, Scale scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        switch (scale) {
            case FILL:
                return Float.MIN_VALUE;
            case FIT:
                return Float.MAX_VALUE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The SDK check runs first, so Bitmap.Config.HARDWARE, which exists only from Android O,
        // is read only on O and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
    }

    /**
     * Finds candidates by the first byte, confirms each with rangeEquals and resumes one past a
     * false hit; with 3 bytes and toIndex 10, startLimit is 7, so matches must start before 7.
     */
    public static final long indexOfBytes(Buffer buffer, ByteString bytes, long fromIndex, long toIndex) {
        if (!(bytes.size() > 0)) {
            throw new IllegalArgumentException("bytes is empty");
        }
        long curFromIndex = fromIndex;
        byte firstByte = bytes.getByte(0);
        long startLimit = toIndex - bytes.size();
        while (curFromIndex < startLimit) {
            long index = buffer.indexOf(firstByte, curFromIndex, startLimit);
            if (index == -1 || buffer.rangeEquals(index, bytes)) {
                return index;
            }
            curFromIndex = 1 + index;
        }
        return -1;
    }
}
