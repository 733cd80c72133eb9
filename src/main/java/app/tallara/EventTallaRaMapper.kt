/*
 * Turns play-count records into EventTallaRaUiModel items. Both EventTallaRaModel and
 * ValdaLinModel become the same UI model. The time is shown as HH:mm, the count goes into a
 * localized string, and the matching market and outcome are looked up in the optional Event. The
 * map extension only runs the per-record conversion on each value.
 */
package app.tallara

import android.content.Context
import android.text.SpannableString
import app.util2.DateUtils
import com.milavo.android.models.Event
import com.milavo.android.models.EventTallaRaUiModel
import com.milavo.domain.model.valdalin.EventTallaRaModel
import com.milavo.domain.model.valdalin.ValdaLinModel
import com.milavo.presentation.R

fun Map<String, EventTallaRaModel>.mapToUiModels(
    context: Context,
    event: Event?
): List<EventTallaRaUiModel> {
    // Keys are dropped, and the list follows the map's iteration order with one item per entry.
    return this.map {
        val model = it.value.toUiModel(context, event)
        model
    }
}

fun EventTallaRaModel.toUiModel(
    context: Context,
    event: Event?
): EventTallaRaUiModel {

    // Only these three header codes get a localized title; any other value gives an empty header.
    val headerText: String = when (this.header) {
        "LAST_ONE_HOURS" -> context.getString(R.string.most_played_last_one_hour)
        "LAST_24_HOURS" -> context.getString(R.string.most_played_last_24_hour)
        "ALL_TIME" -> context.getString(R.string.most_played_last_all_time)
        else -> ""
    }

    // This is null when event or its market list is null, or when no market's id equals marketId.
    val market = event?.marketList?.firstOrNull {
        this.marketId == it.id
    }

    val outcome = market?.outcomes?.first {
        this.outcomeNo == it.no
    }

    return EventTallaRaUiModel(
        DateUtils.formatMillis(this.timeInMs, "HH:mm"),
        SpannableString(
            ""
        ),
        this.marketType,
        this.marketSubType,
        this.outcomeNo,
        this.specialOddValue,
        this.playCount?.let {
            // A null playCount gives an empty count text, while the raw playCount is still passed
            // on below.
            context.getString(
                R.string.most_played_play_count,
                it
            )
        } ?: "",
        this.eventId,
        this.marketId,
        this.bettingPhase,
        this.timeInMs,
        headerText,
        this.playCount,
        event,
        market,
        outcome
    )
}

fun ValdaLinModel.valdaLinToUiModel(
    context: Context,
    event: Event?
): EventTallaRaUiModel {

    val market = event?.marketList?.firstOrNull {
        // marketId is turned into an Int with toInt(), as are the ids passed below, so it can be
        // compared with the market id.
        this.marketId.toInt() == it.id
    }

    val outcome = market?.outcomes?.first {
        this.outcomeNo == it.no
    }

    // This has the same layout as toUiModel, but playDate supplies the time and the header text is
    // always empty.
    return EventTallaRaUiModel(
        DateUtils.formatMillis(this.playDate, "HH:mm"),
        SpannableString(
            ""
        ),
        this.marketType,
        this.marketSubType,
        this.outcomeNo,
        this.marketSpecialOddsValue,
        this.playCount?.let {
            context.getString(
                R.string.most_played_play_count,
                it
            )
        } ?: "",
        this.eventId.toInt(),
        this.marketId.toInt(),
        this.bettingPhase,
        this.playDate,
        "",
        this.playCount,
        event,
        market,
        outcome
    )
}
