/*
 * Minimal row for a private coupon that exposes only the possible earnings, formatted with the
 * ',##0.##' pattern and a currency suffix, and binds them to its own layout.
 */
package com.milavo.android.ui.views.list.models.social

import androidx.databinding.BaseObservable
import app.extensions.addCurrencySuffix
import app.list.ListItem
import app.util.FormatUtils
import com.milavo.android.R
import com.milavo.android.models.social.SocialCoupon

class SocialCouponPrivateRow(coupon: SocialCoupon) : BaseObservable(), ListItem {

    val maxPrice =
        FormatUtils.formatFloatWithPatternDecimals(coupon.possibleEarnings, ",##0.##")
            .let(::addCurrencySuffix)

    override fun layoutId(): Int = R.layout.view_social_coupon_private_row
}
