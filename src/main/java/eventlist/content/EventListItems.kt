/*
 * Turns coupon render items into a flat sequence of keyed entries for a lazy list, putting a
 * spacer before most items and tagging header kinds as sticky. The builder fetches one key per
 * item up front and decides spacing from each item and its predecessor using isFullSpan. It emits
 * one or two entries per item, and key and contentType then read those entries back for the list.
 */
package eventlist.content

/**
 * Builds the flat list of EventListItem elements, inserting spacers between items
 */
fun buildEventListItems(items: List<app.coupon.render.EventListItem>): List<EventListItem> {
    val keys = app.coupon.render.EventListItemKeys.withOccurrenceSuffixes(items)
    return buildList {
        items.forEachIndexed { index, item ->
            val prev = items.getOrNull(index - 1)
            // The !! cannot fail here because index > 0 guarantees a predecessor; for index 0 the
            // short-circuit skips the call.
            val prevIsFullSpan = index > 0 && isFullSpan(prev!!)
            val itemIsFullSpan = isFullSpan(item)
            
            // No spacer goes before the first item, after a highlighted header or bridge, before a
            // bridge, or between two full-span items; for example, a highlighted EventRow after a
            // HighlightedHeader gets none.
            val shouldAddSpacer = index > 0 && 
                    prev !is app.coupon.render.EventListItem.HighlightedHeader && 
                    prev !is app.coupon.render.EventListItem.HighlightedSectionBridge &&
                    item !is app.coupon.render.EventListItem.HighlightedSectionBridge &&
                    !(prevIsFullSpan && itemIsFullSpan)
            
            val baseKey = keys[index]
            add(
                buildList<EventListItem> {
                    if (shouldAddSpacer) {
                        // The prefix keeps the spacer's key distinct from the item's own key,
                        // which reuses baseKey.
                        val spacerKey = "spacer-$baseKey"
                        add(EventListItem.Spacer(spacerKey, index))
                    }

                    if (item.isSticky()) {
                        val key = baseKey
                        add(EventListItem.Sticky(key, index, item))

                    } else {
                        val key = baseKey
                        add(EventListItem.Regular(key, index, item))
                    }
                }
            )
        }
    }.flatMap { it }
}

/**
 * Extension function to get the key for an EventListItem
 */
fun EventListItem.key(): String {
    return when (this) {
        is EventListItem.Spacer -> key
        is EventListItem.Sticky -> key
        is EventListItem.Regular -> key
    }
}

/**
 * Extension function to get the content type for an EventListItem
 */
fun EventListItem.contentType(): Any {
    // All spacers share one content type, so the lazy list can reuse their compositions for one
    // another.
    return when (this) {
        is EventListItem.Spacer -> "spacer-2"
        is EventListItem.Sticky -> app.coupon.render.EventListItemKeys.getViewType(item)
        is EventListItem.Regular -> app.coupon.render.EventListItemKeys.getViewType(item)
    }
}

/**
 * Extension function to determine if an item is sticky
 */
fun app.coupon.render.EventListItem.isSticky(): Boolean {
    return this is app.coupon.render.EventListItem.TitleWithDateLeague ||
            this is app.coupon.render.EventListItem.TitleLeague ||
            this is app.coupon.render.EventListItem.HighlightedHeader ||
            this is app.coupon.render.EventListItem.TopEventsHeader
}

/**
 * Determines if an item spans full width
 */
fun isFullSpan(item: app.coupon.render.EventListItem): Boolean {
    return when (item) {
        is app.coupon.render.EventListItem.HighlightedHeader,
        is app.coupon.render.EventListItem.HighlightedSectionBridge -> true
        is app.coupon.render.EventListItem.TitleWithDateLeague -> item.isHighlightedAll
        is app.coupon.render.EventListItem.EventRow -> item.isHighlighted
        else -> false
    }
}
