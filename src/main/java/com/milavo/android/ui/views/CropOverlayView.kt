/*
 * Draws a dimming layer across the whole view, clears a circle at its center so the content
 * beneath shows through, and outlines that circle in white. Drawing goes into an offscreen layer
 * so the clearing erases only the dimming, not what lies under the view.
 */
package com.milavo.android.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class CropOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val overlayPaint = Paint().apply {
        color = Color.parseColor("#33000000")  // 20% siyah
    }

    private val clearPaint = Paint().apply {
        // CLEAR turns covered pixels fully transparent within the current layer.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val borderPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        // 2 density-independent pixels converted to screen pixels.
        strokeWidth = 2f * context.resources.displayMetrics.density
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // Tüm ekranı kapat
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // Ortada şeffaf bir daire bırak
        val cx = width / 2f
        val cy = height / 2f
        // The radius follows the width only, e.g. width 1080 gives radius 270, a circle half the
        // view wide.
        val radius = width / 4f

        canvas.drawCircle(cx, cy, radius, clearPaint)

        // Daire etrafında border çiz
        canvas.drawCircle(cx, cy, radius, borderPaint)

        // Restoring composites the layer, with its cleared hole, back onto the canvas.
        canvas.restoreToCount(saveCount)
    }
}
