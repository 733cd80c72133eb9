/*
 * Holds one event record that Gson maps from the named JSON keys; result is private and is read
 * only through getResult.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class WelbeZoEvent(
    @SerializedName("no"     ) @JvmField var no: Int  = 0,
    @SerializedName("name"   ) @JvmField var name     : String? = null,
    @SerializedName("league" ) @JvmField var league   : String? = null,
    @SerializedName("date" ) @JvmField var  date  : Long     = 0L,
    @SerializedName("result" ) private var  result : String   = "",
    @SerializedName("score"  ) @JvmField val   score         : String? = null
) : BaseModel(){
    /**
     * Replaces every "0" character with "X", so "1-0" becomes "1-X"; an empty result stays empty.
     */
    fun getResult(): String = result.replace("0", "X")
}
