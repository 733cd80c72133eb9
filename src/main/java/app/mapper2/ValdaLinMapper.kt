/*
 * Converts event statistics responses into EventTallaRaModel values. The result is either a list
 * labelled by time window or a map keyed by timestamp strings. Both paths go through
 * toEventTallaRaModel, which copies the response fields and takes the time and header label from
 * its caller.
 */
package app.mapper2

import com.milavo.data.remote.model.valdalin.EventTallaRaResponse
import com.milavo.data.remote.model.valdalin.EventTallaRaResultResponse
import com.milavo.domain.model.valdalin.EventTallaRaModel

/**
 * marketSpecialOddsValue becomes specialOddValue. The header comes only from the period argument
 * and never from the response.
 */
fun EventTallaRaResponse.toEventTallaRaModel(timestamp: Long, period: String?): EventTallaRaModel {
    return EventTallaRaModel(
        eventId = eventId,
        marketId = marketId,
        timeInMs = timestamp,
        marketType = marketType,
        marketSubType = marketSubType,
        outcomeNo = outcomeNo,
        specialOddValue = marketSpecialOddsValue,
        playCount = playCount,
        maxOdd = maxOdd,
        sportType = sportType,
        bettingPhase = bettingPhase,
        header = period
    )
}

fun EventTallaRaResultResponse.toEventTallaRaList(): List<EventTallaRaModel> {
    val list = mutableListOf<EventTallaRaModel>()
    // The order is fixed: last hour, then last 24 hours, then all time. A missing window is
    // skipped, so the list holds zero to three entries, and each gets timeInMs 0.
    lastOneHour?.let { list.add(it.toEventTallaRaModel(0L, "LAST_ONE_HOURS")) }
    last24Hours?.let { list.add(it.toEventTallaRaModel(0L, "LAST_24_HOURS")) }
    allTime?.let { list.add(it.toEventTallaRaModel(0L, "ALL_TIME")) }
    return list
}

// Keys are numeric timestamps in string form
fun Map<String, EventTallaRaResponse>.toEventTallaRaMap(): Map<String, EventTallaRaModel> {
    // LinkedHashMap keeps the entries in the order the source map iterates them.
    val result = LinkedHashMap<String, EventTallaRaModel>()
    for ((k, v) in this) {
        // toLong throws NumberFormatException for a key that is not a whole number, which stops
        // the whole mapping. For example, key "12345" gives timeInMs 12345 and a null header.
        result[k] = v.toEventTallaRaModel(k.toLong(), null)
    }
    return result
}
