/*
 * Turns domain events, markets, leagues and banners into the list item models that the coupon
 * event list renders. The main path is buildEventUiModel, which takes an event with its markets
 * and outcome pages, derives visibility flags, colors and odd count texts, and assembles an
 * EventRow through toEventUiState, toMarketUiModel and EventCellMapper. The other builders create
 * header, date, league, long-term and upcoming rows from plain arguments. Reads of MyApplication,
 * FavouriteHelper and the TimeKeys colors make results depend on application state at call time.
 */
package app.coupon.render

import android.view.View
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.extensions.orDefault
import app.outcome.OutcomeButtonUiModel
import app.resources3.LayoutIds
import app.resources3.ResourceIdsSecondary
import app.resources3.StringIds
import app.theme.TimeKeys
import app.theme.toArgbLong
import app.util.DateUtils
import app.util.ScoreFormatter
import com.milavo.android.MyApplication
import com.milavo.android.models.Event
import com.milavo.android.models.League
import com.milavo.android.models.Market
import com.milavo.android.network.responses.VeldeRioBannerResponse
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.FavouriteHelper
import java.util.Date

object EventUiMapper {

    /**
     * Chat is active only while bettingPhase is 1, and hasCommentEnabled requires any other phase,
     * so no event can show both the chat and comment icons at once.
     */
    fun Event.isChatRoomActive(): Boolean {
       return this.isChatRoom && this.bettingPhase == 1
    }

    fun Event.hasCommentEnabled(): Boolean {
       return this.hasComment && this.bettingPhase != 1
    }

    // Without a page that has visible outcomes, the event's own odd count is used.
    fun Event.getOddCount(outcomePage: OutcomePageData?): Int {
        // A null page or a page with zero or negative natural visible outcomes falls back to the
        // raw count, so clampedIndex only ever receives a positive visible count.
        if (outcomePage == null || outcomePage.naturalVisibleOutcomeCount <= 0) {
            return this.oddCount
        }
        return OutcomeItemFactory.clampedIndex(this.oddCount, outcomePage.naturalVisibleOutcomeCount, outcomePage.displayedOutcomeCount)
    }

    fun toUiModel(response: VeldeRioBannerResponse): EventListItem.EventBanner {
        return EventListItem.EventBanner(
            imageUrl = response.imageUrl,
            path = response.path,
        )
    }

    /**
     * The hint text comes from the application instance's resources and is parsed with legacy HTML
     * mode, so markup in that string becomes styled text rather than literal tags.
     */
    fun createHintUiModel(): EventListItem.ChatRoom {
        val hintText = MyApplication.instance.getString(LayoutIds.chatRoomText)
        return EventListItem.ChatRoom(
            text = HtmlCompat.fromHtml(hintText, HtmlCompat.FROM_HTML_MODE_LEGACY),
        )
    }

    /**
     * Live metadata exists only when bettingPhase is 1 and is null otherwise. Missing scores give
     * empty strings, but firstHalfScore stays null unless the score status is half time. matchTime
     * is also empty when match stats are excluded, and a null sportType is formatted as "SOCCER".
     */
    fun toEventUiState(event: Event): EventUiModel {
        return EventUiModel(
            id = event.id,
            sportType = event.sportType,
            bettingPhase = event.bettingPhase,
            closeDate = Date(event.closeDate),
            oddCount = event.oddCount,
            tvChannel = event.tvChannel,
            eventMbc = event.mbc,
            bettingStatus = event.status,
            liveMeta = if (event.bettingPhase == 1) EventListEventLiveMetaUiModel(
                matchTime = event.score?.takeIf { !event.isExcludedMatchStats() }?.let { ScoreFormatter.format(it, event.sportType ?: "SOCCER") } ?: "",
                scoreDisplay = event.score?.getScore() ?: "",
                firstHalfScore = event.score?.takeIf { ScoreFormatter.isHalfTimeStatus(it.getNonNullStatus()) }?.getFhScore(),
                isExcludedMatchStats = event.isExcludedMatchStats(),
                homeScoreStr = event.score?.getHomeScoreStr() ?: "",
                awayScoreStr = event.score?.getAwayScoreStr() ?: ""
            ) else null,
            version = event.version,
            socketUpdateCount = event.socketUpdateCount
        )
    }

