/*
 * Keeps only the coupons whose timestamp falls within a chosen period before now. Each method
 * reads the clock once and picks a millisecond cutoff from the TimePeriod value. It then copies
 * the matching items into a new ArrayList, which filterTo returns, so the input list is left
 * unchanged. One method checks IddaaCouponItem.wagerDate; the other checks SavedCoupon.createdDate
 * after passing it through orDefault.
 */
package app.util

import app.coupon.period.TimePeriod
import app.extensions.orDefault
import com.milavo.android.models.IddaaCouponItem
import com.milavo.android.models.SavedCoupon

object CouponFilter {
    fun filterIddaaCoupons(list: ArrayList<IddaaCouponItem>, interval: TimePeriod): ArrayList<IddaaCouponItem> {
        // Read once, so every item is compared against the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        val filterData = ArrayList<IddaaCouponItem>()
        // Each cutoff is a fixed number of days in milliseconds: 86400000 is 24 hours, 172800000
        // is 48 hours, 604800000 is 7 days, 2592000000 is 30 days, 7776000000 is 90 days and
        // 31536000000 is 365 days. The test is strict, so an item exactly 24 hours old is dropped
        // for A_DAY. A date later than now gives a negative difference and is kept.
        when (interval) {
            TimePeriod.A_DAY -> {
                return list.filterTo(filterData) { currentTimeMillis - it.wagerDate < 86400000L }
            }

            TimePeriod.TWO_DAYS -> {
                return list.filterTo(filterData) { currentTimeMillis - it.wagerDate < 172800000L }
            }

            TimePeriod.A_WEEK -> {
                return list.filterTo(filterData) { currentTimeMillis - it.wagerDate < 604800000L }
            }

            TimePeriod.A_MONTH -> {
                return list.filterTo(filterData) { currentTimeMillis - it.wagerDate < 2592000000L }
            }

            TimePeriod.THREE_MONTHS -> {
                return list.filterTo(filterData) { currentTimeMillis - it.wagerDate < 7776000000L }
            }

            TimePeriod.ONE_YEAR -> {
                return list.filterTo(filterData) { currentTimeMillis - it.wagerDate < 31536000000L }
            }
        }
    }

    fun filterSavedCoupons(list: ArrayList<SavedCoupon>, interval: TimePeriod): ArrayList<SavedCoupon> {
        val currentTimeMillis = System.currentTimeMillis()
        val filterData = ArrayList<SavedCoupon>()
        // Uses the same cutoffs and strict comparison as filterIddaaCoupons, applied to the value
        // that orDefault yields for createdDate.
        when (interval) {
            TimePeriod.A_DAY -> {
                return list.filterTo(filterData) { currentTimeMillis - it.createdDate.orDefault() < 86400000L }
            }

            TimePeriod.TWO_DAYS -> {
                return list.filterTo(filterData) { currentTimeMillis - it.createdDate.orDefault() < 172800000L }
            }

            TimePeriod.A_WEEK -> {
                return list.filterTo(filterData) { currentTimeMillis - it.createdDate.orDefault() < 604800000L }
            }

            TimePeriod.A_MONTH -> {
                return list.filterTo(filterData) { currentTimeMillis - it.createdDate.orDefault() < 2592000000L }
            }

            TimePeriod.THREE_MONTHS -> {
                return list.filterTo(filterData) { currentTimeMillis - it.createdDate.orDefault() < 7776000000L }
            }

            TimePeriod.ONE_YEAR -> {
                return list.filterTo(filterData) { currentTimeMillis - it.createdDate.orDefault() < 31536000000L }
            }
        }
    }
}
