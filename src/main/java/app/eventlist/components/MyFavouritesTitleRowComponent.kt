/*
 * Draws the fixed 32dp header for the favourites section: a favourite icon and a label, both taken
 * from resources, on the theme's listBackdrop color. Theme colors are read once from the
 * composition local and used for both the row background and the label style.
 */
package app.eventlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources3.LayoutIds
import app.resources3.ResourceIdsSecondary
import app.theme.MisliText
import app.theme.AppTheme
import app.theme.TextStyleFactory

@Composable
fun MyFavouritesTitleRowComponent(modifier: Modifier = Modifier) {
    val colors = AppTheme.getThemeLocal().current

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(colors.listBackdrop),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified stops Icon from applying the ambient content tint, so the drawable
        // keeps its own colors.
        Icon(
            painter = painterResource(ResourceIdsSecondary.favouriteIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 5.dp)
                .size(24.dp),
            tint = Color.Unspecified
        )
        // The label gets its own 5dp start gap after the icon, matching the icon's 5dp inset from
        // the row edge.
        MisliText(
            text = stringResource(LayoutIds.myFavouritesLabel),
            style = TextStyleFactory.errorStyle(colors),
            modifier = Modifier.padding(start = 5.dp)
        )
    }
}
