/*
 * Adapts a saved coupon into a list item, exposing its name, creation time, total odd and amount
 * as display strings recomputed from the wrapped coupon on each read.
 */
package com.milavo.android.ui.views.list.models.mycoupons

import com.milavo.android.models.SavedCoupon
import app.extensions.orDefault
import app.extensions.valueOrDefault
import app.list.ListItem
import app.resources3.ResourceIdsPrimary
import app.util.DateUtils
import app.util.FormatUtils

class MyCouponsSavedIddaaRow(val savedCoupon: SavedCoupon) : ListItem {

    val couponName: String
        get() = savedCoupon.name.orEmpty()

    val date: String
        get() = DateUtils.formatTimestamp(
            savedCoupon.createdDate.orDefault(),
            "dd.MM - HH:mm"
        )


    val totalOdd: String
        get() = FormatUtils.formatTwoDecimals(savedCoupon.totalOdd.valueOrDefault())

    /**
     * The amount is formatted with digit grouping and up to two decimals, then suffixed with the
     * AZN currency code.
     */
    val price: String
        get() = "${FormatUtils.formatFloatWithPatternDecimals(savedCoupon.amount.orDefault().toFloat(), ",##0.##")} AZN"

    override fun layoutId(): Int {
        return ResourceIdsPrimary.myCouponsSavedIddaaRow
    }

}
