package app.owner

import android.view.View
import app.viewtree.ViewTreeParents

/**
 * Find the [SavedStateOwner] that is associated with the given View hierarchy,
 * which will generally be set by [setViewTreeOwner].
 *
 * @param this The [View] to find the owner from
 * @return The [SavedStateOwner] associated with this View hierarchy, or null.
 */
fun View.findViewTreeOwner(): SavedStateOwner? {
    // Walks upward from this view, so the nearest tagged owner wins and shadows any owner set
    // higher up.
    var current: View? = this
    while (current != null) {
        val owner = current.getTag(R.id.owner_view) as? SavedStateOwner
        if (owner != null) return owner
        // A parent that is not a View ends the walk with null.
        current = ViewTreeParents.parentOf(current) as? View
    }
    return null
}

/**
 * Set the [SavedStateOwner] associated with this View hierarchy.
 *
 * @param this The root [View] of a View hierarchy to be associated with [owner]
 * @param owner The owner to associate with the entire View hierarchy
 */
fun View.setViewTreeOwner(owner: SavedStateOwner?) {
    // Passing null clears this view's tag, so lookups fall through to ancestors.
    setTag(R.id.owner_view, owner)
}
