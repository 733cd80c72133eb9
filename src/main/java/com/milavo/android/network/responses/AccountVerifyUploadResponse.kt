/*
 * Holds the JSON reply to an identity-document upload, which Gson fills through the annotated
 * keys, and ties the results to a member id and an upload id.
 */
package com.milavo.android.network.responses

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Each of the four booleans reports one capture step on its own; the three identity strings are
 * nullable because the reply may leave them out.
 */
data class AccountVerifyUploadResponse(
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("uploadId")
    val uploadId: String,
    @SerializedName("frontStatus")
    val frontStatus: Boolean,
    @SerializedName("backStatus")
    val backStatus: Boolean,
    @SerializedName("selfieStatus")
    val selfieStatus: Boolean,
    @SerializedName("idVerificationStatus")
    val idVerificationStatus: Boolean,
    @SerializedName("finCode")
    val finCode: String? = null,
    @SerializedName("serialNumber")
    val serialNumber: String? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null
): BaseModel()
