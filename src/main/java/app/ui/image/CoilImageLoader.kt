/*
 * Shows a remote icon in Compose through Coil, with a local drawable as fallback. RemoteIcon
 * treats a null or blank URL as missing. With a URL, and outside inspection mode, it loads the
 * image through one shared ImageLoader that can decode SVG, using the fallback as both placeholder
 * and error image. Otherwise it draws the fallback directly, or nothing when showFallbackIcon is
 * false.
 */
package app.ui.image

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.resources.ResourceIds
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder

@Composable
fun RemoteIcon(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    @DrawableRes fallbackRes: Int = ResourceIds.defaultIconRes,
    showFallbackIcon: Boolean = true
) {
    val fallbackPainter = painterResource(fallbackRes)

    val url = if (imageUrl.isNullOrBlank()) null else imageUrl

    // Inspection mode is true in Compose previews, where the network load is skipped and the
    // fallback is drawn instead.
    val isInspection = LocalInspectionMode.current

    when {
        url != null && !isInspection -> {
            AsyncImage(
                model = url,
                contentDescription = contentDescription,
                imageLoader = rememberImageLoader(),
                modifier = modifier.fillMaxSize(),
                placeholder = fallbackPainter,
                error = fallbackPainter,
                contentScale = ContentScale.Fit
            )
        }

        showFallbackIcon -> {
            Image(
                painter = fallbackPainter,
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}

// Shared loader, built once with SVG support
private var imageLoader: ImageLoader? = null

fun createImageLoader(context: Context): ImageLoader {
    // The loader is built once from the application context and cached in the top-level variable,
    // so later calls ignore their context argument.
    return imageLoader ?: run {
        imageLoader = ImageLoader.Builder(context.applicationContext)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
        imageLoader!!
    }
}

@Composable
fun rememberImageLoader(): ImageLoader {
    return createImageLoader(LocalContext.current)
}
