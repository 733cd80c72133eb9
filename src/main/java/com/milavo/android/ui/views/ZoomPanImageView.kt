/*
 * Shows an image that can be pinched to zoom and dragged with one finger, after a new bitmap is
 * first scaled to fill the view. Every change accumulates in one Matrix that is reassigned to
 * imageMatrix, which the MATRIX scale type then applies. setImageBitmap defers fitting until the
 * view has a size.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView

class ZoomPanImageView(
    context: Context,
    attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * postScale and postTranslate compose onto it, while fitBitmap replaces it and so drops
     * earlier zoom and pan.
     */
    private val transformMatrix = Matrix()
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scales about the pinch focus, so each step multiplies the current zoom.
            transformMatrix.postScale(
                detector.scaleFactor,
                detector.scaleFactor,
                detector.focusX,
                detector.focusY
            )
            imageMatrix = transformMatrix
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)

        // When one of two fingers lifts, the drag restarts from the remaining one; this event
        // still counts both pointers, so the next one-finger move starts without a jump.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
            val remainingIndex = if (event.actionIndex == 0) 1 else 0
            lastTouchX = event.getX(remainingIndex)
            lastTouchY = event.getY(remainingIndex)
        }

        if (event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.x
                    lastTouchY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY

                    transformMatrix.postTranslate(dx, dy)
                    imageMatrix = transformMatrix

                    lastTouchX = event.x
                    lastTouchY = event.y
                }
            }
        }

        return true
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        bm?.let {
            // Waits for a layout with non-zero size, then removes itself so later layouts keep the
            // user's zoom and pan.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (width > 0 && height > 0) {
                        fitBitmap(it)
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun fitBitmap(bitmap: Bitmap) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        if (viewWidth == 0f || viewHeight == 0f) return

        // Scales a relatively wider bitmap to the view height and crops its sides, otherwise to
        // the width. Example: a 1000x1000 bitmap in a 1000x2000 view gets scale 2, dx -500, dy 0.
        val scale = if (bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
            viewHeight / bitmapHeight
        } else {
            viewWidth / bitmapWidth
        }

        val dx = (viewWidth - bitmapWidth * scale) / 2
        val dy = (viewHeight - bitmapHeight * scale) / 2

        transformMatrix.setScale(scale, scale)
        transformMatrix.postTranslate(dx, dy)
        imageMatrix = transformMatrix
    }
}
