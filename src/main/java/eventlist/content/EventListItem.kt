/*
 * Wraps each coupon render item as a sticky or regular list entry, or a spacer, each carrying its
 * list key and source index.
 */
package eventlist.content

sealed class EventListItem {
    data class Spacer(
        val key: String,
        val index: Int
    ) : EventListItem()

    data class Sticky(
        val key: String,
        val index: Int,
        val item: app.coupon.render.EventListItem
    ) : EventListItem()

    data class Regular(
        val key: String,
        val index: Int,
        val item: app.coupon.render.EventListItem
    ) : EventListItem()
}
