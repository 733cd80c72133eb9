/*
 * Turns a drawable into a bitmap of a requested config and size. A BitmapDrawable's own bitmap is
 * returned when its config matches and it passes the reuse check; otherwise the drawable is drawn
 * into a new bitmap sized as its intrinsic dimensions times a computed multiplier.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableToBitmapConverter {
    public static final DrawableToBitmapConverter INSTANCE = new DrawableToBitmapConverter();

    public final Bitmap convert(Drawable drawable, Bitmap.Config config, h3.h_2 size, h3.g_2 scale, boolean allowInexactSize) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (hasMatchingConfig(bitmap, config) && isBitmapReusable(allowInexactSize, bitmap, size, scale)) {
                return bitmap;
            }
        }
        Drawable drawable2 = drawable.mutate();
        // Drawables without an intrinsic size fall back to 512 px.
        int intrinsicWidth = DispatcherProvider.getWidth(drawable2);
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 512;
        }
        int intrinsicHeight = DispatcherProvider.getHeight(drawable2);
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 512;
        }
        // When h3.b_2.a(size) holds, the target equals the intrinsic size, so the size argument is
        // not converted; otherwise each side of size goes through toPx with the same scale.
        double scale2 = Z2.h_2.c(intrinsicWidth, intrinsicHeight, h3.b_2.a(size) ? intrinsicWidth : DispatcherProvider.toPx(size.d(), scale), h3.b_2.a(size) ? intrinsicHeight : DispatcherProvider.toPx(size.c(), scale), scale);
        int bitmapWidth = bc.c_2.c(intrinsicWidth * scale2);
        int bitmapHeight = bc.c_2.c(intrinsicHeight * scale2);
        // The config goes through the same resolveConfig call that hasMatchingConfig compares
        // against, so a bitmap made here passes that check for the same request.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmapWidth, bitmapHeight, EventListSorter.resolveConfig(config));
        Rect bounds = drawable2.getBounds();
        // The old bounds are saved before drawing and restored afterwards, so the drawable fills
        // the whole new bitmap yet the caller keeps its original layout.
        int oldLeft = bounds.left;
        int oldTop = bounds.top;
        int oldRight = bounds.right;
        int oldBottom = bounds.bottom;
        drawable2.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable2.draw(new Canvas(bitmap2));
        drawable2.setBounds(oldLeft, oldTop, oldRight, oldBottom);
        return bitmap2;
    }

    public final boolean hasMatchingConfig(Bitmap bitmap, Bitmap.Config requestedConfig) {
        return bitmap.getConfig() == EventListSorter.resolveConfig(requestedConfig);
    }

    /**
     * With allowInexactSize any size passes; otherwise the bitmap is reused only when the
     * multiplier computed from its own size and the target is exactly 1.0.
     */
    public final boolean isBitmapReusable(boolean allowInexactSize, Bitmap bitmap, h3.h_2 size, h3.g_2 scale) {
        if (allowInexactSize) {
            return true;
        }
        return Z2.h_2.c(bitmap.getWidth(), bitmap.getHeight(), h3.b_2.a(size) ? bitmap.getWidth() : DispatcherProvider.toPx(size.d(), scale), h3.b_2.a(size) ? bitmap.getHeight() : DispatcherProvider.toPx(size.c(), scale), scale) == 1.0;
    }
}
