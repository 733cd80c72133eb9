/*
 * Carries a user's profile parsed from JSON by Gson as a BaseModel; every field is a mutable var
 * with a default, so an instance can also be built empty and filled in afterwards.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so Gson
 * can create the object and leave absent keys at these defaults. Only externalMemberNo and
 * registerDate are renamed, from emn and registrationDate; every other key must match its property
 * name exactly, adress included. approvalStatus and rejectionReason start as empty strings rather
 * than null, and marketingAllowed starts as true.
 */
data class UserInfoResponse(var id : Int = 0,
                            var username:String? = null,
                            var firstName:String? = null,
                            var lastName:String? = null,
                            var email: String? = null,
                            var authorities: ArrayList<String>? = null,
                            var segmentName: String? = null,
                            var team: Int = 0,
                            var city: Int = 0,
                            var adress: String? = null,
                            var firstCoupon: Long = 0,
                            var mobileNumber: String? = null,
                            var birthDate: String? = null,
                            var hasLeaguePass: Boolean = false,
                            var mobileNumberVerified: Boolean = false,
                            var approvalStatus: String? = "",
                            var rejectionReason: String? = "",
                            var emailVerified: Boolean = false,
                            @SerializedName("emn")
                            var externalMemberNo: String? = null,
                            @SerializedName("registrationDate")
                            var registerDate: Long = 0,
                            var marketingAllowed: Boolean = true,
                            var profilePhoto: String? = null
):BaseModel()
