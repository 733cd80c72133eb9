/*
 * Names the fixed kinds of event-list item variants, with each kind being a data-free singleton
 * object.
 */
package app.coupon.render

/**
 * Because the class is sealed, a when over it can cover all 19 objects exhaustively. Since none of
 * them carries data, each kind has exactly one instance.
 */
sealed class EventListItemVariant {
    object EventDetailFixedPhaseTab : EventListItemVariant()
    object TopEventInfo : EventListItemVariant()
    object HighlightedHeaderClick : EventListItemVariant()
    object LiveChat : EventListItemVariant()
    object EventDetailTab : EventListItemVariant()
    object EventDetail : EventListItemVariant()
    object MarketFilter : EventListItemVariant()
    object RefreshOdds : EventListItemVariant()
    object Favourite : EventListItemVariant()
    object CloseTime : EventListItemVariant()
    object SortOrder : EventListItemVariant()
    object LeagueTitle : EventListItemVariant()
    object Banner : EventListItemVariant()
    object TvChannel : EventListItemVariant()
    object UpcomingEventDetailTab : EventListItemVariant()
    object NotFoundInfo : EventListItemVariant()
    object Notification : EventListItemVariant()
    object UpcomingEventDetail : EventListItemVariant()
    object UpcomingTvChannel : EventListItemVariant()
}
