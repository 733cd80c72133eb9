/*
 * PNG-encodes a bitmap into a multipart form part, and cuts a circle out of what an image view
 * currently displays. The two helpers share no state: captureCircularBitmap renders the view into
 * a bitmap, masks it to a centered circle and returns a new bitmap.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import com.milavo.android.ui.views.ZoomPanImageView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream

object BitmapUtils {

    /**
     * Converts a Bitmap to a PNG MultipartBody.Part, paired with a plain-text file name body.
     */
    fun buildImagePart(bitmap: Bitmap): Pair<MultipartBody.Part, RequestBody> {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality of 100 has no effect, and all encoded bytes are held in
        // memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        val imageBytes = outputStream.toByteArray()

        val fileRequest = imageBytes.toRequestBody("image/png".toMediaTypeOrNull())
        val imagePart = MultipartBody.Part.createFormData(
            "file", "avatar.png", fileRequest
        )
        val namePart = "avatar.png".toRequestBody("text/plain".toMediaTypeOrNull())
        return Pair(imagePart, namePart)
    }

    /**
     * Capture a circular bitmap from a ZoomPanImageView's current drawable.
     */
    fun  captureCircularBitmap(imageView: ZoomPanImageView): Bitmap {
        // A missing or non-bitmap drawable yields a 1x1 blank bitmap instead of an exception.
        val drawable = imageView.drawable as? BitmapDrawable
            ?: return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

        val sourceBitmap = drawable.bitmap

        // Render the current view (with zoom applied) into a bitmap
        val viewWidth = imageView.width
        val viewHeight = imageView.height

        val renderedBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val renderCanvas = Canvas(renderedBitmap)
        renderCanvas.drawARGB(0, 0, 0, 0) // transparent background
        // Drawing the view, not the source bitmap, keeps the zoom and pan as shown; createBitmap
        // above throws if the view has zero width or height.
        imageView.draw(renderCanvas)

        // Crop to circle: 85% of smallest dimension, centered
        val diameter = (minOf(viewWidth, viewHeight) * 0.85).toInt()
        val radius = diameter / 2
        val centerX = viewWidth / 2
        val centerY = viewHeight / 2

        val output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val outputCanvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        outputCanvas.drawARGB(0, 0, 0, 0)
        // The circle acts as a mask: under SRC_IN the next draw keeps source pixels only inside
        // it.
        outputCanvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), paint)
        paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)

        // Shifts the view center onto the output center; for the example above the offset is (-81,
        // -501).
        outputCanvas.drawBitmap(
            renderedBitmap,
            (radius - centerX).toFloat(),
            (radius - centerY).toFloat(),
            paint
        )

        return output
    }
}
