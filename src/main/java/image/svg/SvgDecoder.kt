package image.svg

import a9.f_2
import a9.g_2
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import app.fetch.SourceRequest
import app.imageloader.ImageLoadOptions
import app.lifecycle3.CallContext
import app.request.getCss
import app.util.getSafeConfig
import app.util.resolvePixelSize
import kotlin.math.roundToInt
import kotlinx.coroutines.runInterruptible
import ui.scale.ContentScale
import ui.scale.isUnbounded

/**
 * An [ImageDecoder] that renders SVG sources into bitmap drawables.
 */
public class SvgDecoder(
    private val source: ImageSource,
    private val options: CallContext,
    val useViewBox: Boolean
) : ImageDecoder {

    /**
     * Parsing and drawing block the thread; runInterruptible lets cancelling the coroutine
     * interrupt that work.
     */
    override suspend fun fetch(): DecodeResult = runInterruptible {
        val svg = source.source().use { g_2.l(it.W0()) }
        val viewBox = svg.g()

        val svgWidth: Float; val svgHeight: Float
        // With useViewBox off or no viewBox, the intrinsic size is used, which may be zero or
        // negative; later steps check for that.
        if (useViewBox && viewBox != null) {
            svgWidth = viewBox.width()
            svgHeight = viewBox.height()
        } else {
            svgWidth = svg.h()
            svgHeight = svg.f()
        }

        // Parse the dimensions. Fallback to the image's dimensions if the custom dimensions are undefined.
        val (dstWidth, dstHeight) = computeSize(svgWidth, svgHeight, options.contentScale())

        // Calculate the final output size.
        val (canvasWidth, canvasHeight) = if (svgWidth > 0 && svgHeight > 0) {
            // The canvas keeps the SVG's aspect ratio. For example, a 300x200 SVG with a scale of
            // 0.5 gives a 150x100 canvas, and toInt truncates fractions.
            val scale = ScaleCalculator.scale(svgWidth, svgHeight, dstWidth, dstHeight, options.contentScale())
            (scale * svgWidth).toInt() to (scale * svgHeight).toInt()
        } else {
            // Without a positive intrinsic size there is no aspect ratio to keep, so the target
            // size is used rounded.
            dstWidth.roundToInt() to dstHeight.roundToInt()
        }

        // If the SVG does not have a viewbox, set it to (0, 0, width, height).
        if (viewBox == null && svgWidth > 0 && svgHeight > 0) {
            svg.v(0f, 0f, svgWidth, svgHeight)
        }

        // Modify the 'width' and 'height' attributes to scale the output image.
        svg.w("100%")
        svg.u("100%")

        // Draw the SVG to a bitmap.
        val bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, getSafeConfig(options.config()))
        val renderOptions = getCss(options.style())?.let {
            f_2().a(it)
        }
        svg.o(Canvas(bitmap), renderOptions)

        // The result is always reported as sampled.
        DecodeResult(
            drawable = BitmapDrawable(options.context().resources, bitmap),
            isSampled = true
        )
    }

    /**
     * Returns the target pixel size: the SVG's own size (or a fallback for non-positive values)
     * when the requested dimensions are unbounded, otherwise the requested dimensions.
     */
    private fun computeSize(svgWidth: Float, svgHeight: Float, contentScale: ContentScale): Pair<Float, Float> = when {
        // Each non-positive side falls back separately: a 0x100 SVG gives 512x100.
        options.dimensions().isUnbounded -> {
            val fallbackValue = FALLBACK_SIZE_PX.toFloat()
            val width = if (svgWidth > 0) svgWidth else fallbackValue
            val height = if (svgHeight > 0) svgHeight else fallbackValue
            width to height
        }
        else -> {
            val dimensions = options.dimensions()
            val dstWidth = dimensions.width.resolvePixelSize(contentScale)
            val dstHeight = dimensions.height.resolvePixelSize(contentScale)
            dstWidth to dstHeight
        }
    }

    class Factory(
        private val useViewBox: Boolean = true
    ) : ImageDecoder.Factory {
        override fun create(
            request: SourceRequest,
            options: CallContext,
            loadOptions: ImageLoadOptions
        ): ImageDecoder? {
            // Null is returned for any request this factory does not handle.
            if (!handles(request)) return null
            return SvgDecoder(request.source(), options, useViewBox)
        }

        fun handles(request: SourceRequest): Boolean {
            // The MIME type is checked first, so the source is only inspected when it does not
            // match.
            return request.mimeType() == "image/svg+xml" || ScaleCalculator.isSvg(request.source().source())
        }

        /**
         * Factories with the same useViewBox flag compare equal and share a hash.
         */
        override fun equals(other: Any?) = this === other || other is Factory && useViewBox == other.useViewBox
        override fun hashCode() = useViewBox.hashCode()
    }

    companion object {
        private const val FALLBACK_SIZE_PX = 512
    }
}
