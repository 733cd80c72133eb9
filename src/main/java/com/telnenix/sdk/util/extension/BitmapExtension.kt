/*
 * Bitmap helpers that write a PNG into the app cache directory and downsample large images by a
 * power-of-two divisor.
 */
package com.telnenix.sdk.util.extension

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal fun Bitmap.saveToInternalStorage(context: Context, fileName: String): String? {
    val directory = context.cacheDir
    val myPath = File(directory, "$fileName.png")
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(myPath)
        compress(Bitmap.CompressFormat.PNG, 80, fos)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // Returns the directory, not the file path, so callers must append "$fileName.png" themselves.
    // A failed write returns null.
    return directory.absolutePath
}

// Doubles the divisor while both half-dimensions still reach 250 pixels.
internal fun Bitmap.scale(): Bitmap {
    var scale = 1
    if (height > 250 || width > 250) {
        val halfHeight = height / 2
        val halfWidth = width / 2

        while (halfHeight / scale >= 250 && halfWidth / scale >= 250) {
            scale *= 2
        }
    }
    // Example: a 1200x800 bitmap has halves of 600 and 400, so scale becomes 2. Then 200 < 250
    // stops the loop, giving 600x400. A 1000x300 bitmap stays unchanged, since its half-height of
    // 150 is below 250.
    return Bitmap.createScaledBitmap(this, width / scale, height / scale, false)
}
