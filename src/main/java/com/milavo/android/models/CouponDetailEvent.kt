/*
 * Holds one coupon selection that Gson reads and writes under short JSON keys such as "ei" and
 * "od", and it extends BaseModel. Every constructor parameter has a default, so a record without a
 * key keeps zero, null, an empty string or the time of construction.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only result is a var, so it is the one field that can change after construction; date defaults
 * to Date().time, the epoch milliseconds when the object is built.
 */
data class CouponDetailEvent(
    @SerializedName("ei") @JvmField val eventId: Int = 0,
    @SerializedName("ev") @JvmField val eventVersion: Long? = null,
    @SerializedName("en") @JvmField val eventName: String? = null,

    @SerializedName("mi") @JvmField val marketId: Int = 0,
    @SerializedName("mv") @JvmField val marketVersion: Long? = null,
    @SerializedName("mt") @JvmField val marketType: Int = 0,
    @SerializedName("mst") @JvmField val marketSubType: Int = 0,
    @SerializedName("mn") @JvmField val marketName: String? = null,
    @SerializedName("od") @JvmField val odd: Float? = null,

    @SerializedName("mov") @JvmField val  multiSpecialOddValue: String = "",

    @SerializedName("o") @JvmField val outcomeNo: Int =  0,
    @SerializedName("on") @JvmField val oddName:String? = null,

    @SerializedName("s") @JvmField val status:String?= null,
    @SerializedName("r") @JvmField var result:String? = null,
    @SerializedName("mc") @JvmField val mbc:Int = 0,

    @SerializedName("d") @JvmField val date:Long = Date().time,

    @SerializedName("st") @JvmField val sportType:String? = null,
    @SerializedName("bp") @JvmField val phase:Int = 0,
    @SerializedName("ba") @JvmField val banker:Boolean = false,


    @SerializedName("sc") @JvmField val matchScore:Score? = null,
    @SerializedName("mns") @JvmField val marketNameSuffix:String? = null

):BaseModel()
