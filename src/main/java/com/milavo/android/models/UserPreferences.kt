/*
 * Holds a user's contact, sharing, coupon and display preferences as a mutable data class built on
 * BaseModel.
 */
package com.milavo.android.models

import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.domain.model.base.BaseModel

/**
 * Nullable flags default to null, so an unset preference stays distinct from false. The
 * multiple-coupon limit is read from AppConfigHelper's coupon settings whenever it is not passed
 * in.
 */
data class UserPreferences(
    var id: Int? = null,
    var smsAllowed: Boolean? = null,
    var emailAllowed: Boolean? = null,
    var callCenterAllowed: Boolean? = null,
    var shareCouponsSocial: Boolean? = null,
    var sharePersonalData: Boolean? = null,
    var shareWonCoupons: Boolean? = null,
    var seeWonCoupons: Boolean? = null,
    var seeWonPrizeInfo: Boolean? = null,
    var multipleCouponAllowed: Boolean? = null,
    var valueOddsAllowed: Boolean? = null,

    var multipleCouponLimit: Int = AppConfigHelper.coupon.maxMultiCount,
    var hideBalance: Boolean? = null,
    var userContract: String? = null,
    var personalDataContract: String? = null,
    var optionalPasswordChange: Boolean = false,
    var marketingAllowed: Boolean = true
) : BaseModel()
