/*
 * Keeps an in-memory list of favourite event and market id pairs and writes it as JSON to Prefs
 * under "USER_FAV_MARKETS" after each add or remove; it also offers filters and sorts for event
 * lists. The list is filled by loadFavoriteMarkets, and lookups rely on FavoriteLocalMarket
 * equality.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.models.Event
import com.milavo.android.models.FavoriteLocalMarket
import com.milavo.android.utils.Prefs
import com.google.gson.Gson
import app.extensions.copyOrEmpty

object FavoriteMarketHelper {
    private var favoriteMarkets = arrayListOf<FavoriteLocalMarket>()

    fun isFavoriteMarket(eventId: Int?, marketId: Int?): Boolean =
        if (favoriteMarkets.isNotEmpty() && eventId != null && marketId != null) {
            favoriteMarkets.contains(FavoriteLocalMarket(eventId, marketId))
        } else {
            false
        }

    fun loadFavoriteMarkets(favoriteMarkets: List<FavoriteLocalMarket>) {
        // Appends to the current list without clearing it first.
        this.favoriteMarkets.addAll(favoriteMarkets)
    }

    fun addFavoriteMarket(eventId: Int?, marketId: Int?) {
        if (eventId != null && marketId != null) {
            // Adds the pair even if it is already present, then writes the whole list.
            favoriteMarkets.add(FavoriteLocalMarket(eventId, marketId))
            val gson = Gson()
            val json = gson.toJson(favoriteMarkets)
            Prefs.getInstance().putString("USER_FAV_MARKETS", json)
        }
    }

    fun removeFavoriteMarket(eventId: Int?, marketId: Int?) {
        if (favoriteMarkets.isNotEmpty() && eventId != null && marketId != null) {
            favoriteMarkets.remove(FavoriteLocalMarket(eventId, marketId))
            val gson = Gson()
            val json = gson.toJson(favoriteMarkets)
            Prefs.getInstance().putString("USER_FAV_MARKETS", json)
        }
    }

    /**
     * Only the in-memory list is cleared; the stored JSON is left as it was.
     */
    fun clearFavoriteMarkets() = favoriteMarkets.clear()

    fun filterLiveEvents(events: ArrayList<Event>): ArrayList<Event> {
        val items = events.filterTo(ArrayList()) { item ->
            item.live && item.score != null && item.score?.min != null
        }
        return items
    }

    fun filterUpcomingEvents(events: ArrayList<Event>): ArrayList<Event> {
        // An event that is live with a score but no minute falls into neither this filter nor the
        // live one.
        val items = events.filterTo(ArrayList()) { item ->
            (item.live && item.score == null) || (!item.live)
        }
        return items
    }

    fun sortByScore(events: ArrayList<Event>): ArrayList<Event> {
        // Only the first event is checked; if it has a score minute, just the live events are kept
        // and ordered by minute, highest first, so upcoming events drop out; otherwise the list
        // comes back unchanged.
        return events.takeIf { it.isNotEmpty() && it.first().score != null && it.first().score?.min != null }?.let {
            val liveEvents: List<Event> = filterLiveEvents(it)
            liveEvents.sortedWith(ScoreMinComparator()).copyOrEmpty()
        } ?: events
    }

    fun sortByCloseDate(events: ArrayList<Event>): ArrayList<Event> {
        return events.takeIf { it.isNotEmpty() }?.let {
            it.sortedWith(CloseDateComparator()).copyOrEmpty()
        } ?: events
    }

    private class ScoreMinComparator : Comparator<Event> {
        override fun compare(e1: Event, e2: Event): Int {
            // The arguments are swapped to get descending order; the non-null assertions hold
            // because filterLiveEvents keeps only events with a minute.
            return compareValues(e2.score!!.min, e1.score!!.min)
        }
    }

    private class CloseDateComparator : Comparator<Event> {
        override fun compare(e1: Event, e2: Event): Int {
            // Earliest close date first; compareValues places a null close date before any value.
            return compareValues(e1.closeDate, e2.closeDate)
        }

    }

}
