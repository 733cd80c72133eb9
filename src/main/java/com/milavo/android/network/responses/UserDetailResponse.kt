package com.milavo.android.network.responses

import com.milavo.android.models.City
import com.milavo.android.models.Team
import com.google.gson.annotations.SerializedName

/**
 * Data holder class to perform serialization for details fields of member
 */
data class UserDetailResponse(
    var identityNumber: String? = null,
    val email: String? = null,
    val emailVerified: Boolean = false,
    val mobileNumber: String? = null,
    @SerializedName("address")
    var adress: String? = null,
    val mobileNumberVerified: Boolean = false,
    val hasLeaguePass: Boolean = false,
    val birthDay: String? = null,
    @SerializedName("emn")
    var externalMemberNo: String? = null,
    val gender: String? = null,
    var team: Team = Team(),
    var city: City = City(),
    @SerializedName("registrationDate")
    var registerDate: Long = 0
)
