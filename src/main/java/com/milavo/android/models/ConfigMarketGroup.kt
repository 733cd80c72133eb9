package com.milavo.android.models

import com.google.gson.annotations.SerializedName

class ConfigMarketGroup{

    @JvmField @SerializedName("i") var id:Int = 0
    @JvmField @SerializedName("il") var isLive:Boolean = false
    @JvmField @SerializedName("p") var priority:Int = 0
    @JvmField @SerializedName("s") var subGroups:ArrayList<ConfigMarketSubGroup>? = null
    @JvmField @SerializedName("d") var description = ""

    /**
     * Creates the subgroup list with one default subgroup, only when no list exists yet, and adds
     * the market to the first subgroup.
     */
    fun addMarket(market:ConfigMarket) {
        if(this.subGroups == null){
            this.subGroups = ArrayList()
            this.subGroups!!.add(ConfigMarketSubGroup(0, 999, "Digər"))
        }
        this.subGroups!![0].addMarket(market)
    }


}