    /**
     * A null receiver gives a null result, so callers can pass an optional market straight
     * through.
     */
    fun Market?.toMarketUiModel(): OutcomeInfo? {
        return this?.let {
            OutcomeInfo(
                marketId = it.id,
                mbc = it.mbc,
                marketVersion = it.version
            )
        }
    }

    /**
     * Builds an event row with its red card texts, icon visibilities and
     * "more" button models; the row height is filled in from the built row.
     */
    fun buildEventUiModel(
        event: Event,
        market: Market?,
        markets: List<Market>,
        outcomePages: List<OutcomePageData>,
        isLastBookmark: Boolean,
        hideLiveTv: Boolean = false,
        hasHighlitedItemBelow: Boolean = false,
        isLastHighlightedEvent: Boolean = false
    ): EventListItem.EventRow {
        // Every live-only decision below keys off bettingPhase 1, the same test used by
        // toEventUiState and the chat and comment helpers.
        val isLive = event.bettingPhase == 1

        // A count appears only when there are two or more red cards: 2 gives "2", while 1, 0, a
        // missing score or a non-live event all give "".
        val homeRedCards = if (!isLive) {
            ""
        } else if (event.score?.getHomeRedCardCount()?.let { it > 0 } == true) {
            if ((event.score?.getHomeRedCardCount() ?: 0) > 1) {
                (event.score?.getHomeRedCardCount() ?: 0).toString()
            } else {
                ""
            }
        } else {
            ""
        }

        val awayRedCards = if (!isLive) {
            ""
        } else if (event.score?.getAwayRedCardCount()?.let { it > 0 } == true) {
            if ((event.score?.getAwayRedCardCount() ?: 0) > 1) {
                (event.score?.getAwayRedCardCount() ?: 0).toString()
            } else {
                ""
            }
        } else {
            ""
        }

        val hasAuthor = event.authorIcon
        // hideLiveTv suppresses the TV icon only for live events. A non-live event with a channel
        // and no live stream still shows it when hideLiveTv is true.
        val tvIconVisibility = if ((!hideLiveTv || !isLive) && !event.liveStream && !event.tvChannel.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The live icon shows only for events flagged live that are not yet in bettingPhase 1, and
        // never when hideLiveTv is set.
        val liveIconVisibility = if (hideLiveTv || !event.live || event.bettingPhase == 1) View.GONE else View.VISIBLE

        // textColor holds the bottom background and backgroundResId the arrow tint. The selected
        // bottom color depends on whether the event is live.
        val topColor = toArgbLong(TimeKeys.moreButtonTopBackground())
        val textColor = toArgbLong(TimeKeys.moreButtonBottomBackground())
        val selectedTextColor = if (isLive) {
            toArgbLong(TimeKeys.moreButtonLiveSelectedBackground())
        } else {
            toArgbLong(TimeKeys.moreButtonSelectedBackground())
        }
        val backgroundResId = toArgbLong(TimeKeys.moreButtonArrowTint())

        // Used only when there are no outcome pages. Passing null to getOddCount makes it fall
        // back to the event's own odd count.
        val defaultOddCount = OutcomeItemFactory.formatPlusPrefix(event.getOddCount(null))
        val defaultMarketButton = EventListMoreButtonUiModel(
            oddCount = defaultOddCount,
            topBackgroundArgb = topColor,
            bottomBackgroundArgb = textColor,
            arrowTintArgb = backgroundResId
        )

        // Pages with another market of the event in the coupon get the selected bottom color.
        val markets1 = outcomePages.map { outcomePage ->
            EventListMoreButtonUiModel(
                oddCount = OutcomeItemFactory.formatPlusPrefix(event.getOddCount(outcomePage)),
                topBackgroundArgb = topColor,
                bottomBackgroundArgb = if (outcomePage.anyOtherMarketInCoupon) selectedTextColor else textColor,
                arrowTintArgb = backgroundResId
            )
        }

        // Callers always get at least one "more" button model, one per outcome page, or the single
        // default when the page list is empty.
        val moreButtons = if (markets1.isEmpty()) listOf(defaultMarketButton) else markets1

        val eventUi = toEventUiState(event)
        // An explicit market wins; otherwise the first of markets is used, and with both absent
        // marketUi is null.
        val marketUi = (market ?: markets.firstOrNull()).toMarketUiModel()
        val isFavourite = FavouriteHelper.getInstance().isFavourite(event.id)
        // buildEventCell needs eventUi and the favourite state, so those are computed first and
        // the same instances are shared with the row.
        val eventView = EventCellMapper.buildEventCell(eventUi, marketUi, isFavourite, isLastBookmark)

        val row = EventListItem.EventRow(
            eventUi,
            marketUi,
            eventView,
            event.name,
            homeRedCards,
            awayRedCards,
            isLastBookmark,
            isFavourite,
            isLive,
            OutcomeItemFactory.formatPlusPrefix(event.getOddCount(outcomePages.firstOrNull())),
            if (hasAuthor) View.VISIBLE else View.GONE,
            if (tvIconVisibility == View.VISIBLE) View.VISIBLE else View.GONE,
            if (event.hasCommentEnabled()) View.VISIBLE else View.GONE,
            liveIconVisibility,
            if (event.isChatRoomActive()) View.VISIBLE else View.GONE,
            if (event.status != 1 && event.bettingPhase == 1) View.VISIBLE else View.GONE,
            moreButtons,
            outcomePages,
            0.dp,
            hasHighlitedItemBelow,
            isLastHighlightedEvent
        )
        // The row is first built with a 0.dp height because rowHeight measures the finished row.
        // The copy then replaces only rowHeightDp and keeps every other field of the built row.
        return row.copy(rowHeightDp = CouponRowDimens.rowHeight(row))
    }

    fun createStatusUiModel(
        sportId: Int,
        hasBookedMatch: Boolean,
    ): EventListItem.HighlightedHeader {
        // sportId is stored as eventSize, and the arrow points up when hasBookedMatch is true and
        // down otherwise.
        return EventListItem.HighlightedHeader(
            eventSize = sportId,
            isExpanded = hasBookedMatch,
            arrowIconRes = if (hasBookedMatch) ResourceIdsSecondary.iconUp else ResourceIdsSecondary.iconDown,
        )
    }

    fun createHeaderUiModel(
        type: EventListItem.HeaderKind
    ): EventListItem.JustView {
        return EventListItem.JustView(
            eventListType = type,
        )
    }

    /**
     * A null league name becomes an empty string, while countryName and flag pass through
     * unchanged.
     */
    fun League.toLeagueUiModel(): LeagueUiModel {
        return LeagueUiModel(
            id = this.id,
            name = this.name.orEmpty(),
            countryName = this.countryName,
            flag = this.flag,
            isCollapse = this.isCollapse,
        )
    }

    fun createMoreButtonUiModel(eventName: String, flag: String?): EventListItem.LongTermEvent {
        return EventListItem.LongTermEvent(
            eventName = eventName,
            flagUrl = flag,
            titleUiModel = CouponHeaderFactory.buildEventHeader(eventName, flag)
        )
    }

    /**
     * The market name shown is the event's name, and mbc appears both as the raw value and as its
     * string label.
     */
    fun createMarketInfoUiModel(event: Event, market: Market, isExpanded: Boolean): EventListItem.LongTermMarket {
        return EventListItem.LongTermMarket(
            marketId = market.id,
            mbcValue = market.mbc,
            mbcLabel = market.mbc.toString(),
            marketName = event.name,
            eventDate = DateUtils.formatRelativeTimestamp(event.closeDate, "dd MMMM yyyy, EEEE"),
            mbcBg = Utils.getTypeLabelRes(market.mbc),
            arrowResource = if (isExpanded) ResourceIdsSecondary.iconUp else ResourceIdsSecondary.iconDown,
        )
    }

    fun toOutcomeButtonUiModel(outcomeButtonUiModel: OutcomeButtonUiModel): EventListItem.LongTermOutcome {
        return EventListItem.LongTermOutcome(
            outcomeButtonUiModel = outcomeButtonUiModel
        )
    }

    /**
     * The day is a relative weekday name, while the date uses a fixed dd.MM.yyyy pattern. sportId
     * is stored as leagueId.
     */
    fun createDateUiModel(
        timestamp: Long,
        sportId: Int
    ): EventListItem.TitleDate {
        return EventListItem.TitleDate(
            dayStr = DateUtils.formatRelativeTimestamp(timestamp, "EEEE"),
            dateStr = DateUtils.formatTimestamp(timestamp, "dd.MM.yyyy"),
            leagueId = sportId
        )
    }

    fun createLeagueSectionUiModel(league: League, sectionKey: String = ""): EventListItem.TitleLeague {
        val headerText = league.name ?: ""
        return EventListItem.TitleLeague(
            leagueUi = league.toLeagueUiModel(),
            title = headerText,
            flagUrl = league.flag,
            titleUiModel = CouponHeaderFactory.buildTitleHeader(headerText, league.flag),
            sectionKey = sectionKey
        )
    }

    fun createLeagueDateSectionUiModel(
        league: League,
        timestamp: Long,
        hasBookedMatch: Boolean = false,
        sectionKey: String = ""
    ): EventListItem.TitleWithDateLeague {
        // A timestamp of exactly 0 yields an empty day string instead of a formatted weekday.
        // Otherwise the same timestamp is also stored as dateEpochDay.
        val title = if (timestamp == 0L) "" else DateUtils.formatRelativeTimestamp(timestamp, "EEEE")
        // Country and league names are joined with no separator, and either part may be empty when
        // null.
        var headerText = (league.countryName ?: "") + (league.name ?: "")
        return EventListItem.TitleWithDateLeague(
            leagueUi = league.toLeagueUiModel(),
            title = headerText,
            flagUrl = league.flag,
            dayStr = title,
            titleUiModel = CouponHeaderFactory.buildDayHeader(headerText, league.flag, title, league.sportType.orDefault(), league.eventSportIcon.orDefault(), hasBookedMatch),
            dateEpochDay = timestamp,
            sportType = league.sportType.orDefault(),
            eventSportIcon = league.eventSportIcon.orDefault(),
            isHighlightedAll = hasBookedMatch,
            sectionKey = sectionKey
        )
    }

    /**
     * The requested height is carried in the eventSize field.
     */
    fun createSpaceUiModel(dpHeight: Int): EventListItem.TopEventsHeader {
        return EventListItem.TopEventsHeader(
            eventSize = dpHeight
        )
    }

    /**
     * Unlike buildEventUiModel, this function does not fall back to another market, always passes
     * false as the bookmark flag, and formats the odd count directly as "+N" from event.oddCount,
     * ignoring outcome pages.
     */
    fun createEventUiModel(event: Event, market: Market?, hasPlanned: Boolean, hasHighlitedItemBelow: Boolean, hasLive: Boolean): EventListItem.UpcomingRow {
        val isLive = event.bettingPhase == 1
        val eventUi = toEventUiState(event)
        val marketUi = market.toMarketUiModel()
        val isFavourite = FavouriteHelper.getInstance().isFavourite(event.id)
        val eventView = EventCellMapper.buildEventCell(eventUi, marketUi, isFavourite, false)
        val liveStreamVisibility = if (event.liveStream) View.VISIBLE else View.GONE
        // Here the TV icon ignores any hide setting and the live phase. It shows whenever there is
        // no live stream and the channel is non-empty.
        val tvIconVisibility = if (!event.liveStream && !event.tvChannel.isNullOrEmpty()) View.VISIBLE else View.GONE
        // A false hasLive makes the live indicator INVISIBLE rather than GONE, so its layout space
        // is kept. The row height is not measured here; the fixed footerOffset is passed instead.
        return EventListItem.UpcomingRow(
            eventUi,
            marketUi,
            eventView,
            event.name,
            DateUtils.formatTimeLeft(Date(event.closeDate)),
            StringIds.upcomingTimeLabel,
            isFavourite,
            isLive,
            hasPlanned,
            liveStreamVisibility,
            tvIconVisibility,
            if (event.hasCommentEnabled()) View.VISIBLE else View.GONE,
            if (event.isChatRoomActive()) View.VISIBLE else View.GONE,
            if (hasLive) View.VISIBLE else View.INVISIBLE,
            "+${event.oddCount}",
            hasHighlitedItemBelow,
            if (event.bettingPhase == 1 && event.status != 1) View.VISIBLE else View.GONE,
            CouponRowDimens.footerOffset
        )
    }
}
