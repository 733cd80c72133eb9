package app.eventlist.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.coupon.render.EventListItem
import app.ui.image.rememberImageLoader
import coil.compose.AsyncImage

/**
 * EventListBannerRow composable function that displays a banner event as a table row.
 *
 * This composable handles the display of an event banner with optional click functionality,
 * proper padding, and clickable rounded image background.
 *
 * @param uiModel The EventListItem.EventBanner data to display
 * @param onClick Optional callback invoked with the banner's path when the banner is tapped
 * @param modifier Optional Modifier for styling the composable
 */
@Composable
public fun EventListBannerRow(
    uiModel: EventListItem.EventBanner,
    onClick: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The 5dp padding comes before clickable, so taps register only inside the inset area (95dp
    // high), not the full 105dp row. With a null onClick the row gets no click handling or ripple.
    val rowModifier = modifier.height(105.dp).fillMaxWidth().padding(5.dp).then(if (onClick != null) Modifier.clickable { invokeBannerClick(onClick, uiModel) } else Modifier);
    Box(modifier = rowModifier.clip(RoundedCornerShape(8.dp))) {
        AsyncImage(
            model = uiModel.imageUrl,
            contentDescription = null,
            imageLoader = rememberImageLoader(),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        );
    };
}

/**
 * The callback receives the banner's path, never its image URL.
 */
private fun invokeBannerClick(onClick: (String) -> Unit, uiModel: EventListItem.EventBanner) {
    onClick.invoke(uiModel.path.orEmpty());
}
