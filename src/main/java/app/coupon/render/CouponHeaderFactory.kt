/*
 * Builds section header models as EventTitleUiModel values with fixed ARGB colors. The three
 * builders differ only in how they choose the flag, the date and the colors, and only the day
 * header can carry a date or an active state.
 */
package app.coupon.render

import app.model.EventTitleUiModel

/**
 * Builds the header models for the sections of the event list.
 */
internal object CouponHeaderFactory {

    /**
     * Unlike the title header, this header gets a border color and a different fill for the flag
     * circle, and it never shows a date.
     */
    fun buildEventHeader(eventName: String, flagUrl: String?): EventTitleUiModel {
        return EventTitleUiModel(
            title = eventName,
            flagUrl = flagUrl,
            dateStr = null,
            backgroundColor = 0xFF3C4A5C,
            flagCircleBackgroundColor = 0xFFF5F5F5,
            flagCircleBorderColor = 0xFFC5C5C5,
            textColor = 0xFFFFFFFF,
            dateColor = 0xFFFFFFFF,
        )
    }

    fun buildTitleHeader(title: String, flagUrl: String?): EventTitleUiModel {
        return EventTitleUiModel(
            title = title,
            flagUrl = flagUrl,
            dateStr = null,
            backgroundColor = 0xFF3C4A5C,
            flagCircleBackgroundColor = 0xFFFFFFFF,
            flagCircleBorderColor = null,
            textColor = 0xFFFFFFFF,
            dateColor = 0xFFFFFFFF,
        )
    }

    fun buildDayHeader(
        title: String,
        flagUrl: String?,
        dayStr: String,
        sportType: String?,
        imgActiveAll: String?,
        isActive: Boolean
    ): EventTitleUiModel {
        // When sportType is exactly "ALL", the flag comes from imgActiveAll even if that is null,
        // and isSportTypeAll is set. A blank dayStr becomes a null date.
        val finalFlag = if (sportType == "ALL") imgActiveAll else flagUrl
        return EventTitleUiModel(
            title = title,
            flagUrl = finalFlag,
            dateStr = dayStr.ifBlank { null },
            backgroundColor = if (isActive) 0xFFFFFFFF else 0xFF3C4A5C,
            flagCircleBackgroundColor = 0xFFFFFFFF,
            flagCircleBorderColor = null,
            textColor = if (isActive) 0xFF14202B else 0xFFFFFFFF,
            dateColor = 0xFFFFFFFF,
            isSportTypeAll = sportType == "ALL",
        )
    }
}
