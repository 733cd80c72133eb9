/*
 * Holds three StandingInfo lists that Gson fills from the JSON keys HOME, AWAY and OVERALL; a
 * missing key leaves that list null.
 */
package com.milavo.android.models

import com.milavo.domain.model.base.BaseModel
import com.google.gson.annotations.SerializedName

data class Standings(
    @SerializedName("HOME")
    var home: ArrayList<StandingInfo>? = null,
    @SerializedName("AWAY")
    var away: ArrayList<StandingInfo>? = null,
    @SerializedName("OVERALL")
    var overall: ArrayList<StandingInfo>? = null
) : BaseModel()
