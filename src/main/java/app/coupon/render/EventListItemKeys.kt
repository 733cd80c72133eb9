package app.coupon.render

/**
 * Item keys and view types for [EventListItem].
 * [withOccurrenceSuffixes] appends `-occN` (1-based) to keys that occur more than once.
 */
object EventListItemKeys {

    /**
     * Key for an item. Format: "event-{id}", "league-{id}", "date-...", etc.
     */
    fun getItemKey(item: EventListItem): String {
        // Singleton headers share one fixed key, so two of them in a list collide.
        // withOccurrenceSuffixes separates such duplicates.
        return when (item) {
            is EventListItem.EventRow -> "event-${item.eventUi.id}"
            is EventListItem.UpcomingRow -> "upcoming-${item.eventUi.id}"
            is EventListItem.TitleLeague -> "league-${item.leagueUi.id}"
            is EventListItem.TitleWithDateLeague -> {
                // Falls back to league id and date when no section key is set.
                val stable = item.sectionKey
                "league-date-" + (if (stable.isNotEmpty()) stable else "${item.leagueUi.id}-${item.dateEpochDay}")
            }
            is EventListItem.TitleDate -> "date-${item.dayStr}-${item.dateStr}-${item.leagueId}"
            is EventListItem.TitleFavoriteSport -> "sport-${item.sportDisplayName}-${item.isLiveBettingPhase}"
            is EventListItem.HighlightedHeader -> "highlighted-header"
            is EventListItem.HighlightedSectionBridge -> "highlighted-section-bridge"
            is EventListItem.TopEventsHeader -> "top-events-header"
            is EventListItem.ChatRoom -> "chat-room"
            is EventListItem.JustView ->
                "view-${item.eventListType?.name ?: item.outrightType?.name ?: "unknown"}"
            else -> "other-${item::class.simpleName}-${item.hashCode()}"
        }
    }

    /**
     * Occurrence-aware keys: a key that appears more than once gets `-occ1`, `-occ2`, … (1-based).
     */
    fun withOccurrenceSuffixes(items: List<EventListItem>): List<String> {
        // The first pass counts each key, so only keys that repeat get a suffix. For example, keys
        // [a, b, a] become [a-occ1, b, a-occ2].
        val occurrenceTotals = mutableMapOf<String, Int>()
        for (item in items) {
            val key = getItemKey(item)
            occurrenceTotals[key] = (occurrenceTotals[key] ?: 0) + 1
        }
        // Running 1-based count per key, used to number the repeats in list order.
        val seen = mutableMapOf<String, Int>()
        return items.map { item ->
            val base = getItemKey(item)
            val occurrenceIndex = seen[base] ?: 1
            seen[base] = occurrenceIndex + 1
            // A key seen only once stays unchanged, so single items keep the plain getItemKey
            // form.
            if ((occurrenceTotals[base] ?: 1) > 1) {
                "$base-occ$occurrenceIndex"
            } else {
                base
            }
        }
    }

    /**
     * View type key for an item. Event/upcoming rows use height-based keys.
     */
    fun getViewType(item: EventListItem): Any = when (item) {
        is EventListItem.EventRow -> eventHeightKey(item.rowHeightDp.value)
        is EventListItem.UpcomingRow -> upcomingHeightKey(item.rowHeightDp.value)
        is EventListItem.TitleLeague -> "title-league-22"
        is EventListItem.TitleWithDateLeague -> "title-date-league-22"
        is EventListItem.TitleDate -> "title-date-30"
        is EventListItem.TitleFavoriteSport -> "title-fav-sport-40"
        is EventListItem.HighlightedHeader -> "highlighted-header-32"
        is EventListItem.HighlightedSectionBridge -> "highlighted-bridge-5"
        is EventListItem.TopEventsHeader -> "top-events-header-37"
        is EventListItem.ChatRoom -> "chat-room"
        is EventListItem.JustView -> {
            // These three header kinds get fixed types. Any other kind gets one type per enum
            // name, and "just-view-null" when both names are null.
            when (item.eventListType) {
                EventListItem.HeaderKind.MY_FAVOURITES_TITLE -> "favourites-title-32"
                EventListItem.HeaderKind.UPCOMING_TITLE -> "upcoming-title-30"
                EventListItem.HeaderKind.SEPARATOR_20 -> "separator-20"
                else -> "just-view-${item.eventListType?.name ?: item.outrightType?.name}"
            }
        }
        is EventListItem.EventBanner -> "event-banner-105"
        else -> item::class
    }

    /** Fixed reusable type for event rows at [rowHeightDp]. */
    fun eventHeightKey(rowHeightDp: Float): String = "event-h${rowHeightDp.toInt()}"

    /** Fixed reusable type for upcoming rows at [rowHeightDp]. */
    fun upcomingHeightKey(rowHeightDp: Float): String = "upcoming-h${rowHeightDp.toInt()}"
}
