/*
 * Models one possession statistic row, splitting a title, a home value and an away value into a
 * bar scale and the labels shown for each side.
 */
package com.milavo.android.ui.views.list.models

import android.view.View
import androidx.databinding.BaseObservable
import app.list.ListItem
import app.resources3.ResourceIdsPrimary

class LiveScoreStatisticPossessionListRow(private val mTitle: String,
                                          private val homeValue: Int,
                                          private val awayValue: Int
) : BaseObservable(), ListItem {
    override fun layoutId(): Int {
        return ResourceIdsPrimary.liveScoreStatisticPossessionListRow
    }

    private val total: Int

    val title: String

    init {
        total = homeValue + awayValue
        title = mTitle
    }

    /**
     * The scale is the home share of the total: home 60 and away 40 give a total of 100 and a
     * scale of 0.6. A home value of 0 returns 0f, and the bar is hidden.
     */
    fun getHomeScale(): Float? {
        return if (homeValue != 0) homeValue.toFloat() / total else 0f
    }

    fun getHomeScaleVisibility(): Int? {
        return if (homeValue != 0) View.VISIBLE else View.GONE
    }

    fun getHomeNumber(): String? {
        // The percent sign is placed before the value, so 55 shows as "%55", and 0 shows as "-".
        return if (homeValue != 0) "%$homeValue" else "-"
    }

    fun getAwayNumber(): String? {
        return if (awayValue != 0) "%$awayValue" else "-"
    }
}
