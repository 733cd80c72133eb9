/*
 * Holds a user's preference settings as a response object and converts them to the domain
 * UserPreferencesModel in one step, copying every field unchanged.
 */
package com.milavo.data.remote.model.refreshtoken.user

import com.milavo.domain.model.UserPreferencesModel
import com.milavo.domain.model.base.BaseModel

/**
 * Most fields default to null, so an unset flag stays distinct from false, but three do not:
 * multipleCouponLimit defaults to -1, optionalPasswordChange to false and marketingAllowed to
 * true.
 */
data class UserPreferencesResponse(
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
    var multipleCouponLimit: Int = -1,
    var hideBalance: Boolean? = null,
    var userContract: String? = null,
    var personalDataContract: String? = null,
    var optionalPasswordChange: Boolean = false,
    var marketingAllowed: Boolean = true,
) : BaseModel() {

    fun toUserPreferencesModel(): UserPreferencesModel {
        // Arguments are passed by position in declaration order, so they must match
        // UserPreferencesModel's parameter order; swapping two Boolean fields would still compile
        // but silently move values between flags.
        return UserPreferencesModel(
            id,
            smsAllowed,
            emailAllowed,
            callCenterAllowed,
            shareCouponsSocial,
            sharePersonalData,
            shareWonCoupons,
            seeWonCoupons,
            seeWonPrizeInfo,
            multipleCouponAllowed,
            valueOddsAllowed,
            multipleCouponLimit,
            hideBalance,
            userContract,
            personalDataContract,
            optionalPasswordChange,
            marketingAllowed
        )
    }
}
