package app.imageloader;

import android.graphics.Bitmap;
import android.os.Build;

public abstract class BitmapUtilsKt {
    public static final Bitmap.Config getSafeConfig(Bitmap.Config config) {
        return (config == null || isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config;
    }

    public static final float resolvePixelSize(h3.c_2 dimension, h3.g_2 scale) {
        if (dimension instanceof h3.c_2.a_2) {
            return ((h3.c_2.a_2) dimension).a;
        }
        switch (scale) {
            case FILL:
                // Float.MIN_VALUE is the smallest positive float, not the most negative one.
                return Float.MIN_VALUE;
            case FIT:
                return Float.MAX_VALUE;
            default:
                throw new Mb.l_2();
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // The version is checked first because Bitmap.Config.HARDWARE exists only from API 26.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    public static final long indexOfBytes(uc.g_2 buffer, uc.h_2 bytes, long fromIndex, long toIndex) {
        if (!(bytes.size() > 0)) {
            throw new IllegalArgumentException("bytes is empty");
        }
        long curFromIndex = fromIndex;
        byte b = bytes.l(0);
        // Starts are limited so the whole pattern fits. For example, toIndex 10 with a 3-byte
        // pattern allows only starts below 7.
        long toIndex2 = toIndex - bytes.size();
        while (curFromIndex < toIndex2) {
            long index = buffer.L(b, curFromIndex, toIndex2);
            if (index == -1 || buffer.h0(index, bytes)) {
                return index;
            }
            curFromIndex = 1 + index;
        }
        return -1;
    }
}
