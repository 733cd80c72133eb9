/*
 * Registration body whose fields are all nullable vars defaulting to null, so callers can fill
 * them one at a time before sending.
 */
package com.milavo.android.network.requests

import com.milavo.domain.model.SmartBeeRequestModel
import com.google.gson.annotations.SerializedName

/**
 * referenceId is sent under the key referanceId, and smartBeeModel under the key utm.
 */
data class RegisterRequest(
    var birthDate: String? = null,
    var communicationPermissionContractVersion: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var mobileNumber: String? = null,
    var password: String? = null,
    var userContractVersion: String? = null,
    var personalDataContractVersion: String? = null,
    var shareMyPersonalData: Boolean? = null,
    var allowCommunication: Boolean? = null,
    @SerializedName("referanceId")
    var referenceId: String? = null,
    @SerializedName("utm")
    var smartBeeModel: SmartBeeRequestModel? = null
) : ApiParameter()
