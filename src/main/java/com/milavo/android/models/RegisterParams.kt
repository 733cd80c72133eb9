/*
 * Mutable registration payload holding a user's name, birth date, contact details, password, the
 * accepted contract versions, two consent flags and optional utm data; every field defaults to
 * null or false, so any subset can be filled.
 */
package com.milavo.android.models

import com.milavo.domain.model.SmartBeeRequestModel
import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class RegisterParams(
    var firstName: String? = null,
    var lastName: String? = null,
    var birthDate: String? = null,
    var communicationPermissionContractVersion: String? = null,
    var userContractVersion: String? = null,
    var mobileNumber: String? = null,
    var password: String? = null,
    var email: String? = null,
    var personalDataContractVersion: String? = null,
    var shareMyPersonalData: Boolean = false,
    var allowCommunication: Boolean = false,
    @SerializedName("utm")
    var utm: SmartBeeRequestModel? = null
) : BaseModel()
