/*
 * Exposes a pending coupon's stake, total odd and wager date as strings for the
 * my_coupons_pending_row layout, recomputing each from item on every getter call. The amount gets
 * a fixed " AZN" suffix, and a null amount or odd yields null.
 */
package com.milavo.android.ui.views.list.models

import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import app.util.DateUtils
import app.util.FormatUtils
import com.milavo.android.models.PendingCouponItem

class MyCouponsPendingRow(
        val item: PendingCouponItem
) : ListItem {
    val amount: String?
        get() = item.amount?.toFloat()?.let { FormatUtils.formatFloatWithPattern(it, ",##0.##") + " AZN" }
    val totalOdd: String?
        get() = item.totalOdd?.toFloat()?.let { FormatUtils.formatTwoDecimals(it) }
    val wagerDate: String
        get() = DateUtils.formatRelativeTimestamp(item.date, "dd.MM - HH:mm")
    override fun layoutId() = ResourceIdsPrimary.my_coupons_pending_row
}
