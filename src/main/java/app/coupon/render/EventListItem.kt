package app.coupon.render

import androidx.compose.ui.unit.Dp
import app.model.EventTitleUiModel
import app.model.MatchState
import app.outcome.OutcomeButtonUiModel

/**
 * All item kinds emitted in the event list.
 */
sealed interface EventListItem {

    // ── UI markers ────────────────────────────────────────────

    /** Section label or spacing item, identified by its header or outright kind. */
    data class JustView(
        val eventListType: HeaderKind? = null,
        val outrightType: OutrightSlot? = null,
    ) : EventListItem

    /**
     * MY_FAVOURITES_TITLE / SEPARATOR_20 / UPCOMING_TITLE
     */
    enum class HeaderKind {
        /**
         * These kinds are carried in JustView.eventListType. JustView defaults both of its fields
         * to null, so a JustView built with no arguments has no HeaderKind and no OutrightSlot.
         * Nothing in this type forces exactly one of the two to be set.
         */
        MY_FAVOURITES_TITLE,
        /**
         * JustView is a data class, so its equals and hashCode come only from its two fields. Two
         * JustView items with the same kind are therefore equal. Any list handling that relies on
         * equality cannot tell repeated entries of this kind apart.
         */
        SEPARATOR_20,
        UPCOMING_TITLE,
    }

    /** Space-for-outright / Bottom-of-longterm-market markers. */
    enum class OutrightSlot { SPACE_FOR_OUTRIGHT, BOTTOM_OF_LONGTERM_MARKET }

    // ── Content items ──────────────────────────────────────────

    /** Top events section header. */
    data class TopEventsHeader(val eventSize: Int) : EventListItem

    /** Highlighted section collapse/expand header. */
    data class HighlightedHeader(
        val eventSize: Int,
        val isExpanded: Boolean,
        val arrowIconRes: Int,
    ) : EventListItem

    /** Marker item for the highlighted section bridge. */
    data object HighlightedSectionBridge : EventListItem

    /** Event row with all display fields pre-formatted. */
    data class EventRow(
        val eventUi: EventUiModel,
        val primaryMarket: OutcomeInfo?,
        val leftUiModel: MatchState,
        val eventName: String,
        val homeRedCardIcon: String,
        val awayRedCardIcon: String,
        val isHighlighted: Boolean,
        val isFavorite: Boolean,
        val isLive: Boolean,
        val oddCount: String,
        val authorIconVisibility: Int,
        val tvIconVisibility: Int,
        val commentIconVisibility: Int,
        val liveIconVisibility: Int,
        val chatVisibility: Int,
        val eventLockVisibility: Int,
        val moreButtonUiModels: List<EventListMoreButtonUiModel>,
        val outcomePages: List<OutcomePageData>,
        val rowHeightDp: Dp,
        val hasHighlightedItemBelow: Boolean,
        val isLastInPopularSection: Boolean,
    ) : EventListItem

    /** Upcoming event row with all display fields pre-formatted. */
    data class UpcomingRow(
        val eventUi: EventUiModel,
        val primaryMarket: OutcomeInfo?,
        val leftUiModel: MatchState,
        val eventName: String,
        val remainingTime: String,
        val remainingTimeLabelResId: Int,
        val isFavorite: Boolean,
        val isLive: Boolean,
        val notifScheduled: Boolean,
        val liveStreamIconVisibility: Int,
        val tvIconVisibility: Int,
        val commentIconVisibility: Int,
        val chatVisibility: Int,
        val reminderButtonVisibility: Int,
        val oddCount: String,
        val anyOtherMarketInCoupon: Boolean,
        val lockVisibility: Int,
        val rowHeightDp: Dp,
    ) : EventListItem

    /** League/country section header. */
    data class TitleLeague(
        val leagueUi: LeagueUiModel,
        val title: String,
        val flagUrl: String?,
        val titleUiModel: EventTitleUiModel,
        val sectionKey: String,
    ) : EventListItem

    /** Section title that also includes a date string. */
    data class TitleWithDateLeague(
        val leagueUi: LeagueUiModel,
        val title: String,
        val flagUrl: String?,
        val dayStr: String,
        val titleUiModel: EventTitleUiModel,
        val dateEpochDay: Long,
        val sportType: String?,
        val eventSportIcon: String?,
        val isHighlightedAll: Boolean,
        val sectionKey: String,
    ) : EventListItem

    /** My-Favourites sport name header. */
    data class TitleFavoriteSport(
        val sportDisplayName: String,
        val isLiveBettingPhase: Boolean,
        val sportIconUrl: String,
    ) : EventListItem

    /** Date + title within My-Favourites section. */
    data class TitleDate(
        val dayStr: String,
        val dateStr: String,
        val leagueId: Int,
    ) : EventListItem

    /** Promotional banner. */
    data class EventBanner(
        val imageUrl: String?,
        val path: String?,
    ) : EventListItem

    /** Chat room row. */
    data class ChatRoom(val text: CharSequence) : EventListItem
    /** Long-term event row with title pre-formatted. */
    data class LongTermEvent(
        val eventName: String,
        val flagUrl: String?,
        val titleUiModel: EventTitleUiModel,
    ) : EventListItem

    /** MBC + market line for long-term. */
    data class LongTermMarket(
        val marketId: Int,
        val mbcValue: Int,
        val mbcLabel: String,
        val marketName: String,
        val eventDate: String,
        val mbcBg: Int,
        val arrowResource: Int,
    ) : EventListItem

    /** Long-term outcome pill. */
    data class LongTermOutcome(val outcomeButtonUiModel: OutcomeButtonUiModel) : EventListItem
}
