package app.extensions

import android.graphics.Bitmap

/**
 * Frees the picture handed in before the current one, once the current one is about to be sent;
 * the current one stays usable for its upload.
 */
object BitmapRecycler {
    private var previous: Bitmap? = null

    fun recycle(bitmap: Bitmap) {
        previous?.takeIf { it !== bitmap && !it.isRecycled }?.recycle()
        previous = bitmap
    }
}
