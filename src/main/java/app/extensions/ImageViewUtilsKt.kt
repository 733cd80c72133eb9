/*
 * Glide-based image loaders that differ in how they treat a null or empty URL. Some skip the
 * request and keep the current image, while others load anyway. One delivers a raw bitmap through
 * a custom target instead of binding the request to the view.
 */
package app.extensions

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.resources3.ResourceIdsSecondary
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun ImageView.clearImage() {
    Glide.with(this).clear(this)
}

fun ImageView.loadImage(url: String?) {
    // A null or empty URL leaves the current image untouched.
    if (!url.isNullOrEmpty()) {
        Glide.with(this).load(url.orEmpty()).into(this)
    }
}

fun ImageView.loadBitmapInto(url: String?) {
    try {
        Glide.with(this).asBitmap().load(url).dontAnimate().into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    this@loadBitmapInto.setImageBitmap(resource)
                }

                // Clearing does nothing, so the last bitmap set stays on the view.
                override fun onLoadCleared(drawable: Drawable?) = Unit
            },
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun ImageView.loadImageWithTransition(
    url: String?,
    drawableTransitionOptions: DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade(),
) {
    // Unlike the other loaders, a null URL is still requested, as an empty string.
    Glide.with(this).load(url.orEmpty()).transition(drawableTransitionOptions).into(this)
}

fun ImageView.loadPlaceholderImage(url: String?) {
    if (!url.isNullOrEmpty()) {
        // The same resource is shown as placeholder and on error.
        Glide.with(this).load(url.orEmpty()).placeholder(ResourceIdsSecondary.placeholderImage)
            .error(ResourceIdsSecondary.placeholderImage)
            .into(this)
    }
}

fun ImageView.setTintColor(colorRes: Int) {
    // The colour resource is resolved once and applied to every view state.
    this@setTintColor.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}
