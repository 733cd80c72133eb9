/*
 * Member holds the current user's profile as mutable fields that are filled in two steps.
 * updateFromUserInfo copies the account record, and updateFromUserDetail adds profile details.
 * Fields both of them write (mobile number, email, verification flags, address, registerDate) keep
 * whichever update ran last. The derived getters and isApproved read these fields, and the short
 * name and isApproved also check SessionManager login state.
 */
package com.milavo.android.appstate

import app.push.SessionManager

import app.coupon.period.VerificationStatus

import app.util.DateUtils

import com.milavo.android.models.Balance
import com.milavo.android.models.City
import com.milavo.android.models.Team
import com.milavo.android.models.UserPreferences
import com.milavo.android.network.responses.UserDetailResponse
import com.milavo.android.network.responses.UserInfoResponse
import com.milavo.android.utils.helpers.SocialFollowManager
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * approvalStatus starts as "NOT_STARTED", and isApproved reads it as the name of a
 * VerificationStatus constant.
 */
data class Member(
    var isPlayCoupon: Boolean = false,
    var registerDate: Long = 0,
    var memberSegment: String? = null,
    var id: Int = 0,
    @SerializedName("emn") var externalId: String? = null,
    var username: String = "",
    var firstName: String? = null,
    var lastName: String? = null,
    var hasLeaguePass: Boolean = false,
    var gender: String? = null,
    var birthDay: String? = null,
    var email: String? = null,
    var emailVerified: Boolean = false,
    var mobileNumber: String = "",
    var mobileNumberVerified: Boolean = false,
    var approvalStatus: String = "NOT_STARTED",
    var marketingAllowed: Boolean = true,
    var profilePhoto: String? = null,
    var rejectionReason: String? = null,
    var authorities: List<*>? = null,
    var preferences: UserPreferences? = null,
    var balance: Balance? = null,
    var team: Team? = null,
    var city: City? = null,
    var address: String = "",
    var externalMemberNo: String = ""

) {

    /**
     * Both externalId and externalMemberNo come from model.externalMemberNo, but a null there
     * leaves externalId null while externalMemberNo becomes "".
     */
    fun updateFromUserInfo(model: UserInfoResponse) {
        this.id = model.id
        this.authorities = model.authorities
        this.email = model.email
        this.firstName = model.firstName
        this.lastName = model.lastName
        this.username = model.username ?: ""
        this.mobileNumber = model.mobileNumber.orEmpty()
        this.mobileNumberVerified = model.mobileNumberVerified
        this.approvalStatus = model.approvalStatus.orEmpty()
        this.rejectionReason = model.rejectionReason
        this.memberSegment = model.segmentName
        this.emailVerified = model.emailVerified
        this.externalId = model.externalMemberNo
        this.address = model.adress.orEmpty()
        this.externalMemberNo = model.externalMemberNo.orEmpty()
        this.marketingAllowed = model.marketingAllowed
        this.profilePhoto = model.profilePhoto
        // A zero or negative registerDate from the response keeps the value already stored.
        if(model.registerDate > 0) {
            this.registerDate = model.registerDate
        }
        // isPlayCoupon is true only when firstCoupon is above zero.
        this.isPlayCoupon = model.firstCoupon > 0

        // The social user id is set only for a non-null member number, so a null one leaves the
        // previous id in place.
        model.externalMemberNo?.let {
            SocialFollowManager.setCurrentSocialUserId(it)
        }
    }

    /**
     * A null response leaves every field unchanged.
     */
    fun updateFromUserDetail(response: UserDetailResponse?) {
        if(response != null) {
            this.mobileNumber = response.mobileNumber.orEmpty()
            this.mobileNumberVerified = response.mobileNumberVerified
            this.emailVerified = response.emailVerified
            this.email = response.email
            this.team = response.team
            this.gender = response.gender
            this.birthDay = response.birthDay
            this.city = response.city
            this.hasLeaguePass = response.hasLeaguePass
            this.address = response.adress.orEmpty()
            if(response.registerDate > 0) {
                this.registerDate = response.registerDate
            }
        }
    }

    /**
     * For example, "Ana" and "Smith" give "Ana S.", while a logged-out session or an empty or null
     * name part gives "".
     */
    fun getShortName() : String {
        if (SessionManager.isLoggedIn() && !firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            return "${firstName} ${lastName!!.first()}."
        }
        return  ""
    }

    /**
     * registerDate is taken as epoch milliseconds, so an unset zero formats as the epoch day.
     */
    fun getRegisterDateText() : String = DateUtils.formatDate(Date(registerDate), "dd-MM-yyyy")

    /**
     * Trimming drops the stray space when a part is missing, so "Ana" with a null last name gives
     * "Ana".
     */
    fun getFullName() : String {
        return "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
    }

    /**
     * An empty or unknown status makes valueOf throw, and the catch turns that into false.
     */
    val isApproved : Boolean get () {
        if (!SessionManager.isLoggedIn()) return false
        try{
            return VerificationStatus.valueOf(approvalStatus) == VerificationStatus.APPROVED
        } catch (e : Exception) {
            return false
        }
    }
}
