package app.eventlist

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.IconSet
import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary
import com.milavo.android.R

/**
 * The upcoming rows' card and date box shapes, and the row icons a list hands its rows. Missing
 * from the tree; written from their callers (the event lists), on the rows' own icons.
 */
val UpcomingCardShape = RoundedCornerShape(8.dp)

val UpcomingDateShape = RoundedCornerShape(4.dp)

@Composable
fun rememberEventListIconSet(): IconSet = IconSet(
    lockDark = painterResource(DrawableResources.lockDark),
    authorVelderio = painterResource(R.drawable.author_velderio),
    redLive = painterResource(DrawableResources.liveEventIcon),
    chatSelected = painterResource(DrawableResources.chatSelected),
    comment = painterResource(ResourceIdsSecondary.comment),
    tv = painterResource(ResourceIdsSecondary.tvIcon),
    starActiveLive = painterResource(ResourceIdsSecondary.starActiveHighlighted),
    starActive = painterResource(ResourceIdsSecondary.starActive),
    starDefault = painterResource(ResourceIdsSecondary.starInactive),
    arrowRight = painterResource(R.drawable.arrow_right),
)
