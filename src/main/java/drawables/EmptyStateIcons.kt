package drawables

import com.milavo.android.R

/**
 * The event list's empty-state pictures: no bets, no search results, no top events. Missing from
 * the tree; written from its caller (EventListViewModel), on the app's empty-state art.
 */
object EmptyStateIcons {
    val noBets: Int = R.drawable.empty_state_icon
    val noSearchResults: Int = R.drawable.empty_state_image
    val noTopEvents: Int = R.drawable.empty_state_icon
}
